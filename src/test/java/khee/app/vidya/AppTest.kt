package khee.app.vidya

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import khee.app.biometric.BiometricHandler
import khee.app.vidya.login.LoginActivity
import khee.app.vidya.login.PreLoginFragment
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.RetrofitSingleton
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.parent.ParentDashboardActivity
import khee.app.vidya.user.parent.SelectInstituteActivity
import khee.app.vidya.user.staff.StaffDashboardActivity
import khee.app.vidya.user.student.StudentDashboardActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import school.server.SchoolServer
import java.time.Duration

/**
 * What the tests share: the school server replacement, waiting for its answers on the main looper, logging in
 * through the login screen and following the screens the app starts.
 */
object AppTest {

    /** The screens built by [openLogin] and [next] in this test, so that those the app finished can be destroyed. */
    private val screens = ArrayList<ActivityController<out Activity>>()

    /**
     * Starts the server on 127.0.0.1 and points the app at it through the vidya.baseUrl setting. LocalSession,
     * BiometricHandler and LocalBroadcastManager keep the run's first Application (one process, as on a device), so each
     * test starts logged out, with no receivers left from the tests before.
     */
    fun startServer(): SchoolServer {
        LocalSession.logout()
        BiometricHandler.resetBiometric()
        screens.clear()
        // the Firestore stand-in keeps its documents for the whole run: each test starts from an empty one
        com.google.firebase.firestore.FirebaseFirestore.getInstance().clearPersistence()
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val server = SchoolServer().start()
        System.setProperty("vidya.baseUrl", server.baseUrl)
        RetrofitSingleton.mRetrofit = null
        return server
    }

    /** Runs the main looper until the condition holds (answers arrive from the network threads). */
    fun waitFor(what: String = "condition", timeoutMs: Long = 15000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The texts of the shown TextViews (buttons included), top to bottom. */
    fun screenText(activity: Activity): List<String> = shownTexts(activity.window.decorView)

    /** The texts of the shown TextViews under the view (buttons included), top to bottom. */
    fun shownTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) } else emptyList()
    }

    /** Opens LoginActivity, waits for the login-type choice and picks the type: the login screen. */
    fun openLogin(typeButton: Int): LoginActivity {
        val start = Robolectric.buildActivity(LoginActivity::class.java).also { screens.add(it) }.setup().get()
        waitFor("the login-type choice") { fragment(start) is PreLoginFragment }
        start.findViewById<View>(typeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return start
    }

    /** Types account and password and taps Login; the request goes through the started network service. */
    fun submit(login: Activity, account: String, password: String) {
        type(login, R.id.etAccountNo to account, R.id.etPassword to password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        runNetworkService()
    }

    /** Logs in through the login screen of the type and follows to the screen after it (past the restarted splash). */
    fun login(typeButton: Int, account: String, password: String): Activity = login(openLogin(typeButton), account, password)

    /** Logs in through the opened login screen and follows to the screen after it (past the restarted splash). */
    fun login(start: LoginActivity, account: String, password: String): Activity {
        submit(start, account, password)
        val next = follow()
        return if (next is LoginActivity) splashTo(next) else next
    }

    /** Logs in through the login screen and follows the app (institute choice or info, splash) to the dashboard. */
    fun loginToDashboard(typeButton: Int, account: String, password: String, institute: Int = 0): Activity {
        submit(openLogin(typeButton), account, password)
        var screen = follow()
        while (screen !is StudentDashboardActivity && screen !is StaffDashboardActivity && screen !is ParentDashboardActivity) {
            if (screen is SelectInstituteActivity) {
                waitFor("the institutes") { screen.findViewById<RecyclerView>(R.id.rvListView).childCount > institute }
                screen.findViewById<RecyclerView>(R.id.rvListView).getChildAt(institute).findViewById<View>(R.id.institue_select).performClick()
                shadowOf(screen).clickMenuItem(R.id.action_save)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            screen = follow()
        }
        return screen
    }

    /** The splash of a started LoginActivity opens the logged-in user's screen. */
    fun splashTo(login: Activity): Activity {
        assertTrue(login is LoginActivity)
        return follow()
    }

    /** Runs the NetworkOperationService the app started (requests are queued through it), as the host would. */
    fun runNetworkService() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedService
        while (intent.component?.className != NetworkOperationService::class.java.name) intent = app.nextStartedService
        Robolectric.buildService(NetworkOperationService::class.java, intent).create().startCommand(0, 1)
    }

    /** Waits for the Intent of the next screen the app starts (answers from the server may come first). */
    fun started(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("a started screen") { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** Builds the next screen the app starts; screens the app finished are destroyed, as the host does. */
    @Suppress("UNCHECKED_CAST")
    fun next(): ActivityController<Activity> {
        val intent = started()
        screens.filter { it.get().isFinishing }.forEach { it.destroy(); screens.remove(it) }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { screens.add(it) }.setup()
    }

    /** Waits for the next started screen and starts it as the host would. */
    fun follow(): Activity = next().get()

    /** The fragment LoginActivity shows. */
    fun fragment(login: LoginActivity): Fragment? = login.supportFragmentManager.findFragmentById(R.id.flContainer)

    /** Types the texts into the EditTexts with the ids. */
    fun type(activity: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
}
