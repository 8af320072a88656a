package khee.app.vidya

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import khee.app.vidya.network.RetrofitSingleton
import khee.app.vidya.session.LocalSession
import org.robolectric.Shadows.shadowOf
import school.server.SchoolServer

/** What the tests share: the school server replacement and waiting for its answers on the main looper. */
object AppTest {

    /**
     * Starts the server on 127.0.0.1 and points the app at it through the vidya.baseUrl setting. LocalSession
     * and LocalBroadcastManager keep the run's first Application (one process, as on a device), so each
     * test starts logged out, with no receivers left from the tests before.
     */
    fun startServer(): SchoolServer {
        LocalSession.logout()
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val server = SchoolServer().start()
        System.setProperty("vidya.baseUrl", server.baseUrl)
        RetrofitSingleton.mRetrofit = null
        return server
    }

    /** Runs the main looper until the condition holds (answers arrive from the network threads). */
    fun waitFor(what: String = "condition", timeoutMs: Long = 15000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The texts of the shown TextViews (buttons included), top to bottom. */
    fun screenText(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
