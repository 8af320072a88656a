/*
 * Robolectric tests of account actions against a per-test server: changing the password, reporting
 * a problem with or without a login, logout from each kind of dashboard, and the share, feedback,
 * about and rate intents. Drawer items are picked through the NavigationView's menu. Screens
 * opened from there are taken with AppTest.follow, while intents sent outside the app are only
 * inspected through AppTest.started. The results are checked in LocalSession and in the server's
 * stored accounts and reports.
 */
package khee.app.vidya.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.navigation.NavigationView
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.login.LoginActivity
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.parent.ParentDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import school.server.SchoolServer

/** Account jobs from the dashboards and Settings: change password, report a problem, logout, share/feedback/about/rate. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val server = AppTest.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun changePasswordLogsOutAndOnlyTheNewPasswordLogsIn() {
        drawer(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101"), R.id.nav_settings)
        val settings = AppTest.follow()
        settings.findViewById<View>(R.id.cliChangePassword).performClick()
        val change = AppTest.follow()
        AppTest.type(change, R.id.currentPwd to "student101", R.id.newPwd to "student-new1", R.id.confirmPwd to "student-new1")
        change.findViewById<View>(R.id.tvSubmit).performClick()

        // A successful change ends the session and opens the login screen, so the user has to log
        // in again.
        assertTrue(AppTest.follow() is LoginActivity)
        assertFalse(LocalSession.isLoggedIn())
        // The server stores the SHA-1 of the new password in place of the old one.
        assertEquals(SchoolServer.sha1("student-new1"), server.account(1, 101)!!.get("Password").asString)
        val login = AppTest.openLogin(R.id.btnStudent)
        AppTest.submit(login, "1000000001", "student101")
        // Logging in again with the old password must now be refused.
        AppTest.waitFor("the refusal") { AppTest.screenText(login).contains("Invalid account number or password") }
        assertFalse(LocalSession.isLoggedIn())
    }

    @Test
    fun changePasswordWithAWrongCurrentPasswordOrAShortNewOneChangesNothing() {
        drawer(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101"), R.id.nav_settings)
        val settings = AppTest.follow()
        settings.findViewById<View>(R.id.cliChangePassword).performClick()
        val change = AppTest.follow()
        AppTest.type(change, R.id.currentPwd to "student101", R.id.newPwd to "short1", R.id.confirmPwd to "short1")
        change.findViewById<View>(R.id.tvSubmit).performClick()
        // "short1" has 6 characters, under the minimum of 8, so the form stops before any request
        // and marks the new-password field.
        assertEquals("Password should be minimum 8 characters", change.findViewById<EditText>(R.id.newPwd).error)

        AppTest.type(change, R.id.currentPwd to "wrong-password", R.id.newPwd to "student-new1", R.id.confirmPwd to "student-new1")
        change.findViewById<View>(R.id.tvSubmit).performClick()
        // A wrong current password reaches the server and is refused; the session stays active and
        // the stored hash keeps the old password.
        AppTest.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Failed to create new password, Please try again !" }
        assertTrue(LocalSession.isLoggedIn())
        assertEquals(SchoolServer.sha1("student101"), server.account(1, 101)!!.get("Password").asString)
    }

    @Test
    fun reportAProblemFromTheDrawerIsKeptByTheServer() {
        drawer(AppTest.loginToDashboard(R.id.btnParent, "3000000002", "parent302"), R.id.nav_report)
        val report = AppTest.follow()
        // For a logged-in user the name field is filled in from the account.
        assertEquals("Geeta Shetty", report.findViewById<EditText>(R.id.etName).text.toString())
        AppTest.type(report, R.id.etHeading to "Fees not shown", R.id.etdescription to "The fees screen stays empty")
        report.findViewById<View>(R.id.btnReport).performClick()

        // The report screen closes itself once the server has accepted the report.
        AppTest.waitFor("the report to be sent") { report.isFinishing }
        assertEquals("Thank you, your problem is reported", ShadowToast.getTextOfLatestToast())
        val kept = server.reports.single()
        assertEquals("Fees not shown", kept.get("ProblemHeading").asString)
        // The email is taken from the account, since the logged-in form does not ask for one.
        assertEquals("geeta@mail.example", kept.get("EmailId").asString)
    }

    @Test
    fun reportFromHelpWithoutLoginNeedsAValidEmail() {
        val start = AppTest.openLogin(R.id.btnStudent)
        // Help opens a menu whose Report item opens the form, and the looper is idled after each
        // tap so the next view exists.
        listOf(R.id.tvHelp, R.id.customItemReport).forEach {
            start.findViewById<View>(it).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val report = AppTest.follow()
        AppTest.type(report, R.id.etName to "Visitor", R.id.etMobile to "9811111111", R.id.etEmail to "visitor-at-mail",
            R.id.etHeading to "Cannot register", R.id.etdescription to "No OTP arrives")
        report.findViewById<View>(R.id.btnReport).performClick()
        // "visitor-at-mail" has no "@", so it is refused before any request and nothing reaches
        // the server.
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast())

        AppTest.type(report, R.id.etEmail to "visitor@mail.example")
        report.findViewById<View>(R.id.btnReport).performClick()
        AppTest.waitFor("the report to be sent") { report.isFinishing }
        assertEquals("Visitor", server.reports.single().get("ReporterName").asString)
    }

    @Test
    fun logoutFromEachDashboardReturnsToTheLoginScreen() {
        val users = listOf(Triple(R.id.btnStudent, "1000000001", "student101"),
            Triple(R.id.btnStaff, "2000000002", "staff202"), Triple(R.id.btnParent, "3000000001", "parent301"))
        for ((button, account, password) in users) {
            val dashboard = AppTest.loginToDashboard(button, account, password)
            // The parent dashboard offers logout only in its drawer, while the other two
            // dashboards have a logout icon.
            if (dashboard is ParentDashboardActivity) drawer(dashboard, R.id.nav_logout)
            else dashboard.findViewById<View>(R.id.imgLogout).performClick()
            // Logout first asks for confirmation in a MaterialDialog, and only its positive button
            // logs out.
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.getActionButton(DialogAction.POSITIVE).performClick()

            assertTrue(dashboard.isFinishing)
            assertEquals(LoginActivity::class.java.name, AppTest.started().component!!.className)
            assertFalse(LocalSession.isLoggedIn())
        }
    }

    @Test
    fun shareFeedbackAboutAndRateOpenTheirIntents() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000002", "student102")
        drawer(dashboard, R.id.nav_share)
        val share = AppTest.started()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details?id=apps.khee.vidya"))
        drawer(dashboard, R.id.nav_send)
        val feedback = AppTest.started()
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("feedback@app.example", feedback.data!!.schemeSpecificPart)

        drawer(dashboard, R.id.nav_settings)
        val settings = AppTest.follow()
        // The settings screen hides the event-creation entry for a student account.
        assertFalse(AppTest.screenText(settings).contains("Create event page"))
        settings.findViewById<View>(R.id.cliAboutUs).performClick()
        assertEquals("market://dev?id=YOUR_DEVELOPER_ID", AppTest.started().data.toString())
        settings.findViewById<View>(R.id.cliRateUs).performClick()
        // The rate link is built from the app's own package name, so it follows any change of
        // package.
        assertEquals("market://details?id=" + settings.packageName, AppTest.started().data.toString())
    }

    /** Picks a drawer item the way the navigation view does. */
    private fun drawer(dashboard: Activity, item: Int) {
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    }
}
