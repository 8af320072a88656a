/*
 * Binds the view_circular_item layout to twelve typed references under a RelativeLayout root. Each
 * inflate overload creates the tree and delegates to bind. bind searches the tree for each id in
 * turn, fails on the first one it cannot find, and otherwise passes all results to the private
 * constructor. The resulting fields are final and share the lifetime of the inflated views.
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

public final class ViewCircularItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any widget under this id without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * A LinearLayout found inside the tree. It is not the root: getRoot returns the RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlCircularItem;

  @NonNull
  public final TextView tvAttachmentCount;

  @NonNull
  public final TextView tvCircularItemName;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNew;

  private ViewCircularItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull CardView card, @NonNull LinearLayout dateLayout,
      @NonNull LinearLayout rlCircularItem, @NonNull TextView tvAttachmentCount,
      @NonNull TextView tvCircularItemName, @NonNull TextView tvCreatedBy,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvMonth, @NonNull TextView tvNew) {
    // Reached only from bind after all twelve lookups succeeded, so none of these assignments
    // receives null.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.card = card;
    this.dateLayout = dateLayout;
    this.rlCircularItem = rlCircularItem;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvCircularItemName = tvCircularItemName;
    this.tvCreatedBy = tvCreatedBy;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvMonth = tvMonth;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircularItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent, so layout_ attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's
    // LayoutParams. The manual addView that follows fails if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.view_circular_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircularItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before every lookup so it always identifies the view being
    // sought. For example, if tvCreatedBy is absent, the first six lookups pass, the break leaves
    // id at tvCreatedBy's id, and tvCreatedDate through tvNew are not searched.
    missingId: {
      id = R.id.bottomView;
      // This is the only lookup without a cast. Every other one throws ClassCastException when the
      // found view has a different type than expected.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.dateLayout;
      LinearLayout dateLayout = (LinearLayout) rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rlCircularItem;
      LinearLayout rlCircularItem = (LinearLayout) rootView.findViewById(id);
      if (rlCircularItem == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvAttachmentCount;
      TextView tvAttachmentCount = (TextView) rootView.findViewById(id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvCircularItemName;
      TextView tvCircularItemName = (TextView) rootView.findViewById(id);
      if (tvCircularItemName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvCreatedBy;
      TextView tvCreatedBy = (TextView) rootView.findViewById(id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvCreatedDate;
      TextView tvCreatedDate = (TextView) rootView.findViewById(id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvMonth;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvNew;
      TextView tvNew = (TextView) rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout. A different root type fails here even after
      // every child was found.
      return new ViewCircularItemBinding((RelativeLayout) rootView, bottomView, card, dateLayout,
          rlCircularItem, tvAttachmentCount, tvCircularItemName, tvCreatedBy, tvCreatedDate, tvDate,
          tvDescription, tvMonth, tvNew);
    }
    // The resource name of the first missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
