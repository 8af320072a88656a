/*
 * Android service whose lifetime drives a push-messaging topic subscription. Starting it
 * subscribes the device to a topic built from the stored login type and user id, and stopping it
 * unsubscribes from the same topic. The companion helpers start and stop the service, so
 * subscribeFCM must run after the session holds the login. unsubscribeFCM relies on the mTopic
 * kept from onCreate.
 */
package khee.app.vidya.firebase

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.DLog

class FCMService : Service() {

    private val TAG = "FCMService"
    /**
     * Set once in onCreate and reused by onDestroy, so both calls target the same topic even if
     * the session changes in between.
     */
    private var mTopic: String = ""

    companion object {
        fun subscribeFCM(context: Context) {
            context.startService(Intent(context, FCMService::class.java))
        }
        
        fun unsubscribeFCM(context: Context) {
            context.stopService(Intent(context, FCMService::class.java))
        }
    }

    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()

        // Topic per login type: 1 student, 2 staff, 3 parent
        mTopic = when(LocalSession.getLoginType()){
            LocalSession.USER_STUDENT -> {
                "student" + LocalSession.getUserId()
            }
            LocalSession.USER_STAFF -> {
                "staff" + LocalSession.getUserId()
            }
            LocalSession.USER_PARENT -> {
                "parent" + LocalSession.getUserId()
            }
            else ->  "other-" + LocalSession.getUserId()
        }

        FirebaseApp.initializeApp(this)

        FirebaseMessaging.getInstance()
            .subscribeToTopic(mTopic)

        DLog.i(TAG, "subscribeToTopic : $mTopic")
    }

    override fun onDestroy() {
        super.onDestroy()

        FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(mTopic)

        DLog.i(TAG, "unsubscribeFromTopic : $mTopic")
    }
}
