/*
 * Compares a Firestore document named appConfig, in a collection named after the application id,
 * with the running app's version. configure starts an asynchronous read. If no document comes
 * back, it seeds one from the current version; otherwise checkUpdate stores the remote keys and
 * chat flag in FirebasePreferences, then either opens AppUpdateActivity or reports that there is
 * no update. The result reaches the context only if that context implements AppUpdateListener.
 */
package com.evnono.firebase.update

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager

import com.google.firebase.firestore.DocumentReference
import com.evnono.firebase.C
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.FirebasePreferences
import com.evnono.firebase.FirebaseProvider

class AppUpdateConfig (
        private val context: Context,
        applicationId: String,
        versionName: String,
        versionCode: Int) {

    private val mCurrentVersion = AppUpdate(
            applicationId = applicationId,
            versionName = versionName,
            versionCode = versionCode
    )
    val chatModuleEnables = MutableLiveData(false)

    interface AppUpdateListener {
        fun onUpdateAvailable(isUpdateAvailable: Boolean)
    }

    private var appUpdateListener: AppUpdateListener? = null
    private val firebasePref = FirebasePreferences(context)

    init {
        // The listener is captured once at construction, so a context that does not implement the
        // interface never receives callbacks.
        context.let {
            if (it is AppUpdateListener)
                appUpdateListener = it
        }
    }

    fun configure(): AppUpdateConfig {
        getAppConfigDocument()
                .get()
                .addOnSuccessListener {
                    // toObject yields null when the document does not exist, which leads to
                    // seeding it from mCurrentVersion with default flags.
                    val newUpdate = it?.toObject(AppUpdate::class.java)
                    if (newUpdate == null) {
                        createAppConfigDocumentIfNotExist()
                    } else {
                        checkUpdate(newAppUpdate = newUpdate)
                    }
                }
                .addOnFailureListener {
                    // When the read fails, neither branch runs, so the listener is not called.
                    C.printError(it)
                }
        return this
    }

    private fun checkUpdate(newAppUpdate: AppUpdate) {
        val skippedVersionCode = getSkippedVersionCode()

        // The keys are stored before the version test, so they refresh whether or not an update is
        // shown.
        firebasePref.fcmKey = newAppUpdate.fcmKey
        firebasePref.youtubeKey = newAppUpdate.youtubeKey
        firebasePref.enableChatModule = newAppUpdate.enableChatModule

        FirebaseConfiguration.fcmKey = firebasePref.fcmKey

        // An update is shown when the remote versionCode is higher and either it was not skipped
        // or forceUpdate is 1. For example, with current 5, remote 7 and skipped 7, the screen
        // opens only if the update is forced.
        if ((mCurrentVersion.versionCode < newAppUpdate.versionCode &&
                        skippedVersionCode != newAppUpdate.versionCode) ||
                (newAppUpdate.forceUpdate == 1 &&
                        mCurrentVersion.versionCode < newAppUpdate.versionCode)) {

            context.startActivity(Intent(context, AppUpdateActivity::class.java)
                    .putExtra(APP_UPDATE, newAppUpdate))
            appUpdateListener?.onUpdateAvailable(true)

        } else {

            appUpdateListener?.onUpdateAvailable(false)

        }
    }

    private fun getAppConfigDocument(): DocumentReference = FirebaseProvider.getInstance()
            .collection(mCurrentVersion.applicationId).document("appConfig")

    private fun createAppConfigDocumentIfNotExist() {
        getAppConfigDocument().set(mCurrentVersion)
    }

    private fun getSkippedVersionCode() = PreferenceManager
            .getDefaultSharedPreferences(context)
            .getInt(APP_SKIPPED_VERSION, 0)

    companion object {
        const val APP_SKIPPED_VERSION = "SkippedVersion"
        const val APP_UPDATE = "AppUpdate"
    }

}
