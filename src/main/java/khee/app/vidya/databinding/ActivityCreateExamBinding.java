/*
 * Gives typed access to the views of the exam-creation layout. Either inflate overload builds the
 * view tree from activity_create_exam and passes it to bind, which finds eight child views by id
 * and checks that each one is present. It then stores them and the root through the private
 * constructor. Every field is final and set only there, so a binding either holds all eight views
 * or is never created.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityCreateExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMaxMarks;

  @NonNull
  public final EditText etPassMarks;

  @NonNull
  public final Spinner spExamType;

  @NonNull
  public final Spinner spSubjects;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFromDateExam;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvToDateExam;

  private ActivityCreateExamBinding(@NonNull LinearLayout rootView, @NonNull EditText etMaxMarks,
      @NonNull EditText etPassMarks, @NonNull Spinner spExamType, @NonNull Spinner spSubjects,
      @NonNull Toolbar toolbar, @NonNull TextView tvFromDateExam, @NonNull TextView tvSubmit,
      @NonNull TextView tvToDateExam) {
    this.rootView = rootView;
    this.etMaxMarks = etMaxMarks;
    this.etPassMarks = etPassMarks;
    this.spExamType = spExamType;
    this.spSubjects = spSubjects;
    this.toolbar = toolbar;
    this.tvFromDateExam = tvFromDateExam;
    this.tvSubmit = tvSubmit;
    this.tvToDateExam = tvToDateExam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can read its layout parameters for the root, while the
    // false flag leaves attaching to the step below. A true flag with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateExamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the last id tried names the one that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code and skip the
    // constructor. For example, if etPassMarks and tvSubmit are both absent, bind stops at
    // etPassMarks and only that name is reported.
    missingId: {
      id = R.id.etMaxMarks;
      EditText etMaxMarks = rootView.findViewById(id);
      if (etMaxMarks == null) {
        break missingId;
      }

      id = R.id.etPassMarks;
      EditText etPassMarks = rootView.findViewById(id);
      if (etPassMarks == null) {
        break missingId;
      }

      id = R.id.spExamType;
      Spinner spExamType = rootView.findViewById(id);
      if (spExamType == null) {
        break missingId;
      }

      id = R.id.spSubjects;
      Spinner spSubjects = rootView.findViewById(id);
      if (spSubjects == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFromDateExam;
      TextView tvFromDateExam = rootView.findViewById(id);
      if (tvFromDateExam == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvToDateExam;
      TextView tvToDateExam = rootView.findViewById(id);
      if (tvToDateExam == null) {
        break missingId;
      }

      // Argument order must match the constructor, because the two EditTexts, two Spinners and
      // three TextViews each share a type, so a swap would still compile. The cast throws
      // ClassCastException if the root is not a LinearLayout, even when all eight views were
      // found.
      return new ActivityCreateExamBinding((LinearLayout) rootView, etMaxMarks, etPassMarks,
          spExamType, spSubjects, toolbar, tvFromDateExam, tvSubmit, tvToDateExam);
    }
    // Turns the numeric id into its full resource name for the message; this throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
