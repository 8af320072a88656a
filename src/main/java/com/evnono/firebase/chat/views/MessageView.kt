/*
 * Declares the single binding call shared by the chat row views, plus three distinct int codes for
 * the sent, received and status kinds.
 */
package com.evnono.firebase.chat.views

import com.evnono.firebase.chat.model.ChatMessage
import com.evnono.firebase.chat.model.ChatRoom

interface MessageView {
    fun setMessage(message: ChatMessage?, currentUserId: String?, room: ChatRoom?)

    companion object {
        const val VIEW_CHAT_MESSAGES_SENT = 1
        const val VIEW_CHAT_MESSAGES_RECEIVED = 2
        const val VIEW_STATUS_MESSAGE = 3
    }
}
