/*
 * Drives the homework screens end to end under Robolectric and checks the screens and the JSON
 * rows the test server holds, for staff who give, follow up and report on homework and for
 * students and parents who view and upload to it. Each test builds on one server started with the
 * test instance and stopped after it; `give` appends homework rows to that server's data before a
 * screen loads them, so it must run before the screen is opened. The shared `dashboard` field is
 * set only by `staffHomework` and read by `logOut`, so a test must log in as staff before logging
 * out. Paged lists are driven by `scrollUntil`, which scrolls until a count is reached, and then
 * `scrollThrough`, which asks for one page past the last to prove nothing more is added. `pick`
 * answers the document picker a screen has just started.
 */
package khee.app.vidya.homework

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import khee.app.vidya.AppTest
import khee.app.vidya.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** Homework: students and parents see, open and upload to theirs; staff give it, follow it up and report on it. */
@RunWith(RobolectricTestRunner::class)
class HomeworkJobsTest {

    /**
     * JUnit builds a new instance for every test method, so every test gets its own server, with
     * its rows starting from the seed data.
     */
    private val server = AppTest.startServer()
    /**
     * Kept for `logOut`, which clears the activities started while logged in as staff.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Assigned only in `staffHomework`; `logOut` reads it, so calling `logOut` first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashboard: Activity

    /**
     * Runs after every test, whether it passed or failed, so one test's server does not outlive
     * it.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun staffGiveHomeworkWithAFileAndADueDateToTheChosenStudentsOfTheClass() {
        // Row 0 of the class list is 9 A with Science, so the cast also checks that the Add item
        // leads to the create screen.
        val create = pickClass(staffHomework(), R.id.tvAddHomeWork, 0) as StaffCreateNewHomeActivity
        assertEquals("9 A", create.supportActionBar!!.title)
        assertEquals("Science", create.supportActionBar!!.subtitle)

        // the form refuses a missing heading, then a missing description
        create.findViewById<View>(R.id.btnContinue).performClick()
        // `EditText.error` is a CharSequence, so it is turned into a String before it is compared.
        assertEquals("Heading is Required", create.findViewById<EditText>(R.id.etHeading).error.toString())
        AppTest.type(create, R.id.etHeading to "Leaf structure")
        create.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals("Description is Required", create.findViewById<EditText>(R.id.etDescription).error.toString())

        // The tap starts an activity for result, and `pick` must consume that request before
        // anything else is started.
        create.findViewById<View>(R.id.trSelectFile).performClick()
        pick(create, "leaf.pdf", "a leaf, labelled")
        assertEquals("leaf.pdf", create.findViewById<TextView>(R.id.selectedFilePath).text.toString())
        AppTest.type(create, R.id.etDescription to "Draw a leaf and label its parts.")
        // With the heading, the description and a file all set, Continue moves on to choosing
        // students instead of showing an error.
        create.findViewById<View>(R.id.btnContinue).performClick()

        val students = create.findViewById<RecyclerView>(R.id.recyclerViewCheckbox)
        // `childCount` counts only the row views laid out, not the adapter's items; the class has
        // two students.
        AppTest.waitFor("the students") { students.childCount == 2 }
        assertTrue(AppTest.screenText(create).containsAll(listOf("Asha Rao", "Ravi Rao")))
        val due = LocalDate.now().plusDays(5)
        create.findViewById<View>(R.id.imgDuebateall).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog takes zero-based months, so a due date in March (monthValue 3) is
            // passed as 2.
            updateDate(due.year, due.monthValue - 1, due.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Runs the date-set callback posted to the main looper, so the due date is applied before
        // a checkbox is touched.
        shadowOf(Looper.getMainLooper()).idle()
        // Ravi is left out
        students.getChildAt(1).findViewById<View>(R.id.cbSelect).performClick()
        create.findViewById<View>(R.id.btnSubmit).performClick()

        // The create screen finishes only after the homework and its file are sent, so
        // `isFinishing` signals that the upload is done.
        AppTest.waitFor("the homework and its file") { create.isFinishing }
        assertEquals("Homework created.", ShadowToast.getTextOfLatestToast())
        // The last row is the batch just created; `removeSuffix(".0")` makes both "11" and "11.0"
        // compare equal to "11".
        val batch = server.rows("homework").last()
        assertEquals(listOf("11", "2", "202", "Leaf structure", "Draw a leaf and label its parts."),
            listOf("SemSecID", "SubjectId", "StaffId", "Heading", "Description").map { batch.get(it).asString.removeSuffix(".0") })
        // The stored attachment name is read under the server's files directory, and its text
        // matches what was picked, so the file's contents reached the server.
        assertEquals("a leaf, labelled", File(server.filesDir, batch.get("Attachment").asString).readText())
        // Exactly one student row belongs to the batch, student 101. The due date is stored as
        // yyyy-MM-dd, the form `LocalDate.toString` gives.
        assertEquals(listOf("101" to due.toString()), server.rows("homeworkStudents").filter { it.get("BatchId") == batch.get("BatchId") }
            .map { it.get("StudentId").asString to it.get("DueDate").asString })
    }

    @Test
    fun aStudentSeesPendingHomeworkAndTheCompletedOnesWithDateAndRemark() {
        val list = studentHomework("1000000001", "student101")
        // the essay is completed and the worksheet was cancelled for Asha
        assertEquals(listOf("Parts of a plant cell"), titles(list))
        // The pending list shows the due date, while the completed list below replaces it with the
        // completed date and the remark.
        assertTrue(AppTest.screenText(list).containsAll(listOf("Subject Name : Science", "Staff Name : Lakshmi Iyer", "Due Date : 2026-12-21")))

        list.findViewById<View>(R.id.tvViewCompleteHomeWork).performClick()
        val completed = AppTest.follow() as HomeWorkCompleteParentStudentActivity
        AppTest.waitFor("the completed homework") { titles(completed) == listOf("Essay: the monsoon") }
        assertTrue(AppTest.screenText(completed).containsAll(listOf("Completed Date : 2026-12-07", "Remark : Well written")))
        // Completed rows carry no due-date line.
        assertFalse(AppTest.screenText(completed).any { it.startsWith("Due Date") })
    }

    @Test
    fun aParentSeesTheChosenChildsHomeworkPageByPage() {
        (1..12).forEach { n -> give(102, "Reading task $n", "2027-01-%02d".format(n)) }
        val dashboard = AppTest.loginToDashboard(R.id.btnParent, "3000000001", "parent301")
        // Index 1 is the second child's card, the child the twelve homeworks were given to.
        AppTest.waitFor("the children") { dashboard.findViewById<RecyclerView>(R.id.rvCardList).childCount == 2 }
        dashboard.findViewById<RecyclerView>(R.id.rvCardList).getChildAt(1).performClick()
        val child = AppTest.follow()
        child.findViewById<View>(R.id.clvHomeWork).performClick()
        val list = AppTest.follow() as HomeWorkParentStudentActivity
        val rows = list.findViewById<RecyclerView>(R.id.rvHomeWorkList)
        // Pages hold ten rows, so the first answer brings 10 of the 14.
        AppTest.waitFor("the first page") { rows.adapter!!.itemCount == 10 }
        // Ravi's, the oldest due first
        assertEquals(listOf("Essay: the monsoon", "Parts of a plant cell"), titles(list).take(2))

        // scrolling down asks for the next page, which brings the rest
        scrollUntil(rows, "the second page") { rows.adapter!!.itemCount == 14 }
        // the page after the last one is empty: nothing more is added
        scrollThrough(rows)
        // After the whole list has been scrolled and time given for a further page, the count
        // stays at 10 + 4.
        assertEquals(14, rows.adapter!!.itemCount)
    }

    @Test
    fun aStudentsListPagesPastTwentyRowsWithoutRepeatingAny() {
        (1..20).forEach { n -> give(101, "Reading task $n", "2027-01-%02d".format(n)) }
        val list = studentHomework("1000000001", "student101")
        val rows = list.findViewById<RecyclerView>(R.id.rvHomeWorkList)
        AppTest.waitFor("the first page") { rows.adapter!!.itemCount == 10 }
        scrollUntil(rows, "the third page") { rows.adapter!!.itemCount > 20 }
        scrollThrough(rows)
        // the twenty given and the plant cell of the seed, each once
        assertEquals(21, rows.adapter!!.itemCount)
    }

    @Test
    fun aStudentOpensTheDetailsAndUploadsADocumentThatTheDetailsThenShow() {
        val list = studentHomework("1000000001", "student101")
        // Row 0 is the seed's pending homework, the plant cell.
        list.findViewById<RecyclerView>(R.id.rvHomeWorkList).getChildAt(0).findViewById<View>(R.id.llEventLayout).performClick()
        // The screen's controller is kept so the screen can be paused and resumed later.
        val screen = AppTest.next()
        val details = screen.get() as HomeworkDetailsActivity
        AppTest.waitFor("the details") { "Parts of a plant cell" in AppTest.screenText(details) }
        assertTrue(AppTest.screenText(details).containsAll(listOf("Draw a plant cell and label its parts.", "Subject : Science",
            "Staff Name :Lakshmi Iyer", "Due Date :2026-12-21", "Created Date : 2026-12-10")))
        // The card for the student's own uploads stays hidden until something has been uploaded.
        assertFalse(details.findViewById<View>(R.id.studentAttachmentCard).isShown)

        details.findViewById<View>(R.id.btnContinue).performClick()
        pick(details, "cell.pdf", "my plant cell")
        // Confirms the upload in the dialog shown after the file is picked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTest.waitFor("the upload") { ShadowToast.getTextOfLatestToast() == "Uploads completed." }
        // Homework row 1 is the one opened; the upload is stored in its `Uploads` array.
        val uploads = row(1).getAsJsonArray("Uploads")
        assertEquals(1, uploads.size())
        assertEquals("my plant cell", File(server.filesDir, uploads[0].asJsonObject.get("File").asString).readText())

        // Pausing and resuming makes the details screen load again, and this time it shows the new
        // upload.
        screen.pause().resume()
        val card = details.findViewById<View>(R.id.studentAttachmentCard)
        AppTest.waitFor("the student's upload") { card.isShown }
        assertEquals(1, card.findViewById<RecyclerView>(R.id.rvBooksList).adapter!!.itemCount)
    }

    @Test
    fun staffSaveARemarkMarkOneCompletedCancelAnotherAndTheStudentSeesTheOutcome() {
        val home = staffHomework()
        // Row 0 of the class list opens the pending homework of 9 A for Science.
        val pending = pickClass(home, R.id.tvViewPendingHomeWork, 0) as StaffViewPendingActivity
        val rows = pending.findViewById<RecyclerView>(R.id.rvViewStafHomeWork)
        AppTest.waitFor("the pending homework") { rows.childCount == 2 }
        assertEquals(listOf("Asha Rao", "Ravi Rao"), (0..1).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvStudentName).text.toString() })

        // the remark is asked for and saved on the tapped student's homework
        rows.getChildAt(1).findViewById<View>(R.id.tvRemark).performClick()
        // The dialog is matched by the student's name, so a dialog left from an earlier tap is not
        // taken.
        val remark = waitDialog { "Student Name : Ravi Rao" }
        remark.findViewById<EditText>(R.id.etRemark).setText("Label the nucleus too")
        remark.findViewById<View>(R.id.dialogSaveBtn).performClick()
        AppTest.waitFor("the saved remark") { ShadowToast.getTextOfLatestToast() == "Remarks saved." }
        // Homework row 2 belongs to the student of row 1 of the list; row 1 gets no `Remarks`
        // field at all.
        assertEquals("Label the nucleus too", row(2).get("Remarks").asString)
        assertFalse(row(1).has("Remarks"))

        rows.getChildAt(0).findViewById<View>(R.id.tvMarkCompleted).performClick()
        val complete = waitDialog { "Student Name : Asha Rao" }
        complete.findViewById<EditText>(R.id.etRemark).setText("Neatly done")
        complete.findViewById<View>(R.id.dialogSaveBtn).performClick()
        // Both counts are awaited because the laid-out views can lag behind the adapter.
        AppTest.waitFor("the completed row to leave") { rows.adapter!!.itemCount == 1 && rows.childCount == 1 }
        assertEquals("Marked as completed.", ShadowToast.getTextOfLatestToast())
        // Completing sets Status 2 (the value `give` uses for completed), today's date as the
        // submitted date, and the staff id 202 as `CompletedBy`.
        assertEquals(listOf("2", "Neatly done", LocalDate.now().toString(), "202"),
            listOf("Status", "Remarks", "StudentSubmittedDate", "CompletedBy").map { row(1).get(it).asString.removeSuffix(".0") })

        rows.getChildAt(0).findViewById<View>(R.id.tvDelete).performClick()
        val cancel = waitDialog { "Student Name : Ravi Rao" }
        cancel.findViewById<EditText>(R.id.etRemark).setText("Was away on the school trip")
        cancel.findViewById<View>(R.id.dialogSaveBtn).performClick()
        AppTest.waitFor("the cancelled row to leave") { rows.adapter!!.itemCount == 0 }
        assertEquals("Marked as canceled.", ShadowToast.getTextOfLatestToast())
        // Cancelling sets Status 3 and keeps the reason in `RemoveReason`, not in `Remarks`.
        assertEquals(listOf("3", "Was away on the school trip"), listOf("Status", "RemoveReason").map { row(2).get(it).asString.removeSuffix(".0") })

        // the completed list of the class shows who marked it
        val completed = pickClass(home, R.id.tvViewCompleteHomeWork, 0) as StaffViewCompletedActivity
        AppTest.waitFor("the completed homework") { AppTest.screenText(completed).containsAll(listOf("Asha Rao", "Completed : Lakshmi Iyer")) }
        // Rows in the completed list hide the action that marks a homework completed.
        assertFalse(completed.findViewById<RecyclerView>(R.id.rvViewStafHomeWork).getChildAt(0).findViewById<View>(R.id.tvMarkCompleted).isShown)

        // Works only because `staffHomework` earlier set the shared `dashboard`.
        logOut()
        val list = studentHomework("1000000001", "student101")
        AppTest.waitFor("no pending homework") { "No pending homework" in AppTest.screenText(list) }
        list.findViewById<View>(R.id.tvViewCompleteHomeWork).performClick()
        val done = AppTest.follow()
        AppTest.waitFor("the completed homework") { titles(done) == listOf("Parts of a plant cell", "Essay: the monsoon") }
        assertTrue(AppTest.screenText(done).containsAll(listOf("Completed Date : " + LocalDate.now(), "Remark : Neatly done")))
    }

    @Test
    fun aStudentsCompletedListPagesThroughCompletedHomeworkOnly() {
        (1..14).forEach { n ->
            if (n <= 12) give(101, "Done task $n", "2026-11-%02d".format(n), completed = true)
            give(101, "Open task $n", "2027-01-%02d".format(n))
        }
        studentHomework("1000000001", "student101").findViewById<View>(R.id.tvViewCompleteHomeWork).performClick()
        val completed = AppTest.follow() as HomeWorkCompleteParentStudentActivity
        val rows = completed.findViewById<RecyclerView>(R.id.rvHomeWorkList)
        AppTest.waitFor("the first page") { rows.adapter!!.itemCount == 10 }
        scrollUntil(rows, "the second page") { rows.adapter!!.itemCount > 10 }
        // the essay of the seed and the twelve given, none of the pending ones
        scrollThrough(rows)
        // The seed's completed essay plus the twelve given makes 13, which is 10 on the first page
        // and 3 on the second.
        assertEquals(13, rows.adapter!!.itemCount)
        assertTrue(titles(completed).none { it.startsWith("Open task") })
    }

    @Test
    fun theCompletedListOfAClassPagesThroughCompletedHomeworkOnly() {
        (1..12).forEach { n ->
            give(101, "Done task $n", "2026-11-%02d".format(n), subjectId = 2, completed = true)
            give(102, "Open task $n", "2027-01-%02d".format(n), subjectId = 2)
        }
        val completed = pickClass(staffHomework(), R.id.tvViewCompleteHomeWork, 0) as StaffViewCompletedActivity
        val rows = completed.findViewById<RecyclerView>(R.id.rvViewStafHomeWork)
        AppTest.waitFor("the first page") { rows.adapter!!.itemCount == 10 }
        scrollUntil(rows, "the second page") { rows.adapter!!.itemCount > 10 }
        scrollThrough(rows)
        assertEquals(12, rows.adapter!!.itemCount)
        // Only the row views laid out are checked; all of them must be completed homework with the
        // complete action hidden.
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }
        assertTrue(shown.all { it.findViewById<TextView>(R.id.tvHeading).text.startsWith("Done task") && !it.findViewById<View>(R.id.tvMarkCompleted).isShown })
    }

    @Test
    fun theReportCountsTheInstitutesHomeworkOfTheChosenDurationThenByClass() {
        val today = LocalDate.now()
        // Moves the created dates of batches 1 to 4 to 10, 20, 300 and 1 days ago. Batch 3 then
        // falls outside six months but inside a year, which the counts below depend on.
        mapOf(1 to 10L, 2 to 20L, 3 to 300L, 4 to 1L).forEach { (batch, daysAgo) ->
            server.rows("homework").first { it.get("BatchId").asInt == batch }.addProperty("CreatedDate", today.minusDays(daysAgo).toString())
        }
        val home = staffHomework()
        home.findViewById<View>(R.id.tvViewReport).performClick()
        val report = AppTest.follow() as HomeWorkReportActivity
        // six months: the science and English homework of the institute, not the other institute's
        AppTest.waitFor("the six months' counts") { counts(report) == listOf("4", "1", "3", "0") }
        // The default period starts six months before today.
        assertEquals(today.minusMonths(6).toString(), report.findViewById<TextView>(R.id.tvFromDate).text.toString())
        // The pie's two entries match the incomplete and completed counts, 3 and 1.
        assertEquals(listOf("Incomplete" to 3f, "Completed" to 1f), report.findViewById<PieChart>(R.id.chart).data.dataSet.entries.map { it.label to it.value })

        // Lets every answer from the first load arrive, so none overwrites the week's result.
        settle()
        // Item 0 of the spinner is the past week, as the expected "since" date shows.
        report.findViewById<Spinner>(R.id.positionSpinner).setSelection(0)
        AppTest.waitFor("the week's answer") { report.findViewById<TextView>(R.id.tvReportError).text.startsWith("No homework") }
        settle()
        assertEquals("No homework was given since " + today.minusWeeks(1), report.findViewById<TextView>(R.id.tvReportError).text.toString())
        // When there is nothing to report, the error text is shown and the counts layout is
        // hidden.
        assertFalse(report.findViewById<View>(R.id.reportLayout).isShown)

        // Item 4 of the spinner is the past year, so batch 3, dated 300 days ago, is now counted.
        report.findViewById<Spinner>(R.id.positionSpinner).setSelection(4)
        AppTest.waitFor("the year's counts") {
            counts(report) == listOf("6", "2", "3", "1") && report.findViewById<View>(R.id.reportLayout).isShown && !report.findViewById<View>(R.id.tvReportError).isShown
        }

        report.findViewById<View>(R.id.tvViewByClass).performClick()
        val classes = AppTest.follow()
        AppTest.waitFor("the classes") { classes.findViewById<RecyclerView>(R.id.recyclerView).childCount == 2 }
        // Row 1 of the class list is the class whose report by subject is checked.
        classes.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        val byClass = AppTest.follow() as HomeWorkReportBySemSecIDActivity
        val subjects = byClass.findViewById<RecyclerView>(R.id.rvViewStafHomeWork)
        AppTest.waitFor("the subjects' counts") { subjects.childCount == 2 }
        assertEquals(listOf(
            listOf("Subject Name: Science", "Staff Name : Lakshmi Iyer", "Total : 2", "Completed : 0", "InCompleted : 2", "Cancelled : 0"),
            listOf("Subject Name: English", "Staff Name : Lakshmi Iyer", "Total : 2", "Completed : 1", "InCompleted : 1", "Cancelled : 0")
        ), (0..1).map { i ->
            listOf(R.id.tvSubjectFullName, R.id.tvStaffFullName, R.id.tvTotal, R.id.tvCompleted, R.id.tvInCompleted, R.id.tvCancelled)
                .map { subjects.getChildAt(i).findViewById<TextView>(it).text.toString() }
        })
        // The screen of the chosen class shows which class it reports on.
        assertEquals("Class : 9 A", byClass.findViewById<TextView>(R.id.tvViewClass).text.toString())
    }

    /** Logs in as teacher Lakshmi (9 A: Science, English) and opens Homework from the dashboard. */
    private fun staffHomework(): StaffHomeWorkActivity {
        // Sets the shared field that `logOut` later uses.
        dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        dashboard.findViewById<View>(R.id.clvHomeWork).performClick()
        return AppTest.follow() as StaffHomeWorkActivity
    }

