/*
 * Collects the views of the activity_authentication_error layout: a logout button, an image and a
 * text logo, an error message label, and update and version labels. inflate builds the tree and
 * bind resolves six ids beneath its RelativeLayout root, throwing a NullPointerException that
 * names the first missing id. A binding exists only when every view was found.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityAuthenticationErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView logo;

  @NonNull
  public final TextView tvAuthErrorMessage;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView versionText;

  /**
   * Private and used only by bind, so all six views are non-null in any binding.
   */
  private ActivityAuthenticationErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLogout, @NonNull ImageView imgLogo, @NonNull TextView logo,
      @NonNull TextView tvAuthErrorMessage, @NonNull TextView updateText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.imgLogo = imgLogo;
    this.logo = logo;
    this.tvAuthErrorMessage = tvAuthErrorMessage;
    this.updateText = updateText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root while the parent still drives LayoutParams
    // creation; attaching is done manually afterwards.
    View root = inflater.inflate(R.layout.activity_authentication_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Six lookups in a fixed order; a break at any of them skips the remaining ones.
    missingId: {
      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      // logo is bound as a TextView, separate from the ImageView under imgLogo; a view of another
      // class under this id fails with ClassCastException.
      id = R.id.logo;
      TextView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvAuthErrorMessage;
      TextView tvAuthErrorMessage = rootView.findViewById(id);
      if (tvAuthErrorMessage == null) {
        break missingId;
      }

      id = R.id.updateText;
      TextView updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; passing an inner view of the tree fails this cast even
      // if all six ids resolve beneath it.
      return new ActivityAuthenticationErrorBinding((RelativeLayout) rootView, btnLogout, imgLogo,
          logo, tvAuthErrorMessage, updateText, versionText);
    }
    // If updateText is missing, id still holds R.id.updateText and the message ends with
    // package:id/updateText; versionText is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
