/*
 * Binds the view_bookeissued_item layout, a CardView whose children show an entry's ID, name,
 * subject, issue date and due date next to an image. inflate creates the views and passes the root
 * to bind. bind looks up all seven children in field order and returns them in one holder with
 * final fields, or throws on the first one missing. getRoot returns the CardView itself.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewBookeissuedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvDueDate;

  /**
   * The field is typed as ImageView and is looked up as one in bind. The view under this ID must
   * therefore be an image view, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubject;

  private ViewBookeissuedItemBinding(@NonNull CardView rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvDueDate, @NonNull ImageView tvIcon, @NonNull TextView tvId,
      @NonNull TextView tvIssueDate, @NonNull TextView tvName, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvDueDate = tvDueDate;
    this.tvIcon = tvIcon;
    this.tvId = tvId;
    this.tvIssueDate = tvIssueDate;
    this.tvName = tvName;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookeissuedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookeissuedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to during inflation. When
    // attachToParent is true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.view_bookeissued_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookeissuedItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The lookup order is ll, tvDueDate, tvIcon, tvId, tvIssueDate, tvName, tvSubject. If tvId and
    // tvName are both absent, the break at tvId ends the block, and only tvId is reported.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvDueDate;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvIcon;
      ImageView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvIssueDate;
      TextView tvIssueDate = rootView.findViewById(id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, which matches the type getRoot
      // declares.
      return new ViewBookeissuedItemBinding((CardView) rootView, ll, tvDueDate, tvIcon, tvId,
          tvIssueDate, tvName, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
