/*
 * Binds the video-classes pager screen layout, giving typed access to its app bar, tab strip,
 * toolbar, status text and ViewPager. Both inflate methods inflate without attaching, optionally
 * add the root to a parent, and hand the root to bind. bind finds each child by ID in a fixed
 * order and returns a binding only when every one is present; the first absent view is named in a
 * NullPointerException.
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

public final class ActivityVideoClassesPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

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

  private ActivityVideoClassesPagerBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityVideoClassesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoClassesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; with attachToRoot true it would return
    // the parent, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.activity_video_classes_pager, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoClassesPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself becomes the coordinatorLayout field, so it has no ID check; a root of
      // another type throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = apps.khee.vidya.R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar and tvStatus take their IDs from com.evnono.chat.R. They still have to match the IDs
      // used in this layout.
      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and coordinatorLayout both receive the same CoordinatorLayout object.
      return new ActivityVideoClassesPagerBinding((CoordinatorLayout) rootView, appbar,
          coordinatorLayout, tabs, toolbar, tvStatus, viewpager);
    }
    // Example: if tabs is absent, the search stops before toolbar, so the message names tabs even
    // when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
