/*
 * Logs in as a staff member or a student, opens the timetable and checks each weekday tab's rows
 * and how a class link is launched. open() taps the dashboard tile, follows to TimetableActivity,
 * runs the network service, then waits for six tabs and checks that today's tab is selected.
 * rows() selects a tab, finds that day's fragment through page() and maps each row through a
 * describer. join() uses rows() to tap one row, and assertOpened() reads the intent that the tap
 * started from the shadow application.
 */
package khee.app.vidya.attendance

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.timetable.TimetableActivity
import khee.app.vidya.timetable.TimetableFragment
import khee.app.vidya.videoclasses.OnlineClassActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate

/** The week's timetable of a teacher and of a student and joining an online class from it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class TimetableJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and stop()
     * shuts it down afterwards.
     */
    private val server = AppTest.startServer()
    /**
     * The shadow application records started activities, and assertOpened() takes intents from it.
     * The parameter of the same name there hides this field, which is why that method writes
     * this.app.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    /**
     * The expected tab labels in order. Sunday has no tab, so there are six.
     */
    private val week = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    @Test
    fun teacherSeesATabADayWithTodaySelectedAndTheirPeriods() {
        val timetable = open(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202"))

        // Tab 0 is Monday. Each staff row is described as subtitle, then title.
        assertEquals(listOf("Science|9 A", "English|9 A"), rows(timetable, 0) { row ->
            row.findViewById<TextView>(R.id.tvSubtitle).text.toString() + "|" + row.findViewById<TextView>(R.id.tvTitle).text
        })
        // the elective period shows the teacher's own elective
        assertEquals(listOf("English|9 A", "Kannada|9 A"), rows(timetable, 1) { row ->
            row.findViewById<TextView>(R.id.tvSubtitle).text.toString() + "|" + row.findViewById<TextView>(R.id.tvTitle).text
        })
    }

    @Test
    fun studentJoinsOnlineClassesInTheirAppOrTheBrowser() {
        val timetable = open(AppTest.login(R.id.btnStudent, "1000000001", "student101"))
        // Break and lunch rows show the rlLunch layout instead of a subject row. isShown also
        // needs every ancestor to be visible, so a hidden lunch layout falls through to the
        // subject fields.
        val subject = { row: View ->
            if (row.findViewById<View>(R.id.rlLunch).isShown)
                row.findViewById<TextView>(R.id.tvLunchBreak).text.toString() + "|" + row.findViewById<TextView>(R.id.tvLunchTime).text
            else row.findViewById<TextView>(R.id.tvSubjectName).text.toString() + "|" + row.findViewById<TextView>(R.id.tvStaffName).text
        }
        // The break and lunch rows sit in the list between the periods, in timetable order.
        assertEquals(listOf("Mathematics|Suresh Kumar", "Science|Lakshmi Iyer", "Break|10.30 AM : 10.45 AM", "English|Lakshmi Iyer",
            "Lunch|12.15 PM : 01.00 PM"), rows(timetable, 0, subject))
        // the elective period shows the student's own elective
        assertEquals(listOf("English|Lakshmi Iyer", "Mathematics|Suresh Kumar", "Break|10.30 AM : 10.45 AM", "Hindi|Suresh Kumar",
            "Lunch|12.15 PM : 01.00 PM"), rows(timetable, 1, subject))

        // a meet link asks to install the app that is missing, and then opens it
        var online = join(timetable, 0, 0)
        // No meetings package is installed, so the screen shows the install message and an INSTALL
        // button.
        assertEquals(View.VISIBLE, online.findViewById<View>(R.id.tvInstallMessage).visibility)
        assertEquals("INSTALL", online.findViewById<TextView>(R.id.btnStartClass).text.toString())
        online.findViewById<View>(R.id.btnStartClass).performClick()
        assertOpened("https://meet.google.com/gvp-math-9a", "com.google.android.apps.meetings")

        // a zoom link with the app installed starts it
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "us.zoom.videomeetings" })
        // The Zoom package is now registered with the shadow package manager, so Tuesday's first
        // row finds its app installed and shows START with no install message.
        online = join(timetable, 1, 0)
        assertEquals(View.GONE, online.findViewById<View>(R.id.tvInstallMessage).visibility)
        assertEquals("START", online.findViewById<TextView>(R.id.btnStartClass).text.toString())
        online.findViewById<View>(R.id.btnStartClass).performClick()
        assertOpened("https://zoom.us/j/9000000001", "us.zoom.videomeetings")

        // any other link opens in the browser
        online = join(timetable, 2, 0)
        online.findViewById<View>(R.id.btnStartClass).performClick()
        // A null package means the view intent is not aimed at any one app.
        assertOpened("https://gvps.example/live/science-9a", null)
    }

    /** Opens the timetable from the dashboard, runs its request through the network service and checks the tabs. */
    private fun open(dashboard: android.app.Activity): TimetableActivity {
        dashboard.findViewById<View>(R.id.tvTimetable).performClick()
        val timetable = AppTest.follow() as TimetableActivity
        AppTest.runNetworkService()
        val tabs = timetable.findViewById<TabLayout>(R.id.tabs)
        // The tabs appear only after the request completes, so this polls until all six exist.
        AppTest.waitFor("the days") { tabs.tabCount == 6 }
        assertEquals(week, (0 until 6).map { tabs.getTabAt(it)!!.text.toString() })
        val today = LocalDate.now().dayOfWeek
        // For example, Wednesday has value 3 and maps to position 2. Sunday has no tab, so the
        // test expects Monday, position 0.
        assertEquals(if (today == DayOfWeek.SUNDAY) 0 else today.value - 1, tabs.selectedTabPosition)
        return timetable
    }

    /** The rows of the day's tab (0 Monday), described. */
    private fun <T> rows(timetable: TimetableActivity, day: Int, describe: (View) -> T): List<T> {
        // Selecting the tab is what brings that day's fragment and its list into being.
        timetable.findViewById<TabLayout>(R.id.tabs).getTabAt(day)!!.select()
        // The fragment or its view may still be null, so a missing list counts as 0 rows. Elvis
        // binds tighter than the comparison, so this reads as (count ?: 0) > 0.
        AppTest.waitFor("the day's page") { page(timetable, day)?.view?.findViewById<RecyclerView>(R.id.rvTimetable)?.childCount ?: 0 > 0 }
        val list = page(timetable, day)!!.requireView().findViewById<RecyclerView>(R.id.rvTimetable)
        return (0 until list.childCount).map { describe(list.getChildAt(it)) }
    }

    /**
     * WeekId is 1-based: tab 0 matches WeekId 1.
     */
    private fun page(timetable: TimetableActivity, day: Int): TimetableFragment? = timetable.supportFragmentManager.fragments
        .filterIsInstance<TimetableFragment>().firstOrNull { it.arguments!!.getInt("WeekId") == day + 1 }

    /** Taps the period's row of the day (a row with a class link) and opens the online class screen. */
    private fun join(timetable: TimetableActivity, day: Int, row: Int): OnlineClassActivity {
        // The identity describer returns the row views themselves.
        val item = rows(timetable, day) { it }[row]
        // Only rows showing the video icon carry a class link, so this checks that precondition
        // before tapping.
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.imageVideoClass).visibility)
        item.findViewById<View>(R.id.rlTimetableItem).performClick()
        return AppTest.follow() as OnlineClassActivity
    }

    private fun assertOpened(url: String, app: String?) {
        // nextStartedActivity removes the intent it returns, so each call checks only the launch
        // made by the latest tap.
        val intent = this.app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
        assertEquals(app, intent.`package`)
    }
}
