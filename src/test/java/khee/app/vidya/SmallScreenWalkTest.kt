package khee.app.vidya

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import khee.app.vidya.circular.CircularDetailsActivity
import khee.app.vidya.circular.CircularListActivity
import khee.app.vidya.login.LoginFragment
import khee.app.vidya.user.UserProfileActivity
import khee.app.vidya.user.student.StudentDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The way in from the start on a 360x740 dp phone, by touch: login-type choice, login form, dashboard, the circulars,
 * one circular and the profile. Each screen's controls and texts must have a size and lie on the screen (or in a
 * scrolling view), and each touch must reach its control.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SmallScreenWalkTest {

    private val server = AppTest.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun studentReachesTheDashboardCircularsAndProfileByTouch() {
        val start = AppTest.openLogin(R.id.btnStudent)
        assertFits(start)
        assertTrue(AppTest.fragment(start) is LoginFragment)
        AppTest.type(start, R.id.etAccountNo to "1000000001", R.id.etPassword to "student101")
        touch(start, R.id.btnLogin)
        AppTest.runNetworkService()
        val dashboard = AppTest.splashTo(AppTest.follow()) as StudentDashboardActivity
        assertFits(dashboard)

        touch(dashboard, R.id.clvCircular)
        val circulars = AppTest.follow() as CircularListActivity
        val list = circulars.findViewById<RecyclerView>(R.id.rvCircularList)
        AppTest.waitFor("the circulars") { list.childCount > 0 }
        assertFits(circulars)
        touch(circulars, list.getChildAt(0))
        assertFits(AppTest.follow() as CircularDetailsActivity)

        touch(dashboard, R.id.imgProfileImage)
        val profile = AppTest.follow() as UserProfileActivity
        AppTest.waitFor("the student details") { "Account No" in AppTest.screenText(profile) }
        assertFits(profile)
    }

    private fun touch(screen: Activity, id: Int) = touch(screen, screen.findViewById(id))

    /** Scrolls the view into sight as a finger would, then touches its middle; the screen must start the next one. */
    private fun touch(screen: Activity, view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown controls and texts that have no size or lie off the screen outside a scrolling view. */
    private fun assertFits(screen: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = screen.window.decorView
        val faults = ArrayList<String>()
        fun visit(view: View, scrolled: Boolean) {
            if (view.visibility != View.VISIBLE) return
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
            if (view.isClickable || (view is TextView && view.text.isNotBlank())) {
                if (view.width == 0 || view.height == 0) faults.add("$name has no size")
                else if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + view.width > root.width || at[1] + view.height > root.height)) faults.add("$name is off the screen")
            }
            val scrolls = view is ScrollView || view is NestedScrollView || view is RecyclerView || view is AbsListView || view is ViewPager
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it), scrolled || scrolls) }
        }
        visit(root, false)
        assertEquals(screen.javaClass.simpleName, emptyList<String>(), faults)
    }
}
