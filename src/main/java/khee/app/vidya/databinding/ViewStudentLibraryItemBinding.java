/*
 * Binds the library item layout, whose root is a CardView, to typed references to eight child
 * views. The inflate overloads inflate the layout and pass the root to bind, which looks up each
 * child by id in a fixed order. The holder is built only when every lookup succeeds; the first
 * missing view ends the search with a NullPointerException naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewStudentLibraryItemBinding implements ViewBinding {
  /**
   * The layout root, typed as CardView; bind's cast fails with a ClassCastException if the root is
   * of another type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlCircularItem;

  @NonNull
  public final TextView tvAttachmentCount;

  @NonNull
  public final ImageView tvCalenderIcon;

  @NonNull
  public final TextView tvCircularItemName;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextcolone;

  private ViewStudentLibraryItemBinding(@NonNull CardView rootView, @NonNull LinearLayout ll,
      @NonNull RelativeLayout rlCircularItem, @NonNull TextView tvAttachmentCount,
      @NonNull ImageView tvCalenderIcon, @NonNull TextView tvCircularItemName,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvText, @NonNull TextView tvTextcolone) {
    this.rootView = rootView;
    this.ll = ll;
    this.rlCircularItem = rlCircularItem;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvCalenderIcon = tvCalenderIcon;
    this.tvCircularItemName = tvCircularItemName;
    this.tvCreatedDate = tvCreatedDate;
    this.tvText = tvText;
    this.tvTextcolone = tvTextcolone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudentLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudentLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from the container without adding
    // it; addView below attaches only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_student_library_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudentLibraryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so only the first absent view is reported. For example, if
    // tvAttachmentCount and tvText are both absent, id is R.id.tvAttachmentCount when the block
    // breaks and tvText is never searched.
    missingId: {
      id = R.id.ll;
      // findViewById searches this view and its descendants and returns the first match, so a
      // duplicated id in the tree yields the first one met.
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rlCircularItem;
      RelativeLayout rlCircularItem = rootView.findViewById(id);
      if (rlCircularItem == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAttachmentCount;
      TextView tvAttachmentCount = rootView.findViewById(id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tvCalenderIcon;
      ImageView tvCalenderIcon = rootView.findViewById(id);
      if (tvCalenderIcon == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvCircularItemName;
      TextView tvCircularItemName = rootView.findViewById(id);
      if (tvCircularItemName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvCreatedDate;
      TextView tvCreatedDate = rootView.findViewById(id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTextcolone;
      TextView tvTextcolone = rootView.findViewById(id);
      if (tvTextcolone == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every field of the holder refers
      // to a view found under this root.
      return new ViewStudentLibraryItemBinding((CardView) rootView, ll, rlCircularItem,
          tvAttachmentCount, tvCalenderIcon, tvCircularItemName, tvCreatedDate, tvText,
          tvTextcolone);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources;
    // otherwise the message carries the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
