/*
 * Binds the view_numbers layout, a frame layout around the RecyclerView rvNumberList. inflate
 * builds the root, and bind finds the list by id, returning the binding or throwing with the
 * missing id's resource name. No adapter or layout manager is set here.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewNumbersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * May sit anywhere under the root, not only as a direct child, since findViewById searches all
   * descendants.
   */
  @NonNull
  public final RecyclerView rvNumberList;

  private ViewNumbersBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvNumberList) {
    this.rootView = rootView;
    this.rvNumberList = rvNumberList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout itself instead of the parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumbersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvNumberList;
      RecyclerView rvNumberList = rootView.findViewById(id);
      if (rvNumberList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new ViewNumbersBinding((FrameLayout) rootView, rvNumberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
