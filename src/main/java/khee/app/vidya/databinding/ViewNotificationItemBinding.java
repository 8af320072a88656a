/*
 * Binds the view_notification_item layout, a card holding a relative layout, a title, a
 * description, a date and a vertical divider view. inflate creates the card and passes it to bind.
 * bind resolves the five children by id in declaration order, then either builds the binding or
 * throws and names the first id it did not find.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

/**
 * Every field is set once, in the private constructor, from bind's non-null lookups.
 */
public final class ViewNotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout rlEventLayout;

  @NonNull
  public final TextView tvNotificationDate;

  @NonNull
  public final TextView tvNotificationDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View verticalLine;

  private ViewNotificationItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout rlEventLayout, @NonNull TextView tvNotificationDate,
      @NonNull TextView tvNotificationDesc, @NonNull TextView tvTitle,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.rlEventLayout = rlEventLayout;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationDesc = tvNotificationDesc;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the cast in bind sees the CardView itself; a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rlEventLayout;
      RelativeLayout rlEventLayout = rootView.findViewById(id);
      if (rlEventLayout == null) {
        break missingId;
      }

      id = R.id.tvNotificationDate;
      TextView tvNotificationDate = rootView.findViewById(id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationDesc;
      TextView tvNotificationDesc = rootView.findViewById(id);
      if (tvNotificationDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      // findViewById searches the root and all its descendants, so a matching id anywhere inside
      // the card passes this check.
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a CardView.
      return new ViewNotificationItemBinding((CardView) rootView, rlEventLayout,
          tvNotificationDate, tvNotificationDesc, tvTitle, verticalLine);
    }
    // getResourceName turns the int id into a "package:type/entry" string, for example one ending
    // in "id/tvTitle" when the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
