/*
 * Binds the activity_marketing_management layout, a CoordinatorLayout root with an AppBarLayout, a
 * TabLayout, a Toolbar and a ViewPager, into final fields. Both inflate overloads end in bind,
 * which checks four lookups in order and throws a NullPointerException naming the first ID it
 * cannot find. The coordinatorLayout field is the root view itself rather than a looked-up child,
 * so it and getRoot refer to the same object.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import khee.app.vidya.R;

public final class ActivityMarketingManagementBinding implements ViewBinding {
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
  public final ViewPager viewpager;

  /**
   * Reached only from bind after all null checks; rootView and coordinatorLayout are passed the
   * same reference.
   */
  private ActivityMarketingManagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketingManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketingManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind to search; attaching afterwards with
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_marketing_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is appbar, tabs, toolbar, viewpager. For example, if viewpager is missing, the
   * three earlier views were found, id holds the viewpager ID, and the message names it.
   */
  @NonNull
  public static ActivityMarketingManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      // Cast, not searched, with no null check and no change to id; a root of another type throws
      // ClassCastException here, before tabs is looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = apps.khee.vidya.R.id.tabs;
      TabLayout tabs = rootView.findViewById(apps.khee.vidya.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      // This lookup uses the toolbar ID from com.evnono.chat.R.
      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.evnono.chat.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(apps.khee.vidya.R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMarketingManagementBinding((CoordinatorLayout) rootView, appbar,
          coordinatorLayout, tabs, toolbar, viewpager);
    }
    // id holds the ID of the failed lookup, converted here to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