    /** Taps the item of the staff homework screen and picks the class and subject in that row of the list. */
    private fun pickClass(home: Activity, item: Int, row: Int): Activity {
        // The item tapped decides which screen follows the class choice: create, pending or
        // completed.
        home.findViewById<View>(item).performClick()
        val classes = AppTest.follow() as GroupSemisterSubjectActivity
        val list = classes.findViewById<RecyclerView>(R.id.recyclerView)
        // 9 A has two subject rows, Science and English, so the list is complete at two.
        AppTest.waitFor("the classes") { list.childCount == 2 }
        assertTrue(AppTest.screenText(classes).containsAll(listOf("9 A", "Science", "English")))
        list.getChildAt(row).performClick()
        return AppTest.follow()
    }

    /** Logs in as the student and opens Homework from the dashboard, waiting for the list's answer. */
    private fun studentHomework(account: String, password: String): HomeWorkParentStudentActivity {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, account, password)
        dashboard.findViewById<View>(R.id.clvHomeWork).performClick()
        val list = AppTest.follow() as HomeWorkParentStudentActivity
        // Waits until there are rows or an error text, so the helper returns for both a filled and
        // an empty list.
        AppTest.waitFor("the homework list") {
            list.findViewById<RecyclerView>(R.id.rvHomeWorkList).childCount > 0 || list.findViewById<TextView>(R.id.tvError).text.isNotEmpty()
        }
        return list
    }

    /** Scrolls the list row by row, as a user does, until the condition holds. */
    private fun scrollUntil(rows: RecyclerView, what: String, condition: () -> Boolean) {
        // Each poll of `waitFor` scrolls one row further and idles 20 ms. The modulo keeps the
        // position inside the current count, so with 10 items position 12 scrolls to row 2. The
        // list must hold at least one item.
        var position = 0
        AppTest.waitFor(what) {
            rows.scrollToPosition(position++ % rows.adapter!!.itemCount)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            condition()
        }
    }

    /** Scrolls through every row of the list, then lets any page it asked for arrive. */
    private fun scrollThrough(rows: RecyclerView) {
        (0 until rows.adapter!!.itemCount).forEach { rows.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        // Real time passes for answers produced off the main looper; the looper then runs whatever
        // those answers posted.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Lets the answers still on their way (a screen may ask twice) arrive. */
    private fun settle() {
        // Same pattern as in `scrollThrough`: real time first, then the main looper runs what was
        // posted.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** The headings of the homework list shown. */
    private fun titles(list: Activity): List<String> {
        val rows = list.findViewById<RecyclerView>(R.id.rvHomeWorkList)
        // Reads only the laid-out rows, so on a long list it can return fewer titles than the
        // adapter holds.
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    /**
     * The four report figures, in the order the assertions list them.
     */
    private fun counts(report: Activity) = listOf(R.id.tvTotal, R.id.tvCompleted, R.id.tvInCompleted, R.id.tvCancelled)
        .map { report.findViewById<TextView>(it).text.toString() }

    /** Plays the host's document picker: the screen asked for a document; a file with the text is picked. */
    private fun pick(screen: Activity, name: String, text: String) {
        // Takes the activity the screen just started for result; it must be the document picker,
        // which the next line checks.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Writes the picked file under the cache's `picked` folder, creating that folder first if
        // needed.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked/$name").apply { parentFile!!.mkdirs(); writeText(text) }
        // Delivers RESULT_OK with the file's Uri, the way a real picker would answer.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Waits for the remark dialog showing the student's name. */
    private fun waitDialog(student: () -> String): AlertDialog {
        AppTest.waitFor("the dialog") {
            // `== true` turns the null of "no dialog yet" into false, so the wait keeps polling.
            ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && it.findViewById<TextView>(R.id.tvSubject)?.text?.toString() == student() } == true
        }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /** A homework of 9 A as stored when staff give it (English, or the subject given), pending or completed on the due date. */
    private fun give(studentId: Int, heading: String, due: String, subjectId: Int = 3, completed: Boolean = false) {
        // The id is the current count plus one, so it relies on ids running from 1 without gaps;
        // with four batches stored, the next one gets 5.
        val batchId = server.rows("homework").size + 1
        server.data.getAsJsonArray("homework").add(JsonObject().apply {
            addProperty("BatchId", batchId); addProperty("SemSecID", 11); addProperty("SubjectId", subjectId); addProperty("StaffId", 202)
            addProperty("Heading", heading); addProperty("Description", heading); addProperty("Attachment", ""); addProperty("CreatedDate", "2026-12-15")
        })
        server.data.getAsJsonArray("homeworkStudents").add(JsonObject().apply {
            // `HomeWorkId` is likewise the count of student rows plus one, taken before this row
            // is added.
            addProperty("HomeWorkId", server.rows("homeworkStudents").size + 1); addProperty("BatchId", batchId); addProperty("StudentId", studentId)
            // Status 2 marks completed and 1 pending; the empty `Uploads` array matches the rows
            // the upload test reads.
            addProperty("DueDate", due); addProperty("Status", if (completed) 2 else 1); add("Uploads", com.google.gson.JsonArray())
            // A completed row also stores the due date as its submitted date and staff 202 as the
            // one who completed it.
            if (completed) { addProperty("StudentSubmittedDate", due); addProperty("CompletedBy", 202) }
        })
    }

    /**
     * `first` throws NoSuchElementException when no row has the id.
     */
    private fun row(homeWorkId: Int): JsonObject = server.rows("homeworkStudents").first { it.get("HomeWorkId").asInt == homeWorkId }

    /** Logs out from the staff dashboard's drawer. */
    private fun logOut() {
        // Fires the drawer's logout item, then confirms the dialog it opens.
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Clears the intents queued while logged in as staff, so they are not taken for the next
        // login's screens.
        app.clearNextStartedActivities()
    }
}
