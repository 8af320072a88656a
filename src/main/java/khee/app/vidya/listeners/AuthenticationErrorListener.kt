/*
 * Receives a broadcast and opens AuthenticationErrorActivity, forwarding the sender's ErrorMessage
 * string extra.
 */
package khee.app.vidya.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import khee.app.vidya.error.AuthenticationErrorActivity

/**
 * @class AuthenticationErrorListener
 *
 * BroadcastReceiver for Authentication issue
 */
class AuthenticationErrorListener : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val redirect = Intent(context, AuthenticationErrorActivity::class.java)
        redirect.putExtra("ErrorMessage", intent?.getStringExtra("ErrorMessage"))
        // NEW_TASK lets an activity start from a receiver's context, which is not an activity.
        redirect.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(redirect)
    }
}
