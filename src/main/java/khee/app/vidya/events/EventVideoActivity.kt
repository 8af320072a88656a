/*
 * Plays one video from a URL passed in the launching intent, full screen in landscape with the
 * screen kept on. onCreate reads the URL and calls initializePlayer, which builds an ExoPlayer,
 * prepares a progressive media source for that URL, registers an active media session and starts
 * playback. onPause and onResume switch playWhenReady so playback follows the activity's
 * visibility. onDestroy releases the player, then deactivates and releases the session, and nulls
 * both fields so the null-safe lifecycle calls become no-ops.
 */
package khee.app.vidya.events

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.WindowManager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import khee.app.vidya.BaseActivity
import khee.app.vidya.R

class EventVideoActivity : BaseActivity() {
    private var exoplayerView: PlayerView? = null
    private var videoUrl: String? = null
    private var exoplayer: SimpleExoPlayer? = null
    private var mediaSession: MediaSessionCompat? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Immersive sticky mode hides the status and navigation bars; a swipe from an edge shows
        // them briefly, then they hide again without the flags being set again.
        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        setContentView(R.layout.activity_event_video)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Must be read before initializePlayer runs, since the media source is built from this
        // value.
        videoUrl = intent.getStringExtra(VIDEO_URL)
        exoplayerView = findViewById<PlayerView>(R.id.simpleExoPlayerView)
        initializePlayer()
    }


    private fun initializePlayer() {
        val trackSelector = DefaultTrackSelector()
        exoplayer = SimpleExoPlayer.Builder(baseContext).setTrackSelector(trackSelector).build()
        exoplayerView?.player = exoplayer
        val userAgent = Util.getUserAgent(baseContext, APPLICATION_NAME)
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSource =
            ProgressiveMediaSource.Factory(DefaultDataSourceFactory(baseContext, userAgent), extractorsFactory).createMediaSource(Uri.parse(videoUrl))
        // prepare only loads the source; playback begins when playWhenReady is set at the end of
        // this method.
        exoplayer?.prepare(mediaSource)

        val componentName = ComponentName(baseContext, COMPONENT_NAME)
        val mediaSession = MediaSessionCompat(baseContext, EXO_PLAYER, componentName, null)
        // Media controllers are offered only play, pause and fast forward; no state or position is
        // set on this builder.
        val mStateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY
                        or PlaybackStateCompat.ACTION_PAUSE
                        or PlaybackStateCompat.ACTION_FAST_FORWARD)
        mediaSession.setPlaybackState(mStateBuilder.build())
        mediaSession.isActive = true
        this.mediaSession = mediaSession
        // RESIZE_MODE_FILL stretches the video to the view's bounds, ignoring its aspect ratio.
        exoplayerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

        exoplayer?.playWhenReady = true
    }

    /**
     * The player is released first; the session is deactivated before it is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        mediaSession?.isActive = false
        mediaSession?.release()
        mediaSession = null
    }

    override fun onResume() {
        super.onResume()
        exoplayerView?.onResume()
        exoplayer?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        exoplayerView?.onPause()
        // Only pauses here rather than releasing, so the prepared player and its position remain
        // for onResume.
        exoplayer?.playWhenReady = false
    }

    private fun releasePlayer() {
        // The null check makes a second call a no-op, and nulling the field keeps later lifecycle
        // calls away from a released player.
        if (exoplayer != null) {
            exoplayer?.stop()
            exoplayer?.release()
            exoplayer = null
        }
    }

    companion object {
        const val VIDEO_URL = "videoUrl"
        const val VIDEO_TITLE = "videoTitle"
        const val TAG = "EventVideoActivity"
        const val APPLICATION_NAME = "Exo"
        const val COMPONENT_NAME = "Exo"
        const val EXO_PLAYER = "ExoPlayer"
    }
}
