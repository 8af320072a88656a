/*
 * Wraps the view_transport_route_item layout, whose LinearLayout root also serves as the
 * llBusRoute field. inflate creates the tree, optionally adds it to a parent, then calls bind.
 * bind resolves five children by id in declaration order and stops at the first null with a
 * NullPointerException naming that id; only when all are found does it build the binding.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewTransportRouteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBusStatus;

  @NonNull
  public final LinearLayout llBusRoute;

  @NonNull
  public final TextView tvBusRouteName;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvVehicletTime;

  private ViewTransportRouteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgBusStatus, @NonNull LinearLayout llBusRoute,
      @NonNull TextView tvBusRouteName, @NonNull TextView tvDriverName,
      @NonNull TextView tvVehicletTime) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgBusStatus = imgBusStatus;
    this.llBusRoute = llBusRoute;
    this.tvBusRouteName = tvBusRouteName;
    this.tvDriverName = tvDriverName;
    this.tvVehicletTime = tvVehicletTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransportRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransportRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, and that step
    // calls parent.addView, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.view_transport_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransportRouteItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break from this labeled block carry the failing id out
    // to the error path; for example, if tvDriverName is missing, the two image views and
    // tvBusRouteName have already been found, and only tvDriverName is reported.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgBusStatus;
      ImageView imgBusStatus = rootView.findViewById(id);
      if (imgBusStatus == null) {
        break missingId;
      }

      // There is no lookup here: the root itself becomes llBusRoute, and it must be a LinearLayout
      // or the cast fails.
      LinearLayout llBusRoute = (LinearLayout) rootView;

      id = R.id.tvBusRouteName;
      TextView tvBusRouteName = rootView.findViewById(id);
      if (tvBusRouteName == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvVehicletTime;
      TextView tvVehicletTime = rootView.findViewById(id);
      if (tvVehicletTime == null) {
        break missingId;
      }

      return new ViewTransportRouteItemBinding((LinearLayout) rootView, imgArrow, imgBusStatus,
          llBusRoute, tvBusRouteName, tvDriverName, tvVehicletTime);
    }
    // Runs only after a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
