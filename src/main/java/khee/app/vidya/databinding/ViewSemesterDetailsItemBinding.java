/*
 * Holds typed references to the views of the view_semester_details_item layout under a
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up five children by ID in order and throws naming the first absent one, or otherwise
 * builds an immutable holder. llSemesterItem is not looked up: it is the root itself, so it and
 * getRoot return the same view, while rlCourseLayout is a separate child found by ID.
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

import com.lorsavan.view.NonScrollListView;

import khee.app.vidya.R;

/**
 * Every field is final and set only by the private constructor, which is reached only through
 * bind.
 */
public final class ViewSemesterDetailsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llSectionLayout;

  /**
   * This is semester item view declaration.
   */
  @NonNull
  public final RelativeLayout llSemesterItem;

  @NonNull
  public final NonScrollListView lvSectionsList;

  @NonNull
  public final RelativeLayout rlCourseLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSemesterName;

  private ViewSemesterDetailsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStatus, @NonNull LinearLayout llSectionLayout,
      @NonNull RelativeLayout llSemesterItem, @NonNull NonScrollListView lvSectionsList,
      @NonNull RelativeLayout rlCourseLayout, @NonNull TextView tvDate,
      @NonNull TextView tvSemesterName) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llSectionLayout = llSectionLayout;
    this.llSemesterItem = llSemesterItem;
    this.lvSectionsList = lvSectionsList;
    this.rlCourseLayout = rlCourseLayout;
    this.tvDate = tvDate;
    this.tvSemesterName = tvSemesterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSemesterDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSemesterDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does so when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_semester_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSemesterDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so the code after the block can name the view
    // that was missing.
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(R.id.imgStatus);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.llSectionLayout;
      LinearLayout llSectionLayout = rootView.findViewById(R.id.llSectionLayout);
      if (llSectionLayout == null) {
        break missingId;
      }

      // The cast needs no null check, but a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout llSemesterItem = (RelativeLayout) rootView;

      id = R.id.lvSectionsList;
      NonScrollListView lvSectionsList = rootView.findViewById(R.id.lvSectionsList);
      if (lvSectionsList == null) {
        break missingId;
      }

      id = R.id.rlCourseLayout;
      RelativeLayout rlCourseLayout = rootView.findViewById(R.id.rlCourseLayout);
      if (rlCourseLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSemesterName;
      TextView tvSemesterName = rootView.findViewById(R.id.tvSemesterName);
      if (tvSemesterName == null) {
        break missingId;
      }

      return new ViewSemesterDetailsItemBinding((RelativeLayout) rootView, imgStatus, llSectionLayout,
          llSemesterItem, lvSectionsList, rlCourseLayout, tvDate, tvSemesterName);
    }
    // For example, if tvDate is absent after the first four checks pass, id remains R.id.tvDate
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
