/*
 * Tests the biometric app lock and the crash report through Robolectric, against a test server
 * that is started for each test instance and stopped after each test. Each test logs in through
 * the AppTest helpers, then handles the app's AlertDialogs with `answer`. `answer` checks the
 * newest dialog's title, clicks one of its buttons and runs the main looper, so the work that
 * click posts is done before the next assertion. The tests then read BiometricHandler and
 * LocalSession directly to see what each click changed.
 */
package khee.app.vidya.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import khee.app.biometric.BiometricHandler
import khee.app.vidya.AppConfig
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.login.LoginActivity
import khee.app.vidya.login.PreLoginFragment
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.staff.StaffDashboardActivity
import khee.app.vidya.user.student.StudentDashboardActivity
import com.lorsavan.view.ListItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The app lock on the fingerprint prompt, and crash reporting. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    private val server = AppTest.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun staffAreOfferedTheLockOnceAndSettingsSwitchesItOnAndOff() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        // Declining the offer that follows the staff login must leave the lock off.
        answer("Enable App Lock", DialogInterface.BUTTON_NEGATIVE)
        assertFalse(BiometricHandler.isEnabled())
        // Clearing the recorded dialogs means any dialog found after the fresh dashboard starts
        // was shown by that start, so the null title proves the offer is not repeated.
        ShadowAlertDialog.reset()
        Robolectric.buildActivity(StaffDashboardActivity::class.java).setup()
        assertNull(ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title })

        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        // The fingerprint row must be visible for staff and start unchecked, because the offer was
        // declined.
        val fingerprint = AppTest.follow().findViewById<ListItem>(R.id.cliFingerprint)
        assertTrue(fingerprint.isShown && !fingerprint.switchView.isChecked)
        fingerprint.switchView.performClick()
        // Switching on enables the lock and leaves the canceled flag clear, so the offer-decline
        // state does not carry over.
        assertTrue(BiometricHandler.isEnabled() && !BiometricHandler.isCanceled())
        fingerprint.switchView.performClick()
        assertFalse(BiometricHandler.isEnabled())
    }

    @Test
    fun withTheLockOnTheStartAsksForTheFingerprintBeforeTheConfiguration() {
        AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        answer("Enable App Lock", DialogInterface.BUTTON_POSITIVE)
        assertTrue(BiometricHandler.isEnabled())

        // The server's single device entry is kept so that assertSame can show that opening the
        // locked start screen did not replace it before the fingerprint step.
        val configuration = server.devices.values.single()
        var start = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(start.findViewById<View>(R.id.fingerprintLayout).isShown)
        assertSame(configuration, server.devices.values.single())
        // Passing the lock prompt must lead straight to the staff dashboard.
        answer("Locked", DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppTest.follow() is StaffDashboardActivity)

        start = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The prompt's negative button is labelled Logout; pressing it ends the session and
        // returns the user to the login-type choice.
        answer("Locked", DialogInterface.BUTTON_NEGATIVE, "Logout")
        assertFalse(LocalSession.isLoggedIn())
        val login = AppTest.follow() as LoginActivity
        AppTest.waitFor("the login-type choice") { AppTest.fragment(login) is PreLoginFragment }
    }

    @Test
    fun aStudentHasNoLockSwitch() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101")
        // A student login must bring up no dialog at all, so no lock offer is made.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        assertFalse(AppTest.follow().findViewById<View>(R.id.cliFingerprint).isShown)
    }

    @Test
    fun aCrashOpensTheMailToSupportWithTheReport() {
        val app = RuntimeEnvironment.getApplication()
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // The package manager is given a mail app for mailto: SENDTO, so the crash handler has an
        // activity to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" }
        })
        assertTrue(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101") is StudentDashboardActivity)
        // This drains the activities started by the login, so the next started activity read can
        // only be the report.
        while (shadowOf(app).nextStartedActivity != null) Unit

        // The exception is thrown on a separate thread, and join waits until that thread's
        // uncaught-exception handling has finished before the started activity is read.
        Thread { throw IllegalStateException("screen failed") }.apply { start(); join() }
        val report = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, report.action)
        assertEquals(listOf(AppConfig.SUPPORT_MAIL), report.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val text = report.getStringExtra(Intent.EXTRA_TEXT)!!
        // The report text must carry a device line, the exception with its message, and the
        // activity log entry for the student dashboard.
        listOf("Device : ", "IllegalStateException: screen failed", "StudentDashboardActivity created").forEach {
            assertTrue(it, text.contains(it))
        }
    }

    /** Checks the prompt's title and takes one of its buttons. */
    private fun answer(title: String, button: Int, buttonText: String? = null) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(title, shadowOf(dialog).title)
        // The button label is checked only when the caller passes one.
        buttonText?.let { assertEquals(it, dialog.getButton(button).text) }
        dialog.getButton(button).performClick()
        // Running the main looper until idle lets the click's posted work, such as starting the
        // next screen, finish.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
