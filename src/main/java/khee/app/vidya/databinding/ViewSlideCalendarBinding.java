/*
 * Holds a typed reference to the ViewPager in the view_slide_calendar layout under its
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind, which
 * finds the pager or throws.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import khee.app.vidya.R;

public final class ViewSlideCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager calendarViewpager;

  private ViewSlideCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager calendarViewpager) {
    this.rootView = rootView;
    this.calendarViewpager = calendarViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and addView does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_slide_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideCalendarBinding bind(@NonNull View rootView) {
    // The field name differs from the layout ID, which is calendar_viewpager.
    ViewPager calendarViewpager = rootView.findViewById(R.id.calendar_viewpager);
    if (calendarViewpager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.calendar_viewpager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout only after the pager is found, and a root of another type
    // throws ClassCastException.
    return new ViewSlideCalendarBinding((LinearLayout) rootView, calendarViewpager);
  }
}
