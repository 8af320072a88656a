/*
 * Binds the view_offline_video_item card, which holds two images, a progress bar, two relative
 * layouts and five text views. inflate creates the card and passes it to bind. bind looks up all
 * ten children by id in a fixed order and builds the binding only when none is absent. The first
 * missing id stops the search and is reported by its resource name in a NullPointerException;
 * because the constructor is private, instances come from bind alone.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import khee.app.vidya.R;

/**
 * Holds view references only, with no other state.
 */
public final class ViewOfflineVideoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ProgressBar progressLpt;

  /**
   * A separate view from rlVideoItem; each is found by its own id.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlVideoItem;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Arguments arrive in the order bind resolves them, and bind has already checked each for null.
   */
  private ViewOfflineVideoItemBinding(@NonNull CardView rootView, @NonNull ImageView imgPlayIcon,
      @NonNull ImageView imgThumbnail, @NonNull ProgressBar progressLpt, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlVideoItem, @NonNull TextView tvDelete, @NonNull TextView tvDuration,
      @NonNull TextView tvFileSize, @NonNull TextView tvTime, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imgPlayIcon = imgPlayIcon;
    this.imgThumbnail = imgThumbnail;
    this.progressLpt = progressLpt;
    this.rl = rl;
    this.rlVideoItem = rlVideoItem;
    this.tvDelete = tvDelete;
    this.tvDuration = tvDuration;
    this.tvFileSize = tvFileSize;
    this.tvTime = tvTime;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the CardView; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_offline_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ten lookups run in order; if tvDuration and tvTime are both absent, the block exits at
      // tvDuration and that name is reported.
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

      id = R.id.progressLpt;
      // findViewById is generic, so a view of another class with this id fails the assignment with
      // ClassCastException rather than reaching the null check.
      ProgressBar progressLpt = rootView.findViewById(id);
      if (progressLpt == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlVideoItem;
      RelativeLayout rlVideoItem = rootView.findViewById(id);
      if (rlVideoItem == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The CardView cast fails if the layout's root element is of another type.
      return new ViewOfflineVideoItemBinding((CardView) rootView, imgPlayIcon, imgThumbnail,
          progressLpt, rl, rlVideoItem, tvDelete, tvDuration, tvFileSize, tvTime, tvVideoTitle);
    }
    // The message names the id in "package:type/entry" form, for example ending in "id/rl" when rl
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
