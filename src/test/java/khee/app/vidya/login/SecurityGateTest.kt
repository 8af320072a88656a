/*
 * Checks that the app's device checks send the user to SecurityErrorActivity. A set system proxy
 * catches it at LoginActivity's start, and a test-keys build tag catches a logged-in dashboard
 * when it resumes. Started screens are read by draining the application's queue of started
 * intents, so each read sees only what was started since the last one.
 */
package khee.app.vidya.login

import android.content.Intent
import android.view.View
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.error.SecurityErrorActivity
import khee.app.vidya.user.student.StudentDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** On a device that looks proxied or rooted every BaseActivity screen opens SecurityErrorActivity. */
@RunWith(RobolectricTestRunner::class)
class SecurityGateTest {

    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        // System properties outlive the test, so the proxy settings are cleared before the next
        // test runs.
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.stop()
    }

    @Test
    fun proxiedDeviceGetsTheSecurityErrorAtTheStartAndOkClosesTheApp() {
        // a Wi-Fi proxy sets the system proxy properties
        System.setProperty("http.proxyHost", "192.168.1.50")
        System.setProperty("http.proxyPort", "8888")
        Robolectric.buildActivity(LoginActivity::class.java).setup()

        // The security screen is the only screen started, so the login's splash goes no further.
        assertEquals(listOf(SecurityErrorActivity::class.java.name), startedScreens())
        val error = Robolectric.buildActivity(SecurityErrorActivity::class.java).setup().get()
        assertTrue(AppTest.screenText(error).any { "proxy" in it })
        error.findViewById<View>(R.id.tvOk).performClick()
        // isFinishing after the Ok tap shows that the screen closes itself.
        assertTrue(error.isFinishing)
    }

    @Test
    fun dashboardOfALoggedInUserGetsTheSecurityErrorOnceTheDeviceLooksRooted() {
        val dashboard = Robolectric.buildActivity(StudentDashboardActivity::class.java, loginAsStudent()).setup()
        // Before the tag is set, the dashboard starts no security screen.
        assertFalse(SecurityErrorActivity::class.java.name in startedScreens())

        // a build signed with test keys counts as rooted
        ShadowBuild.setTags("test-keys")
        // Pausing and resuming reruns the check, which now sees the test-keys tag.
        dashboard.pause().resume()
        assertEquals(listOf(SecurityErrorActivity::class.java.name), startedScreens())
    }

    /** Logs in through the login screen; returns the dashboard Intent of the restarted splash. */
    private fun loginAsStudent(): Intent {
        AppTest.submit(AppTest.openLogin(R.id.btnStudent), "1000000001", "student101")
        assertTrue(AppTest.follow() is LoginActivity)
        return AppTest.started()
    }

    /**
     * Takes started intents until the queue is empty, so later calls see only newer starts.
     */
    private fun startedScreens(): List<String?> = generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList()
}
