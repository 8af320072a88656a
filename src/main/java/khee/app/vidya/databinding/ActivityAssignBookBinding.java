/*
 * Binds the activity_assign_book layout, exposing a verify button, a renewal checkbox, two
 * book-number fields, four radio buttons, a selected-user item, profile image and arrow, and
 * due-date and user-name labels. inflate creates the tree and passes its LinearLayout root to
 * bind, which resolves fifteen ids in a fixed order and passes them to the private constructor. If
 * any id has no view, bind names it in a NullPointerException and no binding is created. Nothing
 * here changes the views; the class only collects references to them.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;
import com.lorsavan.view.InboxListItem;

import khee.app.vidya.R;
import khee.app.vidya.views.CustomTextField;

public final class ActivityAssignBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CheckBox cbRenewal;

  /**
   * cvBookNumber and cvBookNumber1 are separate CustomTextField views with their own ids, and bind
   * insists on finding both.
   */
  @NonNull
  public final CustomTextField cvBookNumber;

  @NonNull
  public final CustomTextField cvBookNumber1;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final CircleImageView imgProfileImage;

  @NonNull
  public final RadioButton rbIsbn;

  @NonNull
  public final RadioButton rbLibraryNo;

  @NonNull
  public final RadioButton rbStaff;

  @NonNull
  public final RadioButton rbStudent;

  @NonNull
  public final RelativeLayout rlImageIcon;

  /**
   * A library list-item view looked up like the platform widgets; the view under R.id.selectedUser
   * must be an InboxListItem or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final InboxListItem selectedUser;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and reached only through bind, so each instance holds fifteen resolved views plus the
   * root.
   */
  private ActivityAssignBookBinding(@NonNull LinearLayout rootView, @NonNull Button btnVerify,
      @NonNull CheckBox cbRenewal, @NonNull CustomTextField cvBookNumber,
      @NonNull CustomTextField cvBookNumber1, @NonNull ImageView imgArrow,
      @NonNull CircleImageView imgProfileImage, @NonNull RadioButton rbIsbn,
      @NonNull RadioButton rbLibraryNo, @NonNull RadioButton rbStaff,
      @NonNull RadioButton rbStudent, @NonNull RelativeLayout rlImageIcon,
      @NonNull InboxListItem selectedUser, @NonNull Toolbar toolbar, @NonNull TextView tvDueDate,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.cbRenewal = cbRenewal;
    this.cvBookNumber = cvBookNumber;
    this.cvBookNumber1 = cvBookNumber1;
    this.imgArrow = imgArrow;
    this.imgProfileImage = imgProfileImage;
    this.rbIsbn = rbIsbn;
    this.rbLibraryNo = rbLibraryNo;
    this.rbStaff = rbStaff;
    this.rbStudent = rbStudent;
    this.rlImageIcon = rlImageIcon;
    this.selectedUser = selectedUser;
    this.toolbar = toolbar;
    this.tvDueDate = tvDueDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // before anything is displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root's layout attributes become proper LayoutParams, while false returns
    // the layout root itself so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_assign_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Fifteen lookups run in field order; the first null breaks out of the block, so only the
    // first missing id is ever reported.
    missingId: {
      id = R.id.btnVerify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cbRenewal;
      CheckBox cbRenewal = rootView.findViewById(id);
      if (cbRenewal == null) {
        break missingId;
      }

      id = R.id.cvBookNumber;
      CustomTextField cvBookNumber = rootView.findViewById(id);
      if (cvBookNumber == null) {
        break missingId;
      }

      id = R.id.cvBookNumber1;
      CustomTextField cvBookNumber1 = rootView.findViewById(id);
      if (cvBookNumber1 == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgProfileImage;
      CircleImageView imgProfileImage = rootView.findViewById(id);
      if (imgProfileImage == null) {
        break missingId;
      }

      // The four radio buttons are looked up one by one by id; bind records nothing about how they
      // are grouped in the layout.
      id = R.id.rbIsbn;
      RadioButton rbIsbn = rootView.findViewById(id);
      if (rbIsbn == null) {
        break missingId;
      }

      id = R.id.rbLibraryNo;
      RadioButton rbLibraryNo = rootView.findViewById(id);
      if (rbLibraryNo == null) {
        break missingId;
      }

      id = R.id.rbStaff;
      RadioButton rbStaff = rootView.findViewById(id);
      if (rbStaff == null) {
        break missingId;
      }

      id = R.id.rbStudent;
      RadioButton rbStudent = rootView.findViewById(id);
      if (rbStudent == null) {
        break missingId;
      }

      id = R.id.rlImageIcon;
      RelativeLayout rlImageIcon = rootView.findViewById(id);
      if (rlImageIcon == null) {
        break missingId;
      }

      id = R.id.selectedUser;
      InboxListItem selectedUser = rootView.findViewById(id);
      if (selectedUser == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout, which holds only when bind gets
      // the top of this layout and not some inner view.
      return new ActivityAssignBookBinding((LinearLayout) rootView, btnVerify, cbRenewal,
          cvBookNumber, cvBookNumber1, imgArrow, imgProfileImage, rbIsbn, rbLibraryNo, rbStaff,
          rbStudent, rlImageIcon, selectedUser, toolbar, tvDueDate, tvUserName);
    }
    // If cvBookNumber1 is missing, the three views before it have already been found, id holds
    // R.id.cvBookNumber1, and the message ends with package:id/cvBookNumber1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
