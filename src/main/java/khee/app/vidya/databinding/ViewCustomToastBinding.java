/*
 * Wraps the view_custom_toast layout and exposes its root LinearLayout also as
 * customToastLayoutId, so both fields hold the same object. There is nothing to look up below the
 * root, so bind only checks for null and casts.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewCustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout customToastLayoutId;

  private ViewCustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastLayoutId) {
    this.rootView = rootView;
    this.customToastLayoutId = customToastLayoutId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomToastBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and give a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    LinearLayout customToastLayoutId = (LinearLayout) rootView;

    return new ViewCustomToastBinding((LinearLayout) rootView, customToastLayoutId);
  }
}
