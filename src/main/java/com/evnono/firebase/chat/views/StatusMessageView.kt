/*
 * Shows a status line in the chat, with its text and the relative time it was created.
 */
package com.evnono.firebase.chat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorsavan.utlis.toLocalAgo
import com.evnono.firebase.R
import com.evnono.firebase.chat.model.ChatMessage
import com.evnono.firebase.chat.model.ChatRoom

class StatusMessageView : RelativeLayout, MessageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(c: Context, a: AttributeSet?, dfs: Int) : super(c, a, dfs) {
        inflate(c, R.layout.view_chat_status, this)
    }

    /**
     * There is no early return here. A null message sets both views to null text, which clears
     * them instead of keeping an earlier row's content. The time comes from createdAt, not
     * updatedAt.
     */
    override fun setMessage(message: ChatMessage?, currentId: String?, room: ChatRoom?) {
        val tvMessageText = findViewById<TextView>(R.id.tvMessageText)
        tvMessageText?.let {
            it.text = message?.text
        }

        val timestamp = findViewById<TextView>(R.id.tvTimestamp)
        timestamp?.let {
            it.text = message?.createdAt?.toLocalAgo()
        }

    }
}
