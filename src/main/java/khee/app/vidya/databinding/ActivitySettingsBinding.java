/*
 * Binds the activity_settings layout to typed fields: seven ListItem views, a LinearLayout named
 * qaSettings and a toolbar, all under a LinearLayout root. inflate creates the tree from the
 * layout and passes it to bind. bind fetches the nine views by ID in declaration order and
 * constructs the binding only when all are present. A missing view makes bind throw a
 * NullPointerException naming the first absent ID, and that exception also escapes from both
 * inflate overloads.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.ListItem;

import khee.app.vidya.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItem cliAboutUs;

  @NonNull
  public final ListItem cliChangePassword;

  @NonNull
  public final ListItem cliCreateVehicle;

  @NonNull
  public final ListItem cliFingerprint;

  @NonNull
  public final ListItem cliRateUs;

  @NonNull
  public final ListItem cliUpdateApp;

  @NonNull
  public final ListItem qaCreateEventPage;

  @NonNull
  public final LinearLayout qaSettings;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, so every view passed here has already been checked for null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ListItem cliAboutUs,
      @NonNull ListItem cliChangePassword, @NonNull ListItem cliCreateVehicle,
      @NonNull ListItem cliFingerprint, @NonNull ListItem cliRateUs, @NonNull ListItem cliUpdateApp,
      @NonNull ListItem qaCreateEventPage, @NonNull LinearLayout qaSettings,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cliAboutUs = cliAboutUs;
    this.cliChangePassword = cliChangePassword;
    this.cliCreateVehicle = cliCreateVehicle;
    this.cliFingerprint = cliFingerprint;
    this.cliRateUs = cliRateUs;
    this.cliUpdateApp = cliUpdateApp;
    this.qaCreateEventPage = qaCreateEventPage;
    this.qaSettings = qaSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not parent, because attachToRoot is false; the parent only
    // shapes its LayoutParams until addView below attaches it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent is @Nullable but must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block replaces nested ifs: each failed lookup breaks out with id already set,
    // which skips the constructor call.
    missingId: {
      id = R.id.cliAboutUs;
      // findViewById returns a generic view type, so a view with this ID that is not a ListItem
      // fails here with ClassCastException rather than at the null check.
      ListItem cliAboutUs = rootView.findViewById(id);
      if (cliAboutUs == null) {
        break missingId;
      }

      id = R.id.cliChangePassword;
      ListItem cliChangePassword = rootView.findViewById(id);
      if (cliChangePassword == null) {
        break missingId;
      }

      id = R.id.cliCreateVehicle;
      ListItem cliCreateVehicle = rootView.findViewById(id);
      if (cliCreateVehicle == null) {
        break missingId;
      }

      id = R.id.cliFingerprint;
      ListItem cliFingerprint = rootView.findViewById(id);
      if (cliFingerprint == null) {
        break missingId;
      }

      id = R.id.cliRateUs;
      ListItem cliRateUs = rootView.findViewById(id);
      if (cliRateUs == null) {
        break missingId;
      }

      id = R.id.cliUpdateApp;
      ListItem cliUpdateApp = rootView.findViewById(id);
      if (cliUpdateApp == null) {
        break missingId;
      }

      id = R.id.qaCreateEventPage;
      ListItem qaCreateEventPage = rootView.findViewById(id);
      if (qaCreateEventPage == null) {
        break missingId;
      }

      id = R.id.qaSettings;
      LinearLayout qaSettings = rootView.findViewById(id);
      if (qaSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivitySettingsBinding((LinearLayout) rootView, cliAboutUs, cliChangePassword,
          cliCreateVehicle, cliFingerprint, cliRateUs, cliUpdateApp, qaCreateEventPage, qaSettings,
          toolbar);
    }
    // getResourceName gives the full resource name, such as khee.app.vidya:id/cliRateUs, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
