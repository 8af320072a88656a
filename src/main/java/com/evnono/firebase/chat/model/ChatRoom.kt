/*
 * Models a chat room document and the Firestore writes made around it. getChatRoom fills an
 * instance from a user list, deriving id, type, icon and member maps, and create stores it whole.
 * updateRoomWithRecentMessage copies a message's text and sender into the recent-message fields,
 * pushes a notification to each roomAccess topic and patches the room document. updateRoomName
 * builds a system message and sends it down that same path.
 */
package com.evnono.firebase.chat.model

import com.lorsavan.utlis.currentTimeInUTC
import com.lorsavan.utlis.md5
import com.google.android.gms.tasks.Task
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.User
import com.evnono.firebase.notification.MessagePusher
import java.io.Serializable
import java.util.UUID

class ChatRoom: Serializable {
    companion object {
        const val ROOM_ACCESS: String = "roomAccess"
        const val ORDER_BY_UPDATED_AT: String = "updatedAt"
        const val TYPE_ONE2ONE: String = "one_to_one"
        const val TYPE_BROADCAST: String = "broadcast"
        const val TYPE_GROUP: String = "group"
    }

    var noOfUsers = 0

    /**
     * This time-only default is replaced by getChatRoom with the result of generateRoomId.
     */
    var id: String = md5(currentTimeInUTC())

    var name: String = ""

    var type = TYPE_GROUP

    var image: String = ""

    var roomAccess: ArrayList<String> = arrayListOf()

    var recentMsg: String = "Broadcast group created"

    var recentMsgType: String = ChatMessage.TYPE_ROOM_CREATED

    var memberNames: HashMap<String, Any> = hashMapOf() //id, name

    var memberImages: HashMap<String, Any> = hashMapOf() //id, imageUrl

    var recentMsgSenderId = "System"

    var recentMsgSenderName = "System"

    var replyAccess: ArrayList<String> = arrayListOf()

    var noReplyAccessList: ArrayList<String> = arrayListOf()

    var editAccess: ArrayList<String> = arrayListOf()

    var mutedUserIds: ArrayList<String> = arrayListOf()

    var createdByName: String = "System"

    var createdById: String = "System"

    var createdAt: String = currentTimeInUTC()

    var updatedAt: String = currentTimeInUTC()

    fun create(): Task<Void>? {
        return FirebaseProvider.getRoomCR()?.document(id)?.set(this)
    }

    /**
     * Default arguments are evaluated before the body, so roomAccessUsers keeps the caller's order
     * even though generateRoomId later sorts userList in place.
     */
    fun getChatRoom(userList: ArrayList<User>, replyAccessUsers: ArrayList<String>, groupName: String,
                    roomType: String = getGroupType(userList),
                    roomAccessUsers: ArrayList<String> = arrayListOf<String>().apply { userList.forEach {  add(it.id) } }
    ): ChatRoom {
        // Runs first because it sorts userList, and the member maps below are built from that
        // sorted order.
        this.id = generateRoomId(userList)
        this.name = groupName
        this.noOfUsers = userList.size
        this.memberNames = getMemberNames(userList)
        this.memberImages = getMemberImages(userList)
        this.type = roomType
        this.image = getDefaultIcon(roomType)
        this.roomAccess = roomAccessUsers
        this.replyAccess = replyAccessUsers
        return this
    }

    /**
     * Each id is keyed to the other member's first name, so a member reading their own id gets the
     * peer's name; any size but two gives an empty map.
     */
    private fun getMemberNames(userList: ArrayList<User>): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if(userList.size == 2) {
            map[userList[0].id] = userList[1].firstName
            map[userList[1].id] = userList[0].firstName
        }
        return map
    }

    private fun getMemberImages(userList: ArrayList<User>): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if(userList.size == 2) {
            map[userList[0].id] = userList[1].image
            map[userList[1].id] = userList[0].image
        }
        return map
    }

    fun updateRoomWithRecentMessage(message: ChatMessage): Task<Void>? {
        val updateMap = HashMap<String, Any?>()
        updateMap["name"] = name
        updateMap[ChatMessage.FIELD_UPDATED_AT] = currentTimeInUTC()
        updateMap["recentMsg"] = message.text
        updateMap["recentMsgType"] = message.messageType
        updateMap["recentMsgSenderId"] = message.senderId
        updateMap["recentMsgSenderName"] = message.senderName

        // One FcmMessage is reused, with its target reset to each roomAccess id's topic before
        // every send; an empty roomAccess sends nothing.
        val fcm = message.createFcmNotification(this)
        roomAccess.forEach {
            fcm.to = "/topics/$it"
            MessagePusher.sendNotification(fcm)
        }

        // Only the keys in updateMap change; access and member fields stay as stored.
        return FirebaseProvider.getRoomCR()?.document(id)?.update(updateMap)
    }

    fun updateRoomName(): Task<Void>? {
        val user = FirebaseConfiguration.user
        val message = ChatMessage()
        message.roomId = this.id
        message.text = "${user?.firstName} updated group name as \n'${this.name}'"
        message.senderName = user?.firstName
        message.senderId = user?.id
        message.messageType = ChatMessage.TYPE_ROOM_UPDATED
        // The message write is started and not awaited before the room update, so the two writes
        // can finish in either order.
        FirebaseProvider.messageCR?.document(message.id)?.set(message)
        return updateRoomWithRecentMessage(message)
    }

    /**
     * Only one_to_one gets the single-profile icon; group and broadcast share the group icon.
     */
    private fun getDefaultIcon(groupType: String): String {
        return if(TYPE_ONE2ONE == groupType) "https://icons-for-free.com/iconfiles/png/512/human+male+profile+user+icon-1320196240448793481.png"
        else "https://icons-for-free.com/iconfiles/png/512/group+people+team+users+icon-1320196240876938595.png"
    }

    private fun generateRoomId(userList: ArrayList<User>): String {
        var id: String
        // Two users give a fixed id: their ids are sorted and joined before hashing, so "b" and
        // "a" both yield md5("ab") and the same pair always reaches one room.
        if (userList.size == 2) {
            if (userList.size > 1) userList.sortBy { it.id }
            id = ""
            userList.forEach { id += it.id }
            println("generateRoomId() roomId $id = ${md5(id)}")
            id = md5(id)
        } else {
            // Any other count gets an id from the current time plus a random part, so two such
            // rooms made at the same timestamp still get different ids.
            id = md5(currentTimeInUTC() + UUID.randomUUID().toString())
        }
        return id
    }

    /**
     * Zero, one or two users give one_to_one; broadcast is never chosen here.
     */
    private fun getGroupType(userList: ArrayList<User>): String {
        return if(userList.size > 2) {
            TYPE_GROUP
        } else {
            TYPE_ONE2ONE
        }
    }

    /**
     * Each user is passed to add on this room's members collection; a null list does nothing.
     */
    fun addRoomMembers(users: List<User>?) {
        users?.let { _ ->
            id?.let { id ->
                users.forEach { FirebaseProvider.getMessageMembersCR(id)?.add(it) }
            }
        }
    }

}
