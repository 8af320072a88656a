/*
 * Binds a layout with a LinearLayout root to typed references to its RecyclerView and its ListItem
 * header. The inflate overloads inflate the layout and pass the root to bind, which finds both
 * children by id and throws a NullPointerException naming the first one absent.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.ListItem;

import khee.app.vidya.R;

public final class ViewStudentInstituteIntegeratedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSub;

  @NonNull
  public final ListItem tvInstituteName;

  private ViewStudentInstituteIntegeratedItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSub, @NonNull ListItem tvInstituteName) {
    this.rootView = rootView;
    this.rvSub = rvSub;
    this.tvInstituteName = tvInstituteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudentInstituteIntegeratedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudentInstituteIntegeratedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root get layout parameters even when it is not attached; attaching with
    // a null parent would fail at addView.
    View root = inflater.inflate(R.layout.view_student_institute_integerated_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudentInstituteIntegeratedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // rvSub is checked before tvInstituteName, so if both are absent the message names rvSub.
    missingId: {
      id = apps.khee.vidya.R.id.rvSub;
      RecyclerView rvSub = rootView.findViewById(id);
      if (rvSub == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvInstituteName;
      ListItem tvInstituteName = rootView.findViewById(id);
      if (tvInstituteName == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a LinearLayout.
      return new ViewStudentInstituteIntegeratedItemBinding((LinearLayout) rootView, rvSub,
          tvInstituteName);
    }
    // id still holds whichever lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
