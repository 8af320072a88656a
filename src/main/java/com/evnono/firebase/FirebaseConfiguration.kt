/*
 * Holds the chat user and organization in memory and mirrors each setter into ChatUserSession. It
 * builds Firestore documents from them: the organization, the user, and broadcast rooms for the
 * organization and the user's primary and secondary groups. Each create method builds a ChatRoom
 * with an md5 id and reads that document asynchronously. Only when the document is missing does it
 * write the room and post a system status message. Setters and most actions return the object so
 * calls chain, and the actions return before Firestore answers. Call setOrganization and setUser
 * first, because several actions read the cached fields rather than the session-restoring getters.
 */
package com.evnono.firebase

import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.lorsavan.utlis.capitalizeFirstLetter
import com.lorsavan.utlis.md5
import com.evnono.firebase.chat.ChatRoomHelper
import com.evnono.firebase.chat.ChatUserSession
import com.evnono.firebase.chat.model.ChatMessage
import com.evnono.firebase.chat.model.ChatRoom
import java.util.Locale

object FirebaseConfiguration {
    /**
     * These fields are restored from ChatUserSession only by the user getter and getOrganization.
     * Methods that read the fields directly skip their work while the fields are null.
     */
    private var mChatUser: User? = null
    private var mOrganization: Organization? = null

    /**
     * Starts false. addOrganizationIfNotExist posts the stored organization's enableChat flag here
     * when the document already exists.
     */
    val instituteChatModuleEnables = MutableLiveData<Boolean>(false)
    val isUnreadMessagesAvailable = MutableLiveData<Boolean>(true)

    var fcmKey: String? = null

    var currentRoomId: String? = null

    /**
     * Example chain: setOrganization(o).setUser(u).addUserIfNotExist().
     */
    fun setOrganization(organization: Organization?): FirebaseConfiguration {
        this@FirebaseConfiguration.mOrganization = organization
        ChatUserSession.saveOrganization(organization)
        return this
    }

    fun setUser(user: User?): FirebaseConfiguration {
        this@FirebaseConfiguration.mChatUser = user
        ChatUserSession.saveUser(this@FirebaseConfiguration.mChatUser)
        return this
    }

    /**
     * Falls back to the saved user only while the cached one is null. A null result is tried again
     * on the next read.
     */
    val user: User? get() {
        if (mChatUser == null) {
            mChatUser = ChatUserSession.getUser()
        }
        return mChatUser
    }

    fun isAdmin(): Boolean {
        return user?.isAdmin ?: false
    }

    fun isUser(): Boolean {
        // Unlike isAdmin and isDriver, this defaults to true when no user is available.
        return user?.isUser ?: true
    }

    fun isDriver(): Boolean {
        return user?.isDriver ?: false
    }

    private fun getOrganization(): Organization? {
        if (mOrganization == null) {
            mOrganization = ChatUserSession.getOrganization()
        }
        return mOrganization
    }

    fun addOrganizationIfNotExist(): FirebaseConfiguration {
        // Returns at once when no organization is cached, even if one is saved in the session.
        if (mOrganization == null) return this@FirebaseConfiguration

        FirebaseProvider.instituteDR
            ?.get()
            ?.addOnSuccessListener { documentSnapshot ->
                if (!documentSnapshot.exists())
                    // The callback reads mOrganization again when the read completes, so the field
                    // must still be set at that time.
                    FirebaseProvider.instituteDR?.set(mOrganization!!)
                        ?.addOnFailureListener { exception ->
                            System.out.println("addOrganization() filed to add organization : ${exception.message}")
                            C.printError(exception)
                        }
                else {
                    documentSnapshot.toObject(Organization::class.java)?.let {
                        instituteChatModuleEnables.postValue(it.enableChat)
                    }
                    System.out.println("addOrganization() organization already exists!")
                }
            }
        return this@FirebaseConfiguration
    }

    fun createRoomForOrganizationIfNotExist(replyAccess: ArrayList<String>): FirebaseConfiguration {

        mOrganization?.let {
            // Access entries are the organization id plus three suffixed forms. For example, id
            // "abc" gives abc, abc_staff, abc_parent and abc_student.
            val roomAccess = arrayListOf<String>(
                it.id,
                "${it.id}_staff",
                "${it.id}_parent",
                "${it.id}_student"
            )

            val room = ChatRoom()
            // The id is derived from the organization id, so repeated calls address the same
            // document. The existence check then stops a second room and a second status message.
            room.id = md5(it.id)
            room.name = it.fullName
            room.image = it.logoUrl
            room.type = "broadcast"
            room.roomAccess = roomAccess
            room.replyAccess = replyAccess

            // A null id leaves the let block without any Firestore call.
            val chatRoomId = room.id ?: return@let
            FirebaseProvider.getRoomCR()
                ?.document(chatRoomId)
                ?.get()
                ?.addOnSuccessListener { documentSnapshot ->
                    if (!documentSnapshot.exists()) {
                        FirebaseProvider.getRoomCR()
                            ?.document(chatRoomId)
                            ?.set(room)
                        // Runs right after set is issued, without waiting for the write to
                        // succeed.
                        createStatusMessage(room)
                    }
                }

        }
        return this@FirebaseConfiguration
    }

