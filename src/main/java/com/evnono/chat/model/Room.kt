/*
 * Holds one chat room, including its members, access settings and a copy of its latest message and
 * sender, as read-only strings that all default to null.
 */
package com.evnono.chat.model

class Room(
    val id: String ?= null,
    val name: String ?= null,
    val image: String ?= null,
    val members: String?= null,
    val roomAccess: String?= null,
    val replyAccess: String?= null,
    val editAccess: String?= null,
    val noReplyAccess: String?= null,
    val recentMsg: String?= null,
    val recentMsgSenderId: String ?= null,
    val recentMsgSenderName: String ?= null,
    val recentMsgType: String?= null,
    val roomType: String?= null,
    val createdBy: String?= null,
    val createdAt: String?= null,
    val updatedAt: String?= null
)
