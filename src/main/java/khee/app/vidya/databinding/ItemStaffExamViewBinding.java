/*
 * Binds the item_staff_exam_view layout, keeping its RelativeLayout root and eleven required
 * descendants in final fields. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing root to bind. In both cases bind does every lookup, and any missing
 * id stops construction with a NullPointerException that names it. The ids and field types are the
 * same as in ItemStaffExamAddresultViewBinding minus btnAddResult.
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

public final class ItemStaffExamViewBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot with the narrower RelativeLayout type; the
   * children are public and set once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so whatever widget carries this id in the layout is accepted.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout dateLayout;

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

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemStaffExamViewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull CardView card, @NonNull LinearLayout dateLayout, @NonNull LinearLayout rlCircularItem,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvExamType,
      @NonNull TextView tvMaxMarks, @NonNull TextView tvMonth, @NonNull TextView tvSemesterName,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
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
  public static ItemStaffExamViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffExamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout root that bind expects; the optional
    // attach below adds it to parent afterwards.
    View root = inflater.inflate(R.layout.item_staff_exam_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a guard.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffExamViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups start at bottomView and follow field order, and the first null decides the
      // reported id; if both card and tvDay are missing, only card is named.
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(R.id.bottomView);
      if (bottomView == null) {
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

      // Every reference passed here was null-checked above; the cast requires the root to be a
      // RelativeLayout.
      return new ItemStaffExamViewBinding((RelativeLayout) rootView, bottomView, card, dateLayout,
          rlCircularItem, tvDate, tvDay, tvExamType, tvMaxMarks, tvMonth, tvSemesterName,
          tvSubjectName);
    }
    // The message is the fixed prefix followed by the resource name, for example
    // <package>:id/tvMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
