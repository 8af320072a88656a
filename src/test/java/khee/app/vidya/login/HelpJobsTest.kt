package khee.app.vidya.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.session.LocalSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import school.server.SchoolServer

/** Help on the login screen: forgot password / register through the OTP the server sends. */
@RunWith(RobolectricTestRunner::class)
class HelpJobsTest {

    private val server = AppTest.startServer()
    private lateinit var activity: LoginActivity

    /** The session outlives a test in the sandbox: each test starts logged out. */
    @Before
    fun loggedOut() {
        LocalSession.logout()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun forgotPasswordSetsANewPasswordWithTheOtpTheServerSent() {
        help(R.id.customItemForgotPwd, "1000000002")
        AppTest.waitFor("the OTP screen") { shown() is OtpVerificationFragment }
        type(R.id.etOTP to "000000")
        click(R.id.btnVerify)
        assertEquals("Invalid OTP!", activity.findViewById<EditText>(R.id.etOTP).error)
        assertTrue(shown() is OtpVerificationFragment)

        type(R.id.etOTP to server.otps["1000000002"]!!)
        click(R.id.btnVerify)
        assertTrue(shown() is NewPasswordFragment)
        type(R.id.etNewPassword to "ravi-new", R.id.etConfirmPassword to "ravi-other")
        click(R.id.btnChangePassword)
        assertEquals("Password mismatch", activity.findViewById<EditText>(R.id.etConfirmPassword).error)
        type(R.id.etConfirmPassword to "ravi-new")
        click(R.id.btnChangePassword)
        runNetworkService()
        AppTest.waitFor("the way back to the login-type choice") { shown() is PreLoginFragment }
        assertEquals(SchoolServer.sha1("ravi-new"), server.account(1, 102)!!.get("Password").asString)

        click(R.id.btnStudent)
        type(R.id.etAccountNo to "1000000002", R.id.etPassword to "ravi-new")
        click(R.id.btnLogin)
        runNetworkService()
        AppTest.waitFor("the logged-in restart") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(LocalSession.isLoggedIn())
    }

    @Test
    fun registerWithAnUnknownAccountNumberSendsNoOtp() {
        help(R.id.customItemRegister, "1000000099")
        AppTest.waitFor("the refusal") { AppTest.screenText(activity).contains("Verification failed, Please try again.") }
        assertTrue(shown() is AccountVerificationFragment)
        assertTrue(server.otps.isEmpty())
    }

    /** From the start to the student login screen, Help, the chosen item, and the account number sent. */
    private fun help(item: Int, account: String) {
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppTest.waitFor("the login-type choice") { shown() is PreLoginFragment }
        click(R.id.btnStudent)
        click(R.id.tvHelp)
        click(item)
        type(R.id.etAccountNo to account)
        click(R.id.btnContinue)
        runNetworkService()
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.flContainer)

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /** Config requests of these screens go through the started network service, which the host runs. */
    private fun runNetworkService() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedService
        while (intent.component?.className != NetworkOperationService::class.java.name) intent = app.nextStartedService
        Robolectric.buildService(NetworkOperationService::class.java, intent).create().startCommand(0, 1)
    }
}
