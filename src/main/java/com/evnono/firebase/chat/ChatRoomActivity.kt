/*
 * Shows one chat room's messages live and posts new ones from the text field. The room arrives
 * either as a serialized ChatRoom from the inbox or as an id from a notification, which is fetched
 * first. In both cases updateRoom then sets the header, reply rights and send button, and starts
 * the Firestore listener. Each snapshot rebuilds MessagesAdapter, which picks a sender, receiver
 * or status view for each message. FirebaseConfiguration.currentRoomId holds this room's id only
 * while the screen is resumed.
 */
package com.evnono.firebase.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.currentTimeInUTC
import com.lorsavan.utlis.loadImage
import androidx.lifecycle.Lifecycle
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.evnono.firebase.C
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.R
import com.evnono.firebase.User
import com.evnono.firebase.chat.model.ChatMessage
import com.evnono.firebase.chat.model.ChatRoom
import com.evnono.firebase.chat.views.MessageView
import com.evnono.firebase.chat.views.ReceiverMessageView
import com.evnono.firebase.chat.views.SenderMessageView
import com.evnono.firebase.chat.views.StatusMessageView

import kotlinx.android.synthetic.main.activity_chat_room.*

class ChatRoomActivity : AppCompatActivity() {
    private var room: ChatRoom? = null
    // Last message this screen saved successfully; text sent within 5 seconds of resetMessageTime
    // is appended to it instead of creating a new message.
    private var resetMessage: ChatMessage? = null
    private var messagesListener: ListenerRegistration? = null
    private val NOTIFICATION_ROOM_ID: String = "ChatRoomId"
    private var currentUser: User? = FirebaseConfiguration.user
    // Starts 10 seconds in the past so the first send can never fall inside the 5-second merge
    // window.
    private var resetMessageTime: Long = System.currentTimeMillis().minus(10000)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // CHAT_ROOM carries a whole ChatRoom for OPEN_FROM_INBOX but only a room id String for
        // OPEN_FROM_NOTIFICATION, so the action decides how the extra is cast.
        if (intent.getStringExtra(ROOM_ACTION) == OPEN_FROM_INBOX) {
            room = intent.getSerializableExtra(CHAT_ROOM) as ChatRoom?
            updateRoom(room)
        } else if (intent.getStringExtra(ROOM_ACTION) == OPEN_FROM_NOTIFICATION) {
            val roomId = intent.getSerializableExtra(CHAT_ROOM) as String?
            if (roomId != null) {
                FirebaseProvider.getRoomCR()?.document(roomId)?.get()?.addOnSuccessListener { doc ->
                    room = doc.toObject(ChatRoom::class.java)
                    updateRoom(room)
                    // The fetch can finish after onResume has already stored a null room id, so
                    // the id is set here too, but only while the screen is still in the
                    // foreground.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        FirebaseConfiguration.currentRoomId = room?.id
                    }
                }
            }
        }
    }

    fun openRoomDetails(view: View) {
        // RoomDetailsActivity reopens the room (with its new name) when it closes
        RoomDetailsActivity.openRoomDetails(this, room)
        finish()
    }

    private fun updateRoom(room: ChatRoom?) {
        // Only broadcast rooms turn the status icon on; other room types leave it as the layout
        // declares it.
        if (room?.type == "broadcast") {
            statusIcon.visibility = View.VISIBLE
            statusIcon.setImageResource(R.drawable.ic_broadcast)
        }
        setReplyAccess()
        tvTitle.text = ChatRoomHelper.getDisplayName(room)
        img_user.loadImage(ChatRoomHelper.getDisplayImage(room))
        getMessages()
        imgSend?.setOnClickListener {
            sendMessage()
        }
    }

    private fun getMessages() {
        // Runs on the main thread 50 ms later; the listener is attached only when a room is set,
        // so a null room shows no messages.
        Handler(Looper.getMainLooper()).postDelayed({
            // reverseLayout set to true, together with the query sorted newest first, puts the
            // latest message at the bottom.
            rvChatList.layoutManager = LinearLayoutManager(
                this@ChatRoomActivity,
                LinearLayoutManager.VERTICAL,
                true
            )
            room?.let { selectedRoom ->
                messagesListener = FirebaseProvider.messageCR?.whereEqualTo("roomId", selectedRoom.id)
                    ?.orderBy("updatedAt", Query.Direction.DESCENDING)?.addSnapshotListener { value, error ->
                        value?.documents?.let {
                            // Each snapshot builds a fresh adapter over the full result list
                            // rather than updating the existing one.
                            rvChatList.adapter = MessagesAdapter(it)
                        }
                    }
            }
        }, 50)
    }

    private fun sendMessage() {
        if (etMessage?.text.isNullOrEmpty()) {
            return
        }
        imgSend?.playAnimation()
        // Text sent shortly after the previous message is appended to it
        if (System.currentTimeMillis() - resetMessageTime < 5000) {
            resetMessage?.let {
                it.text = it.text + "\n" + etMessage.text
                it.updatedAt = currentTimeInUTC()
                it.update()
                etMessage?.setText("")
                resetMessageTime = System.currentTimeMillis()
                room?.updateRoomWithRecentMessage(it)
            }
            return
        }
        // The sender counts as having read and received its own message; the same list object is
        // used for both readList and deliveredList.
        val readList = java.util.ArrayList<String?>().apply {
            add(currentUser?.id)
        }
        // Every member with room access except the sender goes into unreadUsersList.
        val notificationList = room?.roomAccess?.clone() as java.util.ArrayList<String>?
        notificationList?.remove(currentUser?.id)
        val message = ChatMessage()
        message.text = etMessage.text.toString()
        message.senderId = currentUser?.id
        message.senderName = currentUser?.firstName
        message.roomId = room?.id
        message.unreadUsersList = notificationList
        message.noOfUsers = room?.noOfUsers ?: 0
        message.senderImage = currentUser?.image
        message.readList = readList
        message.deliveredList = readList

        // resetMessage and its time are set only after the write succeeds, so a failed send never
        // becomes a merge target.
        message.update()
            ?.addOnSuccessListener {
                resetMessageTime = System.currentTimeMillis()
                resetMessage = message
                room?.updateRoomWithRecentMessage(message)
            }
            ?.addOnFailureListener { e ->
                C.printError(e)
                // The field is cleared as soon as the write starts, so on failure the text is put
                // back unless the user has already typed something new.
                if (etMessage?.text.isNullOrEmpty()) {
                    etMessage?.setText(message.text)
                }
            }
        etMessage?.setText("")
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        toolbar.title = ""
        FirebaseConfiguration.currentRoomId = room?.id
    }

    override fun onPause() {
        super.onPause()
        FirebaseConfiguration.currentRoomId = null
    }

    // Removes the Firestore snapshot listener so it stops rebuilding this screen's list.
    override fun onDestroy() {
        messagesListener?.remove()
        messagesListener = null
        super.onDestroy()
    }

    companion object {
        const val OPEN_FROM_INBOX = "RoomOpenFromInbox"
        const val OPEN_FROM_NOTIFICATION = "RoomOpenFromNotification"
        const val ROOM_ACTION = "RoomAction"
        const val CHAT_ROOM = "RoomOpen"

        /**
         * Passes the room itself, so onCreate needs no fetch.
         */
        fun openRoom(context: Context, room: ChatRoom?) {
            context.startActivity(
                Intent(
                    context,
                    ChatRoomActivity::class.java,
                ).putExtra(ROOM_ACTION, OPEN_FROM_INBOX).putExtra(CHAT_ROOM, room)
            )
        }

        /**
         * Only the room id travels in this intent; onCreate loads the room from Firestore before
         * showing it.
         */
        fun getChatRoomIntent(context: Context, roomId: String?): Intent {
            return Intent(
                context,
                ChatRoomActivity::class.java,
            ).putExtra(ROOM_ACTION, OPEN_FROM_NOTIFICATION).putExtra(CHAT_ROOM, roomId)
        }

        fun getNotificationIntent(): Intent {
            val intent = Intent()
            intent.action = "khee.app.vidya.action.NOTIFICATIONS"
            return intent
        }
    }

    private fun setReplyAccess() {
        // Replying is allowed when the room's replyAccess list holds the user's primary or
        // secondary group; otherwise input and send are disabled and the reply bar is dimmed.
        val enable: Boolean =
            room?.replyAccess!!.contains(currentUser?.primaryGroup) || room?.replyAccess!!.contains(
                currentUser?.secondaryGroup
            )
        etMessage.isEnabled = enable
        imgSend.isEnabled = enable
        if (!enable) {
            rlReplyLayout.alpha = 0.2F
            etMessage.hint = "No Reply access."
        } else {
            imgSend?.playAnimation()
        }
    }

    inner class MessagesAdapter(var messageList: List<DocumentSnapshot>) :
        RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {
        override fun getItemCount(): Int {
            return messageList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            val view =
                when (viewType) {
                    // These codes match getItemViewType; any code other than 1 or 2 gets a status
                    // view.
                    1 -> SenderMessageView(context)
                    2 -> ReceiverMessageView(context)
                    else -> StatusMessageView(context)
                }
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val message = messageList[position]
                .toObject(ChatMessage::class.java)  // Conversion of DocumentSnapshot to ChatMessage object
            // Converts the snapshot again on each bind; setMessage gets the current user id and
            // the room to draw the message.
            holder.messageView.setMessage(message, currentUser?.id, room)
        }

        // 1 = own message, 2 = received message, 3 = status message
        override fun getItemViewType(position: Int): Int {
            val message = messageList[position]
                .toObject(ChatMessage::class.java)
            // Status types are checked first, so a status message is drawn as one even when the
            // current user sent it.
            return when {
                message?.messageType in arrayListOf(
                    "UserAdded",
                    "UserRemoved",
                    "GroupUpdated",
                    "UserLeft",
                    "GroupCreated"
                ) -> 3
                message?.senderId == currentUser?.id -> 1
                else -> 2
            }
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Each of the three views from onCreateViewHolder must be a MessageView for this cast
             * to hold.
             */
            var messageView: MessageView = view as MessageView
        }

    }
}
