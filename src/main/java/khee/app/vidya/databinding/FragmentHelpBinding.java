/*
 * Collects the views of the fragment_help layout: three ListItem rows, two TextViews and an
 * embedded logo section, under a RelativeLayout root. The inflate overloads create the tree and
 * delegate to bind. bind resolves six children in a fixed order and wraps the logo view in its own
 * ViewVidyaLogoBinding. Any absent child ends binding with a NullPointerException that carries
 * that child's resource name, so a returned object has all fields set.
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

import com.lorsavan.view.ListItem;

import khee.app.vidya.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListItem customItemForgotPwd;

  @NonNull
  public final ListItem customItemRegister;

  @NonNull
  public final ListItem customItemReport;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvPoweredBy;

  /**
   * Rather than a raw view, this field is a nested binding created from the vidya_logo1 view, so
   * callers reach the logo's children through it.
   */
  @NonNull
  public final ViewVidyaLogoBinding vidyaLogo1;

  private FragmentHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull ListItem customItemForgotPwd, @NonNull ListItem customItemRegister,
      @NonNull ListItem customItemReport, @NonNull TextView tvAppVersion,
      @NonNull TextView tvPoweredBy, @NonNull ViewVidyaLogoBinding vidyaLogo1) {
    this.rootView = rootView;
    this.customItemForgotPwd = customItemForgotPwd;
    this.customItemRegister = customItemRegister;
    this.customItemReport = customItemReport;
    this.tvAppVersion = tvAppVersion;
    this.tvPoweredBy = tvPoweredBy;
    this.vidyaLogo1 = vidyaLogo1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching is done by the addView below,
    // and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Lookups go top to bottom through the six ids, and the first null breaks to the throw. With
    // five views present and vidya_logo1 absent, id ends as vidya_logo1 and the message names it.
    missingId: {
      id = apps.khee.vidya.R.id.customItemForgotPwd;
      ListItem customItemForgotPwd = rootView.findViewById(id);
      if (customItemForgotPwd == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.customItemRegister;
      ListItem customItemRegister = rootView.findViewById(id);
      if (customItemRegister == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.customItemReport;
      ListItem customItemReport = rootView.findViewById(id);
      if (customItemReport == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAppVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = rootView.findViewById(id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.vidya_logo1;
      // The logo is fetched as a plain View because only ViewVidyaLogoBinding.bind below needs its
      // concrete contents.
      View vidyaLogo1 = rootView.findViewById(id);
      if (vidyaLogo1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so a missing logo view is reported
      // by this method before the nested binding is attempted.
      ViewVidyaLogoBinding binding_vidyaLogo1 = ViewVidyaLogoBinding.bind(vidyaLogo1);

      // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown.
      return new FragmentHelpBinding((RelativeLayout) rootView, customItemForgotPwd,
          customItemRegister, customItemReport, tvAppVersion, tvPoweredBy, binding_vidyaLogo1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
