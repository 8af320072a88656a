/*
 * Binds the call info layout, which has one required recycler list under a RelativeLayout root.
 * inflate produces the tree and passes it to bind. bind returns the holder when the list is
 * present and throws naming its id when it is not.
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

public final class FragmentCallInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCallInfoList;

  private FragmentCallInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCallInfoList) {
    this.rootView = rootView;
    this.rvCallInfoList = rvCallInfoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off lets the parent's layout parameters apply without adding the view
    // yet.
    View root = inflater.inflate(R.layout.fragment_call_info, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stored before the search so the failure path can report exactly this id.
      id = R.id.rvCallInfoList;
      RecyclerView rvCallInfoList = rootView.findViewById(id);
      if (rvCallInfoList == null) {
        break missingId;
      }

      // Reached only with a found list; the root cast fails if the root is of another type.
      return new FragmentCallInfoBinding((RelativeLayout) rootView, rvCallInfoList);
    }
    // Converts the id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
