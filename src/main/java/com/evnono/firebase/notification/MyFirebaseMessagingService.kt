/*
 * Receives FCM messages and routes data messages by their "fcmType" value. "CHAT_MESSAGE" goes to
 * MessagePusher.handleChatMessage and "NOTIFICATIONS" to handleNotificationMessage, each with the
 * service as the context.
 */
package com.evnono.firebase.notification

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with an empty data map are ignored. Any other fcmType is logged and then
        // dropped without a notification.
        if (remoteMessage.data.isNotEmpty()) {
            val fcmType = remoteMessage.data["fcmType"]
            Log.d(
                TAG, "onMessageReceived From: " + remoteMessage.from +  ", fcmType : " + fcmType)

            if (fcmType == "CHAT_MESSAGE") {
                MessagePusher.handleChatMessage(this, remoteMessage)
            } else if(fcmType == "NOTIFICATIONS") {
                MessagePusher.handleNotificationMessage(this, remoteMessage)
            }
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
