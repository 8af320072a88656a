/*
 * Binds one student row used while entering results: an absent check box, a marks field, the
 * student's picture, roll number, name, a maximum-marks label and an inner LinearLayout. bind
 * resolves most children by id, but the itemStudent field is the root itself, so getRoot and
 * itemStudent return the same RelativeLayout. As in the other bindings, the first absent view
 * aborts bind with a NullPointerException naming its id.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewAddResultStudentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAbsent;

  @NonNull
  public final EditText etAddMarks;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * Holds the same object as rootView; no separate lookup is done for it.
   */
  @NonNull
  public final RelativeLayout itemStudent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvRollNo;

  @NonNull
  public final TextView tvStudenttName;

  /**
   * Takes the root and itemStudent as two parameters even though bind passes the same view for
   * both.
   */
  private ViewAddResultStudentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAbsent, @NonNull EditText etAddMarks, @NonNull CircleImageView imgUser,
      @NonNull RelativeLayout itemStudent, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvMaxMarks, @NonNull TextView tvRollNo, @NonNull TextView tvStudenttName) {
    this.rootView = rootView;
    this.cbAbsent = cbAbsent;
    this.etAddMarks = etAddMarks;
    this.imgUser = imgUser;
    this.itemStudent = itemStudent;
    this.linearLayout = linearLayout;
    this.tvMaxMarks = tvMaxMarks;
    this.tvRollNo = tvRollNo;
    this.tvStudenttName = tvStudenttName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddResultStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the row detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddResultStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null so
    // addView can run.
    View root = inflater.inflate(R.layout.view_add_result_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddResultStudentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so a layout lacking every child reports cbAbsent, the first id
    // tried.
    missingId: {
      id = apps.khee.vidya.R.id.cbAbsent;
      CheckBox cbAbsent = rootView.findViewById(id);
      if (cbAbsent == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etAddMarks;
      EditText etAddMarks = rootView.findViewById(id);
      if (etAddMarks == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      // The root layout itself is the item container.
      RelativeLayout itemStudent = (RelativeLayout) rootView;

      // The root cast just above never breaks out; only the findViewById calls lead to the
      // missing-id exception, while a root of another type throws ClassCastException there.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvMaxMarks;
      TextView tvMaxMarks = rootView.findViewById(id);
      if (tvMaxMarks == null) {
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

      // The same root view is passed twice: once as rootView and once as itemStudent.
      return new ViewAddResultStudentItemBinding((RelativeLayout) rootView, cbAbsent, etAddMarks,
          imgUser, itemStudent, linearLayout, tvMaxMarks, tvRollNo, tvStudenttName);
    }
    // id still holds whichever lookup failed last, so its resource name is the one placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
