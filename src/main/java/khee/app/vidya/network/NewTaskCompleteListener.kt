/*
 * A completion callback carrying the intent, url, key and response, plus a status code.
 */
package khee.app.vidya.network

import android.content.Intent

interface NewTaskCompleteListener : NetworkListener {
    fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int)
}
