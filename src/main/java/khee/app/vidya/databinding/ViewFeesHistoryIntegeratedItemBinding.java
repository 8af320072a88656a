/*
 * Binds a fee history group row whose LinearLayout root holds a main text, a status text and a
 * nested RecyclerView, rvSub. inflate builds the row and forwards it to bind, which resolves the
 * three children or throws an error naming the first missing one.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewFeesHistoryIntegeratedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only stores the reference and assigns no adapter or layout manager to the nested
   * list.
   */
  @NonNull
  public final RecyclerView rvSub;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvStatus;

  private ViewFeesHistoryIntegeratedItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSub, @NonNull TextView tvMain, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rvSub = rvSub;
    this.tvMain = tvMain;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeesHistoryIntegeratedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeesHistoryIntegeratedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the LinearLayout root that bind casts; attaching is done in the
    // next step.
    View root = inflater.inflate(R.layout.view_fees_history_integerated_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeesHistoryIntegeratedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvSub;
      RecyclerView rvSub = (RecyclerView) rootView.findViewById(id);
      if (rvSub == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = (TextView) rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so no field is null.
      return new ViewFeesHistoryIntegeratedItemBinding((LinearLayout) rootView, rvSub, tvMain,
          tvStatus);
    }
    // Example: if rvSub is present but tvMain is not, id is R.id.tvMain here and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
