/*
 * Shows one online class's time and name from the launching intent and opens the class link
 * through the matching meeting app or a browser. The companion's start() packs four string extras
 * that onResume reads back each time the screen becomes visible. onResume then hands the URL to
 * checkAppIsAvailable, which picks a branch by a substring of the URL. That branch sets the
 * install notice, the button label and the button's click action. Because this runs on every
 * resume, coming back after installing the app re-checks it and relabels the button.
 */
package khee.app.vidya.videoclasses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorsavan.utlis.isAppInstalled
import com.lorsavan.utlis.openApp
import com.lorsavan.utlis.openBrowser
import com.lorsavan.utlis.showToast
import khee.app.vidya.R

class OnlineClassActivity : AppCompatActivity() {

    companion object {
        const val ONLINE_CLASS_TIME = "OnlineClassTime"
        const val ONLINE_CLASS_URL = "OnlineClassURL"
        const val ONLINE_CLASS_SOURCE = "OnlineClassSource"
        const val ONLINE_CLASS_NAME = "OnlineClassName"

        /**
         * A null context makes this a no-op, since the intent is only built and started inside the
         * safe call; any null argument is simply stored as a null extra.
         */
        fun start(context: Context?, name: String?, url: String?, source: String?, time: String?) {
            context?.startActivity(Intent(context, OnlineClassActivity::class.java).putExtra(ONLINE_CLASS_TIME, time).putExtra(ONLINE_CLASS_URL, url).putExtra(ONLINE_CLASS_SOURCE, source).putExtra(ONLINE_CLASS_NAME, name))
        }

        /**
         * Package names used both to test whether the app is installed and as the target passed to
         * openApp for the matching URL branch.
         */
        private const val MEET_PKG = "com.google.android.apps.meetings"
        private const val ZOOM_PKG = "us.zoom.videomeetings"
        private const val HANGOUTS_PKG = "com.google.android.talk"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_class)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true;
    }

    override fun onResume() {
        super.onResume()
        this.findViewById<TextView>(R.id.tvTime)?.text = intent.getStringExtra(ONLINE_CLASS_TIME)
        this.findViewById<TextView>(R.id.tvClassName)?.text = intent.getStringExtra(ONLINE_CLASS_NAME)
        val url = intent.getStringExtra(ONLINE_CLASS_URL)
        // A missing or empty URL leaves nothing to open, so the user sees a toast and the screen
        // is closed.
        if (url.isNullOrEmpty()) {
            showToast(this, "Invalid online class details.");
            finish();
        }
        url?.let { checkAppIsAvailable(it) }
    }

    // Picks the meeting app from the URL; asks to install it when missing, else opens the URL in a browser.
    private fun checkAppIsAvailable(classUrl: String) {
        if (classUrl.contains("meet.")) {
            // Visibility must be set before the button label, because the next lines read it back
            // to choose between "INSTALL" and "START".
            this.findViewById<TextView>(R.id.tvInstallMessage).visibility = if (!isAppInstalled(MEET_PKG)) View.VISIBLE else View.GONE
            this.findViewById<TextView>(R.id.tvInstallMessage)?.text = getString(R.string.install_google_meet_app)
            this.findViewById<Button>(R.id.btnStartClass)?.text = if (this.findViewById<TextView>(R.id.tvInstallMessage).visibility == View.VISIBLE) "INSTALL" else "START"
            this.findViewById<Button>(R.id.btnStartClass).setOnClickListener {
                // The listener passes the package and URL to openApp whether or not the app was
                // found installed, so the same tap serves both labels.
                openApp(MEET_PKG, classUrl)
            }
        } else if (classUrl.contains("zoom.")) {
            this.findViewById<TextView>(R.id.tvInstallMessage).visibility = if (!isAppInstalled(ZOOM_PKG)) View.VISIBLE else View.GONE
            this.findViewById<TextView>(R.id.tvInstallMessage)?.text = getString(R.string.install_zoom_app)
            this.findViewById<Button>(R.id.btnStartClass)?.text = if (this.findViewById<TextView>(R.id.tvInstallMessage).visibility == View.VISIBLE) "INSTALL" else "START"
            this.findViewById<Button>(R.id.btnStartClass).setOnClickListener {
                openApp(ZOOM_PKG, classUrl)
            }
        } else if (classUrl.contains("hangouts.")) {
            this.findViewById<TextView>(R.id.tvInstallMessage).visibility = if (!isAppInstalled(HANGOUTS_PKG)) View.VISIBLE else View.GONE
            this.findViewById<TextView>(R.id.tvInstallMessage)?.text = getString(R.string.install_hangout_app)
            this.findViewById<Button>(R.id.btnStartClass)?.text = if (this.findViewById<TextView>(R.id.tvInstallMessage).visibility == View.VISIBLE) "INSTALL" else "START"
            this.findViewById<Button>(R.id.btnStartClass).setOnClickListener {
                openApp(HANGOUTS_PKG, classUrl)
            }
        } else {
            // No package is checked here, so the install notice's visibility and text are left as
            // they already were.
            this.findViewById<Button>(R.id.btnStartClass)?.text = "START"
            this.findViewById<Button>(R.id.btnStartClass).setOnClickListener {
                openBrowser(classUrl)
            }
        }
    }
}
