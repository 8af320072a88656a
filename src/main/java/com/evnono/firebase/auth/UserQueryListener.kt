/*
 * Callback for a user query: a list whose entries may be null, plus an error that may be null.
 */
package com.evnono.firebase.auth

import com.evnono.firebase.User

interface UserQueryListener {
    fun onResult(userList: List<User?>, e: Throwable?)
}
