/*
 * Binds the activity_leave_reject_dialog layout into final fields: a LinearLayout root with two
 * Buttons and an EditText. Both inflate overloads call bind, which finds the three views in order
 * and throws a NullPointerException naming the first ID it cannot find, so a binding exists only
 * when all three were found.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityLeaveRejectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final EditText etDesc;

  private ActivityLeaveRejectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnReject, @NonNull EditText etDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReject = btnReject;
    this.etDesc = etDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveRejectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated root is added with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static ActivityLeaveRejectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leave_reject_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveRejectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All three IDs come from apps.khee.vidya.R, while the layout is taken from the imported R
    // class. For example, if etDesc is missing, btnCancel and btnReject were found, but id holds
    // etDesc's ID, so the message names etDesc.
    missingId: {
      id = apps.khee.vidya.R.id.btnCancel;
      Button btnCancel = rootView.findViewById(apps.khee.vidya.R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.btnReject;
      Button btnReject = rootView.findViewById(apps.khee.vidya.R.id.btnReject);
      if (btnReject == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etDesc;
      EditText etDesc = rootView.findViewById(apps.khee.vidya.R.id.etDesc);
      if (etDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLeaveRejectDialogBinding((LinearLayout) rootView, btnCancel, btnReject,
          etDesc);
    }
    // getResourceName turns the failed ID into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
