/*
 * Shows an update passed in as an AppUpdate extra and sends the user to its store listing. A
 * non-forced update can be skipped, which records its versionCode in default SharedPreferences,
 * where AppUpdateConfig reads it before opening this screen again. When the update is forced, the
 * Not Now button stays hidden, and that visibility then decides whether Back closes the whole
 * task.
 */
package com.evnono.firebase.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager

import com.evnono.firebase.R

class AppUpdateActivity : AppCompatActivity() {

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.activity_app_update)

                // Without the extra there is nothing to show, so the screen closes before any view
                // is bound.
                val update = intent.getParcelableExtra<AppUpdate>(AppUpdateConfig.APP_UPDATE) ?: run {
                        finish()
                        return
                }

                findViewById<TextView>(R.id.tvAppVersion)
                        .text = "Version ${update.versionName}\n-- ${update.versionCode} --"
                // Each asterisk starts a bullet line, so "*Fixes*Speed" becomes "\n- Fixes\n-
                // Speed".
                findViewById<TextView>(R.id.tvMessage)
                        .text = update.message.replace("*", "\n- ")

                findViewById<Button>(R.id.btnUpdateNow)
                        .setOnClickListener { openPlayStore(update) }

                findViewById<TextView>(R.id.btnNotNow)
                        .isVisible = update.forceUpdate != 1 == true

                findViewById<TextView>(R.id.btnNotNow)
                        .setOnClickListener { skipNow(update) }
        }

        private fun openPlayStore(appUpdate: AppUpdate) {
                try {
                        // The market scheme opens the store app, and if no activity handles it,
                        // the web listing for the same id opens instead.
                        startActivity(Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${appUpdate.applicationId}")
                        ))
                } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=${appUpdate.applicationId}")
                        ))
                }

        }

        private fun skipNow(appUpdate: AppUpdate) {
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit().apply {
                                // commit writes synchronously before finish, so the next check
                                // already treats this versionCode as skipped unless it is forced.
                                putInt(AppUpdateConfig.APP_SKIPPED_VERSION, appUpdate.versionCode)
                        }.commit()
                finish()
        }

        override fun onBackPressed() {
                super.onBackPressed()
                // A hidden Not Now means the update is forced, so after normal back handling the
                // whole task is finished rather than returning to the app.
                if (findViewById<TextView>(R.id.btnNotNow).isVisible != true)
                        finishAffinity()
        }
}
