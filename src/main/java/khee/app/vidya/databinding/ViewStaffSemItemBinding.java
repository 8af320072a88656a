/*
 * Binds the view_staff_sem_item layout to its RelativeLayout root, one LinearLayout and one
 * TextView. It uses the same inflate-then-bind path as the other bindings, where the first missing
 * child ends in a NullPointerException.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewStaffSemItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemStudent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvStudenttName;

  private ViewStaffSemItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemStudent, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvStudenttName) {
    this.rootView = rootView;
    this.itemStudent = itemStudent;
    this.linearLayout = linearLayout;
    this.tvStudenttName = tvStudenttName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaffSemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStaffSemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.view_staff_sem_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStaffSemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemStudent is the root cast rather than a lookup. A root of another type fails here with
      // ClassCastException before any child is searched; id is still unassigned, but no break can
      // happen before it is set.
      RelativeLayout itemStudent = (RelativeLayout) rootView;

      // Only two IDs are looked up, so the exception can name only linearLayout or tvStudenttName.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvStudenttName;
      TextView tvStudenttName = rootView.findViewById(id);
      if (tvStudenttName == null) {
        break missingId;
      }

      // rootView and itemStudent are the same object passed twice.
      return new ViewStaffSemItemBinding((RelativeLayout) rootView, itemStudent, linearLayout,
          tvStudenttName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
