/*
 * Typed accessors over the app's default shared preferences for an FCM key, a YouTube key and a
 * chat-module flag. Every setter writes through one editor created with the object and applies
 * asynchronously. FirebaseConfiguration.logout clears this same preferences file.
 */
package com.evnono.firebase

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class FirebasePreferences(val context: Context) {

    private var sharedPreferences: SharedPreferences? =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * One editor is shared by all setters. Each apply commits only the change just put.
     */
    private var edit: SharedPreferences.Editor? = sharedPreferences?.edit()

    var fcmKey: String?
        get() {
            return sharedPreferences?.getString(FCM_KEY, null)
        }
        set(value) {
            edit?.putString(FCM_KEY, value)?.apply()
        }

    var youtubeKey: String?
        get() {
            return sharedPreferences?.getString(YOUTUBE_KEY, null)
        }
        set(value) {
            edit?.putString(YOUTUBE_KEY, value)?.apply()
        }

    var enableChatModule: Boolean?
        get() {
            // The getter returns false, never null, when the flag was never stored.
            return sharedPreferences?.getBoolean(ENABLE_CHAT_MODULE, false)
        }
        set(value) {
            // A null value is stored as false.
            edit?.putBoolean(ENABLE_CHAT_MODULE, value ?: false)?.apply()
        }


    companion object {
        private const val ENABLE_CHAT_MODULE = "enable_chat_module"
        private const val FCM_KEY = "fcm_key"
        private const val YOUTUBE_KEY = "youtube_key"
    }
}
