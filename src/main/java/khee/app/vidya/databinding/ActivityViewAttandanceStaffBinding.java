/*
 * Inflates or wraps the activity_view_attandance_staff layout, exposing its app bar, bottom view
 * pager, slide calendar view and toolbar as typed fields. bind is the single path to an instance.
 * It finds each child by id under the given root in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root must be a CoordinatorLayout,
 * because it is cast to that type both for rootView and for the coordinatorLayout field.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import khee.app.vidya.R;
import khee.app.vidya.views.SlideCalendarView;

public final class ActivityViewAttandanceStaffBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager bottomViewpager;

  /**
   * Holds the root itself, not a child found by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SlideCalendarView slideCalendarView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, once appbar, bottomViewpager, slideCalendarView and toolbar have all
   * been found.
   */
  private ActivityViewAttandanceStaffBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ViewPager bottomViewpager,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SlideCalendarView slideCalendarView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomViewpager = bottomViewpager;
    this.coordinatorLayout = coordinatorLayout;
    this.slideCalendarView = slideCalendarView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAttandanceStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAttandanceStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root; the optional addView below does it
    // instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_attandance_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAttandanceStaffBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Lookup order is appbar, bottomViewpager, slideCalendarView, toolbar. The first null ends the
    // search, so the message names only that view even if later ones are also absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.bottomViewpager;
      ViewPager bottomViewpager = rootView.findViewById(id);
      if (bottomViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type, after appbar and
      // bottomViewpager have already been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = apps.khee.vidya.R.id.slideCalendarView;
      SlideCalendarView slideCalendarView = rootView.findViewById(id);
      if (slideCalendarView == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityViewAttandanceStaffBinding((CoordinatorLayout) rootView, appbar,
          bottomViewpager, coordinatorLayout, slideCalendarView, toolbar);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
