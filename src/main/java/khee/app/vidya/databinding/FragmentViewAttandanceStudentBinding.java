/*
 * Binds fragment_view_attandance_student, exposing a RecyclerView and a TextView from under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind verifies both
 * ids and either returns the binding or throws a NullPointerException naming the missing view.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentViewAttandanceStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so the assignment in bind throws ClassCastException unless the layout
   * puts a RecyclerView or a subclass at this id.
   */
  @NonNull
  public final RecyclerView cvStudentAttendance;

  @NonNull
  public final TextView studentanimationView;

  private FragmentViewAttandanceStudentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cvStudentAttendance, @NonNull TextView studentanimationView) {
    this.rootView = rootView;
    this.cvStudentAttendance = cvStudentAttendance;
    this.studentanimationView = studentanimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAttandanceStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAttandanceStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached first so that bind always receives the inflated root rather
    // than parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_attandance_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAttandanceStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvStudentAttendance;
      RecyclerView cvStudentAttendance = rootView.findViewById(id);
      if (cvStudentAttendance == null) {
        break missingId;
      }

      id = R.id.studentanimationView;
      TextView studentanimationView = rootView.findViewById(id);
      if (studentanimationView == null) {
        break missingId;
      }

      return new FragmentViewAttandanceStudentBinding((LinearLayout) rootView, cvStudentAttendance,
          studentanimationView);
    }
    // If cvStudentAttendance is present but studentanimationView is not, id holds
    // R.id.studentanimationView and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
