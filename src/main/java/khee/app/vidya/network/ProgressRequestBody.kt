/*
 * Streams a file as an OkHttp request body and reports progress to UploadCallbacks as it goes.
 * Bytes are copied in 2048-byte chunks, and onProgressUpdate fires after each chunk. When the copy
 * fails, onError fires and the exception is rethrown. onFinish fires only after the whole file has
 * been written.
 */
package khee.app.vidya.network

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

import java.io.File
import java.io.FileInputStream
import java.net.URLConnection

/**
 * A file body that reports the share of bytes written as a percentage while it is sent.
 */
class ProgressRequestBody(private val mFile: File, private val mListener: UploadCallbacks) : RequestBody() {

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    override fun contentType(): MediaType? =
        (URLConnection.guessContentTypeFromName(mFile.name) ?: "application/octet-stream").toMediaTypeOrNull()

    /**
     * The length is taken from the file, so the file must not change size between this call and
     * writeTo.
     */
    override fun contentLength(): Long = mFile.length()

    override fun writeTo(sink: BufferedSink) {
        val fileLength = mFile.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        try {
            FileInputStream(mFile).use { input ->
                var read = input.read(buffer)
                while (read != -1) {
                    sink.write(buffer, 0, read)
                    uploaded += read
                    // Worked example for a 5000-byte file: it reports 40, 81 and then 100. An
                    // empty file reports 100, which avoids dividing by zero.
                    mListener.onProgressUpdate(if (fileLength > 0) (100 * uploaded / fileLength).toInt() else 100)
                    read = input.read(buffer)
                }
            }
        } catch (e: Exception) {
            mListener.onError()
            // The exception is rethrown so that OkHttp still sees the write fail.
            throw e
        }
        mListener.onFinish()
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
