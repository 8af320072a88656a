/*
 * Binds the attendance card: a status image and text, plus a leave area with a message and an
 * apply-leave text, all under a CardView root. bind takes cardAttendance straight from the root
 * and looks up the five other children by id, failing on the first one absent. getRoot and
 * cardAttendance therefore return the same CardView.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewAttendanceCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAttendance;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llLeaveLayout;

  @NonNull
  public final TextView tvApplyLeave;

  @NonNull
  public final TextView tvLeaveMessage;

  @NonNull
  public final TextView tvStatus;

  private ViewAttendanceCardBinding(@NonNull CardView rootView, @NonNull CardView cardAttendance,
      @NonNull ImageView imgStatus, @NonNull LinearLayout llLeaveLayout,
      @NonNull TextView tvApplyLeave, @NonNull TextView tvLeaveMessage,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardAttendance = cardAttendance;
    this.imgStatus = imgStatus;
    this.llLeaveLayout = llLeaveLayout;
    this.tvApplyLeave = tvApplyLeave;
    this.tvLeaveMessage = tvLeaveMessage;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttendanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the card is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttendanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_attendance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttendanceCardBinding bind(@NonNull View rootView) {
    int id;
    // The cast to CardView runs before any lookup, so a root of another type throws
    // ClassCastException instead of the missing-id exception.
    missingId: {
      // The root card itself is the attendance card.
      CardView cardAttendance = (CardView) rootView;

      id = apps.khee.vidya.R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.llLeaveLayout;
      LinearLayout llLeaveLayout = rootView.findViewById(id);
      if (llLeaveLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvApplyLeave;
      TextView tvApplyLeave = rootView.findViewById(id);
      if (tvApplyLeave == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvLeaveMessage;
      TextView tvLeaveMessage = rootView.findViewById(id);
      if (tvLeaveMessage == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as cardAttendance, so the two fields refer to
      // one view.
      return new ViewAttendanceCardBinding((CardView) rootView, cardAttendance, imgStatus,
          llLeaveLayout, tvApplyLeave, tvLeaveMessage, tvStatus);
    }
    // Resolves the failing id to its resource name; a card lacking all five children reports
    // imgStatus, the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
