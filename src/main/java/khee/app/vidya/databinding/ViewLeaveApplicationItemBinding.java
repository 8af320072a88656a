/*
 * Holds typed references to the views of the view_leave_application_item layout, whose root is a
 * CardView. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * of the thirteen child views by ID in a fixed order and hands them to the private constructor.
 * The finished object only stores references, with every field final and set once. A layout that
 * lacks any of those IDs, or whose root is not a CardView, fails inside bind, so no field is ever
 * left null.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewLeaveApplicationItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgStatus;

  /**
   * bind assigns the result of findViewById straight to this type, so the view under img_user must
   * be a CircleImageView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final RelativeLayout itemLeave;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TableRow trHalfDay;

  @NonNull
  public final TextView tvApplicant;

  @NonNull
  public final TextView tvApplicantType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHalfDay;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every argument has been found; the fields are
   * assigned here without any checks of their own.
   */
  private ViewLeaveApplicationItemBinding(@NonNull CardView rootView, @NonNull ImageView imgStatus,
      @NonNull CircleImageView imgUser, @NonNull RelativeLayout itemLeave,
      @NonNull LinearLayout linearLayout, @NonNull TableRow trHalfDay, @NonNull TextView tvApplicant,
      @NonNull TextView tvApplicantType, @NonNull TextView tvDate, @NonNull TextView tvHalfDay,
      @NonNull TextView tvLeaveType, @NonNull TextView tvReason, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.imgUser = imgUser;
    this.itemLeave = itemLeave;
    this.linearLayout = linearLayout;
    this.trHalfDay = trHalfDay;
    this.tvApplicant = tvApplicant;
    this.tvApplicantType = tvApplicantType;
    this.tvDate = tvDate;
    this.tvHalfDay = tvHalfDay;
    this.tvLeaveType = tvLeaveType;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeaveApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeaveApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent's type without adding the view yet; the add happens just below, only when requested.
    View root = inflater.inflate(R.layout.view_leave_application_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeaveApplicationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out past the return and leaves id set to the missing view. For
    // example, if tvDate is absent, the seven earlier lookups succeed and id is R.id.tvDate at the
    // break, so the message names that ID; later views are never searched.
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      // The resource ID is img_user while the field is imgUser, so renaming the ID in the layout
      // means changing this line, not the field.
      id = R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.itemLeave;
      RelativeLayout itemLeave = rootView.findViewById(id);
      if (itemLeave == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.trHalfDay;
      TableRow trHalfDay = rootView.findViewById(id);
      if (trHalfDay == null) {
        break missingId;
      }

      id = R.id.tvApplicant;
      TextView tvApplicant = rootView.findViewById(id);
      if (tvApplicant == null) {
        break missingId;
      }

      id = R.id.tvApplicantType;
      TextView tvApplicantType = rootView.findViewById(id);
      if (tvApplicantType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHalfDay;
      TextView tvHalfDay = rootView.findViewById(id);
      if (tvHalfDay == null) {
        break missingId;
      }

      id = R.id.tvLeaveType;
      TextView tvLeaveType = rootView.findViewById(id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a CardView or this
      // line throws ClassCastException.
      return new ViewLeaveApplicationItemBinding((CardView) rootView, imgStatus, imgUser, itemLeave,
          linearLayout, trHalfDay, tvApplicant, tvApplicantType, tvDate, tvHalfDay, tvLeaveType,
          tvReason, tvStatus, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the view named, instead of as a null field used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
