/*
 * Binds the layout R.layout.activity_regulation_semesters to a CoordinatorLayout root and seven
 * typed children: a collapsing toolbar, an app bar, a card, a recycler view, two text views and a
 * toolbar. inflate builds the tree and passes the root to bind, or callers may pass an existing
 * tree to bind directly. bind checks the children in a fixed order and calls the private
 * constructor only once all are found, so each public field is non-null.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import khee.app.vidya.R;

public final class ActivityRegulationSemestersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the root view itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final CoordinatorLayout annonceMainCoordinator;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout flexibleExampleAppbar;

  @NonNull
  public final CardView flexibleExampleCardview;

  @NonNull
  public final RecyclerView rvAttendanceList;

  @NonNull
  public final TextView titleProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  private ActivityRegulationSemestersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout annonceMainCoordinator,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppBarLayout flexibleExampleAppbar, @NonNull CardView flexibleExampleCardview,
      @NonNull RecyclerView rvAttendanceList, @NonNull TextView titleProfile,
      @NonNull Toolbar toolbar, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.annonceMainCoordinator = annonceMainCoordinator;
    this.collapsingToolbar = collapsingToolbar;
    this.flexibleExampleAppbar = flexibleExampleAppbar;
    this.flexibleExampleCardview = flexibleExampleCardview;
    this.rvAttendanceList = rvAttendanceList;
    this.titleProfile = titleProfile;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegulationSemestersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegulationSemestersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root; the parent, if any, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_regulation_semesters, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegulationSemestersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // No id is set before this step because it cannot break out; a root that is not a
      // CoordinatorLayout throws ClassCastException here instead.
      CoordinatorLayout annonceMainCoordinator = (CoordinatorLayout) rootView;

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsingToolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The resource is named flexible_example_appbar while the field is flexibleExampleAppbar;
      // the exception text uses the resource name.
      id = R.id.flexible_example_appbar;
      AppBarLayout flexibleExampleAppbar = rootView.findViewById(R.id.flexible_example_appbar);
      if (flexibleExampleAppbar == null) {
        break missingId;
      }

      id = R.id.flexible_example_cardview;
      CardView flexibleExampleCardview = rootView.findViewById(R.id.flexible_example_cardview);
      if (flexibleExampleCardview == null) {
        break missingId;
      }

      id = R.id.rvAttendanceList;
      RecyclerView rvAttendanceList = rootView.findViewById(R.id.rvAttendanceList);
      if (rvAttendanceList == null) {
        break missingId;
      }

      id = R.id.titleProfile;
      TextView titleProfile = rootView.findViewById(R.id.titleProfile);
      if (titleProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root is cast again, to the same
      // CoordinatorLayout already held in annonceMainCoordinator.
      return new ActivityRegulationSemestersBinding((CoordinatorLayout) rootView,
          annonceMainCoordinator, collapsingToolbar, flexibleExampleAppbar,
          flexibleExampleCardview, rvAttendanceList, titleProfile, toolbar, tvSubtitle);
    }
    // id still holds the first missing view's id, e.g. R.id.rvAttendanceList if the list is
    // absent, and getResourceName turns it into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
