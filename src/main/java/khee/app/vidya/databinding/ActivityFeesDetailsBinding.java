/*
 * Binds the views of the fees-details layout to typed fields so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, turning its id
 * into a resource name for the exception message. The instance holds only final references set
 * once in the private constructor, so it can only be obtained through these factories.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import khee.app.vidya.R;

public final class ActivityFeesDetailsBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind stores the same object here and in annonceMainCoordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and rootView are one object.
   */
  @NonNull
  public final CoordinatorLayout annonceMainCoordinator;

  @NonNull
  public final AppBarLayout flexibleExampleAppbar;

  @NonNull
  public final CardView flexibleExampleCardview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout tabsFees;

  @NonNull
  public final TextView titleProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarFees;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityFeesDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout annonceMainCoordinator, @NonNull AppBarLayout flexibleExampleAppbar,
      @NonNull CardView flexibleExampleCardview, @NonNull ProgressBar progressBar,
      @NonNull TextView subtitle, @NonNull TabLayout tabsFees, @NonNull TextView titleProfile,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarFees,
      @NonNull TextView tvDiscount, @NonNull TextView tvPercentage, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.annonceMainCoordinator = annonceMainCoordinator;
    this.flexibleExampleAppbar = flexibleExampleAppbar;
    this.flexibleExampleCardview = flexibleExampleCardview;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.tabsFees = tabsFees;
    this.titleProfile = titleProfile;
    this.toolbar = toolbar;
    this.toolbarFees = toolbarFees;
    this.tvDiscount = tvDiscount;
    this.tvPercentage = tvPercentage;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is inflated without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root rather than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_fees_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeesDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails the labeled block is left with
    // id still naming the missing view, which the code after the block reports.
    int id;
    missingId: {
      // The root must itself be a CoordinatorLayout or this cast throws ClassCastException before
      // any lookup runs.
      CoordinatorLayout annonceMainCoordinator = (CoordinatorLayout) rootView;

      id = R.id.flexible_example_appbar;
      // findViewById searches the root and all its descendants; a null result means the layout
      // lacks this id, so the block is left at once and later lookups are skipped.
      AppBarLayout flexibleExampleAppbar = rootView.findViewById(id);
      if (flexibleExampleAppbar == null) {
        break missingId;
      }

      id = R.id.flexible_example_cardview;
      CardView flexibleExampleCardview = rootView.findViewById(id);
      if (flexibleExampleCardview == null) {
        break missingId;
      }

      // Lookups run in field order; for example, if the app bar and card view are found but no
      // progress bar exists, the break leaves id holding the progressBar id and the exception
      // names that resource.
      id = apps.khee.vidya.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tabs_fees;
      TabLayout tabsFees = rootView.findViewById(id);
      if (tabsFees == null) {
        break missingId;
      }

      id = R.id.titleProfile;
      TextView titleProfile = rootView.findViewById(id);
      if (titleProfile == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.toolbarFees;
      CollapsingToolbarLayout toolbarFees = rootView.findViewById(id);
      if (toolbarFees == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvPercentage;
      TextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is passed twice, once as rootView
      // and once as annonceMainCoordinator.
      return new ActivityFeesDetailsBinding((CoordinatorLayout) rootView, annonceMainCoordinator,
          flexibleExampleAppbar, flexibleExampleCardview, progressBar, subtitle, tabsFees,
          titleProfile, toolbar, toolbarFees, tvDiscount, tvPercentage, viewpager);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the missing view; it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partly bound object, so callers
    // never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
