/*
 * Binds the list_item_sub layout, a LinearLayout root with one required TextView, tvSub. inflate
 * reads the layout detached and may add it to a parent. bind then finds tvSub under the root or
 * throws a NullPointerException naming it.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ListItemSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSub;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ListItemSubBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here; it happens below only when requested, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.list_item_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvSub;
      TextView tvSub = rootView.findViewById(R.id.tvSub);
      if (tvSub == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ListItemSubBinding((LinearLayout) rootView, tvSub);
    }
    // Only tvSub can be named here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
