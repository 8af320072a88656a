/*
 * Holds one chat user's profile as read-only nullable strings; every property defaults to null, so
 * a user can be built from partial data or no arguments.
 */
package com.evnono.chat.model

class ChatUser(
    val id: String ?= null,
    val name: String ?= null,
    val image: String ?= null,
    val online: String ?= null,
    val organizationId: String ?= null,
    val phone: String ?= null,
    val primaryGroup: String ?= null,
    val primaryGroupName: String ?= null,
    val secondaryGroup: String ?= null,
    val secondaryGroupName: String ?= null,
    val statusMessage: String ?= null,
    val createdAt: String ?= null,
    val updatedAt: String ?= null
)
