/*
 * Binds the class notes details screen, exposing eight child views of a LinearLayout root: the
 * attachment card, an InboxListItem, the toolbar and its card, a RelativeLayout and three text
 * views. bind resolves them in declaration order, from classNotesAttachments through
 * tvSubjectName. It stops at the first id that yields no view and throws with that id's resource
 * name. The inflate overloads create the view tree and pass it to bind, so every public field of a
 * returned binding refers to a view inside getRoot()'s tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorsavan.view.InboxListItem;

import khee.app.vidya.R;
import khee.app.vidya.views.FilePickerCardView;

public final class ActivityClassNotesDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so a layout missing this card reports its id before any other.
   */
  @NonNull
  public final FilePickerCardView classNotesAttachments;

  @NonNull
  public final InboxListItem staffDetailsItem;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both the toolbar and toolbarCard are required; a layout that has the toolbar but not the card
   * still fails in bind.
   */
  @NonNull
  public final CardView toolbarCard;

  @NonNull
  public final RelativeLayout trSelectedNotes;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * Private, so instances come only from bind, which passes only non-null views found under the
   * given root.
   */
  private ActivityClassNotesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FilePickerCardView classNotesAttachments, @NonNull InboxListItem staffDetailsItem,
      @NonNull Toolbar toolbar, @NonNull CardView toolbarCard,
      @NonNull RelativeLayout trSelectedNotes, @NonNull TextView tvChapterName,
      @NonNull TextView tvClassName, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.classNotesAttachments = classNotesAttachments;
    this.staffDetailsItem = staffDetailsItem;
    this.toolbar = toolbar;
    this.toolbarCard = toolbarCard;
    this.trSelectedNotes = trSelectedNotes;
    this.tvChapterName = tvChapterName;
    this.tvClassName = tvClassName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassNotesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassNotesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_notes_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassNotesDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // With eight lookups, a root missing, say, the third and sixth views reports the third, since
    // the block is left at the first null.
    missingId: {
      id = apps.khee.vidya.R.id.classNotesAttachments;
      FilePickerCardView classNotesAttachments = rootView.findViewById(id);
      if (classNotesAttachments == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.staffDetailsItem;
      InboxListItem staffDetailsItem = rootView.findViewById(id);
      if (staffDetailsItem == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCard;
      CardView toolbarCard = rootView.findViewById(id);
      if (toolbarCard == null) {
        break missingId;
      }

      id = R.id.trSelectedNotes;
      RelativeLayout trSelectedNotes = rootView.findViewById(id);
      if (trSelectedNotes == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvChapterName;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the three TextViews share a
      // type, so swapping them would still compile but put views in the wrong fields.
      return new ActivityClassNotesDetailsBinding((LinearLayout) rootView, classNotesAttachments,
          staffDetailsItem, toolbar, toolbarCard, trSelectedNotes, tvChapterName, tvClassName,
          tvSubjectName);
    }
    // id keeps whatever was last assigned before the break, which is the failing lookup's id,
    // never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
