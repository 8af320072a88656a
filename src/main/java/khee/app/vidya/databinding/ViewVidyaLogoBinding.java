/*
 * Holds the title and caption TextViews of the logo layout under a LinearLayout root. inflate
 * creates the layout, optionally adds it to a parent and calls bind, which returns the holder or
 * throws naming the first missing ID.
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

public final class ViewVidyaLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvTitle;

  private ViewVidyaLogoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCaption,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCaption = tvCaption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVidyaLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are ignored until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVidyaLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done below, so bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.view_vidya_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVidyaLogoBinding bind(@NonNull View rootView) {
    int id;
    // tvCaption is checked before tvTitle, so when both are absent the message names tvCaption.
    missingId: {
      id = R.id.tvCaption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewVidyaLogoBinding((LinearLayout) rootView, tvCaption, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
