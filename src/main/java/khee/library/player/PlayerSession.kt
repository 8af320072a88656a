/*
 * Stores the last playback position and the watched percent for each URL in default shared
 * preferences. The position key comes from md5(url), and the percent key adds the suffix
 * "process". Null or empty URLs are never written and are read back as 0.
 */
package khee.library.player

import android.content.Context
import androidx.preference.PreferenceManager
import com.lorsavan.utlis.md5

object PlayerSession {

    fun saveLPT(context: Context, url: String?, process: Int, currentPosition: Long) {
        if (!url.isNullOrEmpty()) {
            val key = md5(url)
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(key + "process", process)
                .putLong(key, currentPosition)
                .commit()
        }
    }

    /**
     * Reads the percent written by saveLPT under the suffixed key.
     */
    fun getLPTProgress(context: Context, url: String?): Int {
        return if (!url.isNullOrEmpty()) {
            val key = md5(url) + "process"
            PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0)
        } else {
            0
        }
    }

    /**
     * Returns the millisecond position that PlayerFragment.startPlayer seeks to.
     */
    fun getLPT(context: Context, url: String?): Long {
        return if (!url.isNullOrEmpty()) {
            val key = md5(url)
            PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0L)
        } else {
            0L
        }
    }
}
