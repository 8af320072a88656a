/*
 * Binds the create book form: a LinearLayout root with four CustomTextField inputs and a toolbar.
 * bind checks etFullName, etRemarks, etShortName, etSubject and then toolbar. It returns a binding
 * only when all five are present, and otherwise throws with the first missing id's name. The
 * fields are public and final, so the bound views cannot be replaced after binding.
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

import khee.app.vidya.R;
import khee.app.vidya.views.CustomTextField;

public final class ActivityCreateBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of four CustomTextField fields, all found by id under the root; bind throws rather than
   * leave any of them null.
   */
  @NonNull
  public final CustomTextField etFullName;

  @NonNull
  public final CustomTextField etRemarks;

  @NonNull
  public final CustomTextField etShortName;

  @NonNull
  public final CustomTextField etSubject;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateBookBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextField etFullName, @NonNull CustomTextField etRemarks,
      @NonNull CustomTextField etShortName, @NonNull CustomTextField etSubject,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etFullName = etFullName;
    this.etRemarks = etRemarks;
    this.etShortName = etShortName;
    this.etSubject = etSubject;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_book, parent, false);
    // Setting attachToParent with a null parent throws a NullPointerException here, after
    // inflation but before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBookBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Lookups follow the alphabetical order of the field names, with the toolbar last; the first
    // miss decides which id appears in the error.
    missingId: {
      id = apps.khee.vidya.R.id.etFullName;
      CustomTextField etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etRemarks;
      CustomTextField etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etShortName;
      CustomTextField etShortName = rootView.findViewById(id);
      if (etShortName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etSubject;
      CustomTextField etSubject = rootView.findViewById(id);
      if (etSubject == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCreateBookBinding((LinearLayout) rootView, etFullName, etRemarks,
          etShortName, etSubject, toolbar);
    }
    // The message is "Missing required view with ID: " followed by the resource name, joined with
    // concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
