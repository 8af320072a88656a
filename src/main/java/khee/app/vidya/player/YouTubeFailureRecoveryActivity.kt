package khee.app.vidya.player

import android.content.Intent
import android.widget.Toast

import com.evnono.firebase.FirebasePreferences
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer

/**
 * Base of the YouTube screens. A failed player start shows the recovery dialog when the user can
 * fix it (e.g. by updating the YouTube app) and a toast otherwise; coming back from the recovery
 * starts the player again with the stored YouTube key.
 */
abstract class YouTubeFailureRecoveryActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, errorReason: YouTubeInitializationResult?) {
        if (errorReason?.isUserRecoverableError == true) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show()
        } else {
            Toast.makeText(this, "There was an error initializing the YouTubePlayer ($errorReason)", Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization if the user performed a recovery action
            getYouTubePlayerProvider().initialize(FirebasePreferences(this).youtubeKey, this)
        }
    }

    protected abstract fun getYouTubePlayerProvider(): YouTubePlayer.Provider

    companion object {
        private const val RECOVERY_DIALOG_REQUEST = 1
    }
}
