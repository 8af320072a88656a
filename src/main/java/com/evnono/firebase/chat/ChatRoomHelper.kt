package com.evnono.firebase.chat

import android.app.Activity
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.messaging.FirebaseMessaging
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.User
import com.evnono.firebase.chat.model.ChatMessage
import com.evnono.firebase.chat.model.ChatRoom

/**
 * Chat helpers shared by the inbox, the room screen and the notifications. A user reaches a room
 * when one of the user's access ids (own id, primary and secondary group, userAccess groups,
 * organization id) is in the room's roomAccess list; the same ids are the FCM topics a room's
 * messages are pushed to.
 */
object ChatRoomHelper {

    interface OnUnreadMessageCountListener {
        /**
         * @param unreadCountMap room id to number of unread messages
         * @param total sum over all rooms
         */
        fun onUnreadCountChanged(unreadCountMap: HashMap<String, Int>, total: Int)
    }

    interface OnRoomUpdateListener {
        fun onRoomUpdated(roomList: List<ChatRoom>)
    }

    /**
     * At most ten ids, the limit of Firestore's array-contains-any.
     */
    private fun getAccessIds(user: User): List<String> {
        val ids = arrayListOf(user.id, user.primaryGroup, user.secondaryGroup, user.organizationId)
        ids.addAll(user.userAccess)
        return ids.filter { it.isNotEmpty() }.distinct().take(10)
    }

    /**
     * Subscribes (or, with false, unsubscribes) this device to the FCM topics of every room the
     * current user can reach.
     */
    fun subscribeToAllRooms(subscribe: Boolean = true) {
        val user = FirebaseConfiguration.user ?: return
        val messaging = FirebaseMessaging.getInstance()
        getAccessIds(user).forEach { topic ->
            if (subscribe) messaging.subscribeToTopic(topic) else messaging.unsubscribeFromTopic(topic)
        }
    }

    /**
     * A one-to-one room shows the other member's name; other rooms show their own name.
     */
    fun getDisplayName(room: ChatRoom?): String {
        if (room == null) return ""
        val userId = FirebaseConfiguration.user?.id
        if (room.type == ChatRoom.TYPE_ONE2ONE) {
            (room.memberNames[userId] as? String)?.let { return it }
        }
        return room.name
    }

    fun getDisplayImage(room: ChatRoom?): String {
        if (room == null) return ""
        val userId = FirebaseConfiguration.user?.id
        if (room.type == ChatRoom.TYPE_ONE2ONE) {
            (room.memberImages[userId] as? String)?.let { return it }
        }
        return room.image
    }

    /**
     * Built on the sender's device: for a one-to-one room the receiver should see the sender's
     * name, for other rooms the room name.
     */
    fun getNotificationTitle(room: ChatRoom): String {
        return if (room.type == ChatRoom.TYPE_ONE2ONE) {
            FirebaseConfiguration.user?.firstName ?: room.name
        } else {
            room.name
        }
    }

    fun getNotificationBody(room: ChatRoom, message: ChatMessage): String {
        return if (room.type == ChatRoom.TYPE_ONE2ONE) {
            message.text ?: ""
        } else {
            "${message.senderName}: ${message.text}"
        }
    }

    /**
     * Listens to the rooms the current user can reach, newest activity first, and passes each new
     * list to the listener. A listener that is also an OnUnreadMessageCountListener gets the
     * unread counts too: messages addressed to the user's access ids that are not the user's own
     * and whose readList does not hold the user. When the listener is an activity, the listeners
     * stop once it is destroyed.
     */
    fun getUserChatRooms(listener: OnRoomUpdateListener) {
        val user = FirebaseConfiguration.user ?: return
        val accessIds = getAccessIds(user)
        if (accessIds.isEmpty()) return

        var roomRegistration: ListenerRegistration? = null
        roomRegistration = FirebaseProvider.getRoomCR()
            ?.whereArrayContainsAny(ChatRoom.ROOM_ACCESS, accessIds)
            ?.orderBy(ChatRoom.ORDER_BY_UPDATED_AT, Query.Direction.DESCENDING)
            ?.addSnapshotListener { snapshot, error ->
                if (isGone(listener)) {
                    roomRegistration?.remove()
                    return@addSnapshotListener
                }
                if (error != null || snapshot == null) return@addSnapshotListener
                listener.onRoomUpdated(snapshot.documents.mapNotNull { it.toObject(ChatRoom::class.java) })
            }

        if (listener !is OnUnreadMessageCountListener) return
        var messageRegistration: ListenerRegistration? = null
        messageRegistration = FirebaseProvider.messageCR
            ?.whereArrayContainsAny(ChatMessage.FIELD_UNREAD_USERS, accessIds)
            ?.addSnapshotListener { snapshot, error ->
                if (isGone(listener)) {
                    messageRegistration?.remove()
                    return@addSnapshotListener
                }
                if (error != null || snapshot == null) return@addSnapshotListener
                val unreadCountMap = HashMap<String, Int>()
                snapshot.documents.mapNotNull { it.toObject(ChatMessage::class.java) }
                    .filter { it.senderId != user.id && it.readList?.contains(user.id) != true }
                    .forEach { message ->
                        val roomId = message.roomId ?: return@forEach
                        unreadCountMap[roomId] = (unreadCountMap[roomId] ?: 0) + 1
                    }
                listener.onUnreadCountChanged(unreadCountMap, unreadCountMap.values.sum())
            }
    }

    private fun isGone(listener: Any): Boolean = listener is Activity && listener.isDestroyed
}
