/*
 * Binds the call details layout: a tab strip and a view pager inside a RelativeLayout root.
 * inflate creates the tree and passes it to bind. bind reads the root directly, then looks up the
 * tabs and the pager, and throws with the resource name of whichever is absent. The
 * coordinatorLayout field is the root itself.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import khee.app.vidya.R;

public final class FragmentCallDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private FragmentCallDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coordinatorLayout, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when requested, attaching happens in the next step, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than found by lookup, so it can never be null. It throws
      // ClassCastException if the root is of another type.
      RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

      // The id is set before each search so that a break leaves it naming the view that failed.
      id = apps.khee.vidya.R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so both fields hold the one
      // instance.
      return new FragmentCallDetailsBinding((RelativeLayout) rootView, coordinatorLayout, tabs,
          viewpager);
    }
    // Reached only by a break from the tabs or pager check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
