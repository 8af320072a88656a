/*
 * Binds the activity_student_home_work_complete layout. inflate produces its LinearLayout root,
 * and bind finds a RecyclerView, a Toolbar and a TextView inside it. If any of them is absent,
 * bind throws NullPointerException naming that view's resource id.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ActivityStudentHomeWorkCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeWorkList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  private ActivityStudentHomeWorkCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeWorkList, @NonNull Toolbar toolbar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.rvHomeWorkList = rvHomeWorkList;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentHomeWorkCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentHomeWorkCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's own root, which bind casts to
    // LinearLayout. Attaching on request needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_student_home_work_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentHomeWorkCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in field order: rvHomeWorkList, then toolbar, then tvError. When several
      // ids are missing, only the first of them is named in the exception.
      id = R.id.rvHomeWorkList;
      RecyclerView rvHomeWorkList = rootView.findViewById(id);
      if (rvHomeWorkList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The root itself is never looked up. A root that is not a LinearLayout makes this cast
      // throw ClassCastException instead.
      return new ActivityStudentHomeWorkCompleteBinding((LinearLayout) rootView, rvHomeWorkList,
          toolbar, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
