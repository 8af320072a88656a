/*
 * Gives typed access to a header, a RecyclerView and a Switch inside a RelativeLayout root.
 * inflate loads the layout and delegates to bind. bind fetches the three views in the order
 * header, list, switch. It builds the holder only when all three are present and otherwise throws
 * with the first absent ID's resource name.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentTakeAttandanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvAttendanceList;

  @NonNull
  public final Switch switch1;

  private FragmentTakeAttandanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvAttendanceList,
      @NonNull Switch switch1) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.rvAttendanceList = rvAttendanceList;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeAttandanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeAttandanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout params only; the explicit addView below is the one
    // place where the root joins the parent.
    View root = inflater.inflate(R.layout.fragment_take_attandance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeAttandanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Error reporting names only the first gap. If rlHeader and switch1 are both absent, the
    // header's ID is reported and the switch is never checked.
    missingId: {
      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvAttendanceList;
      RecyclerView rvAttendanceList = rootView.findViewById(id);
      if (rvAttendanceList == null) {
        break missingId;
      }

      id = R.id.switch1;
      // The result is assigned to Switch, so the view under this ID must be a Switch or a subclass
      // of it.
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other layout
      // root.
      return new FragmentTakeAttandanceBinding((RelativeLayout) rootView, rlHeader, rvAttendanceList,
          switch1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
