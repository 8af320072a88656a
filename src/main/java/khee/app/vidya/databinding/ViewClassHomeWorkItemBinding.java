/*
 * Wraps the view_class_home_work_item layout, whose root is a CardView holding four looked-up
 * children. inflate builds the tree, bind finds each child by id in order, and the private
 * constructor stores the references once. If a child cannot be found, bind stops and throws,
 * naming that child's id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewClassHomeWorkItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout llEventLayout;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final LinearLayout viewclickevent;

  /**
   * Called only by bind once all four lookups have returned views.
   */
  private ViewClassHomeWorkItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout llEventLayout, @NonNull TextView tvClass,
      @NonNull TextView tvSubjectName, @NonNull LinearLayout viewclickevent) {
    this.rootView = rootView;
    this.llEventLayout = llEventLayout;
    this.tvClass = tvClass;
    this.tvSubjectName = tvSubjectName;
    this.viewclickevent = viewclickevent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching nothing lets the root take the parent's LayoutParams. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_class_home_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassHomeWorkItemBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup so the break below reports exactly the child that was
    // absent. For example, a missing tvSubjectName leaves its id stored, and viewclickevent is not
    // checked.
    missingId: {
      id = apps.khee.vidya.R.id.llEventLayout;
      RelativeLayout llEventLayout = (RelativeLayout) rootView.findViewById(id);
      if (llEventLayout == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = (TextView) rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubjectName;
      TextView tvSubjectName = (TextView) rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.viewclickevent;
      LinearLayout viewclickevent = (LinearLayout) rootView.findViewById(id);
      if (viewclickevent == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ViewClassHomeWorkItemBinding((CardView) rootView, llEventLayout, tvClass,
          tvSubjectName, viewclickevent);
    }
    // Resolves the stored id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
