/*
 * Wraps the subject card layout, a RelativeLayout root containing a single ListItem view, in a
 * typed holder. inflate creates the layout and calls bind, which checks the one child and throws
 * naming its ID if it is absent.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.ListItem;

import khee.app.vidya.R;

public final class ViewVideoSubjectCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSubjectItem;

  @NonNull
  public final ListItem tvSubjectName;

  private ViewVideoSubjectCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSubjectItem, @NonNull ListItem tvSubjectName) {
    this.rootView = rootView;
    this.rlSubjectItem = rlSubjectItem;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoSubjectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoSubjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_subject_card, parent, false);
    // addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoSubjectCardBinding bind(@NonNull View rootView) {
    // The root doubles as rlSubjectItem. Casting before the lookup means a root that is not a
    // RelativeLayout fails with ClassCastException before the child is checked.
    RelativeLayout rlSubjectItem = (RelativeLayout) rootView;

    int id = R.id.tvSubjectName;
    ListItem tvSubjectName = rootView.findViewById(id);
    if (tvSubjectName == null) {
      // With only one lookup there is no labeled block, so the error is raised in place, with the
      // name taken from getResourceName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewVideoSubjectCardBinding((RelativeLayout) rootView, rlSubjectItem, tvSubjectName);
  }
}
