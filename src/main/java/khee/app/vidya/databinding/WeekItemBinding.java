/*
 * Binds the week item layout, a LinearLayout root with one day TextView, to a typed holder.
 * inflate creates the layout and calls bind, which checks for the TextView and throws naming its
 * ID if it is absent.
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

public final class WeekItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvDay;

  private WeekItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.llView = llView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens after inflation, so attachToParent set to true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekItemBinding bind(@NonNull View rootView) {
    // llView is the root itself, so getRoot and llView return the same object. A root that is not
    // a LinearLayout throws ClassCastException here.
    LinearLayout llView = (LinearLayout) rootView;

    int id = R.id.tvDay;
    TextView tvDay = rootView.findViewById(id);
    if (tvDay == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WeekItemBinding((LinearLayout) rootView, llView, tvDay);
  }
}
