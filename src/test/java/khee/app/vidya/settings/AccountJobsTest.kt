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
import khee.app.vidya.login.LoginFragment
import khee.app.vidya.login.PreLoginFragment
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.parent.ParentDashboardActivity
import khee.app.vidya.user.staff.StaffDashboardActivity
import khee.app.vidya.user.student.StudentDashboardActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import school.server.SchoolServer
import java.time.Duration

/** Account jobs from the dashboards and Settings: change password, report a problem, logout, share/feedback/about/rate. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val server = AppTest.startServer()
    private val screens = ArrayList<ActivityController<out Activity>>()

    /** The session outlives a test in the sandbox: each test starts logged out. */
    @Before
    fun loggedOut() {
        LocalSession.logout()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun changePasswordLogsOutAndOnlyTheNewPasswordLogsIn() {
        val settings = next(drawer(logIn(R.id.btnStudent, "1000000001", "student101"), R.id.nav_settings))
        settings.findViewById<View>(R.id.cliChangePassword).performClick()
        val change = next(settings)
        type(change, R.id.currentPwd to "student101", R.id.newPwd to "student-new1", R.id.confirmPwd to "student-new1")
        change.findViewById<View>(R.id.tvSubmit).performClick()

        assertTrue(next(change) is LoginActivity)
        assertFalse(LocalSession.isLoggedIn())
        assertEquals(SchoolServer.sha1("student-new1"), server.account(1, 101)!!.get("Password").asString)
        val login = loginScreen(R.id.btnStudent, "1000000001", "student101")
        AppTest.waitFor("the refusal") { AppTest.screenText(login).contains("Invalid account number or password") }
        assertFalse(LocalSession.isLoggedIn())
    }

    @Test
    fun changePasswordWithAWrongCurrentPasswordOrAShortNewOneChangesNothing() {
        val settings = next(drawer(logIn(R.id.btnStudent, "1000000001", "student101"), R.id.nav_settings))
        settings.findViewById<View>(R.id.cliChangePassword).performClick()
        val change = next(settings)
        type(change, R.id.currentPwd to "student101", R.id.newPwd to "short1", R.id.confirmPwd to "short1")
        change.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals("Password should be minimum 8 characters", change.findViewById<EditText>(R.id.newPwd).error)

        type(change, R.id.currentPwd to "wrong-password", R.id.newPwd to "student-new1", R.id.confirmPwd to "student-new1")
        change.findViewById<View>(R.id.tvSubmit).performClick()
        AppTest.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Failed to create new password, Please try again !" }
        assertTrue(LocalSession.isLoggedIn())
        assertEquals(SchoolServer.sha1("student101"), server.account(1, 101)!!.get("Password").asString)
    }

    @Test
    fun reportAProblemFromTheDrawerIsKeptByTheServer() {
        val report = next(drawer(logIn(R.id.btnParent, "3000000002", "parent302"), R.id.nav_report))
        assertEquals("Geeta Shetty", report.findViewById<EditText>(R.id.etName).text.toString())
        type(report, R.id.etHeading to "Fees not shown", R.id.etdescription to "The fees screen stays empty")
        report.findViewById<View>(R.id.btnReport).performClick()

        AppTest.waitFor("the report to be sent") { report.isFinishing }
        assertEquals("Thank you, your problem is reported", ShadowToast.getTextOfLatestToast())
        val kept = server.reports.single()
        assertEquals("Fees not shown", kept.get("ProblemHeading").asString)
        assertEquals("geeta@mail.example", kept.get("EmailId").asString)
    }

    @Test
    fun reportFromHelpWithoutLoginNeedsAValidEmail() {
        val start = screen(LoginActivity::class.java) as LoginActivity
        AppTest.waitFor("the login-type choice") { fragment(start) is PreLoginFragment }
        listOf(R.id.btnStudent, R.id.tvHelp, R.id.customItemReport).forEach {
            start.findViewById<View>(it).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val report = next(start)
        type(report, R.id.etName to "Visitor", R.id.etMobile to "9811111111", R.id.etEmail to "visitor-at-mail",
            R.id.etHeading to "Cannot register", R.id.etdescription to "No OTP arrives")
        report.findViewById<View>(R.id.btnReport).performClick()
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast())

        type(report, R.id.etEmail to "visitor@mail.example")
        report.findViewById<View>(R.id.btnReport).performClick()
        AppTest.waitFor("the report to be sent") { report.isFinishing }
        assertEquals("Visitor", server.reports.single().get("ReporterName").asString)
    }

    @Test
    fun logoutFromEachDashboardReturnsToTheLoginScreen() {
        val users = listOf(Triple(R.id.btnStudent, "1000000001", "student101"),
            Triple(R.id.btnStaff, "2000000002", "staff202"), Triple(R.id.btnParent, "3000000001", "parent301"))
        for ((button, account, password) in users) {
            val dashboard = logIn(button, account, password)
            if (dashboard is ParentDashboardActivity) drawer(dashboard, R.id.nav_logout)
            else dashboard.findViewById<View>(R.id.imgLogout).performClick()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.getActionButton(DialogAction.POSITIVE).performClick()

            assertTrue(dashboard.isFinishing)
            assertEquals(LoginActivity::class.java.name, started(dashboard).component!!.className)
            assertFalse(LocalSession.isLoggedIn())
        }
    }

    @Test
    fun shareFeedbackAboutAndRateOpenTheirIntents() {
        val dashboard = logIn(R.id.btnStudent, "1000000002", "student102")
        val share = started(drawer(dashboard, R.id.nav_share))
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details?id=apps.khee.vidya"))
        val feedback = started(drawer(dashboard, R.id.nav_send))
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("feedback@app.example", feedback.data!!.schemeSpecificPart)

        val settings = next(drawer(dashboard, R.id.nav_settings))
        assertFalse(AppTest.screenText(settings).contains("Create event page"))
        settings.findViewById<View>(R.id.cliAboutUs).performClick()
        assertEquals("market://dev?id=YOUR_DEVELOPER_ID", started(settings).data.toString())
        settings.findViewById<View>(R.id.cliRateUs).performClick()
        assertEquals("market://details?id=" + settings.packageName, started(settings).data.toString())
    }

    /** Opens LoginActivity, waits for the login-type choice, picks the type and types account and password. */
    private fun loginScreen(typeButton: Int, account: String, password: String): LoginActivity {
        val activity = screen(LoginActivity::class.java) as LoginActivity
        AppTest.waitFor("the login-type choice") { fragment(activity) is PreLoginFragment }
        activity.findViewById<View>(typeButton).performClick()
        AppTest.waitFor("the login screen") { fragment(activity) is LoginFragment }
        type(activity, R.id.etAccountNo to account, R.id.etPassword to password)
        activity.findViewById<View>(R.id.btnLogin).performClick()
        runNetworkService()
        return activity
    }

    /** Logs in through the login screen and follows the app (institute info, splash) to the dashboard. */
    private fun logIn(typeButton: Int, account: String, password: String): Activity {
        var screen: Activity = next(loginScreen(typeButton, account, password))
        while (screen !is StudentDashboardActivity && screen !is StaffDashboardActivity && screen !is ParentDashboardActivity) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            screen = next(screen)
        }
        return screen
    }

    /** The login request goes through the started network service, which the host runs. */
    private fun runNetworkService() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedService
        while (intent.component?.className != NetworkOperationService::class.java.name) intent = app.nextStartedService
        Robolectric.buildService(NetworkOperationService::class.java, intent).create().startCommand(0, 1)
    }

    private fun fragment(activity: LoginActivity) = activity.supportFragmentManager.findFragmentById(R.id.flContainer)

    private fun type(activity: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /** Picks a drawer item the way the navigation view does. */
    private fun drawer(dashboard: Activity, item: Int): Activity {
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        return dashboard
    }

    /** The intent the activity started (waiting for answers from the server first). */
    private fun started(from: Activity): Intent {
        AppTest.waitFor("a started activity") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** Builds the activity the given one started; screens the app finished are destroyed, as the host does. */
    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity {
        val intent = started(from)
        screens.filter { it.get().isFinishing }.forEach { it.destroy(); screens.remove(it) }
        return screen(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    private fun screen(type: Class<out Activity>, intent: Intent? = null): Activity =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()
}
