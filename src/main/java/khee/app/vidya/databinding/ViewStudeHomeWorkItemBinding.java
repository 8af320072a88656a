/*
 * Binds the view_stude_home_work_item layout to a CheckBox, a TableLayout and three TextViews
 * under a CardView root. Each inflate overload ends in bind. bind resolves the children by ID in a
 * fixed order and hands them to the private constructor. If any child is absent, no binding is
 * built, and a NullPointerException names the first missing ID.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewStudeHomeWorkItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TableLayout llEventLayout;

  @NonNull
  public final TextView tvDuebate;

  @NonNull
  public final TextView tvSno;

  @NonNull
  public final TextView tvSubName;

  /**
   * Only bind calls this, after each child was found, so every public field is non-null.
   */
  private ViewStudeHomeWorkItemBinding(@NonNull CardView rootView, @NonNull CheckBox cbSelect,
      @NonNull TableLayout llEventLayout, @NonNull TextView tvDuebate, @NonNull TextView tvSno,
      @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llEventLayout = llEventLayout;
    this.tvDuebate = tvDuebate;
    this.tvSno = tvSno;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudeHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudeHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView so the inflater never
    // attaches.
    View root = inflater.inflate(R.layout.view_stude_home_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudeHomeWorkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides reporting: cbSelect is checked first, so it is named whenever it is missing,
      // regardless of the others.
      id = R.id.cbSelect;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.llEventLayout;
      TableLayout llEventLayout = rootView.findViewById(id);
      if (llEventLayout == null) {
        break missingId;
      }

      // The ID is tvDuebate as written, matching the field name.
      id = R.id.tvDuebate;
      TextView tvDuebate = rootView.findViewById(id);
      if (tvDuebate == null) {
        break missingId;
      }

      id = R.id.tvSno;
      TextView tvSno = rootView.findViewById(id);
      if (tvSno == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after the lookups
      // succeed.
      return new ViewStudeHomeWorkItemBinding((CardView) rootView, cbSelect, llEventLayout,
          tvDuebate, tvSno, tvSubName);
    }
    // For example, a missing tvSno gives a message ending in khee.app.vidya:id/tvSno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
