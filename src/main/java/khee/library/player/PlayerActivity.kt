/*
 * Opens a landscape screen whose layout holds a PlayerFragment, hands that fragment the MediaAsset
 * carried in the launching Intent, and finishes when the fragment reports a back press. Callers go
 * through startPlayer, which packs the title and URL into that Intent.
 */
package khee.library.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity that plays a [MediaAsset] in landscape inside a [PlayerFragment].
 */
class PlayerActivity : AppCompatActivity() {

    companion object {
        const val MEDIA_ASSET = "MediaAsset"

        fun startPlayer(context: Context, title: String?, url: String?) {
            // Only title and URL are passed, so watermarkLogo keeps its default empty string.
            val mediaAsset = MediaAsset(title, url)
            val starter = Intent(context, PlayerActivity::class.java)
                    .putExtra(MEDIA_ASSET, mediaAsset)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Landscape is requested before the layout is set.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        setContentView(R.layout.activity_player)

        // the layout hosts the PlayerFragment that plays the media.
        val playerFragment = supportFragmentManager
                .findFragmentById(R.id.exoPlayerFragment) as PlayerFragment?

        val mediaAsset: MediaAsset? = intent.getParcelableExtra(MEDIA_ASSET)
        // A null fragment skips both calls; a missing extra is passed on as null.
        playerFragment?.playNow(mediaAsset)

        playerFragment?.setBackPressClickListener { finish() }
    }
}
