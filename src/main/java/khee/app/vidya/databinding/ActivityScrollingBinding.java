/*
 * Wraps the scrolling layout, whose only bound view is its LinearLayout root, so callers get that
 * root through getRoot. Both inflate overloads end in bind, which looks up no children.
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

public final class ActivityScrollingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityScrollingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollingBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root, and
    // it fails with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityScrollingBinding((LinearLayout) rootView);
  }
}
