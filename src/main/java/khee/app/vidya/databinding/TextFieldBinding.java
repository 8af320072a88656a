/*
 * Wraps the text_field layout: an EditText and a TextInputLayout, an action image and a help text
 * view under a RelativeLayout root. inflate builds the tree and calls bind, which resolves each of
 * the four children by id and throws naming the first one absent. The returned object then exposes
 * them as final fields for the caller to fill and listen to.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import khee.app.vidya.R;

public final class TextFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * etTextField and ilTextField are looked up independently; bind does not check how the two are
   * nested in the layout.
   */
  @NonNull
  public final EditText etTextField;

  @NonNull
  public final TextInputLayout ilTextField;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final TextView tvHelpText;

  private TextFieldBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTextField,
      @NonNull TextInputLayout ilTextField, @NonNull ImageView imgAction,
      @NonNull TextView tvHelpText) {
    this.rootView = rootView;
    this.etTextField = etTextField;
    this.ilTextField = ilTextField;
    this.imgAction = imgAction;
    this.tvHelpText = tvHelpText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the field is returned detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching is done by the next step,
    // and with attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFieldBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor and lands on the throw below, with id set to
    // the id of that lookup.
    missingId: {
      id = apps.khee.vidya.R.id.etTextField;
      EditText etTextField = rootView.findViewById(id);
      if (etTextField == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.ilTextField;
      TextInputLayout ilTextField = rootView.findViewById(id);
      if (ilTextField == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgAction;
      ImageView imgAction = rootView.findViewById(id);
      if (imgAction == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvHelpText;
      TextView tvHelpText = rootView.findViewById(id);
      if (tvHelpText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after all four lookups have
      // succeeded.
      return new TextFieldBinding((RelativeLayout) rootView, etTextField, ilTextField, imgAction,
          tvHelpText);
    }
    // The id is turned into its resource name so the message identifies the view, e.g. a missing
    // tvHelpText is reported as tvHelpText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
