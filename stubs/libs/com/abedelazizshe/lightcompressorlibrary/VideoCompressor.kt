// Stand-in for LightCompressor (com.github.AbedElazizShe:LightCompressor, not served here): re-encoding
// video needs the device's MediaCodec, so the video is copied through unchanged, on a background thread,
// with the same start/progress/success/failure reports (not the real library; only the members this app calls).
package com.abedelazizshe.lightcompressorlibrary

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException

object VideoCompressor {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Copies [srcPath] to [destPath]. onStart, onSuccess and onFailure come on the main thread,
     * onProgress on the copying thread.
     */
    @JvmStatic
    fun start(srcPath: String, destPath: String, listener: CompressionListener, quality: VideoQuality, isMinBitRateEnabled: Boolean) {
        mainHandler.post { listener.onStart() }
        Thread {
            try {
                val source = File(srcPath)
                val total = source.length()
                var done = 0L
                source.inputStream().use { input ->
                    File(destPath).outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            listener.onProgress(if (total > 0) done * 100f / total else 100f)
                        }
                    }
                }
                mainHandler.post { listener.onSuccess() }
            } catch (e: IOException) {
                mainHandler.post { listener.onFailure(e.message ?: "Video could not be copied") }
            }
        }.start()
    }
}

interface CompressionListener {
    fun onStart()
    fun onSuccess()
    fun onFailure(failureMessage: String)
    fun onProgress(percent: Float)
    fun onCancelled()
}

/** Kept with the file; the copy is the same at every quality. */
enum class VideoQuality { HIGH }
