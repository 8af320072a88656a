/*
 * Binds the video-viewer screen layout, whose root is a LinearLayout that also serves as the
 * baseLayout field. The inflate methods create the tree without attaching it and pass the root to
 * bind. bind finds the app bar, favorite checkbox, other_views container, YouTube player view,
 * RecyclerView, tabs container, toolbar and three text views by ID. It stops at the first view it
 * cannot find and names it in a NullPointerException; otherwise it returns a binding whose final
 * fields keep those views for its lifetime.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.youtube.player.YouTubePlayerView;

import khee.app.vidya.R;

public final class ActivityVideoViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final CoordinatorLayout otherViews;

  /**
   * Player view from the YouTube Android Player library; binding it only finds the view and does
   * not start any playback.
   */
  @NonNull
  public final YouTubePlayerView playerView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Here tabs is a RelativeLayout, unlike the TabLayout with the same field name in the pager
   * binding, so code shared between the two cannot treat it as a tab strip.
   */
  @NonNull
  public final RelativeLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvNoOfVideos;

  @NonNull
  public final TextView tvVideoTitle;

  private ActivityVideoViewerBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout baseLayout, @NonNull CheckBox cbFavorite,
      @NonNull CoordinatorLayout otherViews, @NonNull YouTubePlayerView playerView,
      @NonNull RecyclerView rvList, @NonNull RelativeLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvNoOfVideos,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.baseLayout = baseLayout;
    this.cbFavorite = cbFavorite;
    this.otherViews = otherViews;
    this.playerView = playerView;
    this.rvList = rvList;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvChapterTitle = tvChapterTitle;
    this.tvNoOfVideos = tvNoOfVideos;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the LinearLayout root that bind
    // casts; a given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // baseLayout is the root cast directly, with no ID lookup; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = apps.khee.vidya.R.id.cbFavorite;
      CheckBox cbFavorite = rootView.findViewById(id);
      if (cbFavorite == null) {
        break missingId;
      }

      // The lookup uses the layout ID other_views while the field is otherViews; renaming one side
      // needs the matching change on the other.
      id = apps.khee.vidya.R.id.other_views;
      CoordinatorLayout otherViews = rootView.findViewById(id);
      if (otherViews == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.playerView;
      YouTubePlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tabs;
      RelativeLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = com.evnono.chat.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvChapterTitle;
      TextView tvChapterTitle = rootView.findViewById(id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvNoOfVideos;
      TextView tvNoOfVideos = rootView.findViewById(id);
      if (tvNoOfVideos == null) {
        break missingId;
      }

      id = apps.khee.vidya.R.id.tvVideoTitle;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new ActivityVideoViewerBinding((LinearLayout) rootView, appbar, baseLayout, cbFavorite,
          otherViews, playerView, rvList, tabs, toolbar, tvChapterTitle, tvNoOfVideos, tvVideoTitle);
    }
    // Example: with cbFavorite absent, id still holds cbFavorite's ID when the block is left, so
    // the message names it even if playerView is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
