/*
 * Binds the online exam results layout, R.layout.activity_online_exam_results, to typed fields.
 * inflate creates the tree and passes it to bind, which finds each required child by id and builds
 * the instance or throws for the first child that is missing. getRoot() returns the
 * ConstraintLayout root given to bind.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityOnlineExamResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  private ActivityOnlineExamResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull RecyclerView rvResults, @NonNull Toolbar toolbar,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.rvResults = rvResults;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineExamResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineExamResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView rather than by the inflater, so the returned root is the
    // layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online_exam_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineExamResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order cardView2, rvResults, toolbar, tvStatus. The first null lookup
    // breaks out with id naming that view; otherwise the block ends in a return, so the lines
    // after it are reached only on failure.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.rvResults;
      RecyclerView rvResults = rootView.findViewById(id);
      if (rvResults == null) {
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

      // Casting assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityOnlineExamResultsBinding((ConstraintLayout) rootView, cardView2, rvResults,
          toolbar, tvStatus);
    }
    // getResourceName gives a readable name such as package:id/rvResults for the message. The
    // exception thrown is a NullPointerException, not one tied to resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
