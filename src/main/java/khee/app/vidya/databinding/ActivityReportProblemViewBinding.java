/*
 * Binds the layout R.layout.activity_report_problem_view to a LinearLayout root and eleven typed
 * children: two buttons, five edit texts, a toolbar and three text views. inflate builds the tree
 * and hands its root to bind, which can also be called on an existing tree. bind looks up the
 * eleven children in a fixed order and reaches the private constructor only when all are present;
 * the first absent one is reported by resource name in a NullPointerException.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityReportProblemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etHeading;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etdescription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityReportProblemViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancle, @NonNull Button btnReport, @NonNull EditText etEmail,
      @NonNull EditText etHeading, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull EditText etdescription, @NonNull Toolbar toolbar, @NonNull TextView txtHeading,
      @NonNull TextView txtMobile, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnReport = btnReport;
    this.etEmail = etEmail;
    this.etHeading = etHeading;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etdescription = etdescription;
    this.toolbar = toolbar;
    this.txtHeading = txtHeading;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportProblemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportProblemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the optional parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_report_problem_view, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportProblemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each miss breaks out with id already set: with etName absent, the five views before it were
    // found, id holds R.id.etName, and the remaining five are never searched.
    missingId: {
      id = R.id.btnCancle;
      Button btnCancle = rootView.findViewById(R.id.btnCancle);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = rootView.findViewById(R.id.btnReport);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(R.id.etEmail);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etHeading;
      EditText etHeading = rootView.findViewById(R.id.etHeading);
      if (etHeading == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(R.id.etMobile);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(R.id.etName);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etdescription;
      // findViewById is cast to EditText, so a view of another class under this id throws
      // ClassCastException instead of the missing-view exception.
      EditText etdescription = rootView.findViewById(R.id.etdescription);
      if (etdescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = rootView.findViewById(R.id.txtHeading);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = rootView.findViewById(R.id.txtMobile);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(R.id.txtName);
      if (txtName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityReportProblemViewBinding((LinearLayout) rootView, btnCancle, btnReport,
          etEmail, etHeading, etMobile, etName, etdescription, toolbar, txtHeading, txtMobile,
          txtName);
    }
    // getResourceName yields a package:id/entry name, e.g. ending in id/txtName when only txtName
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
