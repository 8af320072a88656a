/*
 * Binds the home-work detail layout to typed fields, including two custom FilePickerCardView
 * children alongside buttons, text views and the toolbar. The inflate overloads create the view
 * tree from activity_home_work_view and always finish in bind, so both routes apply the same
 * checks. bind fetches the thirteen required children by id in a fixed order and constructs the
 * binding only once every one is present; otherwise it reports the first missing id by resource
 * name. The resulting object keeps final references and does not itself hold or change any view
 * state.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;
import khee.app.vidya.views.FilePickerCardView;

public final class ActivityHomeWorkViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the RelativeLayout at the top of the inflated tree, not a
   * looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Two distinct FilePickerCardView instances, told apart only by their ids; bind fails if the
   * layout omits either.
   */
  @NonNull
  public final FilePickerCardView staffAttachmentCard;

  @NonNull
  public final FilePickerCardView studentAttachmentCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView toolbarCard;

  @NonNull
  public final TextView tvDuedate;

  @NonNull
  public final TextView tvHomeWorkHeading;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvcreateddate;

  @NonNull
  public final TextView tvdescription;

  /**
   * Private: instances come only from bind, after each lookup has succeeded.
   */
  private ActivityHomeWorkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull LinearLayout llBottom,
      @NonNull FilePickerCardView staffAttachmentCard,
      @NonNull FilePickerCardView studentAttachmentCard, @NonNull Toolbar toolbar,
      @NonNull CardView toolbarCard, @NonNull TextView tvDuedate,
      @NonNull TextView tvHomeWorkHeading, @NonNull TextView tvRemark, @NonNull TextView tvStaff,
      @NonNull TextView tvSubject, @NonNull TextView tvcreateddate,
      @NonNull TextView tvdescription) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.llBottom = llBottom;
    this.staffAttachmentCard = staffAttachmentCard;
    this.studentAttachmentCard = studentAttachmentCard;
    this.toolbar = toolbar;
    this.toolbarCard = toolbarCard;
    this.tvDuedate = tvDuedate;
    this.tvHomeWorkHeading = tvHomeWorkHeading;
    this.tvRemark = tvRemark;
    this.tvStaff = tvStaff;
    this.tvSubject = tvSubject;
    this.tvcreateddate = tvcreateddate;
    this.tvdescription = tvdescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWorkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the unattached case; with no parent, no layout params are taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWorkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_work_view, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWorkViewBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path can name the view that was not found.
    int id;
    missingId: {
      id = apps.khee.vidya.R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.staffAttachmentCard;
      // If this id belongs to a view of another type, the assignment to FilePickerCardView throws
      // ClassCastException rather than breaking out of the block.
      FilePickerCardView staffAttachmentCard = rootView.findViewById(id);
      if (staffAttachmentCard == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.studentAttachmentCard;
      FilePickerCardView studentAttachmentCard = rootView.findViewById(id);
      if (studentAttachmentCard == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCard;
      CardView toolbarCard = rootView.findViewById(id);
      if (toolbarCard == null) {
        break missingId;
      }

      // Worked example: with the first six views present and no tvDuedate, id holds the tvDuedate
      // id when the break runs, and the message ends with that entry name.
      id = apps.khee.vidya.R.id.tvDuedate;
      TextView tvDuedate = rootView.findViewById(id);
      if (tvDuedate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvHomeWorkHeading;
      TextView tvHomeWorkHeading = rootView.findViewById(id);
      if (tvHomeWorkHeading == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvStaff;
      TextView tvStaff = rootView.findViewById(id);
      if (tvStaff == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvcreateddate;
      TextView tvcreateddate = rootView.findViewById(id);
      if (tvcreateddate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvdescription;
      TextView tvdescription = rootView.findViewById(id);
      if (tvdescription == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups returned non-null; the root cast requires a
      // RelativeLayout.
      return new ActivityHomeWorkViewBinding((RelativeLayout) rootView, btnContinue, llBottom,
          staffAttachmentCard, studentAttachmentCard, toolbar, toolbarCard, tvDuedate,
          tvHomeWorkHeading, tvRemark, tvStaff, tvSubject, tvcreateddate, tvdescription);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // found in the layout by its id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