    fun createRoomForPrimaryGroupIfNotExist(
        replyAccess: ArrayList<String> = arrayListOf(),
        roomAccess: ArrayList<String> = arrayListOf()
    ): FirebaseConfiguration {

        var roomId = ""
        var roomName = ""
        var roomLogoUrl = ""

        // The user is read through user, so a saved user is restored when none is held in
        // memory.
        user?.let {
            roomId = md5(it.primaryGroup)
            roomName = "${it.primaryGroup} Group"
        }
        // With no user, roomId stays empty and nothing is read or written.
        if (roomId.isEmpty()) return this@FirebaseConfiguration

        // Reads the cached field, not getOrganization. Without a cached organization, the room has
        // an empty image and the unstripped name.
        mOrganization?.let {
            roomLogoUrl = it.logoUrl
            roomName = roomName.replace("${it.id}_", "")
            roomName = roomName.capitalizeFirstLetter()
        }

        val room = ChatRoom()
        room.id = roomId
        room.name = roomName
        room.image = roomLogoUrl
        room.type = "broadcast"
        room.roomAccess = roomAccess
        room.replyAccess = replyAccess

        FirebaseProvider.getRoomCR()
            ?.document(room.id!!)
            ?.get()
            ?.addOnSuccessListener { documentSnapshot ->
                if (!documentSnapshot.exists()) {
                    FirebaseProvider.getRoomCR()
                        ?.document(room.id!!)
                        ?.set(room)
                    createStatusMessage(room)
                }
            }

        return this@FirebaseConfiguration
    }

    fun deletePrimaryGroupIfExist(): FirebaseConfiguration {
        try {
            // Reads mChatUser directly, so nothing is deleted unless a user is cached. Exceptions
            // thrown while issuing the call are printed and swallowed. The result of the
            // asynchronous delete is not observed.
            val roomId = mChatUser?.primaryGroup?.let { md5(it) }
            if (roomId != null)
                FirebaseProvider.getRoomCR()?.document(roomId)?.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this@FirebaseConfiguration
    }

    fun deleteSecondaryGroupIfExist(): FirebaseConfiguration {
        try {
            val roomId = mChatUser?.secondaryGroup?.let { md5(it) }
            if (roomId != null)
                FirebaseProvider.getRoomCR()?.document(roomId)?.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this@FirebaseConfiguration
    }

    fun createRoomForSecondaryGroupIfNotExist(
        replyAccess: ArrayList<String> = arrayListOf(),
        roomAccess: ArrayList<String> = arrayListOf()
    ): FirebaseConfiguration {

        var roomId = ""
        var roomName = ""
        var roomLogoUrl = ""

        user?.let {
            roomId = md5(it.secondaryGroup)
            roomName = "[${it.primaryGroup?.uppercase()}] ${it.secondaryGroupName?.capitalizeFirstLetter()}"
        }
        if (roomId.isEmpty()) return this@FirebaseConfiguration

        mOrganization?.let {

            val id = (it.id + "_").uppercase(Locale.getDefault())
            roomLogoUrl = it.logoUrl
            roomName = roomName.replace(id, "")
            System.out.println("roomName : ${roomName}, it.id : $id")
        }


        val room = ChatRoom()
        room.id = roomId
        room.name = roomName
        room.image = roomLogoUrl
        room.type = "broadcast"
        room.roomAccess = roomAccess
        room.replyAccess = replyAccess

        FirebaseProvider.getRoomCR()
            ?.document(room.id!!)
            ?.get()
            ?.addOnSuccessListener { documentSnapshot ->
                if (!documentSnapshot.exists()) {
                    FirebaseProvider.getRoomCR()
                        ?.document(room.id!!)
                        ?.set(room)
                    createStatusMessage(room)
                }
            }

        return this@FirebaseConfiguration
    }


    /**
     * set replaces any document stored under md5 of the user id, so each call rewrites the user
     * document. With no cached user, nothing happens.
     */
    fun addUserIfNotExist(): FirebaseConfiguration {

        mChatUser?.let {
            FirebaseProvider.userCR
                ?.document(md5(it.id))
                ?.set(it)
                ?.addOnSuccessListener {
                    System.out.println("addOrganization() User added")
                }
                ?.addOnFailureListener { exception ->
                    System.out.println("addOrganization() failed to add user!")
                    C.printError(exception)
                }
        }

        return this@FirebaseConfiguration
    }

    fun createStatusMessage(
        room: ChatRoom?,
        createdByName: String? = "System",
        createdById: String? = "System"
    ) {

        // With the default names, a broadcast room yields "System created broadcasting group.". A
        // null room or an unknown type yields empty text.
        val message = when (room?.type) {
            "broadcast" -> {
                "$createdByName created broadcasting group."
            }

            "group" -> {
                "$createdByName created group chat."
            }

            "one_to_one" -> {
                "$createdByName created chat room."
            }

            else -> {
                ""
            }
        }

        val chatMessage = ChatMessage()
        chatMessage.roomId = room?.id
        chatMessage.text = message
        chatMessage.senderName = createdByName
        chatMessage.senderId = createdById
        chatMessage.messageType = "GroupCreated"

        // The document key is the id ChatMessage supplies. The write is not awaited before the
        // room's recent message is updated.
        FirebaseProvider
            .messageCR
            ?.document(chatMessage.id)
            ?.set(chatMessage)

        room?.updateRoomWithRecentMessage(message = chatMessage)
    }

    /**
     * Goes through getOrganization, so it restores a saved organization when none is cached.
     */
    val organizationId: String? get() {
        return getOrganization()?.id
    }

    fun logout() {
        // Unsubscribing runs first, while the user and organization are still present.
        ChatRoomHelper.subscribeToAllRooms(false)
        mChatUser = null
        mOrganization = null
        // This clears every key in the default shared preferences, including the values
        // FirebasePreferences stores there. It requires ChatUserSession to hold a context.
        PreferenceManager.getDefaultSharedPreferences(ChatUserSession.getContext()!!).edit()
            .clear().apply()
    }
}
