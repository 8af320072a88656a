/*
 * Binds the call history layout, whose only required child is one recycler list under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind either returns the
 * holder or throws with the list's resource name.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class FragmentCallHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvHistoryList;

  private FragmentCallHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvHistoryList) {
    this.rootView = rootView;
    this.rvHistoryList = rvHistoryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so that parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_call_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break always leaves id set to this list's id.
      id = apps.khee.vidya.R.id.rvHistoryList;
      RecyclerView rvHistoryList = rootView.findViewById(id);
      if (rvHistoryList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentCallHistoryBinding((RelativeLayout) rootView, rvHistoryList);
    }
    // getResourceName turns the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
