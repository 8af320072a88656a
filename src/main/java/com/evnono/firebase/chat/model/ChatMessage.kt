/*
 * Models one chat message stored in Firestore; each new instance gets a fresh id and UTC
 * timestamps when it is built. The message writes itself through FirebaseProvider.messageCR:
 * update replaces the whole document under id, delete removes it, and updateDeliveredStatus
 * changes one field. createFcmNotification turns the message and its room into an FcmMessage whose
 * data repeats the sender fields. update and delete return null when messageCR is null.
 */
package com.evnono.firebase.chat.model

import com.lorsavan.utlis.currentTimeInUTC
import com.lorsavan.utlis.md5
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.PropertyName
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.chat.ChatRoomHelper
import com.evnono.firebase.notification.FcmMessage
import java.io.Serializable
import java.util.UUID

class ChatMessage: Serializable {

    companion object CREATOR {
        const val TYPE_TEXT: String = "Text"
        const val TYPE_ROOM_UPDATED: String = "GroupUpdated"
        const val TYPE_ROOM_CREATED: String = "GroupCreated"
        const val TYPE_USER_ADDED: String = "UserAdded"
        const val TYPE_USER_REMOVED: String = "UserRemoved"
        const val TYPE_COMMENT: String = "Comment"
        const val TYPE_IMAGE: String = "Image"
        const val TYPE_DOCUMENT: String = "Document"
        const val TYPE_USER_LEFT: String = "UserLeft"

        const val FIELD_TEXT: String = "text"
        const val FIELD_UPDATED_AT: String = "updatedAt"
        const val FIELD_ROOM_ID: String = "roomId"
        const val FIELD_IS_ALL_READ: String = "allRead"
        const val FIELD_IS_DELETED: String = "deleted"
        const val FIELD_UNREAD_USERS: String = "unreadUsersList"
    }

    var noOfUsers = 0

    /**
     * The id is hashed from the creation time plus a random value, so messages made at the same
     * timestamp still get distinct ids.
     */
    var id: String = md5(currentTimeInUTC() + UUID.randomUUID().toString())

    @field:PropertyName(FIELD_ROOM_ID)
    var roomId: String? = ""

    var messageType: String? = TYPE_TEXT

    var senderId: String? = ""

    var senderName: String? = ""

    var senderImage: String? = ""

    @field:PropertyName(FIELD_TEXT)
    var text: String? = "System"

    @field:PropertyName(FIELD_UNREAD_USERS)
    var unreadUsersList: ArrayList<String>? = arrayListOf()

    var readList: ArrayList<String?>? = arrayListOf()
    var deliveredList: ArrayList<String?>? = arrayListOf()

    var createdAt: String? = currentTimeInUTC()

    @field:PropertyName(FIELD_UPDATED_AT)
    var updatedAt: String? = currentTimeInUTC()

    @field:PropertyName(FIELD_IS_ALL_READ)
    var allRead = false

    @field:PropertyName(FIELD_IS_DELETED)
    var deleted = false

    /**
     * set writes the whole object, so any stored field changed since this instance was loaded is
     * replaced by this copy.
     */
    fun update(): Task<Void>? {
        return FirebaseProvider.messageCR?.document(id)?.set(this)
    }

    fun delete(): Task<Void>? {
        return FirebaseProvider.messageCR?.document(id)?.delete()
    }

    /**
     * Only deliveredList is sent, so the other stored fields keep their values; the write's task
     * is not returned to the caller.
     */
    fun updateDeliveredStatus() {
        val updateMap = HashMap<String, Any?>()
        updateMap["deliveredList"] = deliveredList
        FirebaseProvider.messageCR?.document(id)?.update(updateMap)
    }

    fun createFcmNotification(room: ChatRoom): FcmMessage {
        val pn = FcmMessage.PnData()
        pn.fcmType = "CHAT_MESSAGE"
        pn.title = ChatRoomHelper.getNotificationTitle(room)
        pn.messageId = this.id
        pn.message = ChatRoomHelper.getNotificationBody(room, this)
        pn.messageType = messageType
        pn.roomId = room.id
        pn.senderId = senderId
        pn.senderName = senderName
        pn.senderImage = senderImage

        val fcm = FcmMessage()
        // The topic comes from the message's roomId while pn.roomId uses room.id;
        // ChatRoom.updateRoomWithRecentMessage replaces this target for each member before
        // sending.
        fcm.to = "/topics/${this.roomId}"
        fcm.data = pn

        return fcm
    }
}
