/*
 * Binds the parent dashboard layout, whose root is a DrawerLayout, to typed fields. inflate builds
 * the tree from R.layout.activity_parent_dashboard and passes it to bind. bind finds ten children
 * by id and reuses the root itself as the drawerLayout field. It then either returns a new
 * instance or throws, naming the first required view not found. getRoot() and drawerLayout refer
 * to the same object.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import khee.app.vidya.R;

public final class ActivityParentDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout annonceMainCoordinator;

  /**
   * Not looked up by id: bind assigns the root view to this field, so any drawer calls made
   * through it act on the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarLayout flexibleExampleAppbar;

  @NonNull
  public final CircleImageView imgProfileImage;

  @NonNull
  public final CollapsingToolbarLayout mToolbar;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TableRow profileLayout;

  @NonNull
  public final Switch switchInstitute;

  @NonNull
  public final TextView titleProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoginType;

  /**
   * Private, so the only way to get an instance is through bind, after all ten id lookups have
   * returned non-null views.
   */
  private ActivityParentDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout annonceMainCoordinator, @NonNull DrawerLayout drawerLayout,
      @NonNull AppBarLayout flexibleExampleAppbar, @NonNull CircleImageView imgProfileImage,
      @NonNull CollapsingToolbarLayout mToolbar, @NonNull NavigationView navView,
      @NonNull TableRow profileLayout, @NonNull Switch switchInstitute,
      @NonNull TextView titleProfile, @NonNull Toolbar toolbar, @NonNull TextView tvLoginType) {
    this.rootView = rootView;
    this.annonceMainCoordinator = annonceMainCoordinator;
    this.drawerLayout = drawerLayout;
    this.flexibleExampleAppbar = flexibleExampleAppbar;
    this.imgProfileImage = imgProfileImage;
    this.mToolbar = mToolbar;
    this.navView = navView;
    this.profileLayout = profileLayout;
    this.switchInstitute = switchInstitute;
    this.titleProfile = titleProfile;
    this.toolbar = toolbar;
    this.tvLoginType = tvLoginType;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked. parent must be non-null if
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_parent_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // This labelled block allows an early exit. A null lookup breaks out with id still set to the
    // missing view's id, and success returns from inside the block, so the code after it runs only
    // on failure. When several views are missing, the order of the checks decides which id is
    // reported.
    missingId: {
      id = R.id.annonce_main_coordinator;
      CoordinatorLayout annonceMainCoordinator = rootView.findViewById(id);
      if (annonceMainCoordinator == null) {
        break missingId;
      }

      // The drawer is the root itself, so no id lookup or null check applies. If the root is not a
      // DrawerLayout, this cast throws ClassCastException before any of the later lookups run; a
      // missing annonce_main_coordinator is still reported first, because its check comes earlier.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flexible_example_appbar;
      AppBarLayout flexibleExampleAppbar = rootView.findViewById(id);
      if (flexibleExampleAppbar == null) {
        break missingId;
      }

      id = R.id.imgProfileImage;
      CircleImageView imgProfileImage = rootView.findViewById(id);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      CollapsingToolbarLayout mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      TableRow profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.switchInstitute;
      Switch switchInstitute = rootView.findViewById(id);
      if (switchInstitute == null) {
        break missingId;
      }

      id = R.id.titleProfile;
      TextView titleProfile = rootView.findViewById(id);
      if (titleProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one made for drawerLayout, so the root and
      // drawerLayout arguments are one object.
      return new ActivityParentDashboardBinding((DrawerLayout) rootView, annonceMainCoordinator,
          drawerLayout, flexibleExampleAppbar, imgProfileImage, mToolbar, navView, profileLayout,
          switchInstitute, titleProfile, toolbar, tvLoginType);
    }
    // Converts the recorded id to a name like package:id/nav_view, so the exception message says
    // which view in the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
