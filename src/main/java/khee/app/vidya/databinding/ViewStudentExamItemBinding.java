/*
 * Binds the exam-result item layout to typed references to its RelativeLayout root and eleven
 * child views. Both inflate overloads inflate the layout and hand the root to bind, or a caller
 * can pass an already inflated view to bind directly. bind looks up each child by id in a fixed
 * order and builds the immutable holder only if every lookup succeeds; otherwise it throws, naming
 * the first missing id.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewStudentExamItemBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind, which is cast to RelativeLayout, so a layout with
   * another root type fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout rlCircularItem;

  @NonNull
  public final TextView tvExamType;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvObtainedMarks;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPassMarks;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubjectName;

  private ViewStudentExamItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull CardView card, @NonNull LinearLayout dateLayout,
      @NonNull LinearLayout rlCircularItem, @NonNull TextView tvExamType,
      @NonNull TextView tvMaxMarks, @NonNull TextView tvObtainedMarks, @NonNull TextView tvPass,
      @NonNull TextView tvPassMarks, @NonNull TextView tvStartTime,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.card = card;
    this.dateLayout = dateLayout;
    this.rlCircularItem = rlCircularItem;
    this.tvExamType = tvExamType;
    this.tvMaxMarks = tvMaxMarks;
    this.tvObtainedMarks = tvObtainedMarks;
    this.tvPass = tvPass;
    this.tvPassMarks = tvPassMarks;
    this.tvStartTime = tvStartTime;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudentExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container from which to derive layout parameters for
    // the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudentExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is false here, so the root still gets layout
    // parameters derived from it; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.view_student_exam_item, parent, false);
    // If attachToParent is true, parent must be non-null because it is dereferenced here; a null
    // parent is only accepted together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudentExamItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor, with id still
    // holding the failing id. For example, if tvPass is absent, the checks through tvObtainedMarks
    // pass, id becomes R.id.tvPass, and control reaches the throw below.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.dateLayout;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rlCircularItem;
      LinearLayout rlCircularItem = rootView.findViewById(id);
      if (rlCircularItem == null) {
        break missingId;
      }

      id = R.id.tvExamType;
      TextView tvExamType = rootView.findViewById(id);
      if (tvExamType == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvMaxMarks;
      TextView tvMaxMarks = rootView.findViewById(id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvObtainedMarks;
      TextView tvObtainedMarks = rootView.findViewById(id);
      if (tvObtainedMarks == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvPassMarks;
      TextView tvPassMarks = rootView.findViewById(id);
      if (tvPassMarks == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new ViewStudentExamItemBinding((RelativeLayout) rootView, bottomView, card, dateLayout,
          rlCircularItem, tvExamType, tvMaxMarks, tvObtainedMarks, tvPass, tvPassMarks, tvStartTime,
          tvSubjectName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
