/*
 * Binds the activity_view_attandance_student layout to typed fields for its app bar, slide
 * calendar view and toolbar. The CoordinatorLayout root is exposed both through getRoot and as
 * coordinatorLayout. Callers either inflate a new tree or pass an existing root to bind. Either
 * way, bind checks the three children by id and will not build a binding with any of them missing.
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

import com.google.android.material.appbar.AppBarLayout;

import khee.app.vidya.R;
import khee.app.vidya.views.SlideCalendarView;

public final class ActivityViewAttandanceStudentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Points at the root object, the same one getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SlideCalendarView slideCalendarView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reached only from bind after appbar, slideCalendarView and toolbar are all non-null.
   */
  private ActivityViewAttandanceStudentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SlideCalendarView slideCalendarView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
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
  public static ActivityViewAttandanceStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAttandanceStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_attandance_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAttandanceStudentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Lookups run appbar, slideCalendarView, then toolbar. The first null breaks out with id still
    // set to that view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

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

      return new ActivityViewAttandanceStudentBinding((CoordinatorLayout) rootView, appbar,
          coordinatorLayout, slideCalendarView, toolbar);
    }
    // Builds the exception text from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
