/*
 * Binds the view_parent_item_horizontal layout, which has the user image, switchBtn and two text
 * views of the vertical parent item but no inner linearLayout view. inflate creates the
 * LinearLayout root, and bind finds the four children by id and also exposes the root as
 * llParentItem. Missing any of the four stops binding with a NullPointerException that names the
 * id.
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
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewParentItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * An alias of rootView; no id lookup backs it.
   */
  @NonNull
  public final LinearLayout llParentItem;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewParentItemHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgUser, @NonNull LinearLayout llParentItem,
      @NonNull ImageView switchBtn, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.llParentItem = llParentItem;
    this.switchBtn = switchBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the root LinearLayout, not the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_parent_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentItemHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Looks up img_user, so the error text for a missing image ends in "id/img_user".
      id = R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException before any later
      // lookup runs.
      LinearLayout llParentItem = (LinearLayout) rootView;

      id = R.id.switchBtn;
      ImageView switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as llParentItem.
      return new ViewParentItemHorizontalBinding((LinearLayout) rootView, imgUser, llParentItem,
          switchBtn, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
