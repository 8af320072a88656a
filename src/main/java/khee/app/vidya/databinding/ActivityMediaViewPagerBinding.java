/*
 * Binds the activity_media_view_pager layout, a RelativeLayout root with a Toolbar and a
 * ViewPager2, into two final fields. inflate delegates to bind, which finds the toolbar and then
 * the pager and throws a NullPointerException naming the first ID it cannot find.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import khee.app.vidya.R;

public final class ActivityMediaViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMediaViewPagerBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with addView
   * after inflation.
   */
  @NonNull
  public static ActivityMediaViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaViewPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The toolbar ID comes from another package's R class and the viewpager ID from
    // apps.khee.vidya.R. If the toolbar is missing, the pager is never looked up.
    missingId: {
      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.evnono.chat.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(apps.khee.vidya.R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and otherwise throws
      // ClassCastException.
      return new ActivityMediaViewPagerBinding((RelativeLayout) rootView, toolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
