/*
 * Binds a screen with a fingerprint area, a progress bar, two text views and a nested logo section
 * under a RelativeLayout root. inflate loads the layout and passes it to bind. bind resolves the
 * five direct widgets in order, then wraps the logo view in its own ViewVidyaLogoBinding before
 * building the holder. The private constructor only runs after all six lookups succeed, and the
 * logo's nested binding is created by then as well.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentSplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fingerprintLayout;

  @NonNull
  public final ImageView imgFingerprint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final ViewVidyaLogoBinding vidyaLogo;

  private FragmentSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fingerprintLayout, @NonNull ImageView imgFingerprint,
      @NonNull ProgressBar progressBar, @NonNull TextView tv, @NonNull TextView tvAlert,
      @NonNull ViewVidyaLogoBinding vidyaLogo) {
    this.rootView = rootView;
    this.fingerprintLayout = fingerprintLayout;
    this.imgFingerprint = imgFingerprint;
    this.progressBar = progressBar;
    this.tv = tv;
    this.tvAlert = tvAlert;
    this.vidyaLogo = vidyaLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation, even with a parent; attachment is done separately
    // below, only on request.
    View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run fingerprint area, fingerprint image, progress bar, tv, tvAlert, logo; the first
    // absent one in that order is the one reported.
    missingId: {
      id = apps.khee.vidya.R.id.fingerprintLayout;
      LinearLayout fingerprintLayout = rootView.findViewById(id);
      if (fingerprintLayout == null) {
        break missingId;
      }

      id = R.id.imgFingerprint;
      ImageView imgFingerprint = rootView.findViewById(id);
      if (imgFingerprint == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAlert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.vidya_logo;
      // Fetched as a plain View because the typed access to its contents comes from the nested
      // binding created in the next step.
      View vidyaLogo = rootView.findViewById(id);
      if (vidyaLogo == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind passes straight out of this method and bypasses
      // the missing-view message built below.
      ViewVidyaLogoBinding binding_vidyaLogo = ViewVidyaLogoBinding.bind(vidyaLogo);

      // The field keeps the nested binding rather than the raw logo view, so callers reach the
      // logo's children through vidyaLogo.
      return new FragmentSplashScreenBinding((RelativeLayout) rootView, fingerprintLayout,
          imgFingerprint, progressBar, tv, tvAlert, binding_vidyaLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
