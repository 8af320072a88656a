/*
 * Wraps the view_timetable_item layout and exposes twelve of its views, plus the root, as typed
 * public final fields. inflate builds the tree and, if asked, attaches it to a parent; it always
 * finishes in bind. bind resolves each child by id, and the first lookup that returns null aborts
 * with a NullPointerException naming that id. rlView is not looked up, because it is the
 * RelativeLayout root itself, so getRoot and rlView return the same object.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewTimetableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final Button btnOnlineClass;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvshowtime;

  @NonNull
  public final View verticalLine;

  /**
   * Only stores references; every lookup and null check happens in bind before this is called.
   */
  private ViewTimetableItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actions,
      @NonNull Button btnOnlineClass, @NonNull LinearLayout dateLayout,
      @NonNull ImageView imgStatus, @NonNull ImageView imgUpload, @NonNull RelativeLayout rlView,
      @NonNull TextView tvPeriod, @NonNull TextView tvSubtitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvshowtime, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.actions = actions;
    this.btnOnlineClass = btnOnlineClass;
    this.dateLayout = dateLayout;
    this.imgStatus = imgStatus;
    this.imgUpload = imgUpload;
    this.rlView = rlView;
    this.tvPeriod = tvPeriod;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvshowtime = tvshowtime;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimetableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimetableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params suited to that
    // parent. If attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.view_timetable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimetableItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so after any break it holds exactly the id that
    // returned null. Views are checked in declaration order, and the first absent one stops the
    // scan.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.btnOnlineClass;
      Button btnOnlineClass = rootView.findViewById(id);
      if (btnOnlineClass == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.dateLayout;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.imgUpload;
      ImageView imgUpload = rootView.findViewById(id);
      if (imgUpload == null) {
        break missingId;
      }

      // Unlike the other fields, this one is the root cast directly; a root that is not a
      // RelativeLayout raises ClassCastException here, not the missing-view error.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = apps.khee.vidya.R.id.tvPeriod;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvshowtime;
      TextView tvshowtime = rootView.findViewById(id);
      if (tvshowtime == null) {
        break missingId;
      }

      // This field is typed as plain View, so any view class carrying this id satisfies the check.
      id = apps.khee.vidya.R.id.verticalLine;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      return new ViewTimetableItemBinding((RelativeLayout) rootView, actions, btnOnlineClass,
          dateLayout, imgStatus, imgUpload, rlView, tvPeriod, tvSubtitle, tvTime, tvTitle,
          tvshowtime, verticalLine);
    }
    // Only a break reaches this point; it looks up the readable resource name for id and throws
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
