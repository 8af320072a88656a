/*
 * Builder gathers a title, message and tap Intent, each with a default, and build() hands them to
 * the private constructor. The constructor prepares a NotificationCompat builder and the
 * NotificationManager. On Android O and later it also creates a high-importance channel with
 * lights and vibration. show() then posts the result.
 */
package khee.app.vidya.uiutils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat

import khee.app.vidya.R

class NotificationHelper private constructor(
    mContext: Context,
    title: String,
    message: String,
    resultIntent: Intent
) {

    /**
     * Setters return the same Builder for chaining; unset fields keep their defaults, including an
     * empty Intent.
     */
    class Builder(val mContext: Context) {

        private var mTitle: String = "Vidya"
        private var mMessage: String = "You have notification"
        private var mIntent: Intent = Intent()

        fun setTitle(mTitle: String): Builder {
            this.mTitle = mTitle
            return this
        }

        fun setMessage(mMessage: String): Builder {
            this.mMessage = mMessage
            return this
        }


        fun setIntent(mIntent: Intent): Builder {
            this.mIntent = mIntent
            return this
        }

        fun build(): NotificationHelper {
            return NotificationHelper(mContext, mTitle, mMessage, mIntent)
        }

    }

    private val mBuilder: NotificationCompat.Builder
    private val mNotificationManager: NotificationManager

    init {
        var notificationChannel: NotificationChannel? = null
        // parentIntent is the same object, so the flag is added to the caller's own Intent.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val parentIntent = resultIntent
        // Request code 0 with FLAG_UPDATE_CURRENT lets a later matching Intent overwrite the
        // extras of an earlier pending one. FLAG_IMMUTABLE stops the receiving side from altering
        // it.
        val resultPendingIntent = PendingIntent.getActivity(
            mContext,
            0,
            parentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // This channel id is replaced by NOTIFICATION_CHANNEL_ID on Android O and later.
        mBuilder = NotificationCompat.Builder(mContext, "apps.khee.vidya")
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
        mBuilder.setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(false)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setContentIntent(resultPendingIntent)
        mNotificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating one that already exists leaves its importance
        // and vibration as first set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun show() {
        // The fixed id 0 means each show() replaces the previous notification from this helper.
        mNotificationManager.notify(0, mBuilder.build())
    }

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "10001"
    }
}
