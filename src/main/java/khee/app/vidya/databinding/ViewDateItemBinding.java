/*
 * Wraps view_date_item: a LinearLayout root with two TextViews, tvDay and tvDayName. Both inflate
 * overloads inflate the layout and pass the root to bind. bind reuses the root as llView, looks up
 * the two text views in that order, and throws naming the first one that is missing.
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

public final class ViewDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llView is the root itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayName;

  private ViewDateItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView,
      @NonNull TextView tvDay, @NonNull TextView tvDayName) {
    this.rootView = rootView;
    this.llView = llView;
    this.tvDay = tvDay;
    this.tvDayName = tvDayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent used only for layout parameters, and is added
    // by hand when asked. That needs a non-null parent.
    View root = inflater.inflate(R.layout.view_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any ID is checked.
      LinearLayout llView = (LinearLayout) rootView;

      TextView tvDay = rootView.findViewById(R.id.tvDay);
      if (tvDay == null) {
        id = R.id.tvDay;
        break missingId;
      }

      // Reached only once tvDay was found. If both are missing, the message names tvDay.
      TextView tvDayName = rootView.findViewById(R.id.tvDayName);
      if (tvDayName == null) {
        id = R.id.tvDayName;
        break missingId;
      }

      return new ViewDateItemBinding((LinearLayout) rootView, llView, tvDay, tvDayName);
    }
    // Converts the ID to its package:type/name form so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
