/*
 * Gives typed access to the views of the activity_new_home_work_view layout. inflate builds the
 * view tree from that layout. bind then looks up each required child by id and, only when every
 * one is found, wraps them with the root in an immutable holder. Callers either inflate, which
 * reaches bind, or call bind directly on a view tree they already hold. A missing child stops
 * binding with a NullPointerException naming its id, so a layout edit that drops or renames a view
 * fails at bind time rather than later on field access.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityNewHomeWorkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView coronaAnimation;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etHeading;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView selectedFilePath;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TableRow trSelectFile;

  private ActivityNewHomeWorkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView coronaAnimation,
      @NonNull EditText etDescription, @NonNull EditText etHeading,
      @NonNull TextView labelDescription, @NonNull TextView labelHeader,
      @NonNull LinearLayout llBottom, @NonNull TextView selectedFilePath, @NonNull Toolbar toolbar,
      @NonNull TableRow trSelectFile) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.coronaAnimation = coronaAnimation;
    this.etDescription = etDescription;
    this.etHeading = etHeading;
    this.labelDescription = labelDescription;
    this.labelHeader = labelHeader;
    this.llBottom = llBottom;
    this.selectedFilePath = selectedFilePath;
    this.toolbar = toolbar;
    this.trSelectFile = trSelectFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHomeWorkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHomeWorkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_home_work_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it. Inflating with
    // attach false and adding the view here keeps the parent's layout params on the root. It also
    // means bind receives the root, not the parent that an attaching inflate would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, because the constructor call
   * casts it.
   */
  @NonNull
  public static ActivityNewHomeWorkViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. id still holds the id
    // just tried, so the message names the first missing view in lookup order.
    missingId: {
      id = apps.khee.vidya.R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      // Example: btnContinue is found but coronaAnimation is absent. Here id holds
      // R.id.coronaAnimation, findViewById returns null, and the error reads "Missing required
      // view with ID:" followed by that resource's package:id/coronaAnimation name.
      id = R.id.coronaAnimation;
      ImageView coronaAnimation = rootView.findViewById(id);
      if (coronaAnimation == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.etHeading;
      EditText etHeading = rootView.findViewById(id);
      if (etHeading == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.labelDescription;
      TextView labelDescription = rootView.findViewById(id);
      if (labelDescription == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.labelHeader;
      TextView labelHeader = rootView.findViewById(id);
      if (labelHeader == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.selectedFilePath;
      TextView selectedFilePath = rootView.findViewById(id);
      if (selectedFilePath == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.trSelectFile;
      TableRow trSelectFile = rootView.findViewById(id);
      if (trSelectFile == null) {
        break missingId;
      }

      return new ActivityNewHomeWorkViewBinding((RelativeLayout) rootView, btnContinue,
          coronaAnimation, etDescription, etHeading, labelDescription, labelHeader, llBottom,
          selectedFilePath, toolbar, trSelectFile);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. It is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
