/*
 * Covers the update screen that the login screen opens when remote config offers version code 31:
 * its text, the store link, skipping the version, a forced update, and the logout of a session not
 * yet moved to the new chat module. Each test starts its own server and stops it afterwards. The
 * skipped version is kept in default shared preferences under AppUpdateConfig.APP_SKIPPED_VERSION.
 */
package khee.app.vidya.chat

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.evnono.firebase.update.AppUpdateActivity
import com.evnono.firebase.update.AppUpdateConfig
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.login.LoginActivity
import khee.app.vidya.session.LocalSession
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

/** The update check every screen runs and the chat-migration guard of the dashboards. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateJobsTest {

    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun aNewerVersionOpensTheUpdateScreenWhoseNotNowSkipsThatVersionAndUpdateNowOpensTheStore() {
        // Remote config now offers version code 31 with no force flag.
        ChatTest.remoteConfig(versionCode = 31)
        AppTest.openLogin(R.id.btnStudent)
        val update = AppTest.follow()
        assertTrue(update is AppUpdateActivity)
        // screenText gives the screen's texts in order: title, change notes and both buttons.
        assertEquals(listOf("Version 2.0.31\n-- 31 --", "\n- Faster chat\n- New bus map", "Update now", "Not now"), AppTest.screenText(update))

        update.findViewById<View>(R.id.btnUpdateNow).performClick()
        val store = app.nextStartedActivity
        // Update now starts a view intent on the market link for the app's id.
        assertEquals(listOf(Intent.ACTION_VIEW, "market://details?id=apps.khee.vidya"), listOf(store.action, store.dataString))

        update.findViewById<View>(R.id.btnNotNow).performClick()
        assertTrue(update.isFinishing)
        // Not now finishes the screen and stores 31 as the skipped version.
        assertEquals(31, PreferenceManager.getDefaultSharedPreferences(update).getInt(AppUpdateConfig.APP_SKIPPED_VERSION, 0))
        // the skipped version is not offered again
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        ChatTest.waitFor("the check") { true }
        // Null means nothing was started, so the skipped version was not offered again.
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun aForcedUpdateIsOfferedEvenWhenSkippedHasNoNotNowAndBackLeavesTheApp() {
        // commit() writes the skipped value at once, so it is stored before the check reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt(AppUpdateConfig.APP_SKIPPED_VERSION, 31).commit()
        ChatTest.remoteConfig(versionCode = 31, forceUpdate = 1)
        AppTest.openLogin(R.id.btnStudent)
        val update = AppTest.follow()

        assertTrue(update is AppUpdateActivity)
        // With forceUpdate set, Not now is hidden even though 31 was skipped.
        assertFalse(update.findViewById<TextView>(R.id.btnNotNow).isShown)
        update.onBackPressed()
        assertTrue(update.isFinishing)
    }

    @Test
    fun aSessionNotMovedToTheNewChatModuleIsLoggedOut() {
        AppTest.login(R.id.btnStudent, "1000000001", "student101")
        // The session is marked as not migrated after login, so the next dashboard start takes the
        // guard's path.
        LocalSession.setMigratedToNewChatModule(false)

        val dashboard = AppTest.splashTo(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        assertTrue(dashboard is StudentDashboardActivity)
        // The dashboard finishes itself, clears the login and asks the user by toast to log in
        // again.
        assertTrue(dashboard.isFinishing)
        assertFalse(LocalSession.isLoggedIn())
        assertEquals("Please login again..!", ShadowToast.getTextOfLatestToast())
    }
}
