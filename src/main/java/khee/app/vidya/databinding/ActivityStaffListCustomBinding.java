/*
 * Binds the searchable staff list screen: a LinearLayout root holding a search EditText, a
 * RecyclerView and a toolbar. inflate builds R.layout.activity_staff_list_custom and calls bind.
 * bind looks up the three views in that order and either returns a binding with all of them set or
 * throws a NullPointerException naming the first absent id.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityStaffListCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvStaffList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStaffListCustomBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvStaffList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvStaffList = rvStaffList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffListCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffListCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params, and it becomes the container only when
    // attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.activity_staff_list_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffListCustomBinding bind(@NonNull View rootView) {
    // The id of the lookup that failed is kept for the error message.
    int id;
    missingId: {
      id = apps.khee.vidya.R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvStaffList;
      RecyclerView rvStaffList = (RecyclerView) rootView.findViewById(id);
      if (rvStaffList == null) {
        break missingId;
      }

      // The toolbar id comes from com.evnono.chat.R, while the other two come from
      // apps.khee.vidya.R; it is null-checked like the rest.
      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityStaffListCustomBinding((LinearLayout) rootView, etSearch, rvStaffList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
