/*
 * Holds typed references to a header, a stops RecyclerView and a sortStops text view inside a
 * LinearLayout root. inflate loads the layout and delegates to bind. bind fetches the header, the
 * list and sortStops in that order. It builds the holder only once all three are found and
 * otherwise throws naming the first absent ID.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentTransportUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvStopsList;

  @NonNull
  public final TextView sortStops;

  private FragmentTransportUserListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvStopsList,
      @NonNull TextView sortStops) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.rvStopsList = rvStopsList;
    this.sortStops = sortStops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params. The root is added to it
    // separately below and only when requested, so it is never added twice.
    View root = inflater.inflate(R.layout.fragment_transport_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportUserListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The order of lookup sets the reported ID. If only sortStops is absent, the header and list
    // pass and the message names sortStops.
    missingId: {
      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvStopsList;
      RecyclerView rvStopsList = rootView.findViewById(id);
      if (rvStopsList == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.sortStops;
      TextView sortStops = rootView.findViewById(id);
      if (sortStops == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new FragmentTransportUserListBinding((LinearLayout) rootView, rlHeader, rvStopsList,
          sortStops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
