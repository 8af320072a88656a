/*
 * Binds the view tree of the activity_select_period layout to typed, non-null fields. inflate
 * builds the tree and passes its root to bind. bind fetches each required view by ID in a fixed
 * order, then either constructs the binding through the private constructor or throws on the first
 * view it cannot find. The root must be a CoordinatorLayout, and bind stores that same object both
 * as rootView and as annonceMainCoordinator, so getRoot() and that field refer to one view.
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

public final class ActivitySelectPeriodBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind always passes the same instance that it also stores in
   * annonceMainCoordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up by ID: bind gets it by casting the root itself.
   */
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

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to create an instance, which means every field is non-null
   * once an instance exists.
   */
  private ActivitySelectPeriodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout annonceMainCoordinator, @NonNull TextView changeDate,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppBarLayout flexibleExampleAppbar,
      @NonNull CardView flexibleExampleCardview, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvAttendanceList, @NonNull TextView subtitle,
      @NonNull TextView titleProfile, @NonNull Toolbar toolbar, @NonNull TextView tvStatus) {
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
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the parent only supplies
    // LayoutParams and the returned view is the layout's own root, which is what bind expects; the
    // parent, when wanted, is joined afterwards.
    View root = inflater.inflate(R.layout.activity_select_period, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPeriodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after any break, it still holds the ID of the view
    // that failed and the message below the block can name it.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view exception.
      CoordinatorLayout annonceMainCoordinator = (CoordinatorLayout) rootView;

      // Lookups stop at the first miss: if rlHeader and tvStatus were both absent, the exception
      // would name only rlHeader.
      id = R.id.changeDate;
      TextView changeDate = rootView.findViewById(id);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.flexible_example_appbar;
      AppBarLayout flexibleExampleAppbar = rootView.findViewById(id);
      if (flexibleExampleAppbar == null) {
        break missingId;
      }

      id = R.id.flexible_example_cardview;
      CardView flexibleExampleCardview = rootView.findViewById(id);
      if (flexibleExampleCardview == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvAttendanceList;
      RecyclerView rvAttendanceList = rootView.findViewById(id);
      if (rvAttendanceList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleProfile;
      TextView titleProfile = rootView.findViewById(id);
      if (titleProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the root is passed twice, once
      // for getRoot() and once for annonceMainCoordinator.
      return new ActivitySelectPeriodBinding((CoordinatorLayout) rootView, annonceMainCoordinator,
          changeDate, collapsingToolbar, flexibleExampleAppbar, flexibleExampleCardview, rlHeader,
          rvAttendanceList, subtitle, titleProfile, toolbar, tvStatus);
    }
    // getResourceName turns the integer ID into package:type/entry form, such as
    // khee.app.vidya:id/changeDate, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
