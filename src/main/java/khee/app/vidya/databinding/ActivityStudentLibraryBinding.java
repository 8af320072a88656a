/*
 * Binds the activity_student_library layout, which has a LinearLayout root, to a TextView, a
 * RecyclerView and a Toolbar. bind looks up each one by id and throws NullPointerException naming
 * the first one that is absent, so a returned binding always holds all three views.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityStudentLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noCircular;

  @NonNull
  public final RecyclerView rvCircularList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStudentLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noCircular, @NonNull RecyclerView rvCircularList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noCircular = noCircular;
    this.rvCircularList = rvCircularList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_student_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups follow field order. If both noCircular and toolbar were missing, only
      // noCircular would be reported.
      id = R.id.noCircular;
      TextView noCircular = rootView.findViewById(id);
      if (noCircular == null) {
        break missingId;
      }

      id = R.id.rvCircularList;
      RecyclerView rvCircularList = rootView.findViewById(id);
      if (rvCircularList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityStudentLibraryBinding((LinearLayout) rootView, noCircular, rvCircularList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
