/*
 * Turns incoming push payloads into system notifications. handleNotification switches on the push
 * type: for type 100 it parses the body as GetLiveLocation and builds the text from the last
 * location entry, then calls sendNotification. sendNotification does nothing unless a session is
 * logged in. It can play and attach a raw tone, and on Android O and later it creates a channel
 * for the id. It posts using the push type as the notification id, so a later push of the same
 * type replaces the shown one.
 */
package khee.app.vidya.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import khee.app.vidya.R
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.session.LocalSession
import khee.app.vidya.transport.api.GetLiveLocation
import khee.app.vidya.utils.Utils

object NotificationHandler {

    val TAG: String = "NotificationHandler"
    fun handleNotification(context: Context, pnType: Int?, pnBody: String?) {
        Log.d(TAG, "handleNotification: $pnType, pnBody: $pnBody")

        // A missing type ends here; any type other than 100 also falls through the when below and
        // shows nothing.
        if (pnType == null) {
            return
        }
        when (pnType) {
            // live location update of the transport
            100 -> {

                val notification = NetworkDataParser.parseJson(pnBody, GetLiveLocation::class.java)
                // An empty locationList produces no notification; otherwise only the last entry is
                // used, giving text such as "time - name".
                if (notification.locationList.isNotEmpty()) {
                    val time = Utils.convertTime(notification.locationList.last().time)
                    val locationName = notification.locationList.last().locationName
                    sendNotification(context,
                            pnType, notification.message,
                            "$time - $locationName",
                            true,
                            R.raw.tone_car_horn)
                }
            }

        }
    }

    fun sendNotification(context: Context,
                         notificationId: Int,
                         title: String?,
                         message: String?,
                         enableTone: Boolean,
                         rawToneId: Int) {
        if (!LocalSession.isLoggedIn()) {
            return
        }
        // The channel id comes from the notification id, so id 100 gives "chanel-100" and each
        // push type gets its own channel.
        val chanelId = "chanel-$notificationId"
        val builder = NotificationCompat.Builder(context, chanelId)

                .setSmallIcon(R.drawable.ic_transport)
                .setLargeIcon(getBitmapFromVectorDrawable(context, R.drawable.ic_bus_live))
                .setContentTitle(title)
                .setContentText(message)
                .setColor(Color.parseColor("#008376"))
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(title))
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setAutoCancel(true)
        // The tone is used only when it is enabled and a positive raw resource id is passed;
        // otherwise the builder keeps no explicit sound.
        if (enableTone && rawToneId > 0) {
            var notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            if (rawToneId > 0) {
                // Builds an android.resource URI that points at the raw resource by its numeric id
                // within this package.
                notification = Uri.parse("android.resource://" + context.packageName + "/$rawToneId")
            }
            val r = RingtoneManager.getRingtone(context, notification)
            // The tone is played directly through Ringtone and is also set as the notification
            // sound.
            r.play()
            builder.setSound(notification)
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O; calling create again with an existing id does not
        // change the importance of that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(chanelId, "VIDAY", importance)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Posting with the same id updates the notification already shown instead of adding a
        // second one.
        notificationManager.notify(notificationId, builder.build())

    }

    /**
     * Draws the drawable onto an ARGB_8888 bitmap at its intrinsic size. The non-null assertion
     * throws if the resource cannot be loaded.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)

        val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }


}
