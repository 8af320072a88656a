/*
 * Binds the view_staff_sem_exam_item layout, rooted in a RelativeLayout, to one LinearLayout and
 * five TextViews. inflate builds the tree and always passes it through bind, so a returned binding
 * holds non-null references to every child. The first child not found raises a
 * NullPointerException carrying its resource name. The root itself is reachable only through
 * getRoot.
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
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewStaffSemExamItemBinding implements ViewBinding {
  /**
   * Private. It is the cast root that bind received, not a separately looked-up view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llItemSemester;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvRegulation;

  @NonNull
  public final TextView tvSemesterName;

  private ViewStaffSemExamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llItemSemester, @NonNull TextView tvBranchName,
      @NonNull TextView tvCourseName, @NonNull TextView tvPass, @NonNull TextView tvRegulation,
      @NonNull TextView tvSemesterName) {
    this.rootView = rootView;
    this.llItemSemester = llItemSemester;
    this.tvBranchName = tvBranchName;
    this.tvCourseName = tvCourseName;
    this.tvPass = tvPass;
    this.tvRegulation = tvRegulation;
    this.tvSemesterName = tvSemesterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaffSemExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStaffSemExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and attaching happens only through the addView
    // below. So attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_staff_sem_exam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStaffSemExamItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the missing child when control leaves the block by
    // break.
    int id;
    missingId: {
      // Checked in field order. If both llItemSemester and tvPass are absent, only llItemSemester
      // is reported.
      id = R.id.llItemSemester;
      LinearLayout llItemSemester = rootView.findViewById(id);
      if (llItemSemester == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvRegulation;
      TextView tvRegulation = rootView.findViewById(id);
      if (tvRegulation == null) {
        break missingId;
      }

      id = R.id.tvSemesterName;
      TextView tvSemesterName = rootView.findViewById(id);
      if (tvSemesterName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // children were found.
      return new ViewStaffSemExamItemBinding((RelativeLayout) rootView, llItemSemester,
          tvBranchName, tvCourseName, tvPass, tvRegulation, tvSemesterName);
    }
    // For example, a missing tvPass yields a message ending in khee.app.vidya:id/tvPass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
