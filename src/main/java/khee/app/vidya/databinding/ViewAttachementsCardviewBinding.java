/*
 * Binds a section made of a title, a 'more' text and a RecyclerView list inside a LinearLayout
 * root. bind checks the three children in order and either returns all of them together or throws
 * naming the first absent id. The RecyclerView still needs an adapter and a layout manager set by
 * the caller before it shows any rows.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewAttachementsCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBooksList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ViewAttachementsCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBooksList, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvBooksList = rvBooksList;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachementsCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the section is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttachementsCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; when attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_attachements_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachementsCardviewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the constructor to the throw, with id naming the view
    // that failed.
    missingId: {
      id = apps.khee.vidya.R.id.rvBooksList;
      RecyclerView rvBooksList = rootView.findViewById(id);
      if (rvBooksList == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only once all three children were found.
      return new ViewAttachementsCardviewBinding((LinearLayout) rootView, rvBooksList, tvMore,
          tvTitle);
    }
    // The exception message carries the resource name of the failed id, e.g. tvMore if that was
    // the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
