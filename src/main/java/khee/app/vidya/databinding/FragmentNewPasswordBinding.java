package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import khee.app.vidya.R;

/**
 * A view binding that inflates the {@code R.layout.fragment_new_password} view and binds its
 * views to the corresponding fields.
 */
public final class FragmentNewPasswordBinding implements ViewBinding {
  /**
   * Every field is non-null after construction, because bind throws rather than return a partial
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextView tvAlert;

  /**
   * This is the nested binding for the logo layout, built from the view found under vidya_logo1.
   */
  @NonNull
  public final ViewVidyaLogoBinding vidyaLogo1;

  private FragmentNewPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangePassword, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etNewPassword, @NonNull TextView tvAlert,
      @NonNull ViewVidyaLogoBinding vidyaLogo1) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.tvAlert = tvAlert;
    this.vidyaLogo1 = vidyaLogo1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link FragmentNewPasswordBinding} from the given
   * {@link LayoutInflater}. Calling this method is equivalent to calling the {@code #inflate(LayoutInflater, ViewGroup, boolean)}
   * method with {@code attachToParent} set to {@code false}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @return the new {@link FragmentNewPasswordBinding}.
   */
  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link FragmentNewPasswordBinding} from the given
   * {@link LayoutInflater}. The {@code parent} view may be optionally provided, in which
   * case the view can be attached to it, depending on the value of {@code attachToParent}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @param parent the view that can be used as parent when attaching the root view
   * @param attachToParent whether the inflated view should be immediately attached to its parent
   *     or not
   * @return the new {@link FragmentNewPasswordBinding}.
   */
  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching to it is done in the next step.
    final View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given {@code rootView} to a new instance of {@link FragmentNewPasswordBinding}.
   *
   * @param rootView the root view that the {@link FragmentNewPasswordBinding} will use
   * @return the {@link FragmentNewPasswordBinding} based on the given {@code rootView}.
   * @throws NullPointerException if the binding process fails
   */
  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one in this order
      // is reported.
      id = apps.khee.vidya.R.id.btnChangePassword;
      Button btnChangePassword = rootView.findViewById(id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etNewPassword;
      TextInputEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAlert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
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
      return new FragmentNewPasswordBinding((RelativeLayout) rootView, btnChangePassword,
          etConfirmPassword, etNewPassword, tvAlert, binding_vidyaLogo1);
    }
    // This is reached only through a break. The ID is turned into a resource name so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
