/*
 * Binds the view_staff_homework_completed layout to typed references for fourteen child views
 * under a CardView root. Both inflate overloads build the view tree from that layout and end in
 * bind. bind looks up each child by ID, casts the root, and hands everything to the private
 * constructor, which stores the views in final fields. A binding is returned only after every
 * required child was found. Otherwise bind throws a NullPointerException naming the first absent
 * ID in lookup order.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.CircleImageView;

import khee.app.vidya.R;

public final class ViewStaffHomeworkCompletedBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot; the public fields all point to views
   * inside it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMediaItem1;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final ImageView ivMediaItem1;

  @NonNull
  public final RelativeLayout llHomeworkLayout;

  @NonNull
  public final TableRow trAttachment;

  @NonNull
  public final TextView tvAttachmentCount;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMarkCompleted;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so instances come only from bind, which has already rejected null children; the
   * constructor just stores each reference.
   */
  private ViewStaffHomeworkCompletedBinding(@NonNull CardView rootView, @NonNull CardView cvMediaItem1,
      @NonNull CircleImageView imgUser, @NonNull ImageView ivMediaItem1,
      @NonNull RelativeLayout llHomeworkLayout, @NonNull TableRow trAttachment,
      @NonNull TextView tvAttachmentCount, @NonNull TextView tvCompleted,
      @NonNull TextView tvDelete, @NonNull TextView tvDueDate, @NonNull TextView tvHeading,
      @NonNull TextView tvMarkCompleted, @NonNull TextView tvRemark,
      @NonNull TextView tvStudentName, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.cvMediaItem1 = cvMediaItem1;
    this.imgUser = imgUser;
    this.ivMediaItem1 = ivMediaItem1;
    this.llHomeworkLayout = llHomeworkLayout;
    this.trAttachment = trAttachment;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvCompleted = tvCompleted;
    this.tvDelete = tvDelete;
    this.tvDueDate = tvDueDate;
    this.tvHeading = tvHeading;
    this.tvMarkCompleted = tvMarkCompleted;
    this.tvRemark = tvRemark;
    this.tvStudentName = tvStudentName;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Returns the same CardView on every call, the view that bind was given.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ViewStaffHomeworkCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static ViewStaffHomeworkCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps the inflater from attaching it; attaching is done below with addView instead.
    View root = inflater.inflate(R.layout.view_staff_homework_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout; each findViewById searches that view and
   * its descendants.
   */
  @NonNull
  public static ViewStaffHomeworkCompletedBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the child that was
    // missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below; the
    // block ends normally only by returning.
    missingId: {
      // Lookups run in field order, so when several children are missing only the first one
      // checked is reported, for example cvMediaItem1 ahead of img_user.
      id = R.id.cvMediaItem1;
      CardView cvMediaItem1 = rootView.findViewById(id);
      if (cvMediaItem1 == null) {
        break missingId;
      }

      // The resource ID is img_user while the field is imgUser; the layout must keep that exact
      // ID.
      id = R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ivMediaItem1;
      ImageView ivMediaItem1 = rootView.findViewById(id);
      if (ivMediaItem1 == null) {
        break missingId;
      }

      id = R.id.llHomeworkLayout;
      RelativeLayout llHomeworkLayout = rootView.findViewById(id);
      if (llHomeworkLayout == null) {
        break missingId;
      }

      id = R.id.trAttachment;
      TableRow trAttachment = rootView.findViewById(id);
      if (trAttachment == null) {
        break missingId;
      }

      id = R.id.tvAttachmentCount;
      TextView tvAttachmentCount = rootView.findViewById(id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMarkCompleted;
      TextView tvMarkCompleted = rootView.findViewById(id);
      if (tvMarkCompleted == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when every child
      // was found.
      return new ViewStaffHomeworkCompletedBinding((CardView) rootView, cvMediaItem1, imgUser,
          ivMediaItem1, llHomeworkLayout, trAttachment, tvAttachmentCount, tvCompleted, tvDelete,
          tvDueDate, tvHeading, tvMarkCompleted, tvRemark, tvStudentName, tvSubtitle);
    }
    // getResourceName returns package:type/entry, so a missing tvSubtitle gives a message ending
    // in khee.app.vidya:id/tvSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so the failure surfaces when bind runs rather than later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
