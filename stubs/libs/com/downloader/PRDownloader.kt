// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): downloads a URL to a
// file over HttpURLConnection on a background thread and reports start, progress, completion or error
// on the main thread, in the call shapes this app uses (not the real library; only the members this app calls).
package com.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object PRDownloader {
    private val statuses = ConcurrentHashMap<Int, Status>()
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Takes the app's settings at start; this stand-in keeps no download database, so they change nothing here. */
    @JvmStatic
    fun initialize(context: Context, config: PRDownloaderConfig) {}

    /** [downloadId] names the download: getStatus(downloadId) tells how it is going. */
    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String, downloadId: Int): DownloadRequestBuilder =
        DownloadRequestBuilder(url, dirPath, fileName, downloadId)

    /** Unknown for an id not queued or downloading: never started, finished or failed. */
    @JvmStatic
    fun getStatus(downloadId: Int): Status = statuses[downloadId] ?: Status.Unknown

    internal fun run(request: DownloadRequest, listener: OnDownloadListener) {
        statuses[request.downloadId] = Status.Queued
        executor.execute {
            statuses[request.downloadId] = Status.Downloading
            mainHandler.post { request.startListener?.onStartOrResume() }
            val file = File(request.dirPath, request.fileName)
            val partFile = File(request.dirPath, request.fileName + ".part")
            try {
                val connection = URL(request.url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} for ${request.url}")
                    val total = connection.contentLengthLong
                    File(request.dirPath).mkdirs()
                    var done = 0L
                    var percent = -1
                    connection.inputStream.use { input ->
                        partFile.outputStream().use { output ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                val now = if (total > 0) (done * 100 / total).toInt() else 0
                                if (now != percent) {
                                    percent = now
                                    val bytes = done
                                    mainHandler.post { request.progressListener?.onProgress(bytes, now) }
                                }
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                file.delete()
                if (!partFile.renameTo(file)) throw IOException("Cannot move the download to $file")
                statuses.remove(request.downloadId)
                mainHandler.post { listener.onDownloadComplete() }
            } catch (e: IOException) {
                partFile.delete()
                statuses.remove(request.downloadId)
                mainHandler.post { listener.onError(Error(e)) }
            }
        }
    }
}

class DownloadRequestBuilder internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String,
    private val downloadId: Int
) {
    fun build(): DownloadRequest = DownloadRequest(url, dirPath, fileName, downloadId)
}

class DownloadRequest internal constructor(
    internal val url: String,
    internal val dirPath: String,
    internal val fileName: String,
    internal val downloadId: Int
) {
    internal var startListener: OnStartOrResumeListener? = null
    internal var progressListener: OnProgressListener? = null

    fun setOnStartOrResumeListener(listener: OnStartOrResumeListener): DownloadRequest = apply { startListener = listener }

    /** Nothing here pauses a download, so this listener is never called. */
    fun setOnPauseListener(listener: OnPauseListener): DownloadRequest = this

    /** Nothing here cancels a download, so this listener is never called. */
    fun setOnCancelListener(listener: OnCancelListener): DownloadRequest = this

    fun setOnProgressListener(listener: OnProgressListener): DownloadRequest = apply { progressListener = listener }

    /** Starts the download in the background; returns its id. */
    fun start(listener: OnDownloadListener): Int {
        PRDownloader.run(this, listener)
        return downloadId
    }
}

fun interface OnStartOrResumeListener {
    fun onStartOrResume()
}

fun interface OnPauseListener {
    fun onPause()
}

fun interface OnCancelListener {
    fun onCancel()
}

/** [percent] is 0..100 (0 while the size is unknown). */
fun interface OnProgressListener {
    fun onProgress(downloadedBytes: Long, percent: Int)
}

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error?)
}

/** Why a download failed. */
class Error internal constructor(val exception: IOException)

enum class Status { Queued, Downloading, Paused, Cancelled, Downloaded, Unknown }

class PRDownloaderConfig private constructor(private val databaseEnabled: Boolean) {
    class Builder internal constructor() {
        private var databaseEnabled = false

        fun setDatabaseEnabled(enabled: Boolean): Builder = apply { databaseEnabled = enabled }

        fun build(): PRDownloaderConfig = PRDownloaderConfig(databaseEnabled)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
