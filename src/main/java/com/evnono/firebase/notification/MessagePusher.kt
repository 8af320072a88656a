/*
 * Sends FCM messages through NetworkApi and turns incoming FCM data messages into local
 * notifications. handleChatMessage and handleNotificationMessage pick the title, body, image and
 * tap target from the message data. Both then go through showLocalNotification, which flags unread
 * messages, plays a tone, ensures the channel exists, may load a circular sender image, and posts
 * under an id from getNumber. The chat path reads shared state from FirebaseConfiguration, the
 * current user and the open room, to decide whether to stay silent.
 */
package com.evnono.firebase.notification

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.lorsavan.utlis.playDefaultNotificationTone
import com.google.firebase.messaging.RemoteMessage
import com.evnono.firebase.C
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.R
import com.evnono.firebase.User
import com.evnono.firebase.chat.ChatRoomActivity
import com.evnono.firebase.chat.InboxActivity

import java.math.BigInteger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MessagePusher {
    val user: User? get() = FirebaseConfiguration.user


    /**
     * The request is queued asynchronously with the configured FCM key in the Authorization
     * header. If apiService is null, nothing is sent and neither callback runs.
     */
    fun sendNotification(notification: FcmMessage) {
        println("sendNotification to : " + notification.to)
        val key = FirebaseConfiguration.fcmKey
        val headers = HashMap<String, String>()
        headers["Authorization"] = "key=$key"

        NetworkApi.apiService?.sendNotification(headers, notification)?.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val body = response.body()
                C.printError("onResponse : $body")
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                C.printError(t.message)
            }
        })
    }

    private fun showLocalNotification(
        context: Context, messageId: String?, title: String?, messageBody: String?,
        imageUrl: String? =null, pendingIntent: PendingIntent? =null
    ) {
        FirebaseConfiguration.isUnreadMessagesAvailable.postValue(true)
        context.playDefaultNotificationTone()
        val channelId = context.getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_vidya_notifition)
            .setContentTitle(title)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setWhen(System.currentTimeMillis())
            .setTicker(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))

        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent)
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, context.resources.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }


        // The image is loaded only when FirebaseProvider has a context and the URL is non-empty.
        // Otherwise the notification is posted without a large icon.
        val fcontext = (if (FirebaseProvider.getContext() == null) null else context)
        if (!imageUrl.isNullOrEmpty() && fcontext != null) {
            val futureTarget: FutureTarget<Bitmap> = Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .circleCrop()
                .submit()
            // get() waits until Glide delivers the bitmap. Any failure is caught, and the
            // notification is still posted without the sender image.
            try {
                notificationBuilder.setLargeIcon(futureTarget.get())
            } catch (e: Exception) {
                C.printError(e.message)
            }
            notificationManager.notify(getNumber(messageId), notificationBuilder.build())
        }
        else {
            notificationManager.notify(getNumber(messageId), notificationBuilder.build())
        }
    }

    /**
     * Derives a notification id from 0 to 999 from the message id. The UTF-8 bytes are read as a
     * signed BigInteger, and three digits are taken from its decimal form, skipping the last
     * digit: for a decimal form "987654321", indices 5 to 7 give 432. The start index is at least
     * 1, so a minus sign is never picked. A decimal form of four characters or fewer gives 0, as
     * does a null or empty id. Equal ids always give equal numbers, so a later notification with
     * the same id replaces the earlier one.
     */
    private fun getNumber(text: String?): Int {
        val bytes = text?.toByteArray(Charsets.UTF_8)
        if (bytes == null || bytes.isEmpty()) return 0
        val uniqueString = BigInteger(bytes).toString()
        val length = uniqueString.length
        return if (length > 4) {
            val uniqueValue = uniqueString.substring(length - 4, length - 1)
            uniqueValue.toInt()
        } else {
            0
        }
    }

    fun handleChatMessage(context: Context, rm: RemoteMessage) {
        val data = rm.data
        val userId = user?.id
        val senderId = data["senderId"]
        val roomTo = data["roomId"]

        // if the message is sent by current user, do not show in the notification.
        // if the room is currently open or the inbox is on top, do not show it either.
        if (senderId == userId ||
            roomTo == FirebaseConfiguration.currentRoomId || getTopActivityName(context)?.contains(
                InboxActivity::class.java.simpleName) == true) {
            // Comparisons treat two nulls as equal: with no signed-in user and no senderId, or no
            // roomId and no open room, the message is dropped here. The inbox check matches any
            // top activity whose class name contains InboxActivity's simple name.
            return
        }
        // roomTo serves both as the id for getNumber and, through hashCode, as the request code.
        // Messages from the same room therefore share one notification id and one tap intent, and
        // a null room hashes to 0. FLAG_ONE_SHOT lets the intent fire only once.
        showLocalNotification(context, roomTo,
            title = data["title"],
            messageBody = data["message"],
            imageUrl = data["senderImage"],
            pendingIntent = PendingIntent.getActivity(
                context,
                roomTo.hashCode(),
                ChatRoomActivity.getChatRoomIntent(context, roomTo).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                ),
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    fun handleNotificationMessage(context: Context, rm: RemoteMessage) {
        val data = rm.data

        val messageId = data["notificationId"]
        val title = data["title"]
        val msg = data["message"]
        val senderName = data["senderName"]
        val imageUrl = data["senderImage"]

        // With msg "Sale" and senderName "Team", the body reads "Sale", a blank line, "--", then
        // "From" and "'Team'" on separate lines. A missing value prints as null.
        val messageBody = "$msg\n\n--\n From \n'$senderName'"

        // Request code 0 is shared by every general notification, unlike the per-room codes used
        // for chat messages.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            ChatRoomActivity.getNotificationIntent().addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            ),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        showLocalNotification(context, messageId, title, messageBody, imageUrl, pendingIntent)
    }

    /**
     * Reads the top activity of the app's first task. Returns null when the app has no tasks or
     * that task reports no top activity.
     */
    private fun getTopActivityName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (am.appTasks.isNotEmpty()) {
            val topActivity = am.appTasks[0].taskInfo.topActivity
            return topActivity?.className
        }
        return null
    }
}
