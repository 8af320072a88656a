/*
 * Runs whole login journeys from LoginActivity against a local test server. Student, parent and
 * staff logins end on the right dashboard or institute screen. A wrong password, a forced app
 * update and a session ended by a password change elsewhere each stop where the user should.
 * login() opens the chosen login type and lets AppTest follow the restarted splash to the next
 * screen, and otherDevice() posts raw configuration requests as a second phone would. The server
 * is started per test and stopped in stop(), and assertions read both the screens and the server's
 * recorded state.
 */
package khee.app.vidya.login

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.JsonObject
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.error.AuthenticationErrorActivity
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.parent.ParentDashboardActivity
import khee.app.vidya.user.parent.SelectInstituteActivity
import khee.app.vidya.user.staff.StaffDashboardActivity
import khee.app.vidya.user.student.StudentDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import school.server.SchoolServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.Base64

/** The start and the login: from LoginActivity as a user goes. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private val server = AppTest.startServer()
    /**
     * Shadow of the application; its queue of started intents shows which screen the app opened
     * next.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun studentAndParentLogInAndTheRestartedSplashOpensTheirOwnDashboard() {
        val student = login(R.id.btnStudent, "Student Login", "1000000001", "student101")
        assertTrue(student is StudentDashboardActivity)
        assertEquals(101, LocalSession.getStudentId())
        assertEquals("Asha Rao", student.findViewById<CollapsingToolbarLayout>(R.id.mToolbar).title)

        // Logging out first lets the same test log in again as a parent.
        LocalSession.logout()
        val parent = login(R.id.btnParent, "Parent Login", "3000000001", "parent301")
        assertTrue(parent is ParentDashboardActivity)
        assertEquals(301, LocalSession.getUserId())
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStaysOnTheLogin() {
        val start = AppTest.openLogin(R.id.btnStudent)
        AppTest.submit(start, "1000000001", "wrong-password")

        AppTest.waitFor("the server's message") { "Invalid account number or password" in AppTest.screenText(start) }
        assertTrue(AppTest.fragment(start) is LoginFragment)
        assertFalse(LocalSession.isLoggedIn())
        // No intent was started, so the app neither restarted nor opened a dashboard.
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun staffInTwoInstitutesPicksOneBeforeTheDashboard() {
        val select = login(R.id.btnStaff, "Faculty Login", "2000000001", "staff201") as SelectInstituteActivity
        val list = select.findViewById<RecyclerView>(R.id.rvListView)
        assertTrue(AppTest.screenText(select).containsAll(listOf("Green Valley Public School", "Riverside Junior College")))

        // saving with no institute chosen keeps the staff member here
        shadowOf(select).clickMenuItem(R.id.action_save)
        // The toast is the only reaction, and no screen is started until an institute is picked.
        assertEquals("Select Institute", ShadowToast.getTextOfLatestToast())
        assertNull(app.nextStartedActivity)

        // Picks the second row, which the assertion below shows is institute 2.
        list.getChildAt(1).findViewById<View>(R.id.institue_select).performClick()
        shadowOf(select).clickMenuItem(R.id.action_save)
        val dashboard = AppTest.follow()
        assertTrue(dashboard is StaffDashboardActivity)
        assertEquals(2, LocalSession.getInstituteId())
        assertTrue(AppTest.screenText(dashboard).contains("Riverside Junior College"))
    }

    @Test
    fun staffInOneInstituteSeesItsInfoThenTheDashboard() {
        val info = login(R.id.btnStaff, "Faculty Login", "2000000002", "staff202")
        assertTrue(info is InstituteInfoActivity)
        assertTrue(AppTest.screenText(info).containsAll(listOf("Green Valley Public School", "A day school for classes 1 to 12.")))

        // The info screen moves on after a delay; idling three seconds lets it start
        // LoginActivity, which then opens the dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(AppTest.follow() is LoginActivity)
        assertTrue(AppTest.follow() is StaffDashboardActivity)
    }

    @Test
    fun splashShowsWhyTheServerRefusesAnAppVersionItNoLongerSupports() {
        // the school published 2.0.31 as a forced update; this app is 2.0.30
        server.data.getAsJsonObject("appVersion").apply { addProperty("Version", "2.0.31"); addProperty("IsFourceUpdate", "1") }
        val start = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        AppTest.waitFor("the refusal") {
            "This version of the app is no longer supported, please update to version 2.0.31" in AppTest.screenText(start)
        }
        assertTrue(AppTest.fragment(start) is SplashScreenFragment)
        // No device was recorded, so the refusal comes before the app registers with the server.
        assertTrue(server.devices.isEmpty())
    }

    @Test
    fun sessionEndedByAPasswordChangeElsewhereForcesLogoutBackToLogin() {
        login(R.id.btnStudent, "Student Login", "1000000001", "student101")
        // the student changes the password on another phone
        otherDevice(2, JsonObject().apply { addProperty("AccountNo", "1000000001"); addProperty("Password", SchoolServer.sha1("student101")) })
        // Key 2 carries the account and password hash, and key 5 the old and new hashes for user
        // 101. After this request the password this phone logged in with no longer matches the
        // stored one.
        otherDevice(5, JsonObject().apply {
            addProperty("UserId", 101); addProperty("OldPassword", SchoolServer.sha1("student101")); addProperty("NewPassword", SchoolServer.sha1("new-pass-1"))
        })

        // reopening the app here: the dashboard's first request is refused with Response 5
        assertTrue(AppTest.splashTo(Robolectric.buildActivity(LoginActivity::class.java).setup().get()) is StudentDashboardActivity)
        val error = AppTest.follow()
        assertTrue(error is AuthenticationErrorActivity)
        assertTrue(AppTest.screenText(error).contains("Your session has ended. Please log in again."))
        // Only the session text is shown; the screen is not in its update mode.
        assertFalse("Update text" in AppTest.screenText(error))

        error.findViewById<View>(R.id.btnLogout).performClick()
        assertFalse(LocalSession.isLoggedIn())
        // each of the dashboard's refused requests opened the error screen; the logout leads to the login
        var start = AppTest.follow()
        while (start is AuthenticationErrorActivity) start = AppTest.follow()
        // The cast fails the test if anything but LoginActivity follows the error screens.
        val login = start as LoginActivity
        AppTest.waitFor("the login-type choice") { AppTest.fragment(login) is PreLoginFragment }
    }

    /** Logs in through the login screen with the shown title and follows to the screen after it (past the restarted splash). */
    private fun login(typeButton: Int, title: String, account: String, password: String): Activity {
        val start = AppTest.openLogin(typeButton)
        // The title check proves the type button opened the matching login form.
        assertTrue(AppTest.screenText(start).contains(title))
        return AppTest.login(start, account, password)
    }

    /** A configuration request from another phone (device 99) of the same student, in the app's wire format. */
    private fun otherDevice(key: Int, request: JsonObject) {
        // Every request gets the same device id 99, login type 1 and a fixed timestamp, so all of
        // them come from one other phone.
        request.addProperty("DeviceId", 99); request.addProperty("LoginType", 1); request.addProperty("deviceTimeStamp", 1L)
        // The JSON is Base64-URL encoded as the value, while the key is plain Base64 of its
        // decimal text. For example, key 5 gives NQ==, which becomes NQ%3D%3D once URL-encoded.
        val value = Base64.getUrlEncoder().encodeToString(request.toString().toByteArray())
        val connection = URL(server.baseUrl + "/api/configurationAPI").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The header is SchoolServer.sign over the encoded value, which the server checks before
        // answering.
        connection.setRequestProperty("Authentication", SchoolServer.sign(1L, value))
        connection.outputStream.use {
            it.write(("key=" + URLEncoder.encode(Base64.getEncoder().encodeToString("$key".toByteArray()), "UTF-8") +
                "&value=" + URLEncoder.encode(value, "UTF-8")).toByteArray())
        }
        // Reading the answer sends the request, and the test stops unless that answer holds
        // Response 1.
        assertTrue(connection.inputStream.bufferedReader().readText().contains("\"Response\":1"))
    }
}
