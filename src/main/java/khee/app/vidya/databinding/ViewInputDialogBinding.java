package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

/**
 * Binding holder class for the layout file "view_input_dialog.xml"
 */
public final class ViewInputDialogBinding implements ViewBinding {
  /**
   * The root view where this binding was inflated
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View Binding object for "etInputField" in layout
   */
  @NonNull
  public final EditText etInputField;

  /**
   * Private so instances exist only after bind has found etInputField.
   */
  private ViewInputDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputField) {
    this.rootView = rootView;
    this.etInputField = etInputField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters. attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.view_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Only one view is required, so a missing etInputField is the only path to the exception
      // below.
      EditText etInputField = rootView.findViewById(R.id.etInputField);
      if (etInputField == null) {
        id = R.id.etInputField;
        break missingId;
      }
      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewInputDialogBinding((RelativeLayout) rootView, etInputField);
    }
    // id is always set by the break before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
