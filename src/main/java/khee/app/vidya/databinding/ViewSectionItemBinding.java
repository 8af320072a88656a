/*
 * Holds a typed reference to the single TextView in the view_section_item layout under its
 * LinearLayout root. The inflate overloads inflate that layout and hand the root to bind, which
 * either finds tvSectionName or throws.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is Section item in course names
   */
  @NonNull
  public final TextView tvSectionName;

  private ViewSectionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionItemBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, so the check and the error are
    // inline.
    TextView tvSectionName = rootView.findViewById(R.id.tvSectionName);
    if (tvSectionName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvSectionName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here, after the child lookup has
    // passed.
    return new ViewSectionItemBinding((LinearLayout) rootView, tvSectionName);
  }
}
