/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.evnono.chat.database

class ChatDatabase
