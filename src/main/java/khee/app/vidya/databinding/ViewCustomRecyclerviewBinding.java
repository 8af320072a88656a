/*
 * Wraps the view_custom_recyclerview layout, whose root is a RelativeLayout, and exposes its one
 * RecyclerView as a field. Both inflate overloads end in bind. bind finds the RecyclerView under
 * the root and builds the binding, or it throws with the name of the missing ID.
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

public final class ViewCustomRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSectionalRecyclerView;

  private ViewCustomRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSectionalRecyclerView) {
    this.rootView = rootView;
    this.rvSectionalRecyclerView = rvSectionalRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the view is
    // attached by hand below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_custom_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, and returns null when no view
      // carries this ID.
      RecyclerView rvSectionalRecyclerView = rootView.findViewById(apps.khee.vidya.R.id.rvSectionalRecyclerView);
      if (rvSectionalRecyclerView == null) {
        id = apps.khee.vidya.R.id.rvSectionalRecyclerView;
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ViewCustomRecyclerviewBinding((RelativeLayout) rootView, rvSectionalRecyclerView);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
