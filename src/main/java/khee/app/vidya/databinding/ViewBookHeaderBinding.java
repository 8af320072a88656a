/*
 * Wraps the view_book_header layout, which has no child views for bind to look up, so the holder
 * carries only its LinearLayout root.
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

public final class ViewBookHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewBookHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_book_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookHeaderBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is that a root was passed. An explicit null fails
    // here with the message "rootView" instead of passing the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBookHeaderBinding((LinearLayout) rootView);
  }
}
