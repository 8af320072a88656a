/*
 * Builds the settings screen: onCreate shows or hides rows by role, login type and biometric
 * support, then layout click handlers route each tapped row, by view id, to another screen, the
 * store page or the developer page. The fingerprint switch is read from and written back to
 * BiometricHandler, so the switch state and the stored flags stay in step.
 */
package khee.app.vidya.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.lorsavan.utlis.openPlayStore
import com.lorsavan.view.ListItem
import com.evnono.firebase.eventpage.CreateEventPageActivity
import com.evnono.firebase.transport.VehicleListActivity
import khee.app.biometric.BiometricHandler
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.session.LocalSession
import khee.app.vidya.session.RollManagement

class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<ListItem>(R.id.cliUpdateApp).setSubtitle("Version 2.0.30")
        var qaSettings = findViewById<LinearLayout>(R.id.qaSettings)
        // The QA container is hidden on every launch, whatever the user's role.
        qaSettings.visibility = View.GONE
        val cliCreateVehicle = findViewById<ListItem>(R.id.cliCreateVehicle)
        cliCreateVehicle.visibility =
            if (RollManagement.hasAccessToCreateNewVehicle()) View.VISIBLE else View.GONE

        println("BiometricHandler.isSupported ${BiometricHandler.isSupported()}, isStaffLogin() : ${LocalSession.isStaffLogin()}")
        // The fingerprint row appears only when the device supports biometrics and a staff user is
        // logged in.
        findViewById<ListItem>(R.id.cliFingerprint).visibility =
            if (BiometricHandler.isSupported() && LocalSession.isStaffLogin()) View.VISIBLE else View.GONE
        if (BiometricHandler.isSupported()) {
            findViewById<ListItem>(R.id.cliFingerprint).switchView.isChecked =
                BiometricHandler.isEnabled()
            // Turning the switch on sets enabled and clears canceled, and turning it off does the
            // reverse, so after a toggle the two flags are always opposites.
            findViewById<ListItem>(R.id.cliFingerprint).switchView.setOnCheckedChangeListener { _, isChecked ->
                BiometricHandler.setEnabled(isChecked)
                BiometricHandler.setCanceled(!isChecked)
            }
        }
    }

    /**
     * Makes the toolbar up arrow act like the back button; returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Click handler for the settings rows, dispatched by the tapped view's id; ids not listed fall
     * into the empty branch and do nothing.
     */
    fun onOptionClick(v: View) {
        when (v.id) {
            R.id.cliChangePassword -> startActivity(
                Intent(
                    this,
                    ChangePasswordActivity::class.java
                )
            )
            R.id.cliAboutUs -> {
                openDeveloperPage()
            }
            R.id.cliCreateVehicle -> VehicleListActivity.open(this)
            // Both the rate row and the update row open the store listing for this app's own
            // package.
            R.id.cliRateUs,
            R.id.cliUpdateApp -> {
                rateApp()
            }
            else -> {
            }
        }
    }

    fun onDebugOptionClick(v: View) {
        when (v.id) {
            R.id.qaCreateEventPage -> startActivity(
                Intent(
                    this,
                    CreateEventPageActivity::class.java
                )
            )
        }
    }

    private fun rateApp() {
        val appPackageName = packageName
        openPlayStore(appPackageName)
    }

    /**
     * Tries the store app's market scheme first and, if no activity can handle it, opens the same
     * developer page over https in a browser.
     */
    private fun openDeveloperPage() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://dev?id=YOUR_DEVELOPER_ID")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // No Play Store app installed, fall back to the browser
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
                )
            )
        }
    }
}
