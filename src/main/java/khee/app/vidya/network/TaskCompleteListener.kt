/*
 * A completion callback receiving the request intent, API url, key and response text.
 */
package khee.app.vidya.network

import android.content.Intent

interface TaskCompleteListener : NetworkListener {
    fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?)
}
