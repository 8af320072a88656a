/*
 * Binds fragment_view_attandance_staff, a LinearLayout root whose eight child views include a
 * StaffAttendanceCard, a timetable CardView with its RecyclerView, and a DiaryListView. Both
 * inflate overloads produce the tree and call bind. bind walks the eight ids in field order and,
 * at the first missing one, throws with its resource name; otherwise it hands every view to the
 * private constructor. Callers then use getRoot for display and the public fields for content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;
import khee.app.vidya.diary.DiaryListView;
import khee.app.vidya.views.StaffAttendanceCard;

public final class FragmentViewAttandanceStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout animationView;

  /**
   * The field type is StaffAttendanceCard, so the assignment in bind casts to it and throws
   * ClassCastException if the layout holds another class at cvAttendance.
   */
  @NonNull
  public final StaffAttendanceCard cvAttendance;

  @NonNull
  public final CardView cvTimetable;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RecyclerView rvTimetable;

  @NonNull
  public final TextView tvHeader2;

  @NonNull
  public final TextView tvSelectOtherClass;

  @NonNull
  public final DiaryListView vDiaryList;

  private FragmentViewAttandanceStaffBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animationView, @NonNull StaffAttendanceCard cvAttendance,
      @NonNull CardView cvTimetable, @NonNull ImageView img2,
      @NonNull RecyclerView rvTimetable, @NonNull TextView tvHeader2,
      @NonNull TextView tvSelectOtherClass, @NonNull DiaryListView vDiaryList) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cvAttendance = cvAttendance;
    this.cvTimetable = cvTimetable;
    this.img2 = img2;
    this.rvTimetable = rvTimetable;
    this.tvHeader2 = tvHeader2;
    this.tvSelectOtherClass = tvSelectOtherClass;
    this.vDiaryList = vDiaryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAttandanceStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAttandanceStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_attandance_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAttandanceStaffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight checks in sequence share one failure path. Example: if animationView, cvAttendance and
    // cvTimetable resolve but img2 does not, the fourth check breaks with id equal to R.id.img2
    // and the remaining four ids are never searched.
    missingId: {
      id = R.id.animationView;
      LinearLayout animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cvAttendance;
      StaffAttendanceCard cvAttendance = rootView.findViewById(id);
      if (cvAttendance == null) {
        break missingId;
      }

      id = R.id.cvTimetable;
      CardView cvTimetable = rootView.findViewById(id);
      if (cvTimetable == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.rvTimetable;
      RecyclerView rvTimetable = rootView.findViewById(id);
      if (rvTimetable == null) {
        break missingId;
      }

      id = R.id.tvHeader2;
      TextView tvHeader2 = rootView.findViewById(id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tvSelectOtherClass;
      TextView tvSelectOtherClass = rootView.findViewById(id);
      if (tvSelectOtherClass == null) {
        break missingId;
      }

      id = R.id.vDiaryList;
      DiaryListView vDiaryList = rootView.findViewById(id);
      if (vDiaryList == null) {
        break missingId;
      }

      // All eight views are non-null here, matching the @NonNull fields. The LinearLayout cast
      // requires the layout's root to be a LinearLayout.
      return new FragmentViewAttandanceStaffBinding((LinearLayout) rootView, animationView,
          cvAttendance, cvTimetable, img2, rvTimetable, tvHeader2, tvSelectOtherClass,
          vDiaryList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
