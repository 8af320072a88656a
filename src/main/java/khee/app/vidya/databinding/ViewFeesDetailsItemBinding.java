/*
 * Gives typed access to one fee detail row: fee type, date, total fee and due amount texts, the
 * image tvPeriod and the linear layout ll. inflate inflates the layout without attaching it,
 * optionally adds it to parent, and then calls bind. bind fails fast with a NullPointerException
 * naming the first absent view rather than returning a partial binding.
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

public final class ViewFeesDetailsItemBinding implements ViewBinding {
  /**
   * The row root returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvFeesDate;

  @NonNull
  public final TextView tvFeesType;

  @NonNull
  public final ImageView tvPeriod;

  @NonNull
  public final TextView tvTotalFee;

  private ViewFeesDetailsItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvDueAmount, @NonNull TextView tvFeesDate, @NonNull TextView tvFeesType,
      @NonNull ImageView tvPeriod, @NonNull TextView tvTotalFee) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvDueAmount = tvDueAmount;
    this.tvFeesDate = tvFeesDate;
    this.tvFeesType = tvFeesType;
    this.tvPeriod = tvPeriod;
    this.tvTotalFee = tvTotalFee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeesDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeesDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the row root as the return value; with attach set to true the
    // inflater would return parent, and bind would then cast parent instead of the row.
    View root = inflater.inflate(R.layout.view_fees_details_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeesDetailsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants; ids are checked in the order ll,
      // tvDueAmount, tvFeesDate, tvFeesType, tvPeriod, tvTotalFee, and this order decides which
      // one the error names.
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvDueAmount;
      TextView tvDueAmount = (TextView) rootView.findViewById(id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tvFeesDate;
      TextView tvFeesDate = (TextView) rootView.findViewById(id);
      if (tvFeesDate == null) {
        break missingId;
      }

      id = R.id.tvFeesType;
      TextView tvFeesType = (TextView) rootView.findViewById(id);
      if (tvFeesType == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      ImageView tvPeriod = (ImageView) rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvTotalFee;
      TextView tvTotalFee = (TextView) rootView.findViewById(id);
      if (tvTotalFee == null) {
        break missingId;
      }

      return new ViewFeesDetailsItemBinding((RelativeLayout) rootView, ll, tvDueAmount, tvFeesDate,
          tvFeesType, tvPeriod, tvTotalFee);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
