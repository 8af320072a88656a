/*
 * Holds typed references to the views of a homework report card whose root is a CardView: a
 * circular profile image, a RelativeLayout, and text views for staff and subject names and counts.
 * Either inflate overload builds the view tree from the layout and hands its root to bind. bind
 * looks up every child by id and throws if any is absent, so a returned binding always has all
 * nine view fields set. The fields are final and fixed at construction, and getRoot returns the
 * same root each time.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

/**
 * Binding holder class for the layout file "view_homework_report.xml"
 */
public final class ViewHomeworkReportBinding implements ViewBinding {
  /**
   * The root view where this binding was inflated
   */
  @NonNull
  private final CardView rootView;

  /**
   * View Binding object for "imgProfileImage" in layout
   */
  @NonNull
  public final CircleImageView imgProfileImage;

  /**
   * View Binding object for "llEventLayout" in layout
   */
  @NonNull
  public final RelativeLayout llEventLayout;

  /**
   * View Binding object for "tvCancelled" in layout
   */
  @NonNull
  public final TextView tvCancelled;

  /**
   * View Binding object for "tvCompleted" in layout
   */
  @NonNull
  public final TextView tvCompleted;

  /**
   * View Binding object for "tvInCompleted" in layout
   */
  @NonNull
  public final TextView tvInCompleted;

  /**
   * View Binding object for "tvStaffFullName" in layout
   */
  @NonNull
  public final TextView tvStaffFullName;

  /**
   * View Binding object for "tvSubjectFullName" in layout
   */
  @NonNull
  public final TextView tvSubjectFullName;

  /**
   * View Binding object for "tvSubjectShortName" in layout
   */
  @NonNull
  public final TextView tvSubjectShortName;

  /**
   * View Binding object for "tvTotal" in layout
   */
  @NonNull
  public final TextView tvTotal;

  private ViewHomeworkReportBinding(@NonNull CardView rootView,
      @NonNull CircleImageView imgProfileImage, @NonNull RelativeLayout llEventLayout,
      @NonNull TextView tvCancelled, @NonNull TextView tvCompleted, @NonNull TextView tvInCompleted,
      @NonNull TextView tvStaffFullName, @NonNull TextView tvSubjectFullName,
      @NonNull TextView tvSubjectShortName, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imgProfileImage = imgProfileImage;
    this.llEventLayout = llEventLayout;
    this.tvCancelled = tvCancelled;
    this.tvCompleted = tvCompleted;
    this.tvInCompleted = tvInCompleted;
    this.tvStaffFullName = tvStaffFullName;
    this.tvSubjectFullName = tvSubjectFullName;
    this.tvSubjectShortName = tvSubjectShortName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeworkReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeworkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated card itself rather than the
    // parent, which is what bind needs; the parent is still used to create the root's layout
    // params.
    View root = inflater.inflate(R.layout.view_homework_report, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater; with attachToParent true and a null
      // parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeworkReportBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block, skipping the
    // constructor call. Lookups run in field order, so only the first missing view is named: if
    // both tvCompleted and tvTotal are absent, id holds tvCompleted's id and the message names it.
    missingId: {
      // findViewById searches the root and its descendants and returns the result through an
      // unchecked generic cast. A view with this id but of another class therefore fails with
      // ClassCastException here, not with the missing-view exception.
      CircleImageView imgProfileImage = rootView.findViewById(apps.khee.vidya.R.id.imgProfileImage);
      if (imgProfileImage == null) {
        id = apps.khee.vidya.R.id.imgProfileImage;
        break missingId;
      }
      RelativeLayout llEventLayout = rootView.findViewById(apps.khee.vidya.R.id.llEventLayout);
      if (llEventLayout == null) {
        id = apps.khee.vidya.R.id.llEventLayout;
        break missingId;
      }
      TextView tvCancelled = rootView.findViewById(apps.khee.vidya.R.id.tvCancelled);
      if (tvCancelled == null) {
        id = apps.khee.vidya.R.id.tvCancelled;
        break missingId;
      }
      TextView tvCompleted = rootView.findViewById(apps.khee.vidya.R.id.tvCompleted);
      if (tvCompleted == null) {
        id = apps.khee.vidya.R.id.tvCompleted;
        break missingId;
      }
      TextView tvInCompleted = rootView.findViewById(apps.khee.vidya.R.id.tvInCompleted);
      if (tvInCompleted == null) {
        id = apps.khee.vidya.R.id.tvInCompleted;
        break missingId;
      }
      TextView tvStaffFullName = rootView.findViewById(apps.khee.vidya.R.id.tvStaffFullName);
      if (tvStaffFullName == null) {
        id = apps.khee.vidya.R.id.tvStaffFullName;
        break missingId;
      }
      TextView tvSubjectFullName = rootView.findViewById(apps.khee.vidya.R.id.tvSubjectFullName);
      if (tvSubjectFullName == null) {
        id = apps.khee.vidya.R.id.tvSubjectFullName;
        break missingId;
      }
      TextView tvSubjectShortName = rootView.findViewById(apps.khee.vidya.R.id.tvSubjectShortName);
      if (tvSubjectShortName == null) {
        id = apps.khee.vidya.R.id.tvSubjectShortName;
        break missingId;
      }
      TextView tvTotal = rootView.findViewById(apps.khee.vidya.R.id.tvTotal);
      if (tvTotal == null) {
        id = apps.khee.vidya.R.id.tvTotal;
        break missingId;
      }
      // Casting rootView to CardView throws ClassCastException if the root is of another type,
      // even when every child was found.
      return new ViewHomeworkReportBinding((CardView) rootView, imgProfileImage, llEventLayout,
          tvCancelled, tvCompleted, tvInCompleted, tvStaffFullName, tvSubjectFullName,
          tvSubjectShortName, tvTotal);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above, so the message always names exactly one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
