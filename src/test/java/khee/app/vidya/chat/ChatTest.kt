package khee.app.vidya.chat

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import com.lorsavan.utlis.currentTimeInUTC
import khee.app.vidya.AppTest
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the Firebase-part tests share: the remote app configuration and waiting with the screens' timers running. */
object ChatTest {

    /** Writes the remote app configuration that every screen reads (Firestore apps.khee.vidya/appConfig), as its admin would. */
    fun remoteConfig(versionCode: Int = 30, forceUpdate: Int = 0, enableChat: Boolean = true) {
        FirebaseFirestore.getInstance().collection("apps.khee.vidya").document("appConfig").set(mapOf(
            "applicationId" to "apps.khee.vidya", "versionName" to "2.0.$versionCode", "versionCode" to versionCode,
            "forceUpdate" to forceUpdate, "message" to "*Faster chat*New bus map", "fcmKey" to "server-key-for-tests",
            "enableChatModule" to enableChat
        ))
    }

    /** Like AppTest.waitFor, letting the screens' short timers (delayed posts) run as time passes. */
    fun waitFor(what: String, condition: () -> Boolean) = AppTest.waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        condition()
    }

    /** Waits for the next second: the chat's ids and times are made from the time to the second. */
    fun nextSecond() {
        val now = currentTimeInUTC()
        while (currentTimeInUTC() == now) Thread.sleep(20)
    }
}
