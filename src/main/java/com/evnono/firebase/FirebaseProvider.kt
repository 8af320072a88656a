/*
 * Holds the app context and package name, starts an anonymous Firebase sign-in, and builds
 * Firestore references under one organization document. That document sits in a collection named
 * by the package name and a document named by FirebaseConfiguration.organizationId. Below it, each
 * collection is named after a model class's simple name. Call configure before any reference,
 * since it sets packageName. Every organization-scoped reference is null while organizationId is
 * null.
 */
package com.evnono.firebase

import android.content.Context
import com.lorsavan.utlis.currentTimeInUTC
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.SetOptions
import com.evnono.firebase.auth.UserQueryListener
import com.evnono.firebase.chat.model.ChatMedia
import com.evnono.firebase.chat.model.ChatMessage
import com.evnono.firebase.chat.model.ChatRoom
import com.evnono.firebase.transport.model.Route
import com.evnono.firebase.transport.model.TravelSession
import com.evnono.firebase.transport.model.Vehicle
import com.evnono.firebase.transport.model.VehiclePosition

object FirebaseProvider {
    /**
     * Name of the subcollection under each chat room document that holds its members.
     */
    private const val MEMBERS = "Members"
    /**
     * Top-level collection name used by instituteDR; set by configure from the context.
     */
    private var packageName: String = ""
    private var mContext: Context? = null
    fun getContext(): Context? = mContext

    /**
     * Stores the context and package name, then starts an anonymous sign-in only when no user is
     * signed in. The sign-in finishes asynchronously, so this returns before auth is done, and the
     * outcome is only printed.
     */
    fun configure(context: Context): FirebaseProvider {
        mContext = context
        packageName = context.packageName
        val mAuth = FirebaseAuth.getInstance()
        if (mAuth.currentUser == null) {
            mAuth.signInAnonymously()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            println("Firebase Login Successful")
                        } else {
                            println("Firebase login failed due to exception : ${task.exception}")
                        }
                    }
        }
        return this
    }

    /**
     * Applies new settings with offline persistence enabled to the shared Firestore instance on
     * every call, then returns that instance.
     */
    fun getInstance(): FirebaseFirestore {
        val db = FirebaseFirestore.getInstance()
        val settings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(true)
                .build()
        db.firestoreSettings = settings
        return db
    }

    /**
     * Resolves to the document packageName/organizationId. For example, package "a.b" with id "x"
     * gives document a.b/x.
     */
    val instituteDR: DocumentReference?
        get() = FirebaseConfiguration.organizationId?.let {
            getInstance()
                    .collection(packageName)
                    .document(it)
        }

    /**
     * Transport collections
     */
    val vehicleCR: CollectionReference?
        get() = instituteDR?.collection(Vehicle::class.java.simpleName)

    /**
     * Each collection takes a model's simple class name, so Route maps to the collection "Route"
     * under the organization document.
     */
    fun getRouteCR(): CollectionReference? =
        instituteDR?.collection(Route::class.java.simpleName)

    val vehiclePositionCR: CollectionReference?
        get() = instituteDR?.collection(VehiclePosition::class.java.simpleName)

    fun getTravelSessionCR(): CollectionReference? =
        instituteDR?.collection(TravelSession::class.java.simpleName)

    /**
     * Uses set with SetOptions.merge to write only endTime. Other fields of the session stay as
     * they are, and the document is created if absent. Returns null when no organization is
     * configured.
     */
    fun stopTravelSession(docId: String): Task<Void>? {
        return getTravelSessionCR()?.document(docId)?.set(
                mapOf("endTime" to currentTimeInUTC()),
                SetOptions.merge()
        )
    }

    /**
     * User
     */
    val userCR: CollectionReference?
        get() = instituteDR?.collection(User::class.java.simpleName)

    /**
     * Chat
     */
    fun getRoomCR(): CollectionReference? =
        instituteDR?.collection(ChatRoom::class.java.simpleName)

    val messageCR: CollectionReference?
        get() = instituteDR?.collection(ChatMessage::class.java.simpleName)

    /**
     * Members live under the room document, as ChatRoom/{roomId}/Members.
     */
    fun getMessageMembersCR(roomId: String): CollectionReference? {
        return getRoomCR()
                ?.document(roomId)
                ?.collection(MEMBERS)
    }

    val mediaCR: CollectionReference?
        get() = instituteDR?.collection(ChatMedia::class.java.simpleName)

    /**
     * Utilities
     */
    fun findUserWithPhone(number: String, listener: UserQueryListener) {
        // Matches the phone field exactly. On success the listener gets the mapped users and a
        // null error, or an empty list when nothing matches. On failure it gets an empty list and
        // the exception. If userCR is null, no query runs and the listener is never called.
        userCR?.whereEqualTo("phone", number)
                ?.get()
                ?.addOnSuccessListener { doc ->
                    val docs = doc.documents
                    if (docs.isNotEmpty()) {
                        val users = ArrayList<User?>()
                        docs.forEach {
                            users.add(it.toObject(User::class.java))
                        }
                        listener.onResult(users, null)
                    } else {
                        listener.onResult(ArrayList(), null)
                    }
                }
                ?.addOnFailureListener {
                    listener.onResult(ArrayList(), it)
                }
    }

    fun signOutAuthUser() {
        FirebaseAuth.getInstance().signOut()
    }

    fun isAuthUserLoggedIn(): Boolean = (FirebaseAuth.getInstance().currentUser != null)

    /**
     * Returns the signed-in user's display name, which setAuthUserId uses to store the app user
     * id; this is not the Firebase uid.
     */
    val authUserId: String?
        get() {
            val user = FirebaseAuth.getInstance().currentUser
            return user?.displayName
        }

    /**
     * Writes userId into the current user's display name. Does nothing when no user is signed in.
     * The update runs asynchronously and its result is only printed.
     */
    fun setAuthUserId(userId: String) {
        val mAuth = FirebaseAuth.getInstance()
        val user = mAuth.currentUser
        val profileUpdates: UserProfileChangeRequest =
                UserProfileChangeRequest.Builder()
                        .setDisplayName(userId)
                        .build()
        user?.updateProfile(profileUpdates)
                ?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        println("userId updated successfully $userId")
                    } else {
                        println("userId update failed for $userId")
                    }
                }
    }
}
