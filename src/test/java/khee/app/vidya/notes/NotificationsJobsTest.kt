/*
 * Robolectric tests of the notification bell and the notifications list against a per-test server.
 * The dashboard's badge count is read from the bell icon's layered drawable, and it is checked
 * after a simulated return to the dashboard, which makes the dashboard fetch the count again. The
 * list loads in pages of 16 when rows near the end are bound. Tapping an item opens its screen,
 * and the tests then poll the server's notifications table until that row's IsRead is 1. For a
 * parent, a tap first switches the session to the child the notification belongs to.
 */
package khee.app.vidya.notes

import android.app.Activity
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.notification.NotificationsActivity
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.parent.ParentDashboardActivity
import khee.app.vidya.user.student.StudentDashboardActivity
import khee.app.vidya.user.student.StudentFeesDetailsActivity
import khee.app.vidya.views.CountDrawable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The unread badge and the notifications list: paged; a tap marks one read and opens its screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobsTest {

    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun studentDashboardBadgeShowsTheUnreadCount() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101") as StudentDashboardActivity
        assertBadgeOnReturn(dashboard, "3")
    }

    @Test
    fun studentPagesThroughNotificationsAndATapMarksItReadAndOpensItsScreen() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101")
        val list = openNotifications(dashboard)
        // 16 on the first page; binding the 11th asks for the 2 left
        assertEquals(16, list.adapter!!.itemCount)
        // Binding row 10 is what triggers the request for the next page; 16 + 2 remaining gives
        // 18.
        list.scrollToPosition(10)
        AppTest.waitFor("the second page") { list.adapter!!.itemCount == 18 }
        list.scrollToPosition(0)
        // After scrolling back, the main looper is idled so rows 0 to 2 are laid out and their
        // holders can be found.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val fees = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Fees due", fees.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The vertical line marks an unread item; after the tap it must turn GONE.
        assertEquals(View.VISIBLE, fees.findViewById<View>(R.id.verticalLine).visibility)
        fees.findViewById<View>(R.id.rlEventLayout).performClick()
        // The intent is taken from Robolectric's queue of started activities, not launched, so the
        // list stays on screen for the checks below.
        assertEquals(StudentFeesDetailsActivity::class.java.name, app.nextStartedActivity.component!!.className)
        AppTest.waitFor("the read flag") { server.rows("notifications").first { it.get("NotificationId").asInt == 3 }.get("IsRead").asInt == 1 }
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.verticalLine).visibility)

        assertBadgeOnReturn(dashboard, "2")
    }

    @Test
    fun aThirdPageBringsOnlyTheNotificationsNotYetListed() {
        // Twenty-two extra read notifications for the same student are added before login. Because
        // IsRead is 1 they leave the unread count alone, and "%02d" gives them the distinct dates
        // 01 to 22.
        for (n in 1..22) server.data.getAsJsonArray("notifications").add(JsonObject().apply {
            addProperty("NotificationId", 100 + n)
            addProperty("UserType", 1)
            addProperty("UserId", 101)
            addProperty("NotificationTypeValue", 5)
            addProperty("NotificationHeading", "Circular $n")
            addProperty("NotificationDescription", "Circular number $n is out.")
            addProperty("IsRead", 1)
            addProperty("CreatedOn", "2026-10-%02d 09:00:00".format(n))
            addProperty("StudentId", 101)
        })
        val list = openNotifications(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101"))
        list.scrollToPosition(10)
        // Two pages of 16 give 32 rows before the third page is asked for.
        AppTest.waitFor("the second page") { list.adapter!!.itemCount == 32 }
        list.scrollToPosition(26)
        // The condition only waits for some growth; the exact total is asserted next, so repeated
        // rows would fail it: 32 + 8 = 40.
        AppTest.waitFor("the third page") { list.adapter!!.itemCount > 32 }
        // the student's 18 and the 22 circulars, each once
        assertEquals(40, list.adapter!!.itemCount)
    }

    @Test
    fun parentTappingANotificationSwitchesToItsChildFirst() {
        val dashboard = AppTest.loginToDashboard(R.id.btnParent, "3000000001", "parent301") as ParentDashboardActivity
        assertBadgeOnReturn(dashboard, "2")
        val list = openNotifications(dashboard)
        assertEquals(3, list.adapter!!.itemCount)
        list.getChildAt(0).findViewById<View>(R.id.rlEventLayout).performClick()

        // The session must already hold the child's id and name when the tap is handled, before
        // the next screen is followed.
        assertEquals(listOf(102, "Ravi Rao"), listOf(LocalSession.getStudentId(), LocalSession.getUserName()))
        val fees = AppTest.follow() as StudentFeesDetailsActivity
        AppTest.waitFor("Ravi's fees") { "Due. 15,000/-" == fees.findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.toolbarFees).title }
        assertBadgeOnReturn(dashboard, "1")
        // the last unread one read, the badge goes to 0
        list.getChildAt(1).findViewById<View>(R.id.rlEventLayout).performClick()
        AppTest.waitFor("the read flag") { server.rows("notifications").first { it.get("NotificationId").asInt == 20 }.get("IsRead").asInt == 1 }
        assertBadgeOnReturn(dashboard, "0")
    }

    private fun openNotifications(dashboard: Activity): RecyclerView {
        // The queue of started intents is emptied so that follow picks up the notifications screen
        // and not an earlier intent.
        while (app.nextStartedActivity != null) Unit
        shadowOf(dashboard).clickMenuItem(R.id.action_notifications)
        val notifications = AppTest.follow() as NotificationsActivity
        val list = notifications.findViewById<RecyclerView>(R.id.rvNotificationList)
        // The list is returned only once the first page has produced at least one row.
        AppTest.waitFor("the notifications") { list.childCount > 0 }
        return list
    }

    /**
     * The user comes back to the dashboard once its toolbar menu is drawn (a frame on), which asks for the count
     * again; the badge comes to show the count.
     */
    private fun assertBadgeOnReturn(dashboard: Activity, count: String) {
        // Advancing the main looper by one second lets the toolbar menu with the bell be drawn
        // before the resume asks for the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(dashboard)
        AppTest.waitFor("the badge to show $count") { badge(dashboard) == count }
    }

    /** The count the badge on the bell draws (nothing is drawn for "0"). */
    private fun badge(dashboard: Activity): String? {
        // Returns null when the menu item or its icon is not there yet, so waitFor keeps polling
        // instead of failing on a cast.
        val icon = dashboard.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_notifications)?.icon as LayerDrawable? ?: return null
        val badge = icon.findDrawableByLayerId(R.id.ic_group_count) as? CountDrawable ?: return null
        // The count is held in a private field of CountDrawable, so it is read by reflection as
        // the string it stores.
        return CountDrawable::class.java.getDeclaredField("mCount").apply { isAccessible = true }.get(badge) as String
    }
}
