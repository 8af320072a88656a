/*
 * Holds typed references to the views of the view_period_item layout, so callers do not need their
 * own findViewById calls. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each required child by ID and throws on the first one that is absent, or else returns
 * an immutable holder. rlPeriodLayout is not looked up: it is the root itself, so it and getRoot
 * give the same RelativeLayout.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewPeriodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlPeriodLayout;

  @NonNull
  public final TextView tvPeriodIndex;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubStaffName;

  @NonNull
  public final TextView tvSubjectName;

  private ViewPeriodItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStatus,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout rlPeriodLayout,
      @NonNull TextView tvPeriodIndex, @NonNull TextView tvStatus, @NonNull TextView tvSubStaffName,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.linearLayout = linearLayout;
    this.rlPeriodLayout = rlPeriodLayout;
    this.tvPeriodIndex = tvPeriodIndex;
    this.tvStatus = tvStatus;
    this.tvSubStaffName = tvSubStaffName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout parameters. Attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_period_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPeriodItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so after any break id names the first missing
    // view in lookup order.
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(R.id.imgStatus);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here, and a root that is not a RelativeLayout fails with
      // ClassCastException.
      RelativeLayout rlPeriodLayout = (RelativeLayout) rootView;

      id = R.id.tvPeriodIndex;
      TextView tvPeriodIndex = rootView.findViewById(R.id.tvPeriodIndex);
      if (tvPeriodIndex == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubStaffName;
      TextView tvSubStaffName = rootView.findViewById(R.id.tvSubStaffName);
      if (tvSubStaffName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(R.id.tvSubjectName);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new ViewPeriodItemBinding((RelativeLayout) rootView, imgStatus, linearLayout,
          rlPeriodLayout, tvPeriodIndex, tvStatus, tvSubStaffName, tvSubjectName);
    }
    // For example, if imgStatus through tvPeriodIndex are found but tvStatus is not, id still
    // holds R.id.tvStatus and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
