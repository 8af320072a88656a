/*
 * Holds typed references to the views of the account verification screen: a continue button, an
 * account number field, an alert text, a register icon view and an embedded logo. Both inflate
 * overloads end in bind. bind looks up each required child in a fixed order and either builds the
 * holder or throws, naming the first view it could not find. All fields are final and set once in
 * the private constructor, so a binding keeps pointing at the tree it was bound from.
 */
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

import khee.app.vidya.R;
import khee.app.vidya.views.FontIconView;

public final class FragmentAccountVerificationBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it so callers
   * can attach or return the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etAccountNo;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final FontIconView tvRegister;

  /**
   * A nested binding built by that type's own bind from the found logo view, rather than a plain
   * View.
   */
  @NonNull
  public final ViewVidyaLogoBinding vidyaLogo1;

  private FragmentAccountVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText etAccountNo, @NonNull TextView tvAlert,
      @NonNull FontIconView tvRegister, @NonNull ViewVidyaLogoBinding vidyaLogo1) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etAccountNo = etAccountNo;
    this.tvAlert = tvAlert;
    this.tvRegister = tvRegister;
    this.vidyaLogo1 = vidyaLogo1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can take layout parameters from it, but attaching is
    // forced off here and done below only when asked.
    View root = inflater.inflate(R.layout.fragment_account_verification, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountVerificationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Every step stores the id before searching. For example, if the button is found but the
      // account field is not, the break leaves id set to the account field's id.
      id = apps.khee.vidya.R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etAccountNo;
      EditText etAccountNo = rootView.findViewById(id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAlert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      FontIconView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.vidya_logo1;
      View vidyaLogo1 = rootView.findViewById(id);
      if (vidyaLogo1 == null) {
        break missingId;
      }
      // This runs only after the logo view was found, so the nested bind never receives null.
      ViewVidyaLogoBinding binding_vidyaLogo1 = ViewVidyaLogoBinding.bind(vidyaLogo1);

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentAccountVerificationBinding((RelativeLayout) rootView, btnContinue,
          etAccountNo, tvAlert, tvRegister, binding_vidyaLogo1);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
