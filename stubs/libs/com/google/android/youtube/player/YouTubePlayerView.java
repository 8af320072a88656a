// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, not served here): the player
// is rendered by the YouTube app's service, which is not on this host, so initializing reports a failure
// (not the real library; only the members this app calls).
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Calls the listener's onInitializationFailure afterwards on the main thread: no player service here. */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFailure(YouTubePlayerView.this, YouTubeInitializationResult.SERVICE_MISSING);
            }
        });
    }
}
