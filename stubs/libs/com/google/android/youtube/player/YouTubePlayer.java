// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, not served here): the player
// and its listener types (not the real library; only the members this app calls).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setFullscreen(boolean fullscreen);

    void setShowFullscreenButton(boolean show);

    void loadVideo(String videoId);

    void play();

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    int getCurrentTimeMillis();

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum ErrorReason {
        UNKNOWN
    }
}
