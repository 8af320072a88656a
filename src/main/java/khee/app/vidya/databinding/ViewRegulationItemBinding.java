/*
 * Holds typed references to the views of the view_regulation_item layout. Under a RelativeLayout
 * root these are a status image, a section LinearLayout, a NonScrollListView, a nested
 * RelativeLayout and two TextViews. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves each child by ID and throws naming the first absent one, or
 * otherwise returns an immutable holder.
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
 * Fields are final and set once by the private constructor, so each binding keeps the views found
 * when bind ran.
 */
public final class ViewRegulationItemBinding implements ViewBinding {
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
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ViewRegulationItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStatus,
      @NonNull LinearLayout llSectionLayout, @NonNull NonScrollListView lvSectionsList,
      @NonNull RelativeLayout rlCourseLayout, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llSectionLayout = llSectionLayout;
    this.lvSectionsList = lvSectionsList;
    this.rlCourseLayout = rlCourseLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegulationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegulationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. Attaching is left to addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_regulation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegulationItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up at each step, so a break out of this block reports the first
    // missing view in the order the lookups run.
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

      id = R.id.lvSectionsList;
      NonScrollListView lvSectionsList = rootView.findViewById(R.id.lvSectionsList);
      if (lvSectionsList == null) {
        break missingId;
      }

      // rlCourseLayout is a child found by ID, not the root, so a missing one ends binding like
      // any other view.
      id = R.id.rlCourseLayout;
      RelativeLayout rlCourseLayout = rootView.findViewById(R.id.rlCourseLayout);
      if (rlCourseLayout == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass, so a root that is not a
      // RelativeLayout throws ClassCastException only when every child was found.
      return new ViewRegulationItemBinding((RelativeLayout) rootView, imgStatus, llSectionLayout,
          lvSectionsList, rlCourseLayout, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
