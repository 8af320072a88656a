/*
 * Plays one YouTube video in fullscreen. The launching intent carries a URL or a bare id under a
 * private extra key. onCreate reduces it to an id and initializes the player view with a key from
 * FirebasePreferences, passing this activity as the listener. Once initialization succeeds, the
 * stored player loads and plays that id.
 */
package khee.app.vidya.player

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evnono.firebase.FirebasePreferences
import com.google.android.youtube.player.YouTubePlayer

import java.util.regex.Pattern

import khee.app.vidya.R
import kotlinx.android.synthetic.main.activity_youtube_player.*

class YoutubePlayerActivity : YouTubeFailureRecoveryActivity() {

    private var mYouTubePlayer: YouTubePlayer? = null
    private var mVideoId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)
        // A missing extra leaves mVideoId null, and that null is later passed to loadVideo.
        mVideoId = intent.getStringExtra(EXTRA_YOUTUBE_URL)
            ?.let { getYoutubeId(it) }
        playerView.initialize(FirebasePreferences(this).youtubeKey, this)
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        youTubePlayer: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        mYouTubePlayer = youTubePlayer
        youTubePlayer?.setFullscreen(true)
        mYouTubePlayer?.setShowFullscreenButton(false)

        // A restored player keeps its own video and position, so loading again here would restart
        // playback.
        if (!wasRestored) {
            mYouTubePlayer?.loadVideo(mVideoId)
            mYouTubePlayer?.play()
        }
    }

    override fun getYouTubePlayerProvider(): YouTubePlayer.Provider = playerView

    /**
     *
     * Extracting the video id from the url
     */
    private fun getYoutubeId(videoUrl: String): String? {
        val pattern =
            "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(videoUrl)
        return if (matcher.find()) {
            matcher.group()
        } else {
            // With no match the input is returned unchanged, so a bare video id passes straight
            // through.
            videoUrl
        }
    }

    companion object {
        private const val EXTRA_YOUTUBE_URL = "extra_youtube_url"
        fun startYoutubePlayer(context: Context, youtubeUrlOrId: String?) {
            context.startActivity(
                Intent(context, YoutubePlayerActivity::class.java)
                    .putExtra(EXTRA_YOUTUBE_URL, youtubeUrlOrId)
            )
        }
    }

}
