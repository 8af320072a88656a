/*
 * Holds typed references to the root LinearLayout of the fragment_exams_results_list layout, its
 * RecyclerView and its alert TextView, so callers reach them without repeated lookups. Both
 * inflate overloads create the view tree and then hand it to bind. bind can also be called
 * directly on a view that is already inflated. bind finds each required child by id and throws
 * before building an instance if any child is absent, so every field of a built object is
 * non-null.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentExamsResultsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExamsList;

  @NonNull
  public final TextView tvAlert;

  private FragmentExamsResultsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExamsList, @NonNull TextView tvAlert) {
    this.rootView = rootView;
    this.rvExamsList = rvExamsList;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamsResultsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamsResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params for
    // that parent while attachment is left to the explicit addView below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_exams_results_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamsResultsListBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the code after the block names that view. For example, if rvExamsList is found but tvAlert
    // is not, the message carries tvAlert's resource name.
    missingId: {
      id = apps.khee.vidya.R.id.rvExamsList;
      RecyclerView rvExamsList = rootView.findViewById(id);
      if (rvExamsList == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAlert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      return new FragmentExamsResultsListBinding((LinearLayout) rootView, rvExamsList, tvAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
