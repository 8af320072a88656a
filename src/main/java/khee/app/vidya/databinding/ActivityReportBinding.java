/*
 * Binds R.layout.activity_report to a LinearLayout root and six typed children: a spinner, a
 * recycler view, a toolbar and three text views. Either inflate builds the tree and passes it to
 * bind, or bind is called on an existing tree; bind throws if any required child is absent and
 * otherwise builds the binding through the private constructor.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner positionSpinner;

  @NonNull
  public final RecyclerView rvViewStafHomeWork;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStaffError;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvViewClass;

  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner positionSpinner, @NonNull RecyclerView rvViewStafHomeWork,
      @NonNull Toolbar toolbar, @NonNull TextView tvStaffError, @NonNull TextView tvSubject,
      @NonNull TextView tvViewClass) {
    this.rootView = rootView;
    this.positionSpinner = positionSpinner;
    this.rvViewStafHomeWork = rvViewStafHomeWork;
    this.toolbar = toolbar;
    this.tvStaffError = tvStaffError;
    this.tvSubject = tvSubject;
    this.tvViewClass = tvViewClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the layout root is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss; if tvSubject is missing, the four
    // views before it were found and id holds R.id.tvSubject.
    missingId: {
      id = R.id.positionSpinner;
      // findViewById is cast to the declared type, so a view under this id that is not a Spinner
      // throws ClassCastException here rather than the missing-view exception.
      Spinner positionSpinner = rootView.findViewById(R.id.positionSpinner);
      if (positionSpinner == null) {
        break missingId;
      }

      id = R.id.rvViewStafHomeWork;
      RecyclerView rvViewStafHomeWork = rootView.findViewById(R.id.rvViewStafHomeWork);
      if (rvViewStafHomeWork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStaffError;
      TextView tvStaffError = rootView.findViewById(R.id.tvStaffError);
      if (tvStaffError == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = rootView.findViewById(R.id.tvSubject);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvViewClass;
      TextView tvViewClass = rootView.findViewById(R.id.tvViewClass);
      if (tvViewClass == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even after all
      // children were found.
      return new ActivityReportBinding((LinearLayout) rootView, positionSpinner, rvViewStafHomeWork,
          toolbar, tvStaffError, tvSubject, tvViewClass);
    }
    // Turns the numeric id into a package:id/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
