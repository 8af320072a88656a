/*
 * Binds the view_transport_users_card layout, with a CardView root and four required children
 * exposed as typed fields. The inflate overloads create the tree and, if requested, add it to a
 * parent before calling bind. bind finds each child by id and throws a NullPointerException naming
 * the first missing one; otherwise it returns the filled binding.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewTransportUsersCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvRecommendedTitle;

  @NonNull
  public final TextView tvSubjectName;

  private ViewTransportUsersCardBinding(@NonNull CardView rootView,
      @NonNull ImageView imgRightArrow, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvRecommendedTitle, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.imgRightArrow = imgRightArrow;
    this.linearLayout = linearLayout;
    this.tvRecommendedTitle = tvRecommendedTitle;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransportUsersCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransportUsersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point; it is attached afterwards and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_transport_users_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransportUsersCardBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, a break from this block leaves the id of the view
    // that was not found. Earlier views in the order have already been resolved by then.
    missingId: {
      id = R.id.imgRightArrow;
      ImageView imgRightArrow = rootView.findViewById(id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvRecommendedTitle;
      TextView tvRecommendedTitle = rootView.findViewById(id);
      if (tvRecommendedTitle == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all child lookups succeed, so a root of
      // another type raises ClassCastException rather than the missing-view error.
      return new ViewTransportUsersCardBinding((CardView) rootView, imgRightArrow, linearLayout,
          tvRecommendedTitle, tvSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
