/*
 * Gives typed access to the views of the activity_apply_leave layout: a half-day checkbox and
 * shift row, two morning/evening radio buttons with their group, subject and message fields, date
 * and day-count labels, a staff selector and a submit label. The inflate overloads create the tree
 * and delegate to bind, which looks up twenty-one ids in a fixed order and stops at the first one
 * that is missing. Only a fully resolved tree produces a binding; otherwise bind throws. The root
 * is a LinearLayout, and getRoot returns that same instance.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ActivityApplyLeaveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its LinearLayout type is why bind casts the incoming
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chHalfDay;

  @NonNull
  public final EditText etLeaveMessage;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final TableRow halfDayShift;

  @NonNull
  public final ImageView imgStatus;

  /**
   * CircleImageView is a library view class; bind requires the view under R.id.img_user to be an
   * instance of it.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioButton radioEvening;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMorning;

  @NonNull
  public final RelativeLayout selectedStaffItem;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvNoOfDays;

  @NonNull
  public final TextView tvSelectStaff;

  @NonNull
  public final TextView tvStudenttName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvToDate;

  /**
   * Private, and called only from bind, so every binding in circulation has all twenty-one views
   * resolved and non-null.
   */
  private ActivityApplyLeaveBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chHalfDay,
      @NonNull EditText etLeaveMessage, @NonNull EditText etSubject,
      @NonNull TableRow halfDayShift, @NonNull ImageView imgStatus,
      @NonNull CircleImageView imgUser, @NonNull LinearLayout linearLayout,
      @NonNull RadioButton radioEvening, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioMorning, @NonNull RelativeLayout selectedStaffItem,
      @NonNull Switch switchBtn, @NonNull Toolbar toolbar, @NonNull TextView tvFromDate,
      @NonNull TextView tvHeader, @NonNull TextView tvLeaveType, @NonNull TextView tvNoOfDays,
      @NonNull TextView tvSelectStaff, @NonNull TextView tvStudenttName, @NonNull TextView tvSubmit,
      @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.chHalfDay = chHalfDay;
    this.etLeaveMessage = etLeaveMessage;
    this.etSubject = etSubject;
    this.halfDayShift = halfDayShift;
    this.imgStatus = imgStatus;
    this.imgUser = imgUser;
    this.linearLayout = linearLayout;
    this.radioEvening = radioEvening;
    this.radioGroup = radioGroup;
    this.radioMorning = radioMorning;
    this.selectedStaffItem = selectedStaffItem;
    this.switchBtn = switchBtn;
    this.toolbar = toolbar;
    this.tvFromDate = tvFromDate;
    this.tvHeader = tvHeader;
    this.tvLeaveType = tvLeaveType;
    this.tvNoOfDays = tvNoOfDays;
    this.tvSelectStaff = tvSelectStaff;
    this.tvStudenttName = tvStudenttName;
    this.tvSubmit = tvSubmit;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not turned into LayoutParams, so its sizing
    // is settled only when the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams creation here; passing false means the inflater returns
    // the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_apply_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyLeaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the error path with a single break,
    // skipping the return that builds the binding.
    missingId: {
      id = R.id.chHalfDay;
      // findViewById searches the root and its descendants; because its result is assigned
      // straight to CheckBox, a view of another class under this id fails with ClassCastException
      // rather than being reported as missing.
      CheckBox chHalfDay = rootView.findViewById(id);
      if (chHalfDay == null) {
        break missingId;
      }

      id = R.id.etLeaveMessage;
      EditText etLeaveMessage = rootView.findViewById(id);
      if (etLeaveMessage == null) {
        break missingId;
      }

      id = R.id.etSubject;
      EditText etSubject = rootView.findViewById(id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.halfDayShift;
      TableRow halfDayShift = rootView.findViewById(id);
      if (halfDayShift == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      // The resource id is img_user while the field is imgUser, so a missing view is reported
      // under img_user in the exception message.
      id = R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.radioEvening;
      RadioButton radioEvening = rootView.findViewById(id);
      if (radioEvening == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioMorning;
      RadioButton radioMorning = rootView.findViewById(id);
      if (radioMorning == null) {
        break missingId;
      }

      id = R.id.selectedStaffItem;
      RelativeLayout selectedStaffItem = rootView.findViewById(id);
      if (selectedStaffItem == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      // The declared type is the platform Switch, so the layout must place that class or a
      // subclass under R.id.switchBtn.
      Switch switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvLeaveType;
      TextView tvLeaveType = rootView.findViewById(id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tvNoOfDays;
      TextView tvNoOfDays = rootView.findViewById(id);
      if (tvNoOfDays == null) {
        break missingId;
      }

      id = R.id.tvSelectStaff;
      TextView tvSelectStaff = rootView.findViewById(id);
      if (tvSelectStaff == null) {
        break missingId;
      }

      id = R.id.tvStudenttName;
      TextView tvStudenttName = rootView.findViewById(id);
      if (tvStudenttName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; the cast runs only after all twenty-one
      // lookups have succeeded.
      return new ActivityApplyLeaveBinding((LinearLayout) rootView, chHalfDay, etLeaveMessage,
          etSubject, halfDayShift, imgStatus, imgUser, linearLayout, radioEvening, radioGroup,
          radioMorning, selectedStaffItem, switchBtn, toolbar, tvFromDate, tvHeader, tvLeaveType,
          tvNoOfDays, tvSelectStaff, tvStudenttName, tvSubmit, tvToDate);
    }
    // With etSubject missing, chHalfDay and etLeaveMessage have already been found, id still holds
    // R.id.etSubject, and the message ends with package:id/etSubject; no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
