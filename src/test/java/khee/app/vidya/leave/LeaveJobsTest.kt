/*
 * Robolectric tests that drive the leave screens of the app through their views against a local
 * server started by AppTest, then check the rows that server stored and what the screens show
 * afterwards. Each test logs in as a student, parent or staff member, opens the leave card of the
 * dashboard and walks through the apply form, the history list, the staff and student application
 * tabs, or the status screen reached from a row. The private helpers carry these steps: the one
 * that opens the leave card, the apply and tab helpers, the pickers, submit and confirm. The
 * shared lookups row, texts and icon read rows and icons back out of the view tree. The server and
 * the application shadow are created fresh for each test, and the server is stopped after each
 * one.
 */
package khee.app.vidya.leave

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.user.parent.ParentDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Leave: applying as a student, a parent and staff, the history and cancelling, staff deciding on applications. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LeaveJobsTest {

    /**
     * One server per test instance, and JUnit makes a new instance for each test, so each test
     * starts from the server's own rows; the expected leave ids, names and statuses below come
     * from those rows.
     */
    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun studentAppliesForAHalfDayLeaveToTheStaffPickedBySearchAndTheHistoryShowsIt() {
        // The same student account logs in for the apply, form-check and cancel tests; its history
        // already holds a pending "Fever" leave with id 1.
        val leave = openLeave(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101"))
        val form = apply(leave)
        AppTest.waitFor("the leave types") { form.findViewById<TextView>(R.id.tvLeaveType).text == "Sick Leave" }
        form.findViewById<View>(R.id.tvLeaveType).performClick()
        val types = app.latestPopupWindow.contentView as ListView
        // The popup's list order is not assumed: the index of the row whose item reads "Casual
        // Leave" is looked up, and first throws if no such item exists.
        types.performItemClick(null, (0 until types.adapter.count).first { types.adapter.getItem(it).toString() == "Casual Leave" }, 0)
        // Months are zero-based in DatePickerDialog, so (2027, 0, 11) is stored below as
        // "2027-01-11".
        pickDate(form, R.id.tvFromDate, 2027, 0, 11)
        pickDate(form, R.id.tvToDate, 2027, 0, 12)
        form.findViewById<View>(R.id.chHalfDay).performClick()
        // two days, both counted, shown halved
        assertEquals("1.0", form.findViewById<TextView>(R.id.tvNoOfDays).text.toString())
        form.findViewById<View>(R.id.radioEvening).performClick()
        AppTest.type(form, R.id.etSubject to "Dentist", R.id.etLeaveMessage to "Appointment in the evening")
        pickStaff(form, "Lak", "Lakshmi Iyer")
        submit(form)

        val stored = server.rows("leaves").last()
        // Expected for this form: LeaveType 2 for "Casual Leave", IsHalfday 2 because the box was
        // ticked, StaffId 202 for Lakshmi Iyer, ApplicantType 1 and ApplicantId 101 for this
        // student, and Status 1 for a new application.
        assertEquals(listOf(2, "Dentist", "Appointment in the evening", "2027-01-11", "2027-01-12", 2, "Evening", 202, 1, 101, 1),
            listOf(stored.int("LeaveType"), stored.str("Subject"), stored.str("Description"), stored.str("StartDate"), stored.str("EndDate"),
                stored.int("IsHalfday"), stored.str("MorningOrAfternoon"), stored.int("StaffId"), stored.int("ApplicantType"),
                stored.int("ApplicantId"), stored.int("Status")))
        // The test resumes the leave screen and then polls, expecting the history to be read from
        // the server again and to include the row just stored.
        leave.pause().resume()
        AppTest.waitFor("the new leave in the history") { "Dentist" in AppTest.screenText(leave.get()) }
        assertTrue(texts(row(leave.get(), R.id.rvLeaveHistoryList, "Dentist")).containsAll(listOf("Casual Leave", "Lakshmi Iyer", "Evening")))
    }

    @Test
    fun parentAppliesForTheChosenChildAndTheLeaveNamesTheParent() {
        val parent = AppTest.login(R.id.btnParent, "3000000001", "parent301") as ParentDashboardActivity
        AppTest.waitFor("the children") { "Ravi Rao" in AppTest.screenText(parent) }
        // The second card of the parent's children; the stored ApplicantId 102 below shows that
        // this card stands for a child other than the one with id 101.
        parent.findViewById<RecyclerView>(R.id.rvCardList).getChildAt(1).performClick()
        val leave = openLeave(AppTest.follow())
        val form = apply(leave)
        AppTest.type(form, R.id.etSubject to "Family trip")
        pickStaff(form, "Lak", "Lakshmi Iyer")
        submit(form)

        val stored = server.rows("leaves").last()
        // The leave is filed as a student application for the child (ApplicantType 1, ApplicantId
        // 102) with the parent's id in ParentId; IsHalfday is 1 because the box was left unticked.
        assertEquals(listOf(1, 102, 301, 1), listOf(stored.int("ApplicantType"), stored.int("ApplicantId"), stored.int("ParentId"), stored.int("IsHalfday")))
        leave.pause().resume()
        AppTest.waitFor("the child's leave in the history") { "Family trip" in AppTest.screenText(leave.get()) }
        row(leave.get(), R.id.rvLeaveHistoryList, "Family trip").findViewById<View>(R.id.itemHistoryLeave).performClick()
        val status = AppTest.follow()
        // The status screen names the parent and the relation rather than only the child, and the
        // applicant can still cancel the leave.
        assertTrue(AppTest.screenText(status).containsAll(listOf("Kiran Rao", "Father", "Family trip", "Self cancel")))
    }

    @Test
    fun staffMemberAppliesToAnotherStaffMemberOfTheInstitute() {
        // a staff member of two institutes, working in the first
        val leave = openLeave(AppTest.loginToDashboard(R.id.btnStaff, "2000000001", "staff201"))
        val form = apply(leave)
        form.findViewById<View>(R.id.tvSelectStaff).performClick()
        val selection = AppTest.follow()
        AppTest.waitFor("the staff list") { "Lakshmi Iyer" in AppTest.screenText(selection) }
        // the applicant is not among those a leave can be sent to
        assertFalse("Suresh Kumar" in AppTest.screenText(selection))
        // Row 0 is the first staff member offered once the applicant is left out; the StaffId 202
        // asserted below shows that it is Lakshmi Iyer.
        choose(form, selection, 0)
        AppTest.type(form, R.id.etSubject to "Training")
        submit(form)

        val stored = server.rows("leaves").last()
        // A staff applicant gets ApplicantType 2, and the InstituteId is that of the institute the
        // staff member works in.
        assertEquals(listOf(2, 201, 202, 1), listOf(stored.int("ApplicantType"), stored.int("ApplicantId"), stored.int("StaffId"), stored.int("InstituteId")))
    }

    @Test
    fun theFormRefusesAMissingSubjectStaffOrHalfDayShiftAndSendsNothing() {
        val form = apply(openLeave(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101")))
        // The row count before any tap, so the last assertion can show that none of the refused
        // submits stored a leave.
        val count = server.rows("leaves").size
        // The checks run in a fixed order and each stops the submit: an empty subject is reported
        // as an error on the field, while a missing staff member and a missing half-day shift are
        // reported as toasts.
        form.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals("Subject cannot be empty", form.findViewById<EditText>(R.id.etSubject).error.toString())

        AppTest.type(form, R.id.etSubject to "Fever")
        form.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals("Please select staff", ShadowToast.getTextOfLatestToast())

        pickStaff(form, "Sur", "Suresh Kumar")
        // Ticking half day without picking morning or evening is the third refusal.
        form.findViewById<View>(R.id.chHalfDay).performClick()
        form.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals("Please select Half Day shift", ShadowToast.getTextOfLatestToast())
        assertEquals(count, server.rows("leaves").size)
    }

    @Test
    fun studentCancelsAPendingLeaveFromTheHistoryAndTheHistoryShowsItCancelled() {
        val leave = openLeave(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101"))
        AppTest.waitFor("the history") { "Fever" in AppTest.screenText(leave.get()) }
        row(leave.get(), R.id.rvLeaveHistoryList, "Fever").findViewById<View>(R.id.itemHistoryLeave).performClick()
        val status = AppTest.follow()
        // For the applicant's own pending leave only the self-cancel button is visible; accept and
        // reject are hidden.
        assertEquals(listOf(false, false, true), listOf(R.id.tvAccept, R.id.tvReject, R.id.btnSelfCancel).map { status.findViewById<View>(it).isShown })
        assertEquals(listOf("2026-11-02", "2026-11-03"), listOf(R.id.tvFromDate, R.id.tvToDate).map { status.findViewById<TextView>(it).text.toString() })
        status.findViewById<View>(R.id.btnSelfCancel).performClick()
        confirm()
        AppTest.waitFor("the cancellation") { status.isFinishing }
        assertEquals("Leave cancelled", ShadowToast.getTextOfLatestToast())
        // After the cancel is confirmed, leave 1 is stored with Status 4; the history then marks
        // the row with the cancelled icon.
        assertEquals(4, stored(1).int("Status"))

        leave.pause().resume()
        AppTest.waitFor("the history to show it cancelled") {
            icon(row(leave.get(), R.id.rvLeaveHistoryList, "Fever"), R.id.tvLeaveTypeName) == R.drawable.ic_cancelled
        }
    }

    @Test
    fun staffAcceptsOneStudentLeaveAndRejectsAnotherWithAReasonAndTheStudentSeesBoth() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        val leave = openLeave(dashboard)
        // Tab 1 of the pager holds the student applications sent to this staff member, and four of
        // them come from the server.
        val students = tab(leave, 1)
        AppTest.waitFor("the student applications") { students.findViewById<RecyclerView>(R.id.rvLeaveApplicationList).childCount == 4 }
        assertTrue(texts(row(students, R.id.rvLeaveApplicationList, "Fever")).containsAll(listOf("Asha Rao", "STUDENT", "Sick Leave")))

        row(students, R.id.rvLeaveApplicationList, "Fever").findViewById<View>(R.id.itemLeave).performClick()
        val accept = AppTest.follow()
        accept.findViewById<View>(R.id.tvAccept).performClick()
        AppTest.waitFor("the approval") { accept.isFinishing }
        assertEquals("Leave approved", ShadowToast.getTextOfLatestToast())

        row(students, R.id.rvLeaveApplicationList, "Sister's wedding").findViewById<View>(R.id.itemLeave).performClick()
        val reject = AppTest.follow()
        assertTrue(AppTest.screenText(reject).containsAll(listOf("Kiran Rao", "Father")))
        reject.findViewById<View>(R.id.tvReject).performClick()
        ((ShadowDialog.getLatestDialog() as MaterialDialog).findViewById(R.id.etInputField) as EditText).setText("Exams that week")
        confirm()
        AppTest.waitFor("the rejection") { reject.isFinishing }
        assertEquals("Leave rejected", ShadowToast.getTextOfLatestToast())
        // Leave 1 is accepted (Status 2) and leave 2 is rejected (Status 3), and the reason typed
        // in the dialog is stored with it.
        assertEquals(listOf(2, 3, "Exams that week"), listOf(stored(1).int("Status"), stored(2).int("Status"), stored(2).str("RejectedReason")))

        // Logging out goes through the drawer's logout item and its confirmation dialog before the
        // student logs in again to read the icons.
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        confirm()
        val history = openLeave(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101"))
        AppTest.waitFor("the history") { "Sister's wedding" in AppTest.screenText(history.get()) }
        // Each history row carries its status as the end drawable of the leave type's text, so the
        // resource ids are compared rather than any text.
        assertEquals(listOf(R.drawable.ic_approved, R.drawable.ic_rejected), listOf("Fever", "Sister's wedding")
            .map { icon(row(history.get(), R.id.rvLeaveHistoryList, it), R.id.tvLeaveTypeName) })
    }

    @Test
    fun staffApplicationsShowOnlyStaffApplicantsAndOpenTheSameStatusScreen() {
        val leave = openLeave(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202"))
        // Tab 2 holds the applications made by staff members.
        val staff = tab(leave, 2)
        AppTest.waitFor("the staff applications") { staff.findViewById<RecyclerView>(R.id.rvLeaveApplicationList).childCount > 0 }
        // The wait above only ensures that some rows are laid out; this check then requires that
        // exactly one staff application is listed.
        assertEquals(1, staff.findViewById<RecyclerView>(R.id.rvLeaveApplicationList).childCount)
        val row = row(staff, R.id.rvLeaveApplicationList, "Bank work")
        assertTrue(texts(row).containsAll(listOf("Imran Khan", "STAFF", "Evening")))

        row.findViewById<View>(R.id.itemLeave).performClick()
        val status = AppTest.follow()
        // A staff application opens the same status activity class as a student application.
        assertTrue(status is LeaveApplicationStatusActivity)
        // the applicant is named, not the staff member the leave went to
        assertTrue("Imran Khan" in AppTest.screenText(status))
        status.findViewById<View>(R.id.tvAccept).performClick()
        AppTest.waitFor("the approval") { status.isFinishing }
        assertEquals(2, stored(3).int("Status"))
    }

    @Test
    fun aHalfDayLeaveOfOneDayShowsHalfADay() {
        val staff = tab(openLeave(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")), 2)
        AppTest.waitFor("the staff applications") { staff.findViewById<RecyclerView>(R.id.rvLeaveApplicationList).childCount == 1 }
        row(staff, R.id.rvLeaveApplicationList, "Bank work").findViewById<View>(R.id.itemLeave).performClick()
        val status = AppTest.follow()
        // A one-day leave marked half day shows half of one day, in the screen's own "Day's"
        // wording.
        assertEquals("0.5 Day's", status.findViewById<TextView>(R.id.tvNoOfDays).text.toString())
    }

    @Test
    fun answersArrivingAfterTheLeaveScreenClosedAreIgnored() {
        val leave = openLeave(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202"))
        // The pager adapter is taken before the activity is destroyed, so its fragments can still
        // be reached afterwards.
        val tabs = leave.get().findViewById<ViewPager>(R.id.viewpager).adapter as LeavesPagerAdapter
        // The test has no assertion; it passes as long as neither late onTaskCompleted call below
        // throws once the screen is destroyed.
        leave.pause().stop().destroy()
        // the history (key 2) and the applications (key 4) answer after the user left
        listOf(0 to 2, 1 to 4).forEach { (tab, key) ->
            (tabs.getItem(tab) as NewTaskCompleteListener).onTaskCompleted(Intent(), "/api/leaveAPI", key, null, 2)
        }
    }

    @Test
    fun aLeaveNoLongerPendingKeepsItsStatusWhenStaffTryToAcceptIt() {
        // "Cold" is leave 4, which the server already holds with Status 4, so the accept is
        // expected to be refused.
        val students = tab(openLeave(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")), 1)
        AppTest.waitFor("the student applications") { students.findViewById<RecyclerView>(R.id.rvLeaveApplicationList).childCount == 4 }
        row(students, R.id.rvLeaveApplicationList, "Cold").findViewById<View>(R.id.itemLeave).performClick()
        val status = AppTest.follow()
        status.findViewById<View>(R.id.tvAccept).performClick()
        AppTest.waitFor("the answer") { status.isFinishing }
        assertEquals("Failed to change leave status !", ShadowToast.getTextOfLatestToast())
        // The failed accept leaves the stored status unchanged at 4.
        assertEquals(4, stored(4).int("Status"))
    }

    @Test
    fun theRejectDialogRejectsWithTheReasonTyped() {
        AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        // After the staff login, the dialog activity is built directly with the "leaveId" extra
        // instead of being reached from a status screen.
        val dialog = Robolectric.buildActivity(LeaveRejectDialogActivity::class.java, Intent().putExtra("leaveId", 2)).setup().get()
        dialog.findViewById<EditText>(R.id.etDesc).setText("Exams that week")
        dialog.findViewById<View>(R.id.btnReject).performClick()
        AppTest.waitFor("the rejection") { dialog.isFinishing }
        assertEquals(listOf(3, "Exams that week"), listOf(stored(2).int("Status"), stored(2).str("RejectedReason")))
    }

    /**
     * Finds a stored leave by its LeaveId; first throws if the server holds no such row.
     */
    private fun stored(leaveId: Int) = server.rows("leaves").first { it.int("LeaveId") == leaveId }

    /** Opens the dashboard's leave card: the leave tabs with "My History" first. */
    private fun openLeave(dashboard: Activity): ActivityController<Activity> {
        // Pops the application's queue of started intents until it is empty, so that intents left
        // over from the login cannot be mistaken for the one the tap below starts.
        while (app.nextStartedActivity != null) Unit
        dashboard.findViewById<View>(R.id.tvLeaveManagement).performClick()
        return AppTest.next()
    }

    /** The apply-leave action of "My History". */
    private fun apply(leave: ActivityController<Activity>): Activity {
        // The apply action is a menu item of the leave screen, so it is clicked through the
        // activity shadow rather than through a view.
        shadowOf(leave.get()).clickMenuItem(R.id.action_apply_leave)
        return AppTest.follow()
    }

    private fun pickDate(form: Activity, field: Int, year: Int, month: Int, day: Int) {
        form.findViewById<View>(field).performClick()
        // The date field is expected to open a DatePickerDialog; the cast fails if the latest
        // dialog is of another type.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work queued on the main looper, so the form has shown the picked date and
        // recounted the days before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** "Select staff", a search, and the one staff member found. */
    private fun pickStaff(form: Activity, search: String, name: String) {
        form.findViewById<View>(R.id.tvSelectStaff).performClick()
        val selection = AppTest.follow()
        // Waits for more than one row so the full staff list has loaded before the search filters
        // it; otherwise a one-row check could pass before any filtering.
        AppTest.waitFor("the staff list") { selection.findViewById<RecyclerView>(R.id.rvStaffList).childCount > 1 }
        AppTest.type(selection, R.id.etSearch to search)
        shadowOf(Looper.getMainLooper()).idle()
        // The search text must narrow the list to exactly one staff member, and that row is
        // chosen.
        assertEquals(1, selection.findViewById<RecyclerView>(R.id.rvStaffList).childCount)
        choose(form, selection, 0)
        // The form shows the chosen staff member's name in tvStudenttName.
        assertEquals(name, form.findViewById<TextView>(R.id.tvStudenttName).text.toString())
    }

    /** Taps a staff row and hands the picked staff member back to the form, as the host does with the result. */
    private fun choose(form: Activity, selection: Activity, index: Int) {
        selection.findViewById<RecyclerView>(R.id.rvStaffList).getChildAt(index).performClick()
        assertTrue(selection.isFinishing)
        // receiveResult matches the pending request by the intent the selection screen was started
        // with, and passes on the result code and data that the tap set.
        shadowOf(form).receiveResult(selection.intent, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
    }

    /** Submit, "Apply" in the confirmation, and the form closes with its message. */
    private fun submit(form: Activity) {
        form.findViewById<View>(R.id.tvSubmit).performClick()
        confirm()
        // The form closes only after the server accepts the leave, so the wait also covers the
        // network round trip.
        AppTest.waitFor("the leave to be applied") { form.isFinishing }
        assertEquals("Leave Applied Successfully", ShadowToast.getTextOfLatestToast())
    }

    /** The row of the list showing the text. */
    private fun row(screen: Activity, list: Int, text: String): View = row(screen.window.decorView, list, text)

    private fun row(root: View, list: Int, text: String): View {
        val rows = root.findViewById<RecyclerView>(list)
        // A row matches when one of its visible TextViews holds exactly this text, not just a
        // substring; first throws when no row matches.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in texts(it) }
    }

    /** The view of a tab of the leave screen. */
    private fun tab(leave: ActivityController<Activity>, index: Int): View {
        // Selecting a page and idling the looper gives the pager time to create that page's
        // fragment view before it is read.
        val pager = leave.get().findViewById<ViewPager>(R.id.viewpager)
        pager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        // requireView throws if the fragment returned by getItem has no view, which would fail the
        // test.
        return (pager.adapter as LeavesPagerAdapter).getItem(index).requireView()
    }

    /** The status icon a text shows at its end. */
    private fun icon(row: View, id: Int): Int = shadowOf(row.findViewById<TextView>(id).compoundDrawables[2]).createdFromResId

    /**
     * Presses the positive button of the most recent dialog, which must be a MaterialDialog; the
     * apply, cancel, reject and logout confirmations all go through this.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()

    /**
     * Collects text depth-first in child order; a view that is not VISIBLE hides its whole
     * subtree, so a GONE row or field adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads a field of a stored server row; a missing field fails the test with an exception.
     */
    private fun JsonObject.int(name: String) = get(name).asInt
    private fun JsonObject.str(name: String) = get(name).asString
}
