/*
 * Binds the dialog_homework_remark layout: a LinearLayout root with a date row, cancel and save
 * buttons, a remark input and three text views. Both inflate overloads build the tree and pass it
 * to bind. bind resolves all seven children by id in a fixed order and throws, naming the first
 * absent one, instead of returning a binding with nulls. The root cast comes only at the end,
 * after every child lookup has passed.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class DialogHomeworkRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id, distinct from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final Button dialogCancelBtn;

  @NonNull
  public final Button dialogSaveBtn;

  /**
   * The one editable field; the others here are buttons, text views and a container.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvDuebate;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvViewClass;

  /**
   * Private; bind calls it only when all seven child views are non-null.
   */
  private DialogHomeworkRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull Button dialogCancelBtn,
      @NonNull Button dialogSaveBtn, @NonNull EditText etRemark, @NonNull TextView tvDuebate,
      @NonNull TextView tvSubject, @NonNull TextView tvViewClass) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogSaveBtn = dialogSaveBtn;
    this.etRemark = etRemark;
    this.tvDuebate = tvDuebate;
    this.tvSubject = tvSubject;
    this.tvViewClass = tvViewClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; addView below does it when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_homework_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkRemarkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Lookups run dateLayout, dialogCancelBtn, dialogSaveBtn, etRemark, tvDuebate, tvSubject,
    // tvViewClass. For example, if etRemark and tvSubject are both absent, the break at etRemark
    // fires first and only etRemark is reported.
    missingId: {
      id = apps.khee.vidya.R.id.dateLayout;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.dialogCancelBtn;
      Button dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.dialogSaveBtn;
      Button dialogSaveBtn = rootView.findViewById(id);
      if (dialogSaveBtn == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etRemark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvDuebate;
      TextView tvDuebate = rootView.findViewById(id);
      if (tvDuebate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvViewClass;
      TextView tvViewClass = rootView.findViewById(id);
      if (tvViewClass == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all children were
      // found.
      return new DialogHomeworkRemarkBinding((LinearLayout) rootView, dateLayout, dialogCancelBtn,
          dialogSaveBtn, etRemark, tvDuebate, tvSubject, tvViewClass);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
