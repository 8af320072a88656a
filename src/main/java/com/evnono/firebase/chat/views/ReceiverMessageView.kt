/*
 * Binds an incoming chat message into the receiver layout: the text, a sender-and-age line and the
 * sender avatar. Tapping the text opens a dialog with one action, which copies the text. For
 * messages of type "Text", binding also marks the message as read by the current user and writes
 * the updated readList back to that message's document in messageCR.
 */
package com.evnono.firebase.chat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lorsavan.utlis.copy
import com.lorsavan.utlis.loadImage
import com.lorsavan.utlis.showToast
import com.lorsavan.utlis.toLocalAgo
import com.lorsavan.view.CircleImageView
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.R
import com.evnono.firebase.chat.model.ChatMessage
import com.evnono.firebase.chat.model.ChatRoom

class ReceiverMessageView : RelativeLayout, MessageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(c: Context, a: AttributeSet?, dfa: Int) : super(c, a, dfa) {
        inflate(getContext(), R.layout.view_chat_receiver, this)
    }

    /**
     * A null message returns early and leaves the row showing whatever it showed before. Each
     * findViewById result is null-checked, so a layout that lacks one of these views skips only
     * that part.
     */
    override fun setMessage(message: ChatMessage?, currentId: String?, room: ChatRoom?) {
        if (message == null) return
        val tvMessageText = findViewById<TextView>(R.id.tvMessageText)
        tvMessageText?.let {
            it.text = message.text
            it.setOnClickListener {
                showActions(message)
            }
        }
        val timestamp = findViewById<TextView>(R.id.tvTimestamp)
        timestamp?.let {
            // Joins the sender name and relative time with " . ". A null value is written into the
            // template as the word null.
            it.text = "${message.senderName} . ${message.updatedAt?.toLocalAgo()}"
        }
        val userImage = findViewById<CircleImageView>(R.id.ivUserImage)
        userImage?.let {
            it.loadImage(message.senderImage)
        }

        if(message.messageType == "Text") {
            // Shown to this user: the user joins its readList, which takes it out of the unread counts
            if (message.readList?.contains(currentId) == false) {
                message.readList?.add(currentId)
                FirebaseProvider.messageCR?.document(message.id)?.update("readList", message.readList)
            }
            if(message.noOfUsers == 0) {

            }
        }
    }

    private fun showActions(message: ChatMessage){
        val alert = AlertDialog.Builder(context)
        alert.setTitle("Chat Message")
        val options = arrayOf<CharSequence>("Copy Text")
        alert.setItems(options) { _, which ->
            when (which) {
                0 -> {
                    message.text?.let {
                        it.copy(context)
                    }
                    showToast(context, "Copied")
                }
            }
        }
        val dialog = alert.create()
        dialog.show()
    }
}
