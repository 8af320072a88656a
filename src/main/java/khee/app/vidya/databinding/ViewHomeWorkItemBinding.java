package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

/**
 * Binding holder class for the layout file "view_home_work_item.xml"
 */
public final class ViewHomeWorkItemBinding implements ViewBinding {
  /**
   * The root view where this binding was inflated
   */
  @NonNull
  private final CardView rootView;

  /**
   * View Binding object for "llEventLayout" in layout
   */
  @NonNull
  public final RelativeLayout llEventLayout;

  /**
   * View Binding object for "llattachment" in layout
   */
  @NonNull
  public final LinearLayout llattachment;

  /**
   * View Binding object for "trUploads" in layout
   */
  @NonNull
  public final TableRow trUploads;

  /**
   * View Binding object for "tvAttachment" in layout
   */
  @NonNull
  public final TextView tvAttachment;

  /**
   * View Binding object for "tvCompletedDate" in layout
   */
  @NonNull
  public final TextView tvCompletedDate;

  /**
   * View Binding object for "tvDueDate" in layout
   */
  @NonNull
  public final TextView tvDueDate;

  /**
   * View Binding object for "tvFileCount" in layout
   */
  @NonNull
  public final TextView tvFileCount;

  /**
   * View Binding object for "tvRemark" in layout
   */
  @NonNull
  public final TextView tvRemark;

  /**
   * View Binding object for "tvStaffName" in layout
   */
  @NonNull
  public final TextView tvStaffName;

  /**
   * View Binding object for "tvSubName" in layout
   */
  @NonNull
  public final TextView tvSubName;

  /**
   * View Binding object for "tvTitle" in layout
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance comes from bind, with all eleven views found.
   */
  private ViewHomeWorkItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout llEventLayout, @NonNull LinearLayout llattachment,
      @NonNull TableRow trUploads, @NonNull TextView tvAttachment,
      @NonNull TextView tvCompletedDate, @NonNull TextView tvDueDate,
      @NonNull TextView tvFileCount, @NonNull TextView tvRemark, @NonNull TextView tvStaffName,
      @NonNull TextView tvSubName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llEventLayout = llEventLayout;
    this.llattachment = llattachment;
    this.trUploads = trUploads;
    this.tvAttachment = tvAttachment;
    this.tvCompletedDate = tvCompletedDate;
    this.tvDueDate = tvDueDate;
    this.tvFileCount = tvFileCount;
    this.tvRemark = tvRemark;
    this.tvStaffName = tvStaffName;
    this.tvSubName = tvSubName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against a container, so the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater. A null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_home_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This only reads views and never changes them, so it also works on a root inflated elsewhere
   * that holds these ids.
   */
  @NonNull
  public static ViewHomeWorkItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one is named in
    // the exception even if later ones are absent too. findViewById matches rootView itself as
    // well as its descendants.
    missingId: {
      RelativeLayout llEventLayout = rootView.findViewById(apps.khee.vidya.R.id.llEventLayout);
      if (llEventLayout == null) {
        id = apps.khee.vidya.R.id.llEventLayout;
        break missingId;
      }
      LinearLayout llattachment = rootView.findViewById(apps.khee.vidya.R.id.llattachment);
      if (llattachment == null) {
        id = apps.khee.vidya.R.id.llattachment;
        break missingId;
      }
      TableRow trUploads = rootView.findViewById(apps.khee.vidya.R.id.trUploads);
      if (trUploads == null) {
        id = apps.khee.vidya.R.id.trUploads;
        break missingId;
      }
      TextView tvAttachment = rootView.findViewById(apps.khee.vidya.R.id.tvAttachment);
      if (tvAttachment == null) {
        id = apps.khee.vidya.R.id.tvAttachment;
        break missingId;
      }
      TextView tvCompletedDate = rootView.findViewById(apps.khee.vidya.R.id.tvCompletedDate);
      if (tvCompletedDate == null) {
        id = apps.khee.vidya.R.id.tvCompletedDate;
        break missingId;
      }
      TextView tvDueDate = rootView.findViewById(apps.khee.vidya.R.id.tvDueDate);
      if (tvDueDate == null) {
        id = apps.khee.vidya.R.id.tvDueDate;
        break missingId;
      }
      TextView tvFileCount = rootView.findViewById(apps.khee.vidya.R.id.tvFileCount);
      if (tvFileCount == null) {
        id = apps.khee.vidya.R.id.tvFileCount;
        break missingId;
      }
      TextView tvRemark = rootView.findViewById(apps.khee.vidya.R.id.tvRemark);
      if (tvRemark == null) {
        id = apps.khee.vidya.R.id.tvRemark;
        break missingId;
      }
      TextView tvStaffName = rootView.findViewById(apps.khee.vidya.R.id.tvStaffName);
      if (tvStaffName == null) {
        id = apps.khee.vidya.R.id.tvStaffName;
        break missingId;
      }
      TextView tvSubName = rootView.findViewById(apps.khee.vidya.R.id.tvSubName);
      if (tvSubName == null) {
        id = apps.khee.vidya.R.id.tvSubName;
        break missingId;
      }
      // The id for tvTitle is taken from com.evnono.chat.R. findViewById compares integers only, so
      // this constant must equal the id the layout gives that view.
      TextView tvTitle = rootView.findViewById(com.evnono.chat.R.id.tvTitle);
      if (tvTitle == null) {
        id = com.evnono.chat.R.id.tvTitle;
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ViewHomeWorkItemBinding((CardView) rootView, llEventLayout, llattachment,
          trUploads, tvAttachment, tvCompletedDate, tvDueDate, tvFileCount, tvRemark, tvStaffName,
          tvSubName, tvTitle);
    }
    // Reached only by a break, which always sets id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
