/*
 * Application subclass that, at process start, publishes itself as a static instance, loads or
 * creates a persistent device id, picks the external files directory for storage, and initialises
 * the downloader, Firebase, crash collection and the UCEHandler. The companion exposes these
 * values to the rest of the app, along with feature flags and a prefilled support-mail intent.
 * Every companion member that reads instance, deviceId or storageDir works only after onCreate has
 * run.
 */
package khee.app.vidya

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnono.firebase.FirebaseProvider
import java.io.File
import java.util.Locale
import khee.app.vidya.error.UCEHandler

class AppConfig : Application() {
    companion object {
        lateinit var instance: AppConfig
            private set
        lateinit var deviceId: String

        fun isTablet(): Boolean {
            // Masks out the size bits of screenLayout; both LARGE and extra-large pass the >=
            // test, so either counts as a tablet.
            return (instance.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        fun isReleaseBuild(): Boolean {
            return true
        }

        fun getSupportMailIntent(): Intent {
            // The report template is carried twice: once as the encoded subject and body query of
            // the mailto URI, and once as EXTRA_SUBJECT and EXTRA_TEXT. Mail apps that read either
            // source get a prefilled message.
            val mailTo = "mailto:" +
                    SUPPORT_MAIL +
                    "?subject=" + Uri.encode("Problem report") +
                    "&body=" + Uri.encode(
                    "Hi Vidya Team,\n" +
                            "\n" +
                            "I am facing below issue \n" +
                            "\n" +
                            "<your message>\n" +
                            "\n" +
                            "\n" +
                            " Thank you,\n"
            )
            val uri = Uri.parse(mailTo)
            val email = Intent(Intent.ACTION_SENDTO, uri)
            email.data = uri
            email.putExtra(Intent.EXTRA_SUBJECT, "Problem report")
            email.putExtra(
                Intent.EXTRA_TEXT,
                "Hi Vidya Team,\n" +
                        "I am facing below issue \n" +
                        "\n" +
                        "<your message>\n\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        " Thank you,\n"
            )
            return email
        }

        lateinit var storageDir: File
        /**
         * Evaluated once when the companion is initialised, and since isReleaseBuild returns true,
         * this flag is true.
         */
        val FEATURE_SECURITY: Boolean = isReleaseBuild()
        const val FEATURE_FINGERPRINT_ENABLE = true
        const val FEATURE_DEV_SETTINGS_ENABLE = false
        const val PRODUCTION_LOGS_ENABLE = true
        const val SUPPORT_MAIL = "issues@support.example"
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Must stay after the instance assignment above, because generateDeviceId reads its
        // preferences through instance.
        AppConfig.deviceId = generateDeviceId();
        val externalFilesDir = getExternalFilesDir(null)
        // storageDir stays unset when no external files directory is available, and reading it
        // then throws UninitializedPropertyAccessException.
        if(externalFilesDir!=null)
            storageDir = externalFilesDir
        val downloaderConfig = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .build()
        PRDownloader.initialize(applicationContext, downloaderConfig)

        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseProvider.configure(this)
        UCEHandler.Builder(this)
            .setTrackActivitiesEnabled(true)
            .addCommaSeparatedEmailAddresses(SUPPORT_MAIL)
            .build()
    }

    private fun generateDeviceId(): String {
        val sideDeviceId = instance.getSharedPreferences("DeviceId", MODE_PRIVATE)
        val sedb = sideDeviceId.edit()
        val sideStoredPrefDeviceId = sideDeviceId.getString("DeviceId", "")
        val sideDeviceIdText: String
        // On first run only, the id is built from manufacturer, model and the current millisecond
        // time, lowercased with spaces stripped. For example, "Google" + "Pixel 7" + 1700000000000
        // gives "googlepixel71700000000000". It is then saved, so later launches return the same
        // value.
        if (sideStoredPrefDeviceId.isNullOrEmpty()) {
            val sdeviceId = Build.MANUFACTURER + Build.MODEL +
                    System.currentTimeMillis()
            sideDeviceIdText = sdeviceId.lowercase(Locale.getDefault()).replace(" ", "")
            sedb.putString("DeviceId", sideDeviceIdText).apply()
        } else {
            sideDeviceIdText = sideDeviceId.getString("DeviceId", "")!!
        }
        return sideDeviceIdText
    }
}
