package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;
import khee.app.vidya.views.FontIconView;

/**
 * A view binding that inflates the {@code R.layout.fragment_otp_screen} view and binds its
 * views to the corresponding fields.
 */
public final class FragmentOtpScreenBinding implements ViewBinding {
  /**
   * Every field is non-null after construction, because bind throws rather than return a partial
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etOTP;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Typed as FontIconView, so the view with this ID must be that class or a subclass. Otherwise
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FontIconView tvResend;

  /**
   * This is the nested binding for the logo layout, built from the view found under vidya_logo1.
   */
  @NonNull
  public final ViewVidyaLogoBinding vidyaLogo1;

  private FragmentOtpScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVerify,
      @NonNull EditText etOTP, @NonNull ProgressBar progressBar, @NonNull TextView tvAlert,
      @NonNull TextView tvCountDown, @NonNull FontIconView tvResend,
      @NonNull ViewVidyaLogoBinding vidyaLogo1) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etOTP = etOTP;
    this.progressBar = progressBar;
    this.tvAlert = tvAlert;
    this.tvCountDown = tvCountDown;
    this.tvResend = tvResend;
    this.vidyaLogo1 = vidyaLogo1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link FragmentOtpScreenBinding} from the given
   * {@link LayoutInflater}. Calling this method is equivalent to calling the {@code #inflate(LayoutInflater, ViewGroup, boolean)}
   * method with {@code attachToParent} set to {@code false}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @return the new {@link FragmentOtpScreenBinding}.
   */
  @NonNull
  public static FragmentOtpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link FragmentOtpScreenBinding} from the given
   * {@link LayoutInflater}. The {@code parent} view may be optionally provided, in which
   * case the view can be attached to it, depending on the value of {@code attachToParent}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @param parent the view that can be used as parent when attaching the root view
   * @param attachToParent whether the inflated view should be immediately attached to its parent
   *     or not
   * @return the new {@link FragmentOtpScreenBinding}.
   */
  @NonNull
  public static FragmentOtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching to it is done in the next step.
    final View root = inflater.inflate(R.layout.fragment_otp_screen, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given {@code rootView} to a new instance of {@link FragmentOtpScreenBinding}.
   *
   * @param rootView the root view that the {@link FragmentOtpScreenBinding} will use
   * @return the {@link FragmentOtpScreenBinding} based on the given {@code rootView}.
   * @throws NullPointerException if the binding process fails
   */
  @NonNull
  public static FragmentOtpScreenBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one in this order
      // is reported.
      id = apps.khee.vidya.R.id.btnVerify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etOTP;
      EditText etOTP = rootView.findViewById(id);
      if (etOTP == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAlert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvResend;
      FontIconView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      // The logo is found as a plain View and handed to ViewVidyaLogoBinding.bind only after the
      // null check.
      id = R.id.vidya_logo1;
      View vidyaLogo1 = rootView.findViewById(id);
      if (vidyaLogo1 == null) {
        break missingId;
      }
      ViewVidyaLogoBinding binding_vidyaLogo1 = ViewVidyaLogoBinding.bind(vidyaLogo1);

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentOtpScreenBinding((RelativeLayout) rootView, btnVerify, etOTP, progressBar,
          tvAlert, tvCountDown, tvResend, binding_vidyaLogo1);
    }
    // This is reached only through a break. The ID is turned into a resource name so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
