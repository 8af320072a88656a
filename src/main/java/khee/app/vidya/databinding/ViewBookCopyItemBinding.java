/*
 * Holds typed references into the view_book_copy_item layout. Its root is a RelativeLayout whose
 * children show a book's name, author, edition, ISBN and publisher beside an icon and an arrow
 * image. inflate creates the view tree and passes its root to bind. bind resolves the eight child
 * views one by one and stops at the first it cannot find. The root is exposed twice, through
 * getRoot and through rlChapterItem.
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
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewBookCopyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout ll;

  /**
   * This is the same object that getRoot returns, not a separate child. bind assigns it by casting
   * the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlChapterItem;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvEdition;

  @NonNull
  public final TextView tvISBN;

  @NonNull
  public final TextView tvPublisher;

  private ViewBookCopyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgIcon, @NonNull LinearLayout ll, @NonNull RelativeLayout rlChapterItem,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookName, @NonNull TextView tvEdition,
      @NonNull TextView tvISBN, @NonNull TextView tvPublisher) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.ll = ll;
    this.rlChapterItem = rlChapterItem;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvEdition = tvEdition;
    this.tvISBN = tvISBN;
    this.tvPublisher = tvPublisher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookCopyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookCopyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens below
    // and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_book_copy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookCopyItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // not found. For example, if imgArrow and imgIcon are found but ll is not, the message names
    // ll and no later lookups run.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself fills this role. This cast and
      // the one in the constructor call both throw ClassCastException if the layout's root is not
      // a RelativeLayout.
      RelativeLayout rlChapterItem = (RelativeLayout) rootView;

      id = apps.khee.vidya.R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvEdition;
      TextView tvEdition = rootView.findViewById(id);
      if (tvEdition == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvISBN;
      TextView tvISBN = rootView.findViewById(id);
      if (tvISBN == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvPublisher;
      TextView tvPublisher = rootView.findViewById(id);
      if (tvPublisher == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned a view, so every @NonNull field of the
      // new holder is set.
      return new ViewBookCopyItemBinding((RelativeLayout) rootView, imgArrow, imgIcon, ll,
          rlChapterItem, tvAuthor, tvBookName, tvEdition, tvISBN, tvPublisher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
