package com.evnono.firebase.chat

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.Organization
import com.evnono.firebase.User

/**
 * Keeps the chat user and organization across restarts, as JSON in the default preferences (the
 * file FirebaseConfiguration.logout clears). Nothing is kept before FirebaseProvider.configure has
 * given the context.
 */
object ChatUserSession {
    private const val CHAT_USER = "chat_user"
    private const val CHAT_ORGANIZATION = "chat_organization"
    private val gson = Gson()

    fun getContext(): Context? = FirebaseProvider.getContext()

    private fun preferences(): SharedPreferences? =
        getContext()?.let { PreferenceManager.getDefaultSharedPreferences(it) }

    /**
     * A null user removes the stored one.
     */
    fun saveUser(user: User?) {
        preferences()?.edit()?.putString(CHAT_USER, user?.let { gson.toJson(it) })?.apply()
    }

    fun getUser(): User? =
        preferences()?.getString(CHAT_USER, null)?.let { gson.fromJson(it, User::class.java) }

    fun saveOrganization(organization: Organization?) {
        preferences()?.edit()?.putString(CHAT_ORGANIZATION, organization?.let { gson.toJson(it) })?.apply()
    }

    fun getOrganization(): Organization? =
        preferences()?.getString(CHAT_ORGANIZATION, null)?.let { gson.fromJson(it, Organization::class.java) }
}
