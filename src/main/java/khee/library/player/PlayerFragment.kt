/*
 * Wraps an ExoPlayer instance in a fragment that plays a local file path or an HTTP URL, and keeps
 * the last playback position per URL through PlayerSession. The player is built in onAttach, bound
 * to the PlayerView in onViewCreated and released in onDestroy. onPause saves the position and
 * pauses, and onResume starts playback and seeks back to the saved position. The resize mode
 * cycles on a button tap and is kept in default shared preferences. Rotating to landscape goes
 * immersive full screen, while portrait sizes the view to a 16:9 height.
 */
package khee.library.player

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util

class PlayerFragment : Fragment(), Player.EventListener, PlayerControlView.ProgressUpdateListener {
    /**
     * Set in onAttach; getPlayerHeight casts it to Activity.
     */
    private lateinit var mContext: Context
    /**
     * Created in onAttach, so it exists before onViewCreated binds it to the view.
     */
    private lateinit var player: SimpleExoPlayer
    private var playbackState = Player.STATE_IDLE
    private var aspectRatio: Int = 0
    /**
     * Key for PlayerSession; stays empty until playNow, so getLPT returns 0 before then.
     */
    private var url: String = ""

    companion object {
        const val APP_NAME = "Exo"
        const val FAST_FORWARD_INCREMENT_MS = 10000
        const val MAX_RETRY_COUNT = 5
        const val RETRY_INTERVAL = 5000L
        const val ASPECT_RATIO = "aspectRatio"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        player = SimpleExoPlayer.Builder(context).build().apply {
            addListener(this@PlayerFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).player = player
        // A stored value of 0 is also the default when nothing has been saved.
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).resizeMode = getAspectRatio().also { aspectRatio = it }
        hideSystemUi()
        // aspect ratio toggle
        requireView().findViewById<ImageView>(R.id.exo_aspect_ratio).setOnClickListener {
            // Cycles FIT to ZOOM to FILL and back; FILL and any other stored value fall to FIT.
            aspectRatio = when (aspectRatio) {
                AspectRatioFrameLayout.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            requireView().findViewById<PlayerView>(R.id.exoPlayerView).resizeMode =
                aspectRatio
            saveAspectRatio(aspectRatio)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, newPlaybackState: Int) {
        // The control view is wired each time playWhenReady is true, which makes the call repeat
        // on every such state change.
        if (playWhenReady) {
            requireView().findViewById<PlayerControlView>(R.id.exoPlayerControlView).player = player
            requireView().findViewById<PlayerControlView>(R.id.exoPlayerControlView).setFastForwardIncrementMs(
                FAST_FORWARD_INCREMENT_MS)
            requireView().findViewById<PlayerControlView>(R.id.exoPlayerControlView)
                .setProgressUpdateListener(this@PlayerFragment);
        }
        playbackState = newPlaybackState
        println("newPlaybackState $newPlaybackState")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    /**
     * Must be called after onViewCreated, because setTitle and startPlayer call requireView. A
     * null asset does nothing. A null mediaUrl becomes "", and getMediaSource sends "" down the
     * HTTP branch.
     */
    fun playNow(mediaAsset: MediaAsset?) {
        mediaAsset?.apply {
            url = mediaUrl ?: ""
            player.prepare(getMediaSource(url))
            setTitle(title)
            startPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the position before pausing, so the next startPlayer can seek back to it.
        updateLpt()
        pausePlayer()
    }

    private fun updateLpt() {
        // Percent watched, e.g. position 30000 and duration 120000 give 3000000 / 120000 = 25.
        val process = player.currentPosition.times(100).div(player.duration).toInt()
        PlayerSession.saveLPT(mContext,url, process = process, currentPosition = player.currentPosition)
    }

    override fun onResume() {
        super.onResume()
        startPlayer()
    }

    override fun onDestroy() {
        // Drops the listener before release so that no callbacks reach this fragment afterwards.
        player.removeListener(this)
        player.release()
        super.onDestroy()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
    }

    private fun pausePlayer() {
        player.playWhenReady = false
        player.playbackState
        requireView().findViewById<PlayerView>(R.id.exoPlayerView)?.onPause()
    }

    private fun startPlayer() {
        player.playWhenReady = true
        player.playbackState
        requireView().findViewById<PlayerView>(R.id.exoPlayerView)?.onResume()
        // Seeks to the position saved for the current url, which is 0 when nothing is stored.
        player.seekTo(PlayerSession.getLPT(requireContext(), url))
    }

    private fun getMediaSource(videoUrl: String): MediaSource {
        // Any non-empty string not starting with "http" is read as a file; everything else,
        // including "", uses the HTTP factory.
        return if (videoUrl.isNotEmpty() && !videoUrl.startsWith("http")) {
            val dataSourceFactory = DataSource.Factory {
                FileDataSource()
            }
            ProgressiveMediaSource.Factory(dataSourceFactory).apply {
                setLoadErrorHandlingPolicy(RetryErrorHandlingPolicy())
            }.createMediaSource(Uri.parse(videoUrl))
        } else {
            val manifestDataSourceFactory =
                DefaultHttpDataSourceFactory(Util.getUserAgent(mContext, APP_NAME))

            ProgressiveMediaSource.Factory(manifestDataSourceFactory).apply {
                setLoadErrorHandlingPolicy(RetryErrorHandlingPolicy())
            }.createMediaSource(Uri.parse(videoUrl))
        }
    }

    //RETRY POLICY
    class RetryErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {
        /**
         * HttpDataSourceException loads are retried after 5000 ms while errorCount is at most 5,
         * e.g. errorCount 5 waits 5000 but 6 returns C.TIME_UNSET, which the default policy treats
         * as no further retry. Any other exception gets C.TIME_UNSET at once.
         */
        override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            val exception = loadErrorInfo.exception
            val errorCount = loadErrorInfo.errorCount
            return if (exception is HttpDataSource.HttpDataSourceException && MAX_RETRY_COUNT >= errorCount) {
                RETRY_INTERVAL
            } else {
                C.TIME_UNSET
            }
        }
    }

    override fun onProgressUpdate(position: Long, bufferedPosition: Long) {
        println("onProgressUpdate position :$position")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads the fragment's current resources rather than newConfig to choose the layout.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUiFullScreen()
        } else {
            hideSystemUi()
        }
    }

    fun hideSystemUiFullScreen() {
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // Fills the whole parent in both directions while in landscape.
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    fun hideSystemUi() {
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).systemUiVisibility =
            View.SYSTEM_UI_FLAG_VISIBLE
        // Portrait keeps the system bars visible and limits the height to the 16:9 value from
        // getPlayerHeight.
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            getPlayerHeight()
        )
    }

    private fun getPlayerHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (mContext as Activity).windowManager.defaultDisplay?.run {
            this.getMetrics(
                displayMetrics
            )
        }
        // Integer division runs before the multiply, e.g. width 1080 gives 67 * 9 = 603 rather
        // than 607.
        return (displayMetrics.widthPixels / 16) * 9
    }

    /**
     * Returns this so that calls can be chained after the view exists.
     */
    fun setTitle(title: String?): PlayerFragment {
        requireView().findViewById<TextView>(R.id.exo_player_title)?.run {
            text = title
        }
        return this
    }

    fun setBackPressClickListener(listener: View.OnClickListener): PlayerFragment {
        // The back button is made visible only once a listener is supplied.
        requireView().findViewById<ImageView>(R.id.exo_back)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.exo_back)?.setOnClickListener(listener)
        return this
    }

    private fun saveAspectRatio(aspectRatio: Int) {
        // commit writes synchronously, so getAspectRatio sees the value at once.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
            .putInt(ASPECT_RATIO, aspectRatio)
            .commit()
    }

    private fun getAspectRatio(): Int =
        PreferenceManager.getDefaultSharedPreferences(mContext).getInt(ASPECT_RATIO, 0)

}
