/*
 * Binds the view_class_item layout: a RelativeLayout root plus nine children found by id. inflate
 * creates the tree and forwards it to bind. bind checks the children in a fixed order, stops at
 * the first absent one, and otherwise hands all of them to the private constructor. The fields
 * never change after construction.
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

public final class ViewClassItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llHeaderLayout;

  /**
   * A RelativeLayout found inside the tree. It is separate from rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlCourseLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSectionName1;

  @NonNull
  public final TextView tvSectionName2;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ViewClassItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStatus,
      @NonNull LinearLayout llHeaderLayout, @NonNull RelativeLayout rlCourseLayout,
      @NonNull LinearLayout sectionLayout, @NonNull TextView tvHeader,
      @NonNull TextView tvSectionName1, @NonNull TextView tvSectionName2,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llHeaderLayout = llHeaderLayout;
    this.rlCourseLayout = rlCourseLayout;
    this.sectionLayout = sectionLayout;
    this.tvHeader = tvHeader;
    this.tvSectionName1 = tvSectionName1;
    this.tvSectionName2 = tvSectionName2;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation. Attaching is a separate addView
    // call that needs a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned right before each findViewById, a break carries the id of the first
    // missing child. For example, if tvSectionName2 is missing, six lookups succeed,
    // tvSectionName2's id is reported, and tvSubtitle and tvTitle are skipped.
    missingId: {
      id = apps.khee.vidya.R.id.imgStatus;
      ImageView imgStatus = (ImageView) rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.llHeaderLayout;
      LinearLayout llHeaderLayout = (LinearLayout) rootView.findViewById(id);
      if (llHeaderLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rlCourseLayout;
      RelativeLayout rlCourseLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlCourseLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.sectionLayout;
      LinearLayout sectionLayout = (LinearLayout) rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvHeader;
      TextView tvHeader = (TextView) rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSectionName1;
      TextView tvSectionName1 = (TextView) rootView.findViewById(id);
      if (tvSectionName1 == null) {
        break missingId;
      }

      id = R.id.tvSectionName2;
      TextView tvSectionName2 = (TextView) rootView.findViewById(id);
      if (tvSectionName2 == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of any other type throws ClassCastException
      // here.
      return new ViewClassItemBinding((RelativeLayout) rootView, imgStatus, llHeaderLayout,
          rlCourseLayout, sectionLayout, tvHeader, tvSectionName1, tvSectionName2, tvSubtitle,
          tvTitle);
    }
    // The exception message carries the resource name of the missing id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
