/*
 * Binds the view_staff_item layout, whose root is a RelativeLayout, to typed references for an
 * ImageView, a CircleImageView, a LinearLayout, a Switch and two TextViews. Both inflate overloads
 * build the tree and pass it to bind. bind finds each child by ID and stops with a
 * NullPointerException naming the first one that is missing. The root is exposed twice, through
 * getRoot and through the itemStudent field.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewStaffItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final RelativeLayout itemStudent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvStudenttName;

  /**
   * Receives only non-null views from bind; rootView and itemStudent arrive as the same object.
   */
  private ViewStaffItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStatus,
      @NonNull CircleImageView imgUser, @NonNull RelativeLayout itemStudent,
      @NonNull LinearLayout linearLayout, @NonNull Switch switchBtn, @NonNull TextView tvRole,
      @NonNull TextView tvStudenttName) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.imgUser = imgUser;
    this.itemStudent = itemStudent;
    this.linearLayout = linearLayout;
    this.switchBtn = switchBtn;
    this.tvRole = tvRole;
    this.tvStudenttName = tvStudenttName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStaffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params for the root. If attachToParent is true with a null
    // parent, the call fails at addView.
    View root = inflater.inflate(R.layout.view_staff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStaffItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in this order, and the first null decides which name goes into the
      // exception.
      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      // itemStudent needs no lookup: it is the root itself cast to RelativeLayout, so it is never
      // missing and id is left unchanged.
      RelativeLayout itemStudent = (RelativeLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      // The view with this ID must be an android.widget.Switch; any other type fails the
      // assignment with ClassCastException.
      Switch switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      // tvStudenttName is spelled this way both as field and as resource ID, so the two must
      // change together.
      id = R.id.tvStudenttName;
      TextView tvStudenttName = rootView.findViewById(id);
      if (tvStudenttName == null) {
        break missingId;
      }

      return new ViewStaffItemBinding((RelativeLayout) rootView, imgStatus, imgUser, itemStudent,
          linearLayout, switchBtn, tvRole, tvStudenttName);
    }
    // The message carries the full resource name of the last ID assigned, the one that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
