/*
 * Binds the exam-list layout. inflate builds the tree from activity_create_examlist, and bind
 * finds a RecyclerView, a toolbar and a status text by id, failing on the first one that is
 * absent. The resulting object holds these three views and the root, all in final fields.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityCreateExamlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSemSelectionList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  private ActivityCreateExamlistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSemSelectionList, @NonNull Toolbar toolbar,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rvSemSelectionList = rvSemSelectionList;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateExamlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateExamlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters. Attaching happens in the next step and only
    // when asked, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_create_examlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateExamlistBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the last id tried names the one that is missing.
    int id;
    // Lookups run in the order rvSemSelectionList, toolbar, tvStatus. If the toolbar and tvStatus
    // are both gone, id still holds the toolbar's id when the block is left, so only the toolbar
    // is named.
    missingId: {
      id = R.id.rvSemSelectionList;
      RecyclerView rvSemSelectionList = rootView.findViewById(id);
      if (rvSemSelectionList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. The root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ActivityCreateExamlistBinding((LinearLayout) rootView, rvSemSelectionList,
          toolbar, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
