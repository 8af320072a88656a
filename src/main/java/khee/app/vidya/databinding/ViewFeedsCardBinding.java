/*
 * Exposes the views of a feed card: a circular user image, a linear layout, a switch button image,
 * and two texts for a recommended title and a subject name. inflate produces the card from its
 * layout and passes the root to bind. bind can also be called alone on a root that already exists,
 * and the returned binding keeps the card root for getRoot.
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

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewFeedsCardBinding implements ViewBinding {
  /**
   * Kept as CardView because bind casts the root to that type; getRoot returns the same type, so
   * callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final TextView tvRecommendedTitle;

  @NonNull
  public final TextView tvSubjectName;

  private ViewFeedsCardBinding(@NonNull CardView rootView, @NonNull CircleImageView imgUser,
      @NonNull LinearLayout linearLayout, @NonNull ImageView switchBtn,
      @NonNull TextView tvRecommendedTitle, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.linearLayout = linearLayout;
    this.switchBtn = switchBtn;
    this.tvRecommendedTitle = tvRecommendedTitle;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the call return the card root rather than parent, which is what
    // bind requires.
    View root = inflater.inflate(R.layout.view_feeds_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedsCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id resource is img_user while the field is imgUser; lookups go by the id constant, so
      // renaming the field does not change which view is found.
      id = R.id.img_user;
      // The cast requires a CircleImageView under this id; any other view type throws
      // ClassCastException instead of the missing-view error.
      CircleImageView imgUser = (CircleImageView) rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      ImageView switchBtn = (ImageView) rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvRecommendedTitle;
      TextView tvRecommendedTitle = (TextView) rootView.findViewById(id);
      if (tvRecommendedTitle == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = (TextView) rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new ViewFeedsCardBinding((CardView) rootView, imgUser, linearLayout, switchBtn,
          tvRecommendedTitle, tvSubjectName);
    }
    // Reached only when one of the five lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
