/*
 * Holds typed references to a RecyclerView and a status text view inside a FrameLayout root.
 * Layout inflation goes through inflate, which passes the root to bind. bind looks up the list and
 * then the status view, and builds the holder only when both are present. Otherwise it throws with
 * the name of the first absent ID.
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

public final class FragmentSemisterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSemisterList;

  @NonNull
  public final TextView tvStatus;

  private FragmentSemisterListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSemisterList, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rvSemisterList = rvSemisterList;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSemisterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSemisterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation: the inflater never attaches, and addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_semister_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSemisterListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The list is looked up before the status view, so when both are absent, the message names
      // the list.
      id = R.id.rvSemisterList;
      RecyclerView rvSemisterList = rootView.findViewById(id);
      if (rvSemisterList == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Expects the root to be a FrameLayout; any other root type throws ClassCastException at
      // this cast.
      return new FragmentSemisterListBinding((FrameLayout) rootView, rvSemisterList, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
