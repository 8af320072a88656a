/*
 * Binds the timetable item layout to typed references to its RelativeLayout root and eleven child
 * views. The inflate overloads inflate the layout and pass the root to bind, which finds each
 * child by id in a fixed order. Only after all eleven are found does it build the holder;
 * otherwise it throws a NullPointerException naming the first missing id.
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

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewStudentTimetableItemBinding implements ViewBinding {
  /**
   * Layout root, taken from the view given to bind by a cast to RelativeLayout; any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageVideoClass;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout rlLunch;

  @NonNull
  public final RelativeLayout rlTimetableItem;

  @NonNull
  public final CircleImageView staffImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLunchBreak;

  @NonNull
  public final TextView tvLunchTime;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvSubjectName;

  private ViewStudentTimetableItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageVideoClass, @NonNull LinearLayout ll, @NonNull LinearLayout rlLunch,
      @NonNull RelativeLayout rlTimetableItem, @NonNull CircleImageView staffImg,
      @NonNull TextView tvDate, @NonNull TextView tvLunchBreak, @NonNull TextView tvLunchTime,
      @NonNull TextView tvPeriod, @NonNull TextView tvStaffName, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.imageVideoClass = imageVideoClass;
    this.ll = ll;
    this.rlLunch = rlLunch;
    this.rlTimetableItem = rlTimetableItem;
    this.staffImg = staffImg;
    this.tvDate = tvDate;
    this.tvLunchBreak = tvLunchBreak;
    this.tvLunchTime = tvLunchTime;
    this.tvPeriod = tvPeriod;
    this.tvStaffName = tvStaffName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudentTimetableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout parameters derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudentTimetableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_student_timetable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudentTimetableItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id naming the missing view. For
    // example, if staffImg is absent, the first four lookups succeed, id becomes R.id.staffImg,
    // and the throw below reports it.
    missingId: {
      id = apps.khee.vidya.R.id.imageVideoClass;
      ImageView imageVideoClass = rootView.findViewById(id);
      if (imageVideoClass == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rlLunch;
      LinearLayout rlLunch = rootView.findViewById(id);
      if (rlLunch == null) {
        break missingId;
      }

      // Found by id, not taken from the root; findViewById checks the root itself before its
      // descendants, so this would be the root only if the root carried this id.
      id = apps.khee.vidya.R.id.rlTimetableItem;
      RelativeLayout rlTimetableItem = rootView.findViewById(id);
      if (rlTimetableItem == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.staffImg;
      CircleImageView staffImg = rootView.findViewById(id);
      if (staffImg == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvLunchBreak;
      TextView tvLunchBreak = rootView.findViewById(id);
      if (tvLunchBreak == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvLunchTime;
      TextView tvLunchTime = rootView.findViewById(id);
      if (tvLunchTime == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvPeriod;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvStaffName;
      TextView tvStaffName = rootView.findViewById(id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new ViewStudentTimetableItemBinding((RelativeLayout) rootView, imageVideoClass, ll,
          rlLunch, rlTimetableItem, staffImg, tvDate, tvLunchBreak, tvLunchTime, tvPeriod,
          tvStaffName, tvSubjectName);
    }
    // getResourceName resolves the failing id to its package:type/name form and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
