/*
 * Lets any Context open PlayerActivity for a title and video URL.
 */
package khee.library.player

import android.content.Context

fun Context.startPlayer(videoTitle: String?, videoUrl: String?) {
    PlayerActivity.startPlayer(this, videoTitle, videoUrl)
}
