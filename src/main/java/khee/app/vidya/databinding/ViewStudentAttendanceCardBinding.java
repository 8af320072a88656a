/*
 * Binds the view_student_attendance_card layout to a LinearLayout, a RecyclerView and a TextView
 * under a CardView root. The root is also exposed as cardAttendance. inflate builds the tree and
 * hands it to bind. bind finds each child by ID or throws a NullPointerException naming the first
 * one missing.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewStudentAttendanceCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAttendance;

  @NonNull
  public final LinearLayout llLeaveLayout;

  @NonNull
  public final RecyclerView rvCardStudenntAttandance;

  @NonNull
  public final TextView tvLeaveMessage;

  /**
   * rootView and cardAttendance receive the same CardView from bind.
   */
  private ViewStudentAttendanceCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardAttendance, @NonNull LinearLayout llLeaveLayout,
      @NonNull RecyclerView rvCardStudenntAttandance, @NonNull TextView tvLeaveMessage) {
    this.rootView = rootView;
    this.cardAttendance = cardAttendance;
    this.llLeaveLayout = llLeaveLayout;
    this.rvCardStudenntAttandance = rvCardStudenntAttandance;
    this.tvLeaveMessage = tvLeaveMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudentAttendanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudentAttendanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. addView attaches when requested, so a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_student_attendance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudentAttendanceCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardAttendance is the root itself, cast without a lookup, so it never triggers the
      // missing-ID path. A root of another type throws ClassCastException here.
      CardView cardAttendance = (CardView) rootView;

      id = R.id.llLeaveLayout;
      LinearLayout llLeaveLayout = rootView.findViewById(id);
      if (llLeaveLayout == null) {
        break missingId;
      }

      // bind only finds the RecyclerView and sets neither an adapter nor a layout manager on it.
      id = R.id.rvCardStudenntAttandance;
      RecyclerView rvCardStudenntAttandance = rootView.findViewById(id);
      if (rvCardStudenntAttandance == null) {
        break missingId;
      }

      id = R.id.tvLeaveMessage;
      TextView tvLeaveMessage = rootView.findViewById(id);
      if (tvLeaveMessage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardAttendance.
      return new ViewStudentAttendanceCardBinding((CardView) rootView, cardAttendance, llLeaveLayout,
          rvCardStudenntAttandance, tvLeaveMessage);
    }
    // Only llLeaveLayout, rvCardStudenntAttandance or tvLeaveMessage can be named here, as the
    // first one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
