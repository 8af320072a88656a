/*
 * Binds the view_parent_child_item layout: an arrow image, a circular image and three text views
 * inside a LinearLayout root. inflate produces the root, and bind resolves the children by id,
 * throwing with the name of the first missing id. The root doubles as llChild, so two fields point
 * at one object.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewParentChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final CircleImageView imgchild;

  /**
   * The same object as rootView and getRoot(); it is taken from the root, not looked up.
   */
  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvInstName;

  @NonNull
  public final TextView tvStudentName;

  private ViewParentChildItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull CircleImageView imgchild, @NonNull LinearLayout llChild,
      @NonNull TextView tvClassName, @NonNull TextView tvInstName,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgchild = imgchild;
    this.llChild = llChild;
    this.tvClassName = tvClassName;
    this.tvInstName = tvInstName;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root that bind casts; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_parent_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentChildItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgchild;
      // A view with this id whose class is not CircleImageView fails the assignment with
      // ClassCastException before the null check.
      CircleImageView imgchild = rootView.findViewById(id);
      if (imgchild == null) {
        break missingId;
      }

      // The root is used directly with no id check, so llChild can never be the missing view; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llChild = (LinearLayout) rootView;

      id = R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvInstName;
      TextView tvInstName = rootView.findViewById(id);
      if (tvInstName == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ViewParentChildItemBinding((LinearLayout) rootView, imgArrow, imgchild, llChild,
          tvClassName, tvInstName, tvStudentName);
    }
    // If tvStudentName is the only missing view, every earlier lookup succeeds and the message
    // ends in "id/tvStudentName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
