/*
 * Inflates or wraps the content_scrolling2 layout and gives typed access to its star icon and two
 * text views under a NestedScrollView root. bind finds the three children by id and throws, naming
 * the first missing one, rather than return a partial binding. The root is cast only at the
 * return, so a wrong root type surfaces only after every child has been found.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ContentScrolling2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final TextView tvNoOfViews;

  @NonNull
  public final TextView tvRecommendedTitle;

  /**
   * Private; each instance comes from bind with all three views present.
   */
  private ContentScrolling2Binding(@NonNull NestedScrollView rootView, @NonNull ImageView icStar,
      @NonNull TextView tvNoOfViews, @NonNull TextView tvRecommendedTitle) {
    this.rootView = rootView;
    this.icStar = icStar;
    this.tvNoOfViews = tvNoOfViews;
    this.tvRecommendedTitle = tvRecommendedTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrolling2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrolling2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does that when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.content_scrolling2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrolling2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Order is icStar, tvNoOfViews, tvRecommendedTitle. A null at any step breaks out with id set
    // to that view, skipping the constructor.
    missingId: {
      id = apps.khee.vidya.R.id.ic_star;
      ImageView icStar = rootView.findViewById(id);
      if (icStar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvNoOfViews;
      TextView tvNoOfViews = rootView.findViewById(id);
      if (tvNoOfViews == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvRecommendedTitle;
      TextView tvRecommendedTitle = rootView.findViewById(id);
      if (tvRecommendedTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a NestedScrollView.
      return new ContentScrolling2Binding((NestedScrollView) rootView, icStar, tvNoOfViews,
          tvRecommendedTitle);
    }
    // Only reached by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
