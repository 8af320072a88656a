/*
 * Binds the student list item layout to typed references to its RelativeLayout root and its
 * children. The inflate overloads inflate the layout and pass the root to bind. bind looks up five
 * children by id in order, stops at the first one missing and throws with its resource name. The
 * root itself is exposed a second time as itemStudent.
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

import khee.app.vidya.R;

public final class ViewStudentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView indication;

  @NonNull
  public final RelativeLayout itemStudent;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvStudenttName;

  @NonNull
  public final TextView tvid;

  private ViewStudentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView indication,
      @NonNull RelativeLayout itemStudent, @NonNull LinearLayout ll,
      @NonNull TextView tvStaffName, @NonNull TextView tvStudenttName, @NonNull TextView tvid) {
    this.rootView = rootView;
    this.indication = indication;
    this.itemStudent = itemStudent;
    this.ll = ll;
    this.tvStaffName = tvStaffName;
    this.tvStudenttName = tvStudenttName;
    this.tvid = tvid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional addView below does that, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves id set to the lookup that failed, so the throw after this block always
    // reports the right view.
    missingId: {
      id = apps.khee.vidya.R.id.indication;
      ImageView indication = rootView.findViewById(id);
      if (indication == null) {
        break missingId;
      }

      // No lookup or null check here: itemStudent is the root view itself, so id is left unchanged
      // and itemStudent is the same object that getRoot returns.
      RelativeLayout itemStudent = (RelativeLayout) rootView;

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvStaffName;
      TextView tvStaffName = rootView.findViewById(id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvStudenttName;
      TextView tvStudenttName = rootView.findViewById(id);
      if (tvStudenttName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvid;
      TextView tvid = rootView.findViewById(id);
      if (tvid == null) {
        break missingId;
      }

      // The same rootView is cast again for the private root field; both casts succeed or fail
      // together.
      return new ViewStudentItemBinding((RelativeLayout) rootView, indication, itemStudent, ll,
          tvStaffName, tvStudenttName, tvid);
    }
    // The id is resolved to its full resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
