/*
 * Contract shared by the message views, each filled from a message, the current user id and the
 * room, plus three distinct view-type codes.
 */
package com.evnono.chat.view

import com.evnono.chat.model.Message
import com.evnono.chat.model.Room

interface MessageInterface {
    companion object {
        const val VIEW_CHAT_MESSAGES_SENT = 1
        const val VIEW_CHAT_MESSAGES_RECEIVED = 2
        const val VIEW_STATUS_MESSAGE = 3
    }

    fun setMessage(
        message: Message?,
        currentUserId: String?,
        room: Room?
    )
}
