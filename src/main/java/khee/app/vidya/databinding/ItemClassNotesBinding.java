/*
 * Holds typed references to the views of the item_class_notes layout, so callers reach them
 * without doing their own lookups. Both inflate overloads read the layout and pass its root to
 * bind. bind looks up six child views by id under that root and throws a NullPointerException
 * naming the first one that is absent. A caller that already has an inflated view can call bind
 * directly, and the CardView root and its children then stay fixed in final fields.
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

import com.lorsavan.view.InboxListItem;

import khee.app.vidya.R;

public final class ItemClassNotesBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as CardView
   * rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout classNotesCard;

  @NonNull
  public final InboxListItem staffDetailsItem;

  @NonNull
  public final RelativeLayout trSelectedNotes;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvSubjectName;

  private ItemClassNotesBinding(@NonNull CardView rootView, @NonNull LinearLayout classNotesCard,
      @NonNull InboxListItem staffDetailsItem, @NonNull RelativeLayout trSelectedNotes,
      @NonNull TextView tvChapterName, @NonNull TextView tvClassName,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.classNotesCard = classNotesCard;
    this.staffDetailsItem = staffDetailsItem;
    this.trSelectedNotes = trSelectedNotes;
    this.tvChapterName = tvChapterName;
    this.tvClassName = tvClassName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_class_notes, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found; for
      // example, if classNotesCard exists but staffDetailsItem does not, the message ends in
      // id/staffDetailsItem.
      id = R.id.classNotesCard;
      LinearLayout classNotesCard = rootView.findViewById(R.id.classNotesCard);
      if (classNotesCard == null) {
        break missingId;
      }

      id = R.id.staffDetailsItem;
      InboxListItem staffDetailsItem = rootView.findViewById(R.id.staffDetailsItem);
      if (staffDetailsItem == null) {
        break missingId;
      }

      id = R.id.trSelectedNotes;
      RelativeLayout trSelectedNotes = rootView.findViewById(R.id.trSelectedNotes);
      if (trSelectedNotes == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = rootView.findViewById(R.id.tvChapterName);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(R.id.tvClassName);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(R.id.tvSubjectName);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new ItemClassNotesBinding((CardView) rootView, classNotesCard, staffDetailsItem,
          trSelectedNotes, tvChapterName, tvClassName, tvSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
