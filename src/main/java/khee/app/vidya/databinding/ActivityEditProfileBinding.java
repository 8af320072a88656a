/*
 * Binds the profile-editing screen, whose root is a CoordinatorLayout holding an app bar, a
 * collapsing toolbar layout, a toolbar, a table row, two images and two text views. inflate builds
 * the tree from activity_edit_profile, and bind collects the views, throwing on the first one that
 * is absent. Unlike the other bindings here, the field annonceMainCoordinator is not looked up at
 * all. It is the root view itself, so it and getRoot return the same object.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import khee.app.vidya.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the root view, not a child; bind sets it by casting rootView.
   */
  @NonNull
  public final CoordinatorLayout annonceMainCoordinator;

  @NonNull
  public final AppBarLayout flexibleExampleAppbar;

  @NonNull
  public final ImageView imgAddImage;

  @NonNull
  public final CircleImageView imgProfileImage;

  /**
   * Typed CollapsingToolbarLayout; the Toolbar of this screen is held in profiletoolbar.
   */
  @NonNull
  public final CollapsingToolbarLayout mToolbar;

  @NonNull
  public final TableRow profileLayout;

  @NonNull
  public final Toolbar profiletoolbar;

  @NonNull
  public final TextView titleProfile;

  @NonNull
  public final TextView tvLoginType;

  private ActivityEditProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout annonceMainCoordinator,
      @NonNull AppBarLayout flexibleExampleAppbar, @NonNull ImageView imgAddImage,
      @NonNull CircleImageView imgProfileImage, @NonNull CollapsingToolbarLayout mToolbar,
      @NonNull TableRow profileLayout, @NonNull Toolbar profiletoolbar,
      @NonNull TextView titleProfile, @NonNull TextView tvLoginType) {
    this.rootView = rootView;
    this.annonceMainCoordinator = annonceMainCoordinator;
    this.flexibleExampleAppbar = flexibleExampleAppbar;
    this.imgAddImage = imgAddImage;
    this.imgProfileImage = imgProfileImage;
    this.mToolbar = mToolbar;
    this.profileLayout = profileLayout;
    this.profiletoolbar = profiletoolbar;
    this.titleProfile = titleProfile;
    this.tvLoginType = tvLoginType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the last id tried names the one that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even if every child exists. No id is set for this field, because the
      // coordinator is the root itself.
      CoordinatorLayout annonceMainCoordinator = (CoordinatorLayout) rootView;

      // The layout id is written flexible_example_appbar while the field is camelCase. The lookup
      // depends on the R.id name from the layout, so renaming the field does not change it.
      id = R.id.flexible_example_appbar;
      AppBarLayout flexibleExampleAppbar = rootView.findViewById(id);
      if (flexibleExampleAppbar == null) {
        break missingId;
      }

      id = R.id.imgAddImage;
      ImageView imgAddImage = rootView.findViewById(id);
      if (imgAddImage == null) {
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

      id = R.id.profileLayout;
      TableRow profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profiletoolbar;
      Toolbar profiletoolbar = rootView.findViewById(id);
      if (profiletoolbar == null) {
        break missingId;
      }

      id = R.id.titleProfile;
      TextView titleProfile = rootView.findViewById(id);
      if (titleProfile == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and annonceMainCoordinator refer to
      // the same passed view.
      return new ActivityEditProfileBinding((CoordinatorLayout) rootView, annonceMainCoordinator,
          flexibleExampleAppbar, imgAddImage, imgProfileImage, mToolbar, profileLayout,
          profiletoolbar, titleProfile, tvLoginType);
    }
    // id holds the last lookup attempted, and the coordinator field never sets it. The message
    // therefore always names one of the eight looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
