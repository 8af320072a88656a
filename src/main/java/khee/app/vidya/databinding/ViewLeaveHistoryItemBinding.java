/*
 * Binds the view_leave_history_item layout, a CardView row, to typed fields for its eight child
 * views. Either inflate overload ends in bind, which finds each child by ID in field order. bind
 * stops at the first child that is absent and reports it by resource name. The object sets no text
 * or visibility itself, so callers fill the fields after binding and use getRoot to place the
 * card.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewLeaveHistoryItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView, which matches the cast that bind applies.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout itemHistoryLeave;

  @NonNull
  public final TableRow trHalfDay;

  @NonNull
  public final TextView tvAppliedDate;

  @NonNull
  public final TextView tvApprover;

  @NonNull
  public final TextView tvHalfDay;

  @NonNull
  public final TextView tvLeaveTypeName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private ViewLeaveHistoryItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout itemHistoryLeave, @NonNull TableRow trHalfDay,
      @NonNull TextView tvAppliedDate, @NonNull TextView tvApprover, @NonNull TextView tvHalfDay,
      @NonNull TextView tvLeaveTypeName, @NonNull TextView tvReason, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.itemHistoryLeave = itemHistoryLeave;
    this.trHalfDay = trHalfDay;
    this.tvAppliedDate = tvAppliedDate;
    this.tvApprover = tvApprover;
    this.tvHalfDay = tvHalfDay;
    this.tvLeaveTypeName = tvLeaveTypeName;
    this.tvReason = tvReason;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeaveHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller positions the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeaveHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; the attach
    // flag is forced false and handled below.
    View root = inflater.inflate(R.layout.view_leave_history_item, parent, false);
    // If this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeaveHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // At a break, id names the first missing view. For example, if tvApprover is absent,
    // itemHistoryLeave, trHalfDay and tvAppliedDate are found, then id is R.id.tvApprover when
    // control jumps to the throw.
    missingId: {
      // findViewById also tests the root itself before its children, so this ID may sit on the
      // card or on any view inside it.
      id = R.id.itemHistoryLeave;
      LinearLayout itemHistoryLeave = rootView.findViewById(id);
      if (itemHistoryLeave == null) {
        break missingId;
      }

      id = R.id.trHalfDay;
      TableRow trHalfDay = rootView.findViewById(id);
      if (trHalfDay == null) {
        break missingId;
      }

      id = R.id.tvAppliedDate;
      TextView tvAppliedDate = rootView.findViewById(id);
      if (tvAppliedDate == null) {
        break missingId;
      }

      id = R.id.tvApprover;
      TextView tvApprover = rootView.findViewById(id);
      if (tvApprover == null) {
        break missingId;
      }

      id = R.id.tvHalfDay;
      TextView tvHalfDay = rootView.findViewById(id);
      if (tvHalfDay == null) {
        break missingId;
      }

      id = R.id.tvLeaveTypeName;
      TextView tvLeaveTypeName = rootView.findViewById(id);
      if (tvLeaveTypeName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Unchecked cast: a layout root other than CardView throws ClassCastException here, after
      // all lookups have passed.
      return new ViewLeaveHistoryItemBinding((CardView) rootView, itemHistoryLeave, trHalfDay,
          tvAppliedDate, tvApprover, tvHalfDay, tvLeaveTypeName, tvReason, tvStartDate);
    }
    // Only reached through a break; the resource name in package:type/name form makes the missing
    // ID readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
