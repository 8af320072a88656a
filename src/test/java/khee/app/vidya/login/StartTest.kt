package khee.app.vidya.login

import khee.app.vidya.AppConfig
import khee.app.vidya.AppTest
import khee.app.vidya.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: AppConfig from the manifest, then LoginActivity with its splash. Prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val server = AppTest.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun splashSendsTheConfigurationRequestAndOpensTheLoginTypeChoice() {
        // only the splash opens the login-type choice, on the configuration answer
        assertTrue(RuntimeEnvironment.getApplication() is AppConfig)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        AppTest.waitFor("the login-type choice") {
            activity.supportFragmentManager.findFragmentById(R.id.flContainer) is PreLoginFragment
        }
        assertEquals(1, server.devices.size)
        println("screen: " + AppTest.screenText(activity))
    }
}
