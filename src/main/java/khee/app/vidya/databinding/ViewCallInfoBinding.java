/*
 * Binds the view_call_info layout, a LinearLayout root with an inner LinearLayout, a
 * RelativeLayout item and text views for a student's name, father's name and address. The inflate
 * overloads create the view tree, and bind resolves the five looked-up children in order. bind
 * returns them with the root, or throws on the first one missing. The root also doubles as
 * llParentItem.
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

public final class ViewCallInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is the same object getRoot returns, assigned in bind from the root rather than found by
   * ID.
   */
  @NonNull
  public final LinearLayout llParentItem;

  @NonNull
  public final RelativeLayout rlMissedCallItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFatherName;

  @NonNull
  public final TextView tvStudentName;

  private ViewCallInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llParentItem, @NonNull RelativeLayout rlMissedCallItem,
      @NonNull TextView tvAddress, @NonNull TextView tvFatherName,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.llParentItem = llParentItem;
    this.rlMissedCallItem = rlMissedCallItem;
    this.tvAddress = tvAddress;
    this.tvFatherName = tvFatherName;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached to during inflation.
    // Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_call_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallInfoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run linearLayout, rlMissedCallItem, tvAddress, tvFatherName, tvStudentName. A layout
    // missing tvAddress reports tvAddress even if later views are also absent.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // No lookup is needed, since the root itself serves as llParentItem. The cast here and in
      // the constructor call requires a LinearLayout root.
      LinearLayout llParentItem = (LinearLayout) rootView;

      id = apps.khee.vidya.R.id.rlMissedCallItem;
      RelativeLayout rlMissedCallItem = rootView.findViewById(id);
      if (rlMissedCallItem == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvFatherName;
      TextView tvFatherName = rootView.findViewById(id);
      if (tvFatherName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvStudentName;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ViewCallInfoBinding((LinearLayout) rootView, linearLayout, llParentItem,
          rlMissedCallItem, tvAddress, tvFatherName, tvStudentName);
    }
    // The readable resource name replaces the numeric ID in the message, and whichever lookup
    // broke out of the block decides what is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
