/*
 * Binds the view_call_history layout. Its LinearLayout root contains a circular user image, a
 * RelativeLayout named linearLayout, a nested RelativeLayout item and six text views: student
 * name, course details, date, duration, status and comments. inflate builds the view tree and
 * passes its root to bind, which resolves nine children in field order and fails on the first
 * absent one. Resource IDs here come from more than one R class, so each view must exist under the
 * exact ID its line names.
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
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewCallHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * Typed as RelativeLayout, so the view with ID linearLayout in the layout must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  /**
   * The same object that getRoot returns. bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout llParentItem;

  @NonNull
  public final RelativeLayout rlMissedCallItem;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCourseDetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudentName;

  private ViewCallHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgUser, @NonNull RelativeLayout linearLayout,
      @NonNull LinearLayout llParentItem, @NonNull RelativeLayout rlMissedCallItem,
      @NonNull TextView tvComments, @NonNull TextView tvCourseDetails, @NonNull TextView tvDate,
      @NonNull TextView tvDuration, @NonNull TextView tvStatus, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.linearLayout = linearLayout;
    this.llParentItem = llParentItem;
    this.rlMissedCallItem = rlMissedCallItem;
    this.tvComments = tvComments;
    this.tvCourseDetails = tvCourseDetails;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvStatus = tvStatus;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params during inflation. The root is attached afterwards,
    // and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.view_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallHistoryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This ID and tvStatus's come from com.evnono.chat.R rather than the app's R, so the layout
      // must carry views under those IDs.
      id = com.evnono.chat.R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root has already served every earlier
      // findViewById call, and it is reused as llParentItem.
      LinearLayout llParentItem = (LinearLayout) rootView;

      id = apps.khee.vidya.R.id.rlMissedCallItem;
      RelativeLayout rlMissedCallItem = rootView.findViewById(id);
      if (rlMissedCallItem == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvComments;
      TextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvCourseDetails;
      TextView tvCourseDetails = rootView.findViewById(id);
      if (tvCourseDetails == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvStudentName;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups succeeded. Together with the root cast, this
      // fills all ten public view fields.
      return new ViewCallHistoryBinding((LinearLayout) rootView, imgUser, linearLayout,
          llParentItem, rlMissedCallItem, tvComments, tvCourseDetails, tvDate, tvDuration,
          tvStatus, tvStudentName);
    }
    // If only tvStatus is absent, every earlier lookup succeeds and id holds tvStatus's value, so
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
