/*
 * Upload callbacks tagged with the integer key; being Serializable lets them travel as intent
 * extras.
 */
package khee.app.vidya.network

import java.io.Serializable

interface UploadCompleteListener : Serializable {

    fun onUploadSuccess(response: String?, apiKey: Int)

    fun onUploadProgress(status: Int, apiKey: Int)

    fun onUploadError(message: String, apiKey: Int)
}
