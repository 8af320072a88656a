/*
 * Binds a view named animationView, which the code types as a LinearLayout, and a RecyclerView,
 * both under a FrameLayout root. inflate loads the layout and hands the root to bind. bind
 * resolves animationView first and the list second. It returns the holder only when both are
 * present and otherwise throws naming the first absent ID.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentTimetableStudentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout animationView;

  @NonNull
  public final RecyclerView rvTimetable;

  private FragmentTimetableStudentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout animationView, @NonNull RecyclerView rvTimetable) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.rvTimetable = rvTimetable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimetableStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimetableStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to here; the addView below attaches
    // the root only when requested.
    View root = inflater.inflate(R.layout.fragment_timetable_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimetableStudentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // animationView is looked up first, so if it is absent the list is never queried and its ID
    // cannot appear in the message.
    missingId: {
      id = apps.khee.vidya.R.id.animationView;
      LinearLayout animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvTimetable;
      RecyclerView rvTimetable = rootView.findViewById(id);
      if (rvTimetable == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException before any holder
      // is built.
      return new FragmentTimetableStudentBinding((FrameLayout) rootView, animationView, rvTimetable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
