/*
 * Gives typed access to the views of the video list item layout. Its RelativeLayout root holds a
 * thumbnail, a play icon, an inner RelativeLayout, four text fields and a plain View. inflate
 * creates the layout and passes its root to bind, which collects each child by ID and returns an
 * immutable holder or throws for the first missing one. The root is exposed twice, through getRoot
 * and through the rlVideoItem field.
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

public final class ViewVideoListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlVideoItem;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvNoOfViews;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final View view;

  private ViewVideoListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPlayIcon,
      @NonNull ImageView imgThumbnail, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlVideoItem, @NonNull TextView tvDuration,
      @NonNull TextView tvFavorite, @NonNull TextView tvNoOfViews, @NonNull TextView tvVideoTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.imgPlayIcon = imgPlayIcon;
    this.imgThumbnail = imgThumbnail;
    this.rl = rl;
    this.rlVideoItem = rlVideoItem;
    this.tvDuration = tvDuration;
    this.tvFavorite = tvFavorite;
    this.tvNoOfViews = tvNoOfViews;
    this.tvVideoTitle = tvVideoTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the item root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPlayIcon;
      ImageView imgPlayIcon = rootView.findViewById(id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = rootView.findViewById(id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // rlVideoItem is not looked up: it is the root cast directly, so it has no null check and
      // the error path can never report it. A root that is not a RelativeLayout throws
      // ClassCastException here, before the later lookups.
      RelativeLayout rlVideoItem = (RelativeLayout) rootView;

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvNoOfViews;
      TextView tvNoOfViews = rootView.findViewById(id);
      if (tvNoOfViews == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // A View-typed lookup accepts any widget with this ID, so only its absence makes this step
      // fail.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ViewVideoListItemBinding((RelativeLayout) rootView, imgPlayIcon, imgThumbnail, rl,
          rlVideoItem, tvDuration, tvFavorite, tvNoOfViews, tvVideoTitle, view);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
