/*
 * Binds the view_parent_item layout, whose LinearLayout root holds a circular user image, an inner
 * LinearLayout, a switchBtn image and two text views. inflate passes the new root to bind, which
 * resolves each child by id and reuses the root itself as llParentItem. A missing child ends
 * binding with a NullPointerException that names its id.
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

public final class ViewParentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * Found by the id R.id.linearLayout, unlike llParentItem, which is the root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The same object as rootView; getRoot() and this field return one view.
   */
  @NonNull
  public final LinearLayout llParentItem;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewParentItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgUser,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llParentItem,
      @NonNull ImageView switchBtn, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.linearLayout = linearLayout;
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
  public static ViewParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the returned view the LinearLayout root for bind's casts; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The resource id is img_user while the field is imgUser; if the image is absent, the
      // message ends in "id/img_user".
      id = R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never triggers the missing-id path.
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

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ViewParentItemBinding((LinearLayout) rootView, imgUser, linearLayout, llParentItem,
          switchBtn, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
