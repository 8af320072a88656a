/*
 * Gives typed access to the views of the video card layout, whose root is a CardView. inflate
 * builds the layout, optionally adds it to a parent, and passes the root to bind; bind can also be
 * called on a root that already exists. bind looks up each child by ID and returns an immutable
 * holder, or throws naming the first ID it could not find.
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

public final class ViewVideoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final ImageView imgPlaylist;

  @NonNull
  public final LinearLayout llVideoItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoOfVideos;

  @NonNull
  public final TextView tvNoOfViews;

  @NonNull
  public final TextView tvVideoPlaylistTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private ViewVideoCardBinding(@NonNull CardView rootView, @NonNull ImageView imgPlayIcon,
      @NonNull ImageView imgPlaylist, @NonNull LinearLayout llVideoItem, @NonNull TextView tvDate,
      @NonNull TextView tvNoOfVideos, @NonNull TextView tvNoOfViews,
      @NonNull TextView tvVideoPlaylistTitle) {
    this.rootView = rootView;
    this.imgPlayIcon = imgPlayIcon;
    this.imgPlaylist = imgPlaylist;
    this.llVideoItem = llVideoItem;
    this.tvDate = tvDate;
    this.tvNoOfVideos = tvNoOfVideos;
    this.tvNoOfViews = tvNoOfViews;
    this.tvVideoPlaylistTitle = tvVideoPlaylistTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no params to put the root's layout_ attributes into, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root and not the parent; here parent
    // only supplies layout params. When attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the missing
    // ID. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.imgPlayIcon;
      ImageView imgPlayIcon = rootView.findViewById(id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      id = R.id.imgPlaylist;
      ImageView imgPlaylist = rootView.findViewById(id);
      if (imgPlaylist == null) {
        break missingId;
      }

      id = R.id.llVideoItem;
      LinearLayout llVideoItem = rootView.findViewById(id);
      if (llVideoItem == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNoOfVideos;
      TextView tvNoOfVideos = rootView.findViewById(id);
      if (tvNoOfVideos == null) {
        break missingId;
      }

      id = R.id.tvNoOfViews;
      TextView tvNoOfViews = rootView.findViewById(id);
      if (tvNoOfViews == null) {
        break missingId;
      }

      id = R.id.tvVideoPlaylistTitle;
      TextView tvVideoPlaylistTitle = rootView.findViewById(id);
      if (tvVideoPlaylistTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ViewVideoCardBinding((CardView) rootView, imgPlayIcon, imgPlaylist, llVideoItem,
          tvDate, tvNoOfVideos, tvNoOfViews, tvVideoPlaylistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
