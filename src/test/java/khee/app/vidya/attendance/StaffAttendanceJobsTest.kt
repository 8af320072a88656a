/*
 * Exercises a teacher's attendance screens through the UI and checks them against rows in the
 * SchoolServer's tables ("staffAttendance", "studentAttendance", "timetable", "subjects",
 * "electives"). Each test logs staff account 2000000002 in with AppTest.loginToDashboard, and
 * openCalendar opens a dashboard entry. From there, dayPage moves between the month pager and the
 * day pager, and periodRows or students read the loaded list once their icons or switches are set.
 * openPeriodsOf9A goes on through the course, regulation and section lists and the date picker to
 * a period list. The looper clock only moves when idled for a duration, so helpers call idleFor or
 * settle before reading delayed UI. Chosen days follow today's date, so which rows are used
 * depends on when the tests run.
 */
package khee.app.vidya.attendance

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonParser
import com.lorsavan.view.InboxListItem
import com.lorsavan.view.ListItem
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.leave.LeaveApplicationActivity
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.parent.ParentDashboardActivity
import khee.app.vidya.user.staff.StaffCalendarActivity
import khee.app.vidya.user.staff.StaffSelectPeriodActivity
import khee.app.vidya.user.staff.StaffTakeAttendanceActivity
import khee.app.vidya.user.staff.StaffViewAttendanceFragment
import khee.app.vidya.views.SlideCalendarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.util.Locale

