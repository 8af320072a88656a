/*
 * Uploads one file as multipart form data on an AsyncTask. doInBackground wraps the key, value and
 * file into request bodies, adds the auth headers, enqueues the Retrofit call and returns at once.
 * File progress goes from ProgressRequestBody through publishProgress to onProgressUpdate. The
 * enqueued call's callbacks, run on the main thread, report success or error. The listener must be
 * the first execute() argument; without it the upload still runs but nothing is reported.
 */
package khee.app.vidya.network

import android.os.AsyncTask
import android.util.Log

import com.lorsavan.utlis.fromBase64ToInt
import com.google.gson.Gson

import java.io.File

import khee.app.vidya.api.BaseResponse
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.DLog

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uploads a file to the server in the background and reports progress and result
 * through an [UploadCompleteListener] passed to execute().
 *
 * @param fileUrl path of the file to upload.
 * @param apiKey Base64 encoded key of the call.
 * @param apiValue encoded request body.
 * @param timestamp device time stamp used for the authentication header.
 */
class UploadHandler(
    var fileUrl: String, var apiKey: String, val apiValue: String, val timestamp: Long
) : AsyncTask<Any, Any, Any>() {
    private val TAG = "UploadHandler"
    /**
     * Set only from the first execute() argument. Otherwise it stays null and every report below
     * is skipped.
     */
    private var onUploadCompleteListener: UploadCompleteListener? = null
    override fun doInBackground(vararg params: Any?): Any {
        if (params.isNotEmpty() && params[0] is UploadCompleteListener) {
            onUploadCompleteListener = params[0] as UploadCompleteListener
        }
        // Key and value are sent as plain-text parts, matching the key and value parts of
        // NetworkOperation.uploadFile.
        val key = apiKey.toRequestBody("text/plain".toMediaTypeOrNull())
        val value = apiValue.toRequestBody("text/plain".toMediaTypeOrNull())
        // Only percentages are forwarded, and publishProgress delivers them to onProgressUpdate on
        // the main thread. The error and finish hooks do nothing.
        val fileToUpload = getFileMultiPart(fileUrl, object : ProgressRequestBody.UploadCallbacks {
            override fun onProgressUpdate(percentage: Int) {
                publishProgress(percentage)
            }

            override fun onError() {
            }

            override fun onFinish() {
            }
        })
        val headers = HashMap<String, String>()
        val serverToken = LocalSession.getServerToken()
        // 2 when no server token is stored yet, otherwise 1
        headers["ServerToken"] = (if (serverToken.isEmpty()) 2 else 1).toString()
        // The authentication header is built from the same timestamp and encoded value that the
        // body carries.
        headers["Authentication"] = NetworkClient.getAuthenticationString(timestamp, apiValue)
        // This is the start time for the elapsed-time log in onResponse.
        val currentTime = System.currentTimeMillis()
        // If getNetworkObject returns null, call is null, so nothing is sent and no listener is
        // told.
        val call = RetrofitSingleton.getNetworkObject()?.uploadFile(headers, key, value, fileToUpload)
        call?.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                DLog.d(TAG, "doInBackground():: Raw onResponse() [" + response.body() + "]")
                try {
                    // A null body throws into the catch, so an empty reply is reported as an
                    // error. Otherwise the body is turned back into a JSON string.
                    val result = Gson().toJson(response.body() ?: throw IllegalStateException("Empty response body"))
                    val responseObject = NetworkDataParser.parseJson(result, BaseResponse::class.java)
                    val timeTaken = System.currentTimeMillis() - currentTime
                    DLog.d(TAG, "doInBackground():: onResponse() [$timeTaken] : $result")
                    // The listener gets the raw JSON string and the key decoded back to its
                    // integer.
                    onUploadCompleteListener?.onUploadSuccess(result, apiKey.fromBase64ToInt())
                } catch (e: Exception) {
                    DLog.e(TAG, e.message)
                    onUploadCompleteListener?.onUploadError("Upload failed, Please try again later !", apiKey.fromBase64ToInt())
                }
            }

            // A failed request gets the same fixed message as a bad body.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                Log.e(TAG, "doInBackground() onFailure() : " + t.message)
                t.printStackTrace()
                onUploadCompleteListener?.onUploadError("Upload failed, Please try again later !", apiKey.fromBase64ToInt())
            }
        })
        // Returns before the upload ends, so completion is seen only through the listener.
        return ""
    }

    override fun onProgressUpdate(vararg values: Any?) {
        super.onProgressUpdate(*values)
        // Only the first value is read, since publishProgress is called with a single Int
        // percentage.
        val progress = values[0] as Int
        Log.e(TAG, "onProgressUpdate() progress : $progress")
        onUploadCompleteListener?.onUploadProgress(progress, apiKey.fromBase64ToInt())
    }

    private fun getFileMultiPart(
        fileUrl: String,
        uploadListener: ProgressRequestBody.UploadCallbacks
    ): MultipartBody.Part {
        val file = File(fileUrl)
        val body = ProgressRequestBody(file, uploadListener)
        // The server receives the field name uploadFile with the file's own name, and the body
        // reports its progress through uploadListener.
        return MultipartBody.Part.createFormData("uploadFile", file.name, body)
    }
}
