/*
 * Wraps the activity_youtube_player layout, whose root is itself the YouTubePlayerView. rootView
 * and playerView are therefore one object, and bind does no id lookup.
 */
package khee.app.vidya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;

import khee.app.vidya.R;

public final class ActivityYoutubePlayerBinding implements ViewBinding {
  @NonNull
  private final YouTubePlayerView rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final YouTubePlayerView playerView;

  private ActivityYoutubePlayerBinding(@NonNull YouTubePlayerView rootView,
      @NonNull YouTubePlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public YouTubePlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is left to addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a YouTubePlayerView.
    YouTubePlayerView playerView = (YouTubePlayerView) rootView;
    return new ActivityYoutubePlayerBinding((YouTubePlayerView) rootView, playerView);
  }
}
