// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): a sign-in
// service can't be had, so only anonymous sign-in works, locally; nobody is signed in until then (not
// the real library; only the members this app calls).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    /** Signs in a new local anonymous user. */
    fun signInAnonymously(): Task<AuthResult> {
        val user = FirebaseUser(UUID.randomUUID().toString())
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    /** No phone number can be verified without the sign-in service, so this always fails. */
    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseException("Phone sign-in is not available: no Firebase Authentication service"))

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val auth by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = auth
    }
}

class AuthResult internal constructor(val user: FirebaseUser)

class FirebaseUser internal constructor(private val uid: String) {

    var displayName: String? = null
        private set

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        displayName = request.displayName
        return Tasks.forResult(null)
    }
}

class UserProfileChangeRequest private constructor(internal val displayName: String?) {
    class Builder {
        private var displayName: String? = null

        fun setDisplayName(displayName: String?): Builder = apply { this.displayName = displayName }

        fun build(): UserProfileChangeRequest = UserProfileChangeRequest(displayName)
    }
}
