/*
 * Binds a message the current user sent into the sender layout: the text, its relative update
 * time, and a status icon that is always hidden. Tapping the text opens a dialog that offers copy
 * or delete.
 */
package com.evnono.firebase.chat.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lorsavan.utlis.copy
import com.lorsavan.utlis.showToast
import com.lorsavan.utlis.toLocalAgo
import com.evnono.firebase.R
import com.evnono.firebase.chat.model.ChatMessage
import com.evnono.firebase.chat.model.ChatRoom

class SenderMessageView : RelativeLayout, MessageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(c: Context, a: AttributeSet?, dfa: Int) : super(c, a, dfa) {
        inflate(c, R.layout.view_chat_sender, this)
    }

    /**
     * Unlike the receiver view, this view shows no name or avatar and never touches readList. A
     * null message returns early and leaves the old content in place.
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
            // A null updatedAt sets null text, which a TextView shows as empty.
            it.text = message.updatedAt?.toLocalAgo()
        }

        val ivStatusIcon = findViewById<ImageView>(R.id.ivStatusIcon)
        ivStatusIcon?.let {
            it.visibility = View.GONE
        }
    }

    private fun showActions(message: ChatMessage){
        val alert = AlertDialog.Builder(context)
        alert.setTitle("Chat Message")
        val options = arrayOf<CharSequence>("Copy Text", "Delete")
        alert.setItems(options) { _, which ->
            when (which) {
                0 -> {
                    message.text?.let {
                        it.copy(context)
                    }
                    showToast(context, "Copied")
                }
                1 -> {
                    // The toast is shown right after this call returns and does not wait on any
                    // result from delete.
                    message.delete()
                    showToast(context, "Deleted")
                }
            }
        }
        val dialog = alert.create()
        dialog.show()
    }
}
