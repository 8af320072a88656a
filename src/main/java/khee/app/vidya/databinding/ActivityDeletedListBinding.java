/*
 * Binds a layout with a RecyclerView and a toolbar under a LinearLayout root. inflate reads
 * activity_deleted_list and passes the result to bind. bind requires both views to exist and
 * otherwise throws a NullPointerException naming the first one it could not find.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityDeletedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDeletedList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeletedListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDeletedList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvDeletedList = rvDeletedList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, so showing it displays the views held in the
    // other fields.
    return rootView;
  }

  @NonNull
  public static ActivityDeletedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeletedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching inside the inflater leaves attaching to the
    // caller's flag below.
    View root = inflater.inflate(R.layout.activity_deleted_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeletedListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the last id tried names the one that is missing.
    int id;
    // With only two lookups, the list's id is reported when the list is missing. The toolbar's id
    // is reported only when the list was found.
    missingId: {
      id = R.id.rvDeletedList;
      RecyclerView rvDeletedList = rootView.findViewById(id);
      if (rvDeletedList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the view handed to bind is of
      // another type.
      return new ActivityDeletedListBinding((LinearLayout) rootView, rvDeletedList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
