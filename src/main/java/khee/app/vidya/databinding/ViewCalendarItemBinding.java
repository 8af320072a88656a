/*
 * Gives typed access to the view_calendar_item layout, one day cell made of a LinearLayout root,
 * an inner llView, a day label and two plain View markers. Both inflate overloads end in bind.
 * bind requires all four children to be present and returns them together with the root.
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

public final class ViewCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvDay;

  /**
   * Held as a plain View, as is vPresentDot, so only View methods such as visibility or background
   * changes are available without a cast.
   */
  @NonNull
  public final View vEventDot;

  @NonNull
  public final View vPresentDot;

  private ViewCalendarItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView,
      @NonNull TextView tvDay, @NonNull View vEventDot, @NonNull View vPresentDot) {
    this.rootView = rootView;
    this.llView = llView;
    this.tvDay = tvDay;
    this.vEventDot = vEventDot;
    this.vPresentDot = vPresentDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The optional attach happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The lookups go llView, tvDay, vEventDot, vPresentDot. A cell missing both dots reports
    // vEventDot, because the break happens at that lookup before vPresentDot is tried.
    missingId: {
      id = R.id.llView;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.vEventDot;
      View vEventDot = rootView.findViewById(id);
      if (vEventDot == null) {
        break missingId;
      }

      id = R.id.vPresentDot;
      View vPresentDot = rootView.findViewById(id);
      if (vPresentDot == null) {
        break missingId;
      }

      return new ViewCalendarItemBinding((LinearLayout) rootView, llView, tvDay, vEventDot,
          vPresentDot);
    }
    // If the ID is not a known resource, getResourceName itself throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
