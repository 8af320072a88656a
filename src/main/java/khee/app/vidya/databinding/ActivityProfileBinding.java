/*
 * Binds the profile layout to typed fields, with the CoordinatorLayout root serving both as the
 * root and as annonceMainCoordinator. inflate creates the tree from R.layout.activity_profile and
 * calls bind. bind checks fourteen children by id in field order and returns a new instance only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing view.
 * The constructor is private, so every instance has passed these checks.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import khee.app.vidya.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout annonceMainCoordinator;

  @NonNull
  public final AppBarLayout flexibleExampleAppbar;

  @NonNull
  public final ImageView imgAddImage;

  @NonNull
  public final ImageView imgCallImage;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final CircleImageView imgProfileImage;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final LinearLayout llRelationCard;

  @NonNull
  public final CollapsingToolbarLayout mToolbar;

  @NonNull
  public final TableRow profileLayout;

  /**
   * Unlike the toolbar field in the other bindings here, this layout's Toolbar uses the id
   * profiletoolbar, so the field carries that name.
   */
  @NonNull
  public final Toolbar profiletoolbar;

  @NonNull
  public final CardView signatureCard;

  @NonNull
  public final TextView titleProfile;

  @NonNull
  public final TextView tvChangeSignature;

  @NonNull
  public final TextView tvLoginType;

  /**
   * Private, so bind is the only path that builds an instance, and only after all fourteen lookups
   * have succeeded.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout annonceMainCoordinator, @NonNull AppBarLayout flexibleExampleAppbar,
      @NonNull ImageView imgAddImage, @NonNull ImageView imgCallImage, @NonNull ImageView imgMessage,
      @NonNull CircleImageView imgProfileImage, @NonNull ImageView imgSignature,
      @NonNull LinearLayout llRelationCard, @NonNull CollapsingToolbarLayout mToolbar,
      @NonNull TableRow profileLayout, @NonNull Toolbar profiletoolbar,
      @NonNull CardView signatureCard, @NonNull TextView titleProfile,
      @NonNull TextView tvChangeSignature, @NonNull TextView tvLoginType) {
    this.rootView = rootView;
    this.annonceMainCoordinator = annonceMainCoordinator;
    this.flexibleExampleAppbar = flexibleExampleAppbar;
    this.imgAddImage = imgAddImage;
    this.imgCallImage = imgCallImage;
    this.imgMessage = imgMessage;
    this.imgProfileImage = imgProfileImage;
    this.imgSignature = imgSignature;
    this.llRelationCard = llRelationCard;
    this.mToolbar = mToolbar;
    this.profileLayout = profileLayout;
    this.profiletoolbar = profiletoolbar;
    this.signatureCard = signatureCard;
    this.titleProfile = titleProfile;
    this.tvChangeSignature = tvChangeSignature;
    this.tvLoginType = tvLoginType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached with addView only when asked. Passing attachToParent as true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // In this labelled block, a failed lookup breaks out with id holding the missing id, and
    // success returns from inside the block, so only failures reach the lines after it. Checks go
    // in field order: if both imgAddImage and tvLoginType were absent, imgAddImage is the one
    // reported.
    missingId: {
      // The coordinator is the root itself, so it needs no lookup. This cast runs first, and a
      // root of any other type throws ClassCastException before any id is checked. id is still
      // unassigned at this point, which compiles because no break comes before its first
      // assignment.
      CoordinatorLayout annonceMainCoordinator = (CoordinatorLayout) rootView;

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

      id = R.id.imgCallImage;
      ImageView imgCallImage = rootView.findViewById(id);
      if (imgCallImage == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgProfileImage;
      CircleImageView imgProfileImage = rootView.findViewById(id);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = R.id.imgSignature;
      ImageView imgSignature = rootView.findViewById(id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.llRelationCard;
      LinearLayout llRelationCard = rootView.findViewById(id);
      if (llRelationCard == null) {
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

      id = R.id.signatureCard;
      CardView signatureCard = rootView.findViewById(id);
      if (signatureCard == null) {
        break missingId;
      }

      id = R.id.titleProfile;
      TextView titleProfile = rootView.findViewById(id);
      if (titleProfile == null) {
        break missingId;
      }

      id = R.id.tvChangeSignature;
      TextView tvChangeSignature = rootView.findViewById(id);
      if (tvChangeSignature == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      // The root and annonceMainCoordinator are passed as the same object, cast twice.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, annonceMainCoordinator,
          flexibleExampleAppbar, imgAddImage, imgCallImage, imgMessage, imgProfileImage, imgSignature,
          llRelationCard, mToolbar, profileLayout, profiletoolbar, signatureCard, titleProfile,
          tvChangeSignature, tvLoginType);
    }
    // Maps the recorded id to a name like package:id/signatureCard, so the message identifies the
    // missing view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
