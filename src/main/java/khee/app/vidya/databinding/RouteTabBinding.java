/*
 * Binds the route_tab layout, whose root is itself a FontIconView with no child views to look up.
 * bind casts the root directly, so getRoot and the tab field return the same view.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;
import khee.app.vidya.views.FontIconView;

public final class RouteTabBinding implements ViewBinding {
  @NonNull
  private final FontIconView rootView;

  @NonNull
  public final FontIconView tab;

  private RouteTabBinding(@NonNull FontIconView rootView, @NonNull FontIconView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public FontIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteTabBinding bind(@NonNull View rootView) {
    // This check is explicit because no findViewById call runs here to fail first; a null root
    // would otherwise pass both casts and reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FontIconView throws ClassCastException here, the only way this bind can
    // fail on a non-null view.
    FontIconView tab = (FontIconView) rootView;
    return new RouteTabBinding((FontIconView) rootView, tab);
  }
}
