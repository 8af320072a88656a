/*
 * Drives the student login's Help menu against a local test server. help() opens the login, picks
 * a Help item and sends an account number. The two tests then follow either the forgot-password
 * path through the OTP, new-password and login screens, or the register path for an unknown
 * account. click() and AppTest.runNetworkService() come after each action, so posted UI work runs
 * and sent requests are answered before the next wait or assertion. Each test gets its own server
 * and activity, and stop() stops the server.
 */
package khee.app.vidya.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.session.LocalSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import school.server.SchoolServer
import java.time.Duration

/** Help on the login screen: forgot password / register through the OTP the server sends. */
@RunWith(RobolectricTestRunner::class)
class HelpJobsTest {

    /**
     * A new server is made per test instance; server.otps and the stored accounts show what the
     * app sent.
     */
    private val server = AppTest.startServer()
    private lateinit var activity: LoginActivity

    @After
    fun stop() = server.stop()

    @Test
    fun forgotPasswordSetsANewPasswordWithTheOtpTheServerSent() {
        help(R.id.customItemForgotPwd, "1000000002")
        AppTest.waitFor("the OTP screen") { AppTest.fragment(activity) is OtpVerificationFragment }
        // A code the server did not send is refused on the field, and the OTP screen stays.
        AppTest.type(activity, R.id.etOTP to "000000")
        click(R.id.btnVerify)
        assertEquals("Invalid OTP!", activity.findViewById<EditText>(R.id.etOTP).error)
        assertTrue(AppTest.fragment(activity) is OtpVerificationFragment)

        // once the minute is up a new code is asked for, and it is that code that counts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // The tap comes after the 61 idled seconds, so the resend wait is already over.
        click(R.id.tvResend)
        AppTest.runNetworkService()
        // The resend link turning disabled again marks the new code's countdown, so server.otps
        // holds the second code by then.
        AppTest.waitFor("the second code") { !activity.findViewById<View>(R.id.tvResend).isEnabled }
        AppTest.type(activity, R.id.etOTP to server.otps["1000000002"]!!)
        click(R.id.btnVerify)
        assertTrue(AppTest.fragment(activity) is NewPasswordFragment)
        AppTest.type(activity, R.id.etNewPassword to "ravi-new", R.id.etConfirmPassword to "ravi-other")
        click(R.id.btnChangePassword)
        assertEquals("Password mismatch", activity.findViewById<EditText>(R.id.etConfirmPassword).error)
        AppTest.type(activity, R.id.etConfirmPassword to "ravi-new")
        click(R.id.btnChangePassword)
        AppTest.runNetworkService()
        AppTest.waitFor("the way back to the login-type choice") { AppTest.fragment(activity) is PreLoginFragment }
        // The server keeps the SHA-1 of the new password, not the text.
        assertEquals(SchoolServer.sha1("ravi-new"), server.account(1, 102)!!.get("Password").asString)

        click(R.id.btnStudent)
        AppTest.type(activity, R.id.etAccountNo to "1000000002", R.id.etPassword to "ravi-new")
        click(R.id.btnLogin)
        AppTest.runNetworkService()
        // A successful login starts LoginActivity again rather than a dashboard.
        AppTest.waitFor("the logged-in restart") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(LocalSession.isLoggedIn())
    }

    @Test
    fun registerWithAnUnknownAccountNumberSendsNoOtp() {
        help(R.id.customItemRegister, "1000000099")
        AppTest.waitFor("the refusal") { AppTest.screenText(activity).contains("Verification failed, Please try again.") }
        assertTrue(AppTest.fragment(activity) is AccountVerificationFragment)
        assertTrue(server.otps.isEmpty())
    }

    /** From the start to the student login screen, Help, the chosen item, and the account number sent. */
    private fun help(item: Int, account: String) {
        activity = AppTest.openLogin(R.id.btnStudent)
        click(R.id.tvHelp)
        // The filter keeps only the menu's texts in screen order, so both their presence and their
        // order are checked.
        assertEquals(listOf("Help", "Forgot password", "Register", "Report a problem"),
            AppTest.screenText(activity).filter { it in listOf("Help", "Forgot password", "Register", "Report a problem") })
        click(item)
        AppTest.type(activity, R.id.etAccountNo to account)
        click(R.id.btnContinue)
        AppTest.runNetworkService()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idling the main looper runs what the click posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
