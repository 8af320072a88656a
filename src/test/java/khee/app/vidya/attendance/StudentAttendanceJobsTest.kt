package khee.app.vidya.attendance

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.user.student.StudentCalendarActivity
import khee.app.vidya.views.SlideCalendarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import school.server.SchoolServer
import java.time.Duration
import java.time.LocalDate

/** A student's and a parent's attendance: the month's absent days and a day's periods. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class StudentAttendanceJobsTest {

    private val server = AppTest.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun studentSeesTheAbsentDaysOfTheMonthAndTodaysPeriods() {
        val dashboard = AppTest.login(R.id.btnStudent, "1000000001", "student101")
        dashboard.findViewById<View>(R.id.tvAttendance).performClick()
        val calendar = openCalendar()

        assertEquals(absentDays(server, 101), markedDays(calendar))
        assertTrue(LocalDate.now().dayOfMonth in markedDays(calendar))
        // today: absent in mathematics, present in science
        assertEquals(listOf("Mathematics|by Suresh Kumar|${R.drawable.ic_cross}", "Science|by Lakshmi Iyer|${R.drawable.ic_tick}"),
            dayRows(calendar))

        // a day without attendance says so
        val taken = server.rows("studentAttendance").filter { it.get("StudentId").asInt == 101 }.map { it.get("Date").asString }
        val empty = (1..LocalDate.now().lengthOfMonth()).first { LocalDate.now().withDayOfMonth(it).toString() !in taken }
        tapDay(calendar, empty)
        AppTest.waitFor("the empty day") { calendar.findViewById<TextView>(R.id.studentanimationView).text == "No attendance found..!" }
        assertEquals(View.GONE, calendar.findViewById<View>(R.id.cvStudentAttendance).visibility)
    }

    companion object {

        /** Waits for the calendar screen the app started to show this month with its marks and the selected day. */
        fun openCalendar(): StudentCalendarActivity {
            val calendar = AppTest.follow() as StudentCalendarActivity
            // the month pages scroll to this month after a second
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            AppTest.waitFor("the day's attendance") { calendar.findViewById<TextView>(R.id.studentanimationView).visibility == View.GONE }
            return calendar
        }

        /** Shows the day's month and, when the day is not the one selected, taps it. */
        fun showDay(calendar: StudentCalendarActivity, day: LocalDate) {
            val pager = calendar.findViewById<ViewPager>(R.id.calendar_viewpager)
            if (day.month != LocalDate.now().month) {
                pager.currentItem = pager.currentItem - 1
                shadowOf(Looper.getMainLooper()).idle()
            }
            if (day != LocalDate.now()) tapDay(calendar, day.dayOfMonth)
            AppTest.waitFor("the day's attendance") { calendar.findViewById<TextView>(R.id.studentanimationView).visibility == View.GONE }
        }

        /** Taps the day of the shown month. */
        fun tapDay(calendar: StudentCalendarActivity, day: Int) {
            val pager = calendar.findViewById<ViewPager>(R.id.calendar_viewpager)
            val page = (pager.adapter as SlideCalendarView.CalendarViewPagerAdapter).getCalendarView(pager.currentItem)!!
                .findViewById<RecyclerView>(R.id.rvCalendarList)
            (0 until page.childCount).map { page.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvDay).text == "$day" }
                .findViewById<View>(R.id.llView).performClick()
        }

        /** The days of the current month that the calendar marks. */
        fun markedDays(calendar: StudentCalendarActivity): Set<Int> {
            val pager = calendar.findViewById<ViewPager>(R.id.calendar_viewpager)
            val page = (pager.adapter as SlideCalendarView.CalendarViewPagerAdapter).getCalendarView(pager.currentItem)!!
                .findViewById<RecyclerView>(R.id.rvCalendarList)
            shadowOf(Looper.getMainLooper()).idle()
            return (0 until page.childCount).map { page.getChildAt(it) }
                .filter { it.findViewById<View>(R.id.vEventDot).visibility == View.VISIBLE }
                .map { it.findViewById<TextView>(R.id.tvDay).text.toString().toInt() }.toSet()
        }

        /** Subject, teacher and the present/absent icon of each period of the selected day. */
        fun dayRows(calendar: StudentCalendarActivity): List<String> {
            val list = calendar.findViewById<RecyclerView>(R.id.cvStudentAttendance)
            return (0 until list.childCount).map { list.getChildAt(it) }.map {
                it.findViewById<TextView>(R.id.tvStudenttName).text.toString() + "|" + it.findViewById<TextView>(R.id.tvStaffName).text +
                    "|" + shadowOf(it.findViewById<ImageView>(R.id.indication).drawable).createdFromResId
            }
        }

        /** The days of this month on which the server holds the student absent. */
        fun absentDays(server: SchoolServer, studentId: Int): Set<Int> = server.rows("studentAttendance")
            .filter { it.get("StudentId").asInt == studentId && it.get("AttendanceStatus").asInt == 2 }
            .map { LocalDate.parse(it.get("Date").asString) }
            .filter { it.year == LocalDate.now().year && it.month == LocalDate.now().month }.map { it.dayOfMonth }.toSet()
    }
}
