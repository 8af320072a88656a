/*
 * Binds the select-class layout to typed fields; its root is a coordinator that holds a collapsing
 * app bar header and an attendance list. Both inflate overloads route through bind. bind takes the
 * root itself as one field and looks up nine children by ID in a fixed order. The private
 * constructor stores each view once. A missing child ends binding with a NullPointerException that
 * names its resource.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import khee.app.vidya.R;

public final class ActivitySelectClassBinding implements ViewBinding {
  /**
   * rootView and annonceMainCoordinator refer to the same CoordinatorLayout object, so changes
   * made through either field affect one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout annonceMainCoordinator;

  @NonNull
  public final TextView changeDate;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout flexibleExampleAppbar;

  @NonNull
  public final CardView flexibleExampleCardview;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvAttendanceList;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleProfile;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as
   * annonceMainCoordinator.
   */
  private ActivitySelectClassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout annonceMainCoordinator, @NonNull TextView changeDate,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppBarLayout flexibleExampleAppbar,
      @NonNull CardView flexibleExampleCardview, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvAttendanceList, @NonNull TextView subtitle,
      @NonNull TextView titleProfile, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.annonceMainCoordinator = annonceMainCoordinator;
    this.changeDate = changeDate;
    this.collapsingToolbar = collapsingToolbar;
    this.flexibleExampleAppbar = flexibleExampleAppbar;
    this.flexibleExampleCardview = flexibleExampleCardview;
    this.rlHeader = rlHeader;
    this.rvAttendanceList = rvAttendanceList;
    this.subtitle = subtitle;
    this.titleProfile = titleProfile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout root, not the parent; parent must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectClassBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // This field is the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout, before any child is checked.
      CoordinatorLayout annonceMainCoordinator = (CoordinatorLayout) rootView;
      // id is assigned before each lookup so that a break leaves it on the failing view. If
      // flexible_example_appbar is missing, id holds R.id.flexible_example_appbar, and the
      // remaining lookups never run.
      id = R.id.changeDate;
      TextView changeDate = rootView.findViewById(R.id.changeDate);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsingToolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Resource IDs here are in snake_case while the fields are in camelCase, so search the
      // layout for flexible_example_appbar, not flexibleExampleAppbar.
      id = R.id.flexible_example_appbar;
      AppBarLayout flexibleExampleAppbar = rootView.findViewById(R.id.flexible_example_appbar);
      if (flexibleExampleAppbar == null) {
        break missingId;
      }

      id = R.id.flexible_example_cardview;
      CardView flexibleExampleCardview = rootView.findViewById(R.id.flexible_example_cardview);
      if (flexibleExampleCardview == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(R.id.rlHeader);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvAttendanceList;
      RecyclerView rvAttendanceList = rootView.findViewById(R.id.rvAttendanceList);
      if (rvAttendanceList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleProfile;
      TextView titleProfile = rootView.findViewById(R.id.titleProfile);
      if (titleProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView was already cast once above, so this
      // second cast cannot fail.
      return new ActivitySelectClassBinding((CoordinatorLayout) rootView, annonceMainCoordinator,
          changeDate, collapsingToolbar, flexibleExampleAppbar, flexibleExampleCardview, rlHeader,
          rvAttendanceList, subtitle, titleProfile, toolbar);
    }
    // getResourceName turns the failing ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
