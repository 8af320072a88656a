/*
 * Runs the app's server calls from a started Service. The companion helpers build an Intent
 * holding the API path, an integer key and a Base64 JSON body, and onStartCommand routes that
 * intent by its flag extras. An upload intent becomes an UploadHandler, and a download intent
 * starts a PRDownloader download that a progress notification mirrors. Any other intent goes to
 * NetworkHandler. getFileUploader and getNetworkHandler build the same handlers without starting
 * the service, so the caller must run execute().
 */
package khee.app.vidya.network

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.util.Base64

import androidx.core.app.NotificationCompat

import com.lorsavan.utlis.toBase64
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.utils.DLog
import khee.app.vidya.videoclasses.OfflineClassesActivity

class NetworkOperationService : Service() {

    /**
     * Only started use is supported, and binding throws.
     */
    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * Upload is checked before download, so an intent carrying both flags only uploads. Every path
     * returns super's result, and a null intent does nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            if (intent.getBooleanExtra(IS_UPLOAD_FILE, false)) {
                uploadFileInBackground(intent)
                return super.onStartCommand(intent, flags, startId)
            }
            if (intent.getBooleanExtra(IS_DOWNLOAD_FILE, false)) {
                downloadFileInBackground(intent)
                return super.onStartCommand(intent, flags, startId)
            }
            // Intents with neither flag, such as those from makeNetworkCall, go to NetworkHandler.
            NetworkHandler(intent).execute()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Rebuilds the upload from the extras that createNetworkIntent wrote. The integer key is
     * encoded from its decimal text, so key 7 is encoded from the string "7".
     */
    private fun uploadFileInBackground(intent: Intent) {
        // A missing API_URL or API_VALUE throws here, so this path needs an intent from
        // createNetworkIntent with a non-null url.
        val apiUrl: String = intent.getStringExtra("API_URL")!!
        val key = intent.getIntExtra("API_KEY", -1)
        val value: String = intent.getStringExtra("API_VALUE")!!
        val apiKey = Base64.encodeToString(key.toString().toByteArray(), Base64.DEFAULT)
        // API_TIME is present only when the body was a BaseRequest; otherwise 0 goes to
        // UploadHandler's authentication header.
        val utcTime = intent.getLongExtra("API_TIME", 0L)

        val uploadHandler = UploadHandler(
            apiUrl, apiKey, value, utcTime
        )
        // A listener under UPLOAD_LISTENER is passed to execute() as the first parameter, which
        // UploadHandler keeps for its reports. Without one, the upload runs but nothing is
        // reported.
        val listener = intent.getSerializableExtra(UPLOAD_LISTENER)
        if (listener != null) uploadHandler.execute(listener) else uploadHandler.execute()
    }

    /**
     * The file is saved under FILE_PATH as FILE_NAME, and one notification follows the download
     * from start to end.
     */
    private fun downloadFileInBackground(intent: Intent) {
        val fileUrl: String = intent.getStringExtra("FILE_URL")!!
        val fileName: String = intent.getStringExtra("FILE_NAME")!!
        val fileDirectoryPath: String = intent.getStringExtra("FILE_PATH")!!
        // fileKey is the PendingIntent request code and the notification id, and it is also passed
        // to PRDownloader.download. Each later notify() with it replaces the same notification,
        // and it is -1 when absent.
        val fileKey: Int = intent.getIntExtra("FILE_SERVER_KEY", -1)
        // Tapping the notification opens OfflineClassesActivity. FLAG_UPDATE_CURRENT reuses an
        // existing pending intent with the same request code.
        val pIntent = PendingIntent.getActivity(
            this@NetworkOperationService,
            fileKey,
            Intent(this@NetworkOperationService, OfflineClassesActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Posts on channel "vidya", which is created below on Android O and later. It starts as an
        // empty bar with a max of 100 and stays put when tapped while downloading.
        val notificationBuilder =
            NotificationCompat.Builder(this@NetworkOperationService, "vidya")
                .setContentTitle(fileName)
                .setContentIntent(pIntent)
                .setContentText("")
                .setSubText("Downloading..")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setAutoCancel(false)
                .setProgress(100, 0, false)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on, and creating the channel again on later downloads
        // keeps the importance it was first given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "VidyaERP"
            val importance = NotificationManager.IMPORTANCE_LOW
            val notificationChannel = NotificationChannel("vidya", name, importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.MAGENTA
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The first post shows the 0% state before any download callback fires.
        notificationManager.notify(fileKey, notificationBuilder.build())

        PRDownloader.download(fileUrl, fileDirectoryPath, fileName, fileKey)
            .build()
            .setOnStartOrResumeListener {
                // Starting or resuming resets the bar to 0.
                notificationBuilder.setProgress(100, 0, false)
                notificationManager.notify(fileKey, notificationBuilder.build())
            }
            .setOnPauseListener { }
            .setOnCancelListener { }
            .setOnProgressListener { p, progress ->
                notificationBuilder.setProgress(100, progress, false)
                    .setSubText("Downloading..$progress%")
                // For example, progress 42 shows the bar at 42 of 100 with the subtext
                // "Downloading..42%".
                notificationManager.notify(fileKey, notificationBuilder.build())
            }
            .start(object : OnDownloadListener {
                // Completion fills the bar, switches to the done icon and lets a tap dismiss the
                // notification.
                override fun onDownloadComplete() {
                    notificationBuilder.setSubText("Download completed")
                        .setProgress(100, 100, false).setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setAutoCancel(true)
                    notificationManager.notify(fileKey, notificationBuilder.build())
                }

                // Failure resets the bar to 0 and uses the same done icon and tap-to-dismiss.
                override fun onError(error: com.downloader.Error?) {
                    notificationBuilder.setSubText("Download failed")
                        .setProgress(100, 0, false).setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setAutoCancel(true)
                    notificationManager.notify(fileKey, notificationBuilder.build())
                }
            })
    }

    companion object {
        /**
         * These are the extra keys for the routing flags and the upload listener; the other extras
         * use literal keys.
         */
        val TAG = "NetworkOperationService"
        val IS_UPLOAD_FILE = "IsFileUploadCall"
        val IS_DOWNLOAD_FILE = "IsFileDownloadCall"
        val UPLOAD_LISTENER = "UploadListener"

        /**
         * Each make*Call pins a fixed server path and starts the service on the NetworkHandler
         * path.
         */
        fun makeConfigCall(context: Context, apiKey: Int, body: Any) =
            makeNetworkCall(
                context,
                "/api/configurationAPI",
                apiKey, body
            )

        fun makeStudentCall(context: Context, apiKey: Int, body: Any) =
            makeNetworkCall(
                context, "/api/studentAPI",
                apiKey, body
            )

        fun makeStaffCall(context: Context, apiKey: Int, body: Any) =
            makeNetworkCall(
                context, "/api/staffAPI",
                apiKey, body
            )

        fun makeTransportCall(context: Context, apiKey: Int, body: Any) =
            makeNetworkCall(
                context, "/api/transportAPI",
                apiKey, body
            )

        fun makeNetworkCall(context: Context, apiUrl: String, apiKey: Int, apiValue: Any) {
            context.startService(createNetworkIntent(context, apiUrl, apiKey, apiValue))
        }

        /**
         * Builds the same intent as makeNetworkCall plus the upload flag. Here fileUrl travels in
         * API_URL and becomes UploadHandler's file path.
         */
        fun uploadFile(context: Context, fileUrl: String?, apiKey: Int, apiValue: Any) {
            val intent = createNetworkIntent(context, fileUrl, apiKey, apiValue)
            intent.putExtra(IS_UPLOAD_FILE, true)
            context.startService(intent)
        }

        /**
         * A null url, name or path makes the service's !! reads throw. This intent skips
         * createNetworkIntent, so no JSON body or timestamp is attached.
         */
        fun downloadFile(
            context: Context,
            fileUrl: String?,
            fileName: String?,
            filePath: String?,
            serverId: Int?
        ) {
            val intent = Intent(context, NetworkOperationService::class.java)
            intent.putExtra(IS_DOWNLOAD_FILE, true)
            intent.putExtra("FILE_URL", fileUrl)
            intent.putExtra("FILE_NAME", fileName)
            intent.putExtra("FILE_PATH", filePath)
            intent.putExtra("FILE_SERVER_KEY", serverId)
            context.startService(intent)
        }

        /**
         * Builds the upload intent only to read it back in-process, so the service is not started.
         * The caller must run execute() on the returned handler, optionally passing an
         * UploadCompleteListener.
         */
        fun getFileUploader(
            context: Context,
            fileUrl: String?,
            apiKey: Int,
            apiValue: Any
        ): UploadHandler {
            val intent = createNetworkIntent(context, fileUrl, apiKey, apiValue)
            intent.putExtra(IS_UPLOAD_FILE, true)
            return uploadFileInBackground(intent)
        }

        private fun uploadFileInBackground(intent: Intent): UploadHandler {
            val apiUrl: String = intent.getStringExtra("API_URL")!!
            val key = intent.getIntExtra("API_KEY", -1)
            val value: String = intent.getStringExtra("API_VALUE")!!
            // UploadHandler turns this back into the integer with fromBase64ToInt when it reports
            // to its listener.
            val apiKey = key.toBase64()
            val utcTime: Long = intent.getLongExtra("API_TIME", 0L)
            return UploadHandler(apiUrl, apiKey, value, utcTime)
        }

        /**
         * Returns a NetworkHandler over the intent without starting the service.
         */
        fun getNetworkHandler(context: Context, apiUrl: String, apiKey: Int, apiValue: Any) =
            NetworkHandler(createNetworkIntent(context, apiUrl, apiKey, apiValue))

        /**
         * Runs on the caller's thread. A BaseRequest body is changed in place: its deviceTimeStamp
         * is set to now before it is turned into JSON, and the same value is copied into API_TIME.
         */
        private fun createNetworkIntent(
            context: Context,
            apiUrl: String?,
            apiKey: Int,
            apiValue: Any
        ): Intent {
            val intent = Intent(context, NetworkOperationService::class.java)
            if (apiValue is BaseRequest) {
                apiValue.deviceTimeStamp = System.currentTimeMillis()
                intent.putExtra("API_TIME", apiValue.deviceTimeStamp)
            }
            // Logs the url, the encoded key and the body JSON at error level through DLog.
            DLog.e(
                TAG, "\n                 to NetworkHandler ==> \n" +
                        "                 apiUrl : $apiUrl," + "    \n" +
                        "                 Key : " + Base64.encodeToString(
                    apiKey.toString().toByteArray(),
                    Base64.DEFAULT
                ) + " \n" +
                        "                ,Body :  ${NetworkDataParser.toJsonString(apiValue)} "
            )
            // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP keeps the value on
            // one line for the form field.
            val apiValues = Base64.encodeToString(
                NetworkDataParser.toJsonString(apiValue).toByteArray(),
                Base64.URL_SAFE or Base64.NO_WRAP
            )
            intent.putExtra("API_URL", apiUrl)
            // The key is stored as the raw integer, and each reader encodes it itself.
            intent.putExtra("API_KEY", apiKey)
            intent.putExtra("API_VALUE", apiValues)
            return intent
        }
    }
}
