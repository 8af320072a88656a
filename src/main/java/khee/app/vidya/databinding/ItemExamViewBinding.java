/*
 * Gives typed access to the views of the item_exam_view layout, whose RelativeLayout root has
 * seven required children. inflate reads the layout detached, optionally adds it to the parent,
 * then hands it to bind. bind finds each child by id below the root, stops at the first absent one
 * and throws a NullPointerException with that view's resource name.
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

public final class ItemExamViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvObtainedMarks;

  @NonNull
  public final TextView tvPassMarks;

  /**
   * tvPeriod is an ImageView despite its prefix, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView tvPeriod;

  @NonNull
  public final TextView tvSubjectName;

  private ItemExamViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvDate, @NonNull TextView tvMaxMarks, @NonNull TextView tvObtainedMarks,
      @NonNull TextView tvPassMarks, @NonNull ImageView tvPeriod,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvDate = tvDate;
    this.tvMaxMarks = tvMaxMarks;
    this.tvObtainedMarks = tvObtainedMarks;
    this.tvPassMarks = tvPassMarks;
    this.tvPeriod = tvPeriod;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which returns a detached root with no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; the optional attach
    // happens below as a separate step.
    View root = inflater.inflate(R.layout.item_exam_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and each one overwrites id first, so the message names the
      // earliest missing view; for example, it names tvMaxMarks when the first two views exist but
      // tvMaxMarks does not.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMaxMarks;
      TextView tvMaxMarks = rootView.findViewById(R.id.tvMaxMarks);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvObtainedMarks;
      TextView tvObtainedMarks = rootView.findViewById(R.id.tvObtainedMarks);
      if (tvObtainedMarks == null) {
        break missingId;
      }

      id = R.id.tvPassMarks;
      TextView tvPassMarks = rootView.findViewById(R.id.tvPassMarks);
      if (tvPassMarks == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      // This lookup is typed as ImageView, so a view with this id must be an ImageView or a
      // subclass, or the assignment fails with ClassCastException instead of the missing-view
      // exception.
      ImageView tvPeriod = rootView.findViewById(R.id.tvPeriod);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(R.id.tvSubjectName);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemExamViewBinding((RelativeLayout) rootView, ll, tvDate, tvMaxMarks,
          tvObtainedMarks, tvPassMarks, tvPeriod, tvSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
