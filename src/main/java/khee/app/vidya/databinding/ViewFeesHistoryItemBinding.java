/*
 * Gives typed access to one fee payment row under a RelativeLayout root: date, fee type, paid
 * amount and payer texts, the image tvPeriod and the linear layout ll. inflate builds the row from
 * its layout resource, adds it to parent only when asked, and then calls bind. bind checks six ids
 * in a fixed order and either returns a complete binding or throws an error naming the first
 * missing view.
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

public final class ViewFeesHistoryItemBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeesType;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPayer;

  @NonNull
  public final ImageView tvPeriod;

  private ViewFeesHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvDate, @NonNull TextView tvFeesType, @NonNull TextView tvPaidAmount,
      @NonNull TextView tvPayer, @NonNull ImageView tvPeriod) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvDate = tvDate;
    this.tvFeesType = tvFeesType;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPayer = tvPayer;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeesHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeesHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the row root; parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.view_fees_history_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeesHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so once a break exits the block it still holds the id that
      // failed.
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFeesType;
      TextView tvFeesType = (TextView) rootView.findViewById(id);
      if (tvFeesType == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = (TextView) rootView.findViewById(id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvPayer;
      TextView tvPayer = (TextView) rootView.findViewById(id);
      if (tvPayer == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      ImageView tvPeriod = (ImageView) rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the row root is not a RelativeLayout.
      return new ViewFeesHistoryItemBinding((RelativeLayout) rootView, ll, tvDate, tvFeesType,
          tvPaidAmount, tvPayer, tvPeriod);
    }
    // For example, with tvPayer absent, the first four lookups pass, the fifth breaks, and the
    // message ends with the full resource name of tvPayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
