/*
 * Binds the view_missed_call_item layout, whose root is a LinearLayout, to typed fields for its
 * views. The root itself becomes the llParentItem field, while the separate linearLayout field is
 * a child found by ID. inflate feeds the new tree to bind, which resolves six children in order
 * and builds the instance. The first missing child is reported by name through a
 * NullPointerException.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewMissedCallItemBinding implements ViewBinding {
  /**
   * The same object bind also stores as llParentItem; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhIcon;

  /**
   * Filled from the img_user ID, so the view there must be a CircleImageView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUser;

  /**
   * A child found by ID, not the root; the root is llParentItem.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llParentItem;

  @NonNull
  public final RelativeLayout rlMissedCallItem;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Private; bind is the only caller and has checked each argument for null.
   */
  private ViewMissedCallItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhIcon,
      @NonNull CircleImageView imgUser, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llParentItem, @NonNull RelativeLayout rlMissedCallItem,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.imgPhIcon = imgPhIcon;
    this.imgUser = imgUser;
    this.linearLayout = linearLayout;
    this.llParentItem = llParentItem;
    this.rlMissedCallItem = rlMissedCallItem;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMissedCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMissedCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params type to the root; if attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_missed_call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMissedCallItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break leaves id on the first missing view. For example, if rlMissedCallItem is absent,
    // imgPhIcon, img_user and linearLayout are found, and id is R.id.rlMissedCallItem when the
    // throw runs.
    missingId: {
      id = R.id.imgPhIcon;
      ImageView imgPhIcon = rootView.findViewById(id);
      if (imgPhIcon == null) {
        break missingId;
      }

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

      // Taken from the root by cast rather than by lookup, so no ID is set and no break is
      // possible at this step.
      LinearLayout llParentItem = (LinearLayout) rootView;

      id = R.id.rlMissedCallItem;
      RelativeLayout rlMissedCallItem = rootView.findViewById(id);
      if (rlMissedCallItem == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ViewMissedCallItemBinding((LinearLayout) rootView, imgPhIcon, imgUser, linearLayout,
          llParentItem, rlMissedCallItem, tvPhoneNumber, tvStudentName);
    }
    // Reached only through a break; the message gives the missing ID in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
