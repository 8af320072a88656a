/*
 * Wraps the view_take_attandence_item layout so callers reach its child views through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id and throws a NullPointerException naming the first id
 * it cannot find; otherwise it hands every view to the private constructor. The root
 * RelativeLayout is returned by getRoot and is also stored as itemStudent, so both refer to the
 * same object.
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

public final class ViewTakeAttandenceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final ImageView indication;

  @NonNull
  public final RelativeLayout itemStudent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView tvRollNo;

  @NonNull
  public final TextView tvStudenttName;

  private ViewTakeAttandenceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStatus, @NonNull CircleImageView imgUser, @NonNull ImageView indication,
      @NonNull RelativeLayout itemStudent, @NonNull LinearLayout linearLayout,
      @NonNull Switch switchBtn, @NonNull TextView tvRollNo, @NonNull TextView tvStudenttName) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.imgUser = imgUser;
    this.indication = indication;
    this.itemStudent = itemStudent;
    this.linearLayout = linearLayout;
    this.switchBtn = switchBtn;
    this.tvRollNo = tvRollNo;
    this.tvStudenttName = tvStudenttName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakeAttandenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeAttandenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from parent
    // without adding the view; attaching happens separately below. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_take_attandence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakeAttandenceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a null result that breaks out of this labeled
    // block leaves the missing view's id in id. Lookups run in field order, so only the first
    // missing view is reported.
    missingId: {
      id = apps.khee.vidya.R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.indication;
      ImageView indication = rootView.findViewById(id);
      if (indication == null) {
        break missingId;
      }

      // There is no lookup here: the root itself fills this field, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemStudent = (RelativeLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.switchBtn;
      Switch switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvRollNo;
      TextView tvRollNo = rootView.findViewById(id);
      if (tvRollNo == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvStudenttName;
      TextView tvStudenttName = rootView.findViewById(id);
      if (tvStudenttName == null) {
        break missingId;
      }

      return new ViewTakeAttandenceItemBinding((RelativeLayout) rootView, imgStatus, imgUser,
          indication, itemStudent, linearLayout, switchBtn, tvRollNo, tvStudenttName);
    }
    // Reached only through a break; converts the id into its resource name so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
