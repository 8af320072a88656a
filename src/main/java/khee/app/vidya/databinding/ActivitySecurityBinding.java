/*
 * Binds the security layout, including an embedded logo layout that gets its own nested
 * ViewVidyaLogoBinding. Both inflate overloads call bind. It finds the logo container and wraps
 * it, then finds the two text views before building the binding. A missing view ends binding with
 * a NullPointerException that names its resource.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the logo layout; its views are reached through this object, not as fields
   * of this class.
   */
  @NonNull
  public final ViewVidyaLogoBinding imgLogo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private ActivitySecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewVidyaLogoBinding imgLogo, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.imgLogo;
      View imgLogo = rootView.findViewById(R.id.imgLogo);
      if (imgLogo == null) {
        break missingId;
      }
      // The logo view is bound as soon as it is found, so any failure inside
      // ViewVidyaLogoBinding.bind happens before tvOk and tvTitle are looked up.
      ViewVidyaLogoBinding binding_imgLogo = ViewVidyaLogoBinding.bind(imgLogo);

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(R.id.tvOk);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySecurityBinding((RelativeLayout) rootView, binding_imgLogo, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
