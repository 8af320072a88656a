/*
 * Binds fragment_view_attandance, a RelativeLayout holding a leave button, a leave text and an
 * attendance RecyclerView, to typed fields. inflate builds the tree and defers to bind. bind
 * confirms the three child ids in order and raises a NullPointerException naming the first one
 * that is missing.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentViewAttandanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApplyLeave;

  @NonNull
  public final RecyclerView rvAttendanceList;

  @NonNull
  public final TextView tvApplyLeave;

  private FragmentViewAttandanceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApplyLeave, @NonNull RecyclerView rvAttendanceList,
      @NonNull TextView tvApplyLeave) {
    this.rootView = rootView;
    this.btnApplyLeave = btnApplyLeave;
    this.rvAttendanceList = rvAttendanceList;
    this.tvApplyLeave = tvApplyLeave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAttandanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAttandanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root by parent's layout params without
    // adding it. When attachToParent is true the root is added right after, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.fragment_view_attandance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAttandanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides what gets reported: if both btnApplyLeave and tvApplyLeave are absent, the
      // block breaks at btnApplyLeave and only that id appears in the message.
      id = R.id.btnApplyLeave;
      Button btnApplyLeave = rootView.findViewById(id);
      if (btnApplyLeave == null) {
        break missingId;
      }

      id = R.id.rvAttendanceList;
      RecyclerView rvAttendanceList = rootView.findViewById(id);
      if (rvAttendanceList == null) {
        break missingId;
      }

      id = R.id.tvApplyLeave;
      TextView tvApplyLeave = rootView.findViewById(id);
      if (tvApplyLeave == null) {
        break missingId;
      }

      return new FragmentViewAttandanceBinding((RelativeLayout) rootView, btnApplyLeave,
          rvAttendanceList, tvApplyLeave);
    }
    // Reached only by a break, so id is always set here; the name returned is in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
