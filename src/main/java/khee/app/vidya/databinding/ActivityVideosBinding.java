/*
 * Inflates or wraps the activity_videos layout and holds typed references to its app bar, tab
 * strip, toolbar, status text and view pager. Both inflate overloads end in bind. bind looks up
 * each child by id under the root and throws if any one is absent, so a built binding never holds
 * a null view. The coordinatorLayout field and getRoot return the same root object, cast to
 * CoordinatorLayout.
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

public final class ActivityVideosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same instance as rootView; no separate id lookup is made for it.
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

  /**
   * Private so every instance comes through bind, after all five child lookups have succeeded.
   */
  private ActivityVideosBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView tvStatus, @NonNull ViewPager viewpager) {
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
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout params; attaching is
   * done separately by addView. When attachToParent is true the parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the view that was not found.
    // That skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the layout root is not a
      // CoordinatorLayout, before tabs is searched for.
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

      return new ActivityVideosBinding((CoordinatorLayout) rootView, appbar, coordinatorLayout, tabs,
          toolbar, tvStatus, viewpager);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
