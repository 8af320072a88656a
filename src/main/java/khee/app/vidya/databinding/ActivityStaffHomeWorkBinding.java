/*
 * Gives typed access to the views of the staff homework screen, whose root is a RelativeLayout.
 * inflate builds R.layout.activity_staff_home_work and passes the root to bind. bind finds the
 * bottom layout, the toolbar and four list items by id, in that order. It either constructs the
 * binding with all six references non-null or throws a NullPointerException naming the first id it
 * could not find.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.ListItem;

import khee.app.vidya.R;

public final class ActivityStaffHomeWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ListItem tvAddHomeWork;

  @NonNull
  public final ListItem tvViewCompleteHomeWork;

  @NonNull
  public final ListItem tvViewPendingHomeWork;

  @NonNull
  public final ListItem tvViewReport;

  /**
   * Only stores references: bind has already rejected nulls, and the root is not looked up but
   * taken from the view given to bind.
   */
  private ActivityStaffHomeWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Toolbar toolbar,
      @NonNull ListItem tvAddHomeWork, @NonNull ListItem tvViewCompleteHomeWork,
      @NonNull ListItem tvViewPendingHomeWork, @NonNull ListItem tvViewReport) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
    this.tvAddHomeWork = tvAddHomeWork;
    this.tvViewCompleteHomeWork = tvViewCompleteHomeWork;
    this.tvViewPendingHomeWork = tvViewPendingHomeWork;
    this.tvViewReport = tvViewReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root, not the parent.
    // The root is added to parent only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_staff_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs six lookups in field order, and id always holds the value of the latest one, so a null
   * result breaks out with that id kept for the error below. A root that is not a RelativeLayout
   * fails only at the final cast, with ClassCastException, after every lookup has succeeded.
   */
  @NonNull
  public static ActivityStaffHomeWorkBinding bind(@NonNull View rootView) {
    // The id of the lookup that failed is kept for the error message.
    int id;
    missingId: {
      id = apps.khee.vidya.R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // This id comes from com.evnono.chat.R, unlike the others in this method.
      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAddHomeWork;
      ListItem tvAddHomeWork = (ListItem) rootView.findViewById(id);
      if (tvAddHomeWork == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvViewCompleteHomeWork;
      ListItem tvViewCompleteHomeWork = (ListItem) rootView.findViewById(id);
      if (tvViewCompleteHomeWork == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvViewPendingHomeWork;
      ListItem tvViewPendingHomeWork = (ListItem) rootView.findViewById(id);
      if (tvViewPendingHomeWork == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvViewReport;
      ListItem tvViewReport = (ListItem) rootView.findViewById(id);
      if (tvViewReport == null) {
        break missingId;
      }

      return new ActivityStaffHomeWorkBinding((RelativeLayout) rootView, bottomLayout, toolbar,
          tvAddHomeWork, tvViewCompleteHomeWork, tvViewPendingHomeWork, tvViewReport);
    }
    // For example, if tvViewReport alone is missing, the first five lookups pass and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
