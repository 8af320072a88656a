/*
 * Binds the exam list layout: a recycler list and an alert text under a FrameLayout root. inflate
 * creates the tree and passes it to bind. bind finds the list and then the alert, and either
 * returns the holder or throws naming the first one missing.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentExamsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvExamsList;

  @NonNull
  public final TextView tvAlert;

  private FragmentExamsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvExamsList, @NonNull TextView tvAlert) {
    this.rootView = rootView;
    this.rvExamsList = rvExamsList;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off lets the parent shape the layout parameters without adding the
    // view.
    View root = inflater.inflate(R.layout.fragment_exams_list, parent, false);
    // Requesting attachment requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamsListBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so the failure path names the right view.
    int id;
    missingId: {
      id = apps.khee.vidya.R.id.rvExamsList;
      RecyclerView rvExamsList = rootView.findViewById(id);
      if (rvExamsList == null) {
        break missingId;
      }

      // Checked after the list, so when both are missing the message names the list.
      id = apps.khee.vidya.R.id.tvAlert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      // Built only when both views exist. The root must be a FrameLayout for the cast.
      return new FragmentExamsListBinding((FrameLayout) rootView, rvExamsList, tvAlert);
    }
    // getResourceName gives the readable name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
