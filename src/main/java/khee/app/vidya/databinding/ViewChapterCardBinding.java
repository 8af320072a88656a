/*
 * Gives typed access to the view_chapter_card layout: a RelativeLayout root, two images and three
 * text views. inflate creates the tree and passes it to bind. bind resolves the children by id in
 * order and fills the immutable fields once. A caller that already holds an inflated tree can call
 * bind directly.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

public final class ViewChapterCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Holds the same object as rootView, because bind casts the root for this field rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rlChapterItem;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterNo;

  @NonNull
  public final TextView tvNoOfVideos;

  private ViewChapterCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgIcon, @NonNull RelativeLayout rlChapterItem,
      @NonNull TextView tvChapterName, @NonNull TextView tvChapterNo,
      @NonNull TextView tvNoOfVideos) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.rlChapterItem = rlChapterItem;
    this.tvChapterName = tvChapterName;
    this.tvChapterNo = tvChapterNo;
    this.tvNoOfVideos = tvNoOfVideos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left detached, so the layout params from its XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding the view is done just below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_chapter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapterCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block reports whichever id was stored last. For example, if imgIcon is
    // absent, imgArrow is found, id is left at imgIcon's id, and the text views are never
    // searched.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = (ImageView) rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // This cast, like the one in the constructor call, throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout rlChapterItem = (RelativeLayout) rootView;

      id = apps.khee.vidya.R.id.tvChapterName;
      TextView tvChapterName = (TextView) rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvChapterNo;
      TextView tvChapterNo = (TextView) rootView.findViewById(id);
      if (tvChapterNo == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvNoOfVideos;
      TextView tvNoOfVideos = (TextView) rootView.findViewById(id);
      if (tvNoOfVideos == null) {
        break missingId;
      }

      return new ViewChapterCardBinding((RelativeLayout) rootView, imgArrow, imgIcon, rlChapterItem,
          tvChapterName, tvChapterNo, tvNoOfVideos);
    }
    // Converts the stored id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