/** A teacher's attendance screens and the refusal of a future date. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class StaffAttendanceJobsTest {

    /**
     * Each test class instance starts its own server, and AppTest.startServer logs the previous
     * session out first.
     */
    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun teacherSeesTheAbsentDaysAndAppliesLeaveForAnAbsentDay() {
        // The take-attendance screen is opened and finished first, and only then the attendance
        // calendar.
        val calendar = openCalendar(R.id.tvAttendance, first = R.id.clvTakeAttendance)
        // Expected marks: this month's days on which staff 202 has a row with isAbsent 2. Rows of
        // the same month in other years would also pass the month filter.
        val absent = server.rows("staffAttendance").filter { it.get("StaffId").asInt == 202 && it.get("isAbsent").asInt == 2 }
            .map { LocalDate.parse(it.get("Date").asString) }.filter { it.month == LocalDate.now().month }.map { it.dayOfMonth }.toSet()
        // The dots must match this set exactly, with no extra or missing days.
        AppTest.waitFor("the marked days") { markedDays(calendar) == absent }

        // today is an absent day: its card offers leave for that date
        val card = dayPage(calendar, LocalDate.now()).requireView().findViewById<View>(R.id.cvAttendance)
        // The test expects today to be one of the absent days in the seed data.
        assertEquals("Absent", card.findViewById<TextView>(R.id.tvStatus).text.toString())
        card.findViewById<View>(R.id.tvApplyLeave).performClick()
        // The leave screen must be started with today's date, as text in ISO form, in LEAVE_DATE.
        val leave = AppTest.started()
        assertEquals(LeaveApplicationActivity::class.java.name, leave.component!!.className)
        assertEquals(LocalDate.now().toString(), leave.getStringExtra("LEAVE_DATE"))

        // a day of last month is picked on the calendar, though attendance was taken first
        val months = calendar.findViewById<ViewPager>(R.id.calendar_viewpager)
        // Moving the month pager back one page shows the previous month; the 2-second idle lets
        // its delayed load run.
        months.currentItem = months.currentItem - 1
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppTest.waitFor("last month's day pages") { calendar.findViewById<ViewPager>(R.id.bottomViewpager).adapter != null }
        // getCalendarView returns null for a page that has not been built, and !! then fails the
        // test.
        val days = (months.adapter as SlideCalendarView.CalendarViewPagerAdapter).getCalendarView(months.currentItem)!!.findViewById<RecyclerView>(R.id.rvCalendarList)
        (0 until days.childCount).map { days.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvDay).text.toString() == "2" }.findViewById<View>(R.id.llView).performClick()
        // Day pages are indexed from zero by day of month, so tapping day 2 must select page 1.
        assertEquals(1, calendar.findViewById<ViewPager>(R.id.bottomViewpager).currentItem)
    }

    @Test
    fun teacherTakesAttendanceOfAPeriodAndTheParentSeesTheAbsence() {
        // Opens the calendar from the take-attendance entry.
        val calendar = openCalendar(R.id.clvTakeAttendance)
        // the last period of the whole section not taken yet, on the latest school day that has one (an elective's
        // students are fewer)
        val electives = server.rows("electives").map { it.get("SubjectFullName").asString }
        // Walks back day by day from the last school day, skipping Sundays, and stops at the first
        // date that has a suitable period. Each date not in the current month makes dayPage move
        // the month pager back another page.
        val (day, period) = generateSequence(lastSchoolDay()) { it.minusDays(1) }.filter { it.dayOfWeek != DayOfWeek.SUNDAY }
            .firstNotNullOf { date ->
                periodRows(dayPage(calendar, date)).lastOrNull {
                    // ic_check_gray marks a period not taken yet. lastOrNull picks the day's
                    // latest such period whose subject is not an elective.
                    icon(it.findViewById(R.id.imgStatus)) == R.drawable.ic_check_gray &&
                        it.findViewById<TextView>(R.id.tvSubtitle).text.toString() !in electives
                }?.let { date to it }
            }
        val subject = period.findViewById<TextView>(R.id.tvSubtitle).text.toString()
        // The index shown on the row is the same PeriodIndex used later to find the stored rows.
        val index = period.findViewById<TextView>(R.id.tvPeriod).text.toString().toInt()
        period.findViewById<View>(R.id.rlView).performClick()
        val take = AppTest.follow() as StaffTakeAttendanceActivity
        // students() waits for the rows and their delayed switch settings before the map is built.
        val students = students(take)

        val switchAll = take.findViewById<SwitchCompat>(R.id.switchAll)
        // Turning the header switch off must clear every row's switch.
        switchAll.isChecked = false
        settle()
        assertTrue(students.values.none { it.getSwitchView().isChecked })
        switchAll.isChecked = true
        settle()
        // Back to all on, then one row is switched off, giving the single absence.
        students.getValue("Ravi Rao").getSwitchView().performClick()
        // all absent turns the switch off; a row marked present again leaves the others as they are
        students.getValue("Asha Rao").getSwitchView().performClick()
        // Switching off a second row must turn the header switch off, and switching that row on
        // again must not change the other rows.
        assertFalse(switchAll.isChecked)
        students.getValue("Asha Rao").getSwitchView().performClick()
        // Example: with 2 students and one off, the count reads "Absents : 1/2".
        assertEquals("Absents : 1/${students.size}", take.findViewById<TextView>(R.id.tvAbsentCount).text.toString())

        shadowOf(take).clickMenuItem(R.id.action_save)
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        // The trailing newline keeps "Absent : 10" or similar from also matching.
        assertTrue(confirm.contentView!!.text.contains("Absent : 1\n"))
        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        // Waits for a MaterialDialog other than the confirmation, which is the server's reply.
        AppTest.waitFor("the saved message") { ShadowDialog.getLatestDialog().let { it is MaterialDialog && it != confirm } }
        val done = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Attendance submitted successfully !!", done.contentView!!.text.toString())
        done.getActionButton(DialogAction.POSITIVE).performClick()
        // Acknowledging the success message closes the take-attendance screen.
        assertTrue(take.isFinishing)

        // The stored rows for the chosen date and period index: one per listed student, each with
        // staff id 202, and only student 102 with status 2.
        val stored = server.rows("studentAttendance").filter { it.get("Date").asString == day.toString() && it.get("PeriodIndex").asInt == index }
        assertEquals(students.size, stored.size)
        assertEquals(listOf(102), stored.filter { it.get("AttendanceStatus").asInt == 2 }.map { it.get("StudentId").asInt })
        assertTrue(stored.all { it.get("StaffId").asInt == 202 })

        // Ravi's parent sees the absence on the day
        LocalSession.logout()
        // The parent account's login must land directly on the parent dashboard; AppTest.login
        // follows past the restarted splash.
        val parent = AppTest.login(R.id.btnParent, "3000000001", "parent301") as ParentDashboardActivity
        AppTest.waitFor("the children") { parent.findViewById<RecyclerView>(R.id.rvCardList).childCount == 2 }
        // Opens the second child card; the test expects it to belong to the student marked absent.
        parent.findViewById<RecyclerView>(R.id.rvCardList).getChildAt(1).performClick()
        AppTest.follow().findViewById<View>(R.id.tvAttendance).performClick()
        // Reads the student's calendar with the helpers of StudentAttendanceJobsTest.
        val studentCalendar = StudentAttendanceJobsTest.openCalendar()
        StudentAttendanceJobsTest.showDay(studentCalendar, day)
        assertTrue(day.dayOfMonth in StudentAttendanceJobsTest.markedDays(studentCalendar))
        // Each row is compared as "subject|by teacher|drawable id", and here the drawable must be
        // ic_cross.
        assertTrue("$subject|by Lakshmi Iyer|${R.drawable.ic_cross}" in StudentAttendanceJobsTest.dayRows(studentCalendar))
    }

    @Test
    fun teacherViewsATakenPeriodWithoutEditingIt() {
        val calendar = openCalendar(R.id.clvViewAttendance)
        val day = lastSchoolDay()
        // ic_check_green marks a period that has already been taken; the first such period of the
        // last school day is opened.
        val period = periodRows(dayPage(calendar, day)).first { icon(it.findViewById(R.id.imgStatus)) == R.drawable.ic_check_green }
        val index = period.findViewById<TextView>(R.id.tvPeriod).text.toString().toInt()
        period.findViewById<View>(R.id.rlView).performClick()
        val view = AppTest.follow() as StaffTakeAttendanceActivity
        val students = students(view)

        // In view mode the header switch is gone and there is no save action.
        assertEquals(View.GONE, view.findViewById<View>(R.id.switchAll).visibility)
        assertNull(shadowOf(view).optionsMenu?.findItem(R.id.action_save))
        // each student shows the status the server holds, with no switch
        val stored = server.rows("studentAttendance").filter { it.get("Date").asString == day.toString() && it.get("PeriodIndex").asInt == index }
        // Each stored record's student is looked up with server.account(1, …) to build the row
        // title from first and last name, so every stored student must have a row.
        stored.forEach { record ->
            val student = server.account(1, record.get("StudentId").asInt)!!
            val row = students.getValue(student.get("FirstName").asString + " " + student.get("LastName").asString)
            assertEquals(View.GONE, row.getSwitchView().visibility)
            // Status 2 shows ic_cross, and any other status shows ic_tick.
            assertEquals(if (record.get("AttendanceStatus").asInt == 2) R.drawable.ic_cross else R.drawable.ic_tick,
                icon(row.findViewById(R.id.ivRightArrow)))
        }
        // the month before shows its own days
        val before = LocalDate.now().minusMonths(1).withDayOfMonth(4)
        // The fragment's month is zero-based. Example: a run in March picks 4 February, whose
        // monthValue is 2, so the page must report 1; dayPage moves the pager back first.
        assertEquals(before.monthValue - 1, dayPage(calendar, before).month)
    }

    @Test
    fun teacherTakesAttendanceOfAnotherClassElectiveAndChangesTheSubject() {
        // the most recent Tuesday or Friday, whose third or second period is the elective
        var day = LocalDate.now()
        // Walks back to the nearest Tuesday or Friday, which may be today.
        while (day.dayOfWeek != DayOfWeek.TUESDAY && day.dayOfWeek != DayOfWeek.FRIDAY) day = day.minusDays(1)
        // Kannada's attendance is stored, so the elective period counts as taken
        val elective = server.rows("timetable").first { it.get("SemSecID").asInt == 11 && it.get("WeekId").asInt == day.dayOfWeek.value && it.has("ElectiveTypeName") }
        // Adds a stored attendance row for the elective's period straight into the server's data,
        // so the period shows as taken.
        server.data.getAsJsonArray("studentAttendance").add(JsonParser.parseString(
            "{StudentId: 102, SemSecID: 11, Date: '$day', PeriodIndex: ${elective.get("PeriodIndex")}, SubjectId: 6, StaffId: 202, AttendanceStatus: 1}"))
        val periods = openPeriodsOf9A(day)
        assertEquals(R.drawable.ic_check_green, icon(row(periods, "Elective Subjects").findViewById(R.id.imgStatus)))
        row(periods, "Elective Subjects").performClick()
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        // The elective period first offers a choice of its subjects, listed in this order.
        assertEquals(listOf("Hindi", "Kannada"), (0 until choice.listView.adapter.count).map { choice.listView.adapter.getItem(it).toString() })
        // Position 0 is "Hindi".
        choice.listView.performItemClick(null, 0, 0)
        val take = AppTest.follow() as StaffTakeAttendanceActivity
        // only the students who chose Hindi
        assertEquals(setOf("Asha Rao"), students(take).keys)

        take.findViewById<View>(R.id.tvSubject).performClick()
        // next() keeps the controller, whose intent is needed below to return the result.
        val select = AppTest.next()
        val subjects = select.get().findViewById<RecyclerView>(R.id.rvAttendanceList)
        // The subject list must hold exactly three rows; the row titled "ENG" is tapped.
        AppTest.waitFor("the subjects") { subjects.childCount == 3 }
        (0 until 3).map { subjects.getChildAt(it) as ListItem }.first { it.findViewById<TextView>(R.id.tvTitle).text == "ENG" }.performClick()
        assertTrue(select.get().isFinishing)
        // Passes the selection's result to the take screen as the answer to the intent that
        // started it.
        shadowOf(take).receiveResult(select.intent, shadowOf(select.get()).resultCode, shadowOf(select.get()).resultIntent)

        assertEquals("English", take.findViewById<TextView>(R.id.tvSubject).text.toString())
        // After the switch to a whole-class subject, the list reloads with both students of the
        // class.
        AppTest.waitFor("the class's students") { take.findViewById<RecyclerView>(R.id.rvAttendanceList).childCount == 2 }
        assertEquals(setOf("Asha Rao", "Ravi Rao"), students(take).keys)
    }

    @Test
    fun onADeviceInHindiThePeriodsOfThePickedDayAreShown() {
        val english = Locale.getDefault()
        // The default Locale is process-wide, so the finally block restores it even when the walk
        // fails, leaving later tests unaffected.
        Locale.setDefault(Locale("hi", "IN"))
        try {
            var day = LocalDate.now()
            while (day.dayOfWeek != DayOfWeek.TUESDAY) day = day.minusDays(1)
            // Passes if the Tuesday's period names still match the timetable in order under the
            // hi-IN locale.
            openPeriodsOf9A(day)
        } finally {
            Locale.setDefault(english)
        }
    }

    @Test
    fun attendanceForAFutureDateIsRefused() {
        var day = LocalDate.now().plusDays(1)
        // Tomorrow, moved to Monday when tomorrow is a Sunday.
        if (day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        val periods = openPeriodsOf9A(day)
        row(periods, "Mathematics").performClick()
        // The take screen is still started, but it must show the refusal toast and finish itself.
        val take = AppTest.follow()

        assertEquals("Can not take attendance for future date.", ShadowToast.getTextOfLatestToast())
        assertTrue(take.isFinishing)
    }

    /** Logs the teacher in and opens the calendar screen of the dashboard entry, with its month shown. */
    private fun openCalendar(entry: Int, first: Int? = null): StaffCalendarActivity {
        // No institute is given, so loginToDashboard's default of 0 applies.
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        // When first is given, that entry's screen is opened and finished at once.
        first?.let { dashboard.findViewById<View>(it).performClick(); AppTest.follow().finish() }
        dashboard.findViewById<View>(entry).performClick()
        val calendar = AppTest.follow() as StaffCalendarActivity
        // the month pages scroll to this month after a second, and its day pages load a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The day pager has an adapter only once the shown month's day pages have loaded.
        AppTest.waitFor("the day pages") { calendar.findViewById<ViewPager>(R.id.bottomViewpager).adapter != null }
        return calendar
    }

    /** Today, or Saturday when today is a Sunday (no periods). */
    private fun lastSchoolDay(): LocalDate = LocalDate.now().let { if (it.dayOfWeek == DayOfWeek.SUNDAY) it.minusDays(1) else it }

    /** Shows the day's page (moving the month back when the day lies in the month before) and returns it. */
    private fun dayPage(calendar: StaffCalendarActivity, day: LocalDate): StaffViewAttendanceFragment {
        // Only the current and the previous month can be reached: a day outside the current month
        // moves the month pager back one page per call.
        if (day.month != LocalDate.now().month) {
            val months = calendar.findViewById<ViewPager>(R.id.calendar_viewpager)
            months.currentItem = months.currentItem - 1
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // Day pages are indexed by dayOfMonth − 1; for example, the 15th is page 14.
        calendar.findViewById<ViewPager>(R.id.bottomViewpager).currentItem = day.dayOfMonth - 1
        shadowOf(Looper.getMainLooper()).idle()
        // The day pager may keep several day fragments, and the same day number can appear in
        // other months, so the match also requires isResumed.
        return calendar.supportFragmentManager.fragments.filterIsInstance<StaffViewAttendanceFragment>()
            .first { it.day == day.dayOfMonth && it.isResumed }
    }

    /** The period rows of a day page once their taken-or-not icons are shown. */
    private fun periodRows(page: StaffViewAttendanceFragment): List<View> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvTimetable)
        AppTest.waitFor("the periods and their status") {
            // icon() returns 0 while a status image has no drawable from a resource, so this waits
            // until every row's status is shown.
            list.childCount > 0 && (0 until list.childCount).all { icon(list.getChildAt(it).findViewById(R.id.imgStatus)) != 0 }
        }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The students of the take-attendance screen by name, once their switches are set. */
    private fun students(take: StaffTakeAttendanceActivity): Map<String, InboxListItem> {
        // associateBy keeps the last row for a repeated name.
        val list = take.findViewById<RecyclerView>(R.id.rvAttendanceList)
        AppTest.waitFor("the students") { list.childCount > 0 }
        // Lets the delayed switch settings run after the rows appear.
        settle()
        return (0 until list.childCount).map { list.getChildAt(it) as InboxListItem }
            .associateBy { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    /** From today's take-attendance page: another class (9 A), then its periods on the day chosen in the date picker. */
    private fun openPeriodsOf9A(day: LocalDate): StaffSelectPeriodActivity {
        val calendar = openCalendar(R.id.clvTakeAttendance)
        // "Select other class" is taken from the last school day's page, not from the picked day's
        // page.
        dayPage(calendar, lastSchoolDay()).requireView().findViewById<View>(R.id.tvSelectOtherClass).performClick()
        val courses = AppTest.follow().findViewById<RecyclerView>(R.id.rvAttendanceList)
        AppTest.waitFor("the courses") { courses.childCount == 2 }
        // Row 0 is the "SEC" header and row 1 the single course.
        assertEquals("SEC", courses.getChildAt(0).findViewById<TextView>(R.id.tvHeader).text.toString())
        courses.getChildAt(1).findViewById<View>(R.id.rlCourseLayout).performClick()
        val regulations = AppTest.follow().findViewById<RecyclerView>(R.id.rvAttendanceList)
        AppTest.waitFor("the regulations") { regulations.childCount == 1 }
        // Tapping the regulation expands its sections; settle lets that finish before the section
        // list is read.
        regulations.getChildAt(0).findViewById<View>(R.id.rlCourseLayout).performClick()
        settle()
        val sections = regulations.getChildAt(0).findViewById<ListView>(R.id.lvSectionsList)
        (0 until sections.childCount).map { sections.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvSectionName).text == "A" }.performClick()
        val periods = AppTest.follow() as StaffSelectPeriodActivity

        periods.findViewById<View>(R.id.changeDate).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, hence monthValue − 1.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the day's periods by index, as the seed's timetable of 9 A has them
        val expected = server.rows("timetable").filter { it.get("SemSecID").asInt == 11 && it.get("WeekId").asInt == day.dayOfWeek.value }
            .sortedBy { it.get("PeriodIndex").asInt }.map { period ->
                if (period.has("ElectiveTypeName")) "Elective Subjects"
                else server.rows("subjects").first { it.get("SubjectId") == period.get("SubjectId") }.get("SubjectFullName").asString
            }
        // Waits until the shown subject names equal the expected names in PeriodIndex order;
        // elective periods show as "Elective Subjects".
        val list = periods.findViewById<RecyclerView>(R.id.rvAttendanceList)
        AppTest.waitFor("the day's periods") {
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvSubjectName).text.toString() } == expected
        }
        return periods
    }

    /** The period row of the select-period screen with the subject. */
    private fun row(periods: Activity, subject: String): View {
        val list = periods.findViewById<RecyclerView>(R.id.rvAttendanceList)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvSubjectName).text == subject }.findViewById(R.id.rlPeriodLayout)
    }

    /** The days of the shown month that the calendar marks. */
    private fun markedDays(calendar: StaffCalendarActivity): Set<Int> {
        val months = calendar.findViewById<ViewPager>(R.id.calendar_viewpager)
        // Reads the day cells of the month page currently shown; !! fails if that page is not
        // built.
        val page = (months.adapter as SlideCalendarView.CalendarViewPagerAdapter).getCalendarView(months.currentItem)!!
            .findViewById<RecyclerView>(R.id.rvCalendarList)
        return (0 until page.childCount).map { page.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.vEventDot).visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.tvDay).text.toString().toInt() }.toSet()
    }

    /**
     * The resource id the drawable was created from, or 0 when there is no drawable.
     */
    private fun icon(image: ImageView): Int = image.drawable?.let { shadowOf(it).createdFromResId } ?: 0

    /** Lets the delayed switch settings of the list rows run. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
}
