/*
 * Binds the item_staff_exam_addresult_view layout: a RelativeLayout root plus twelve required
 * descendants, namely a CardView, two LinearLayouts, one plain View and eight TextViews, one of
 * which has the btnAddResult id. Both inflate paths end in bind. bind checks the twelve ids in
 * declaration order and throws a NullPointerException naming the first one not found, so it never
 * returns a partly filled binding. The ids and field types are those of ItemStaffExamViewBinding
 * plus btnAddResult.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ItemStaffExamAddresultViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup, and callers get only
   * View methods.
   */
  @NonNull
  public final View bottomView;

  /**
   * btnAddResult is held as a TextView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnAddResult;

  /**
   * card is a CardView inside the layout, separate from the RelativeLayout root.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * rlCircularItem is a LinearLayout despite its prefix.
   */
  @NonNull
  public final LinearLayout rlCircularItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExamType;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSemesterName;

  @NonNull
  public final TextView tvSubjectName;

  private ItemStaffExamAddresultViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomView, @NonNull TextView btnAddResult, @NonNull CardView card,
      @NonNull LinearLayout dateLayout, @NonNull LinearLayout rlCircularItem,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvExamType,
      @NonNull TextView tvMaxMarks, @NonNull TextView tvMonth, @NonNull TextView tvSemesterName,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnAddResult = btnAddResult;
    this.card = card;
    this.dateLayout = dateLayout;
    this.rlCircularItem = rlCircularItem;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvExamType = tvExamType;
    this.tvMaxMarks = tvMaxMarks;
    this.tvMonth = tvMonth;
    this.tvSemesterName = tvSemesterName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffExamAddresultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffExamAddresultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, the inflater would return the parent rather than this layout's
    // root, so it is kept false and attaching is done by hand.
    View root = inflater.inflate(R.layout.item_staff_exam_addresult_view, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffExamAddresultViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records its id before searching; a layout lacking only tvMonth passes nine
      // checks and then throws naming tvMonth.
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(R.id.bottomView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAddResult;
      TextView btnAddResult = rootView.findViewById(R.id.btnAddResult);
      if (btnAddResult == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = rootView.findViewById(R.id.dateLayout);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.rlCircularItem;
      LinearLayout rlCircularItem = rootView.findViewById(R.id.rlCircularItem);
      if (rlCircularItem == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(R.id.tvDay);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvExamType;
      TextView tvExamType = rootView.findViewById(R.id.tvExamType);
      if (tvExamType == null) {
        break missingId;
      }

      id = R.id.tvMaxMarks;
      TextView tvMaxMarks = rootView.findViewById(R.id.tvMaxMarks);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(R.id.tvMonth);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvSemesterName;
      TextView tvSemesterName = rootView.findViewById(R.id.tvSemesterName);
      if (tvSemesterName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(R.id.tvSubjectName);
      if (tvSubjectName == null) {
        break missingId;
      }

      // At this point all twelve children are non-null, which matches the @NonNull fields; the
      // last check is that the root casts to RelativeLayout.
      return new ItemStaffExamAddresultViewBinding((RelativeLayout) rootView, bottomView,
          btnAddResult, card, dateLayout, rlCircularItem, tvDate, tvDay, tvExamType, tvMaxMarks,
          tvMonth, tvSemesterName, tvSubjectName);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
