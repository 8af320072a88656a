/*
 * Binds the layout R.layout.activity_recommended, whose root is a CoordinatorLayout, to typed
 * fields for its app bar, tabs, toolbar, status text and view pager. inflate builds the tree and
 * hands its root to bind; bind looks up the five children by id in order and builds the binding
 * only when every one is present, otherwise throwing with the missing view's resource name.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import khee.app.vidya.R;

public final class ActivityRecommendedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ViewPager viewpager;

  private ActivityRecommendedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull TextView tvStatus,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the root, not the parent, is returned; attaching happens below.
    View root = inflater.inflate(R.layout.activity_recommended, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      // No id update is needed because this step cannot fail with a missing view; a root of
      // another class throws ClassCastException here, before tabs is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityRecommendedBinding((CoordinatorLayout) rootView, appbar, coordinatorLayout,
          tabs, toolbar, tvStatus, viewpager);
    }
    // Only the first missing id in lookup order is named; if tabs and viewpager are both absent,
    // the message names tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
