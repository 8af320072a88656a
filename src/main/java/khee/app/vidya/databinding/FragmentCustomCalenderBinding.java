/*
 * Binds the calendar layout, which has one required custom calendar view inside a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind returns the holder or throws with the
 * calendar's resource name.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;
import khee.app.vidya.views.CustomCalendarView;

public final class FragmentCustomCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCalendarView customCalendarView;

  private FragmentCustomCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCalendarView customCalendarView) {
    this.rootView = rootView;
    this.customCalendarView = customCalendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here, so parent only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_custom_calender, parent, false);
    // When the flag is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomCalenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any break leaves id set to the calendar's id.
      id = apps.khee.vidya.R.id.customCalendarView;
      CustomCalendarView customCalendarView = rootView.findViewById(id);
      if (customCalendarView == null) {
        break missingId;
      }

      // Reached only when the calendar was found. The cast fails if the root is not a
      // LinearLayout.
      return new FragmentCustomCalenderBinding((LinearLayout) rootView, customCalendarView);
    }
    // Resolves the id to a name so the NullPointerException says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
