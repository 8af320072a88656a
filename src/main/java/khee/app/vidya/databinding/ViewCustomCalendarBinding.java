/*
 * Gives typed access to the view_custom_calendar layout: a RelativeLayout root holding a date row,
 * a RecyclerView and two text views. inflate builds the tree and passes it to bind. bind looks up
 * the four children in order and constructs the binding only when all are present. Otherwise it
 * throws with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewCustomCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RecyclerView rvCalendarList;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvSelectedMonth;

  /**
   * Reached only through bind after all four lookups returned non-null views.
   */
  private ViewCustomCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull RecyclerView rvCalendarList,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvSelectedMonth) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.rvCalendarList = rvCalendarList;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSelectedMonth = tvSelectedMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. If attachToParent is true, the parent must be
    // non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.view_custom_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The last id assigned before the break is the one reported. For example, if rvCalendarList is
    // absent, dateLayout is found, rvCalendarList's id is reported, and the two text views are not
    // searched.
    missingId: {
      id = apps.khee.vidya.R.id.dateLayout;
      LinearLayout dateLayout = (LinearLayout) rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvCalendarList;
      // The cast requires an androidx RecyclerView under this id. Any other type throws
      // ClassCastException.
      RecyclerView rvCalendarList = (RecyclerView) rootView.findViewById(id);
      if (rvCalendarList == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSelectedDate;
      TextView tvSelectedDate = (TextView) rootView.findViewById(id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSelectedMonth;
      TextView tvSelectedMonth = (TextView) rootView.findViewById(id);
      if (tvSelectedMonth == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout, even when all children were found.
      return new ViewCustomCalendarBinding((RelativeLayout) rootView, dateLayout, rvCalendarList,
          tvSelectedDate, tvSelectedMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
