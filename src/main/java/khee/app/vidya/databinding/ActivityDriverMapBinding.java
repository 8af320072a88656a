/*
 * Binds the driver map screen: fourteen child views under a RelativeLayout root, including several
 * ImageViews, a CircleImageView, two LinearLayouts, a CardView under the toolbar id and three
 * TextViews. inflate builds the tree from activity_driver_map and passes it to bind. bind looks
 * the views up one by one in field order and throws on the first one that is absent. The private
 * constructor runs only when all fourteen are found, so every field of a binding is non-null.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ActivityDriverMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain ImageView, so only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView fabStartOrStopRoute;

  @NonNull
  public final ImageView imgBusLogo;

  /**
   * Typed as CircleImageView from com.lorsavan.view. findViewById returns a generic type, so the
   * view at this id must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgDriver;

  @NonNull
  public final ImageView imgGps;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout llRouteInfoLayout;

  @NonNull
  public final LinearLayout llUserListLayout;

  @NonNull
  public final TableLayout tl;

  /**
   * The toolbar id resolves to a CardView in this layout, while the other bindings here hold a
   * Toolbar under the same id. Code shared across screens therefore cannot assume one type for
   * this field.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVehicleNumber;

  private ActivityDriverMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fabStartOrStopRoute, @NonNull ImageView imgBusLogo,
      @NonNull CircleImageView imgDriver, @NonNull ImageView imgGps, @NonNull ImageView imgInfo,
      @NonNull ImageView imgSettings, @NonNull ImageView imgUser,
      @NonNull LinearLayout llRouteInfoLayout, @NonNull LinearLayout llUserListLayout,
      @NonNull TableLayout tl, @NonNull CardView toolbar, @NonNull TextView tvRouteName,
      @NonNull TextView tvStatus, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.fabStartOrStopRoute = fabStartOrStopRoute;
    this.imgBusLogo = imgBusLogo;
    this.imgDriver = imgDriver;
    this.imgGps = imgGps;
    this.imgInfo = imgInfo;
    this.imgSettings = imgSettings;
    this.imgUser = imgUser;
    this.llRouteInfoLayout = llRouteInfoLayout;
    this.llUserListLayout = llUserListLayout;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvRouteName = tvRouteName;
    this.tvStatus = tvStatus;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the binding without a parent, so the root is returned detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driver_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the last id tried names the one that is missing.
    int id;
    // The fourteen lookups run in declaration order. A layout missing both imgGps and tvStatus
    // reports imgGps, and the views after it are never searched.
    missingId: {
      id = R.id.fabStartOrStopRoute;
      ImageView fabStartOrStopRoute = rootView.findViewById(id);
      if (fabStartOrStopRoute == null) {
        break missingId;
      }

      id = R.id.imgBusLogo;
      ImageView imgBusLogo = rootView.findViewById(id);
      if (imgBusLogo == null) {
        break missingId;
      }

      id = R.id.imgDriver;
      CircleImageView imgDriver = rootView.findViewById(id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.imgGps;
      ImageView imgGps = rootView.findViewById(id);
      if (imgGps == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = rootView.findViewById(id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.llRouteInfoLayout;
      LinearLayout llRouteInfoLayout = rootView.findViewById(id);
      if (llRouteInfoLayout == null) {
        break missingId;
      }

      id = R.id.llUserListLayout;
      LinearLayout llUserListLayout = rootView.findViewById(id);
      if (llUserListLayout == null) {
        break missingId;
      }

      id = R.id.tl;
      TableLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      // R.id.toolbar is the same id constant the other bindings use. Here the result is assigned
      // to a CardView, which throws ClassCastException if the view found is not one.
      id = R.id.toolbar;
      CardView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRouteName;
      TextView tvRouteName = rootView.findViewById(id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly. Several ImageView slots, two
      // LinearLayouts and three TextViews sit side by side, and a swap among views of the same
      // type compiles without error.
      return new ActivityDriverMapBinding((RelativeLayout) rootView, fabStartOrStopRoute, imgBusLogo,
          imgDriver, imgGps, imgInfo, imgSettings, imgUser, llRouteInfoLayout, llUserListLayout, tl,
          toolbar, tvRouteName, tvStatus, tvVehicleNumber);
    }
    // getResourceName yields the id's full name for the message and throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
