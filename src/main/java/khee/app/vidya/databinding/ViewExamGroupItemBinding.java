/*
 * Gives typed access to the views of an exam group row: a status icon, a section layout and its
 * list, a course layout, loading, title and subtitle texts, and a progress bar. inflate builds the
 * row from its layout resource and passes the root to bind; bind can also be called directly on a
 * root that was inflated elsewhere. Each reference is resolved once in bind and never reassigned,
 * so a holder can keep the binding for as long as the row lives.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.NonScrollListView;

import khee.app.vidya.R;

public final class ViewExamGroupItemBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llSectionLayout;

  @NonNull
  public final NonScrollListView lvSectionsList;

  @NonNull
  public final RelativeLayout rlCourseLayout;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar vProgressBar;

  private ViewExamGroupItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStatus,
      @NonNull LinearLayout llSectionLayout, @NonNull NonScrollListView lvSectionsList,
      @NonNull RelativeLayout rlCourseLayout, @NonNull TextView tvLoading,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull ProgressBar vProgressBar) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llSectionLayout = llSectionLayout;
    this.lvSectionsList = lvSectionsList;
    this.rlCourseLayout = rlCourseLayout;
    this.tvLoading = tvLoading;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vProgressBar = vProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExamGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row gets no layout parameters from a container; callers that need
    // those must use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExamGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is the row root that bind must
    // receive; attaching here would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.view_exam_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExamGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and only the first missing id is reported; for example, if
      // both imgStatus and tvTitle are absent, the error names imgStatus.
      id = R.id.imgStatus;
      ImageView imgStatus = (ImageView) rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.llSectionLayout;
      LinearLayout llSectionLayout = (LinearLayout) rootView.findViewById(id);
      if (llSectionLayout == null) {
        break missingId;
      }

      id = R.id.lvSectionsList;
      // The cast assumes the view under this id is a NonScrollListView; any other view type throws
      // ClassCastException rather than the missing-view error.
      NonScrollListView lvSectionsList = (NonScrollListView) rootView.findViewById(id);
      if (lvSectionsList == null) {
        break missingId;
      }

      id = R.id.rlCourseLayout;
      RelativeLayout rlCourseLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlCourseLayout == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar vProgressBar = (ProgressBar) rootView.findViewById(id);
      if (vProgressBar == null) {
        break missingId;
      }

      return new ViewExamGroupItemBinding((RelativeLayout) rootView, imgStatus, llSectionLayout,
          lvSectionsList, rlCourseLayout, tvLoading, tvSubtitle, tvTitle, vProgressBar);
    }
    // Reached only when a break fired, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
