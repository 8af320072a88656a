package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import khee.app.vidya.R;

/**
 * A view binding that inflates the {@code R.layout.fragment_login} view and binds its
 * views to the corresponding fields.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Every field is non-null after construction, because bind throws rather than return a partial
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etAccountNo;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvHelp;

  /**
   * This is the nested binding for the logo layout, built from the view found under vidya_logo1.
   */
  @NonNull
  public final ViewVidyaLogoBinding vidyaLogo1;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etAccountNo, @NonNull TextInputEditText etPassword,
      @NonNull TextView tvAlert, @NonNull TextView tvAppVersion, @NonNull TextView tvHelp,
      @NonNull ViewVidyaLogoBinding vidyaLogo1) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAccountNo = etAccountNo;
    this.etPassword = etPassword;
    this.tvAlert = tvAlert;
    this.tvAppVersion = tvAppVersion;
    this.tvHelp = tvHelp;
    this.vidyaLogo1 = vidyaLogo1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link FragmentLoginBinding} from the given
   * {@link LayoutInflater}. Calling this method is equivalent to calling the {@code #inflate(LayoutInflater, ViewGroup, boolean)}
   * method with {@code attachToParent} set to {@code false}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @return the new {@link FragmentLoginBinding}.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link FragmentLoginBinding} from the given
   * {@link LayoutInflater}. The {@code parent} view may be optionally provided, in which
   * case the view can be attached to it, depending on the value of {@code attachToParent}.
   *
   * @param inflater the inflater that will be used to inflate the view
   * @param parent the view that can be used as parent when attaching the root view
   * @param attachToParent whether the inflated view should be immediately attached to its parent
   *     or not
   * @return the new {@link FragmentLoginBinding}.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching to it is done in the next step.
    final View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given {@code rootView} to a new instance of {@link FragmentLoginBinding}.
   *
   * @param rootView the root view that the {@link FragmentLoginBinding} will use
   * @return the {@link FragmentLoginBinding} based on the given {@code rootView}.
   * @throws NullPointerException if the binding process fails
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one in this order
      // is reported.
      id = apps.khee.vidya.R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etAccountNo;
      EditText etAccountNo = rootView.findViewById(id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAlert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAppVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvHelp;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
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
      return new FragmentLoginBinding((RelativeLayout) rootView, btnLogin, etAccountNo, etPassword,
          tvAlert, tvAppVersion, tvHelp, binding_vidyaLogo1);
    }
    // This is reached only through a break. The ID is turned into a resource name so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
