/*
 * Holds one chat message as read-only strings that all default to null; even list and flag fields
 * such as readList, unreadUsersList and allRead are stored as plain strings.
 */
package com.evnono.chat.model

class Message(
        val id: String ?= null,
        val roomId: String ?= null,
        val message: String ?= null,
        val allRead: String ?= null,
        val deliveredToList: String ?= null,
        val messageType: String ?= null,
        val readList: String ?= null,
        val senderId: String ?= null,
        val senderImage: String ?= null,
        val senderName: String ?= null,
        val mediaUrl: String ?= null,
        val mediaThumbnail: String ?= null,
        val unreadUsersList: String ?= null,
        val createdAt: String ?= null,
        val updatedAt: String ?= null
)
