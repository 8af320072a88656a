/*
 * Binds the views of an exam result row: subject name, start and end times, maximum, pass and
 * obtained marks, a pass label, the image tvPeriod and the linear layout ll. inflate creates the
 * row from its layout resource and forwards the detached root to bind. bind resolves all nine
 * children before building the object, so a binding exists only when every view was found. Callers
 * then read or write the public fields directly; nothing here sets text or state on them.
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

public final class ViewExamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvObtainedMarks;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPassMarks;

  /**
   * Typed as ImageView: bind casts the view under R.id.tvPeriod to ImageView, so the layout must
   * hold an image at that id.
   */
  @NonNull
  public final ImageView tvPeriod;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubjectName;

  private ViewExamItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvEndTime, @NonNull TextView tvMaxMarks, @NonNull TextView tvObtainedMarks,
      @NonNull TextView tvPass, @NonNull TextView tvPassMarks, @NonNull ImageView tvPeriod,
      @NonNull TextView tvStartTime, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvEndTime = tvEndTime;
    this.tvMaxMarks = tvMaxMarks;
    this.tvObtainedMarks = tvObtainedMarks;
    this.tvPass = tvPass;
    this.tvPassMarks = tvPassMarks;
    this.tvPeriod = tvPeriod;
    this.tvStartTime = tvStartTime;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; attaching happens in the next
    // step, so the returned root is the row and not parent.
    View root = inflater.inflate(R.layout.view_exam_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExamItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup updates id before searching, so when a break leaves the block, id names the
      // view that was not found.
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvMaxMarks;
      TextView tvMaxMarks = (TextView) rootView.findViewById(id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvObtainedMarks;
      TextView tvObtainedMarks = (TextView) rootView.findViewById(id);
      if (tvObtainedMarks == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = (TextView) rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvPassMarks;
      TextView tvPassMarks = (TextView) rootView.findViewById(id);
      if (tvPassMarks == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      ImageView tvPeriod = (ImageView) rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = (TextView) rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // Every field that reaches this point is non-null, matching the NonNull annotations; the
      // root cast throws ClassCastException if the row root is not a RelativeLayout.
      return new ViewExamItemBinding((RelativeLayout) rootView, ll, tvEndTime, tvMaxMarks,
          tvObtainedMarks, tvPass, tvPassMarks, tvPeriod, tvStartTime, tvSubjectName);
    }
    // For example, if tvPassMarks is missing after the first five lookups succeed, id equals
    // R.id.tvPassMarks and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
