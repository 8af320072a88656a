/*
 * Robolectric tests of the exam screens on an 800 x 2000 dp screen, logging in as a student or a
 * staff member against a school server. The server's data is a JSON object of tables, such as
 * exams, examResults and examAttempts, which the helpers read and schedule edits in place. Pager
 * pages are reached through the fragment tags their adapter gives them, and list contents are
 * checked as the shown texts from AppTest.shownTexts. The online-exam tests move an exam's start
 * and end relative to the current time before opening it, so that the countdown, timeout and
 * late-start cases each play out within seconds.
 */
package khee.app.vidya.exams

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.exams.online.OnlineExamActivity
import khee.app.vidya.exams.online.OnlineExamResultsActivity
import khee.app.vidya.exams.online.OnlineQuestionFragment
import khee.app.vidya.session.LocalSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The exam jobs from a real login, against the school server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h2000dp")
class ExamJobsTest {

    private val server = AppTest.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun studentSeesResultsPerInstituteAndSemesterAndTheMarksOfOne() {
        // Opens the student's exams and selects the first pager page, the results.
        val exams = studentExams()
        val results = page(exams, 0)
        AppTest.waitFor("the semesters") { "Class 8 A" in texts(results) }
        // The filter keeps only the headings: the classes with the newer one first, then the
        // institute and the batch.
        assertEquals(listOf("Class 9 A", "Class 8 A", "Green Valley Public School", "SEC - GEN ( 2020 )"),
            texts(results).filter { it.startsWith("Class") || it.startsWith("Green") || it.startsWith("SEC") })

        // Each subject's row shows marks, then pass state, then subject name; Science's 32 is a
        // fail.
        assertEquals(listOf("78", "Pass", "Mathematics", "32", "Fail", "Science"),
            semesterResults(exams, 1, "Class 8 A").filter { it in setOf("Mathematics", "Science", "78", "32", "Pass", "Fail") })
    }

    @Test
    fun studentSeesTheUpcomingExamsOfTheClass() {
        val upcoming = page(studentExams(), 1)
        AppTest.waitFor("the upcoming exams") { "Mid Term" in texts(upcoming) }
        // The filter keeps exam types and subjects; in each row, the type comes before the
        // subject.
        assertEquals(listOf("Online Quiz", "Science", "Mid Term", "English", "Mid Term", "Mathematics"),
            texts(upcoming).filter { it in setOf("Online Quiz", "Mid Term", "Science", "English", "Mathematics") })
        // The English row ends with its time range.
        assertTrue(texts(row(upcoming, "English")).any { it.endsWith("10:00 AM - 12:00 PM") })
    }

    @Test
    fun onlineExamCountsDownThenRunsAndIsSubmittedAfterConfirmingAndScoredByTheServer() {
        // The exam starts in 3 s and runs for 30 minutes, so the screen first shows the countdown.
        val screen = openOnlineExam("Science") { schedule(8, startInSeconds = 3, minutes = 30) }
        val exam = screen.get() as OnlineExamActivity
        assertEquals(listOf("Your exam will start in", "Waiting.."), listOf(text(exam, R.id.tvStatusMarksLabel), text(exam, R.id.btnStartExam)))
        // The regex accepts 00:00 to 00:03, whichever moment of the countdown the wait catches.
        AppTest.waitFor("the countdown") { text(exam, R.id.tvStatusMarks).matches(Regex("00:0[0-3]")) }

        // The exam layout is shown and the first question's page exists, so the countdown has
        // ended.
        AppTest.waitFor("the questions") { exam.findViewById<View>(R.id.layoutExam).isShown && question(exam, 1) != null }
        // The number strip lists all five questions.
        assertEquals(listOf("1", "2", "3", "4", "5"), texts(exam.findViewById(R.id.numberView)))
        // while it runs, back is refused and the exam stays, and leaving it (the task is moved back to front) keeps it running
        exam.onBackPressed()
        assertEquals("Exam is in progress", ShadowToast.getTextOfLatestToast())
        assertFalse(exam.isFinishing)
        // A pause and resume stands in for leaving the app and coming back.
        screen.pause().resume()
        assertTrue(exam.findViewById<View>(R.id.layoutExam).isShown)

        answer(exam, 1, "Is the Sun a star?", R.id.optionA)
        exam.findViewById<View>(R.id.tvNext).performClick()
        answer(exam, 2, "Sound travels fastest through", R.id.optionC)
        exam.findViewById<View>(R.id.tvNext).performClick()
        answer(exam, 3, "The unit of force is the", R.id.optionA)
        // After three answers, Previous goes back to question 2.
        exam.findViewById<View>(R.id.tvPrevious).performClick()
        AppTest.waitFor("question 2 again") { pagerQuestion(exam) == "Sound travels fastest through" }

        // "No" in the confirmation keeps the clock running
        exam.findViewById<View>(R.id.tvSubmit).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.NEGATIVE).performClick()
        // Taken after the negative answer, to show the timer still changes.
        val clock = text(exam, R.id.tvTimer)
        AppTest.waitFor("the clock running on") { text(exam, R.id.tvTimer) != clock }
        exam.findViewById<View>(R.id.tvSubmit).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        AppTest.waitFor("the submission") { text(exam, R.id.tvStatusTitle) == "Success!" }
        // The server scores the attempt, and the same 4 is stored in examResults.
        assertEquals("4/10", text(exam, R.id.tvStatusMarks))
        assertEquals(4, result(8, 101)?.get("MarksObtained")?.asInt)
        // Answers are keyed by question id, not by the number shown: the C chosen for question 2
        // is stored under 3.
        assertEquals("{\"5\":\"A\",\"3\":\"C\",\"4\":\"A\"}", attempt(8, 101)?.get("Answers").toString())
    }

    @Test
    fun theTimerSubmitsTheAnswersWhenTheExamTimeEnds() {
        // Started 2 s ago and ending 5 s from now; minutes is ignored because endInSeconds is
        // given.
        val exam = openOnlineExam("Science") { schedule(8, startInSeconds = -2, minutes = 0, endInSeconds = 5) }.get() as OnlineExamActivity
        AppTest.waitFor("the questions") { question(exam, 1) != null }
        answer(exam, 1, "Is the Sun a star?", R.id.optionB)

        // The submission comes from the timer, with no tap on Submit.
        AppTest.waitFor("the submission by the timer") { text(exam, R.id.tvStatusTitle) == "Success!" }
        assertEquals("0/10", text(exam, R.id.tvStatusMarks))
        // Only the one answer given is sent, and B scores 0 marks.
        assertEquals("{\"5\":\"B\"}", attempt(8, 101)?.get("Answers").toString())
    }

    @Test
    fun studentSeesTheResultOfAFinishedOnlineExamQuestionByQuestion() {
        val online = page(studentExams(), 2)
        AppTest.waitFor("the online exams") { "conducted" in texts(online) }
        // The first five texts of the Mathematics row: type, two numbers, the state, then the pass
        // marks.
        assertEquals(listOf("Online Quiz", "6", "2", "conducted", "Pass marks : 3"), texts(row(online, "Mathematics")).take(5))
        row(online, "Mathematics").findViewById<View>(R.id.rlCircularItem).performClick()

        val result = AppTest.follow() as OnlineExamResultsActivity
        val list = result.findViewById<RecyclerView>(R.id.rvResults)
        // One result row for each of the three questions.
        AppTest.waitFor("the answers") { list.childCount == 3 }
        val first = list.getChildAt(0)
        assertEquals("What is 7 x 8?", first.findViewById<TextView>(R.id.tvQuestion).text)
        // the chosen option is checked, and the right one shows green
        assertTrue(first.findViewById<RadioButton>(R.id.optionB).isChecked)
        // The chosen option of the first question is also the right one, so it is green.
        assertEquals(result.getColor(R.color.green), first.findViewById<RadioButton>(R.id.optionB).currentTextColor)
        val second = list.getChildAt(1)
        assertTrue(second.findViewById<RadioButton>(R.id.optionC).isChecked)
        // In the second question, the chosen C is wrong and red, while the right answer A is
        // green.
        assertEquals(result.getColor(R.color.red), second.findViewById<RadioButton>(R.id.optionC).currentTextColor)
        assertEquals(result.getColor(R.color.green), second.findViewById<RadioButton>(R.id.optionA).currentTextColor)
        // the row is green where the chosen answer is right, red otherwise
        assertEquals(listOf(R.color.green, R.color.red).map { result.getColor(it) }, listOf(first, second).map { (it.findViewById<View>(R.id.bg).background as ColorDrawable).color })
    }

    @Test
    fun onlineExamWaitsForItsDayAndRefusesAStartMoreThanFiveMinutesLate() {
        // Logs in as the second student, whose online exams are not attempted.
        val online = page(studentExams("1000000002", "student102"), 2)
        AppTest.waitFor("the online exams") { "not attempted" in texts(online) }
        row(online, "Science").findViewById<View>(R.id.rlCircularItem).performClick()
        val waiting = AppTest.follow() as OnlineExamActivity
        assertEquals(listOf("Your exam will start in", "Waiting..", "false"),
            listOf(text(waiting, R.id.tvStatusMarksLabel), text(waiting, R.id.btnStartExam), waiting.findViewById<View>(R.id.btnStartExam).isEnabled.toString()))
        // "[12] day's" accepts one or two days, so the check holds however close the current time
        // is to a day boundary.
        assertTrue(text(waiting, R.id.tvStatusMarks).matches(Regex("[12] day's")))

        // The Mathematics exam started more than five minutes ago for this student, so opening it
        // is refused.
        row(online, "Mathematics").findViewById<View>(R.id.rlCircularItem).performClick()
        val late = AppTest.follow() as OnlineExamActivity
        assertEquals(listOf("Sorry, Time's up!", "You have not started the exam on time.", "Close"),
            listOf(text(late, R.id.tvStatusTitle), text(late, R.id.tvStatusMessage), text(late, R.id.btnStartExam)))
        // The Elvis chain is null only when neither exam 8 nor exam 10 has an attempt by student
        // 102.
        assertEquals(null, attempt(8, 102) ?: attempt(10, 102))
    }

    @Test
    fun staffSeesTheUpcomingExamsOfTheirSubjects() {
        // For staff, the upcoming exams are on the first page.
        val upcoming = page(staffExams().get(), 0)
        AppTest.waitFor("the upcoming exams") { "English" in texts(upcoming) }
        // Each exam type is followed by the class and the subject.
        assertEquals(listOf("Online Quiz", "9 A", "Science", "Mid Term", "9 A", "English"),
            texts(upcoming).filter { it in setOf("Online Quiz", "Mid Term", "9 A", "Science", "English", "Mathematics") })
    }

    @Test
    fun staffCreateAnExamThatThenShowsInTheirAndTheStudentsUpcomingExams() {
        val screen = staffExams()
        val create = createExamScreen(screen.get())
        // Selects the third exam type, whose max marks fill in as 100.
        create.findViewById<Spinner>(R.id.spExamType).setSelection(2)
        // Selects the second subject in the list.
        create.findViewById<Spinner>(R.id.spSubjects).setSelection(1)
        AppTest.waitFor("the type's max marks") { create.findViewById<EditText>(R.id.etMaxMarks).text.toString() == "100" }
        AppTest.type(create, R.id.etPassMarks to "35")
        // Three days ahead, from 10:00 to 13:00, so that start and end differ and the exam stays
        // upcoming.
        val day = LocalDate.now().plusDays(3)
        pick(create, R.id.tvFromDateExam, day, 10)
        pick(create, R.id.tvToDateExam, day, 13)
        create.findViewById<View>(R.id.tvSubmit).performClick()

        AppTest.waitFor("the exam created") { create.isFinishing }
        assertEquals("The exam created successfully", ShadowToast.getTextOfLatestToast())
        val exam = table("exams").last()
        // Checks the stored row: the class (SemSecID 11), the chosen subject and type (ids 3 and
        // 3), the marks, and times in the server's text form.
        assertEquals(listOf(11, 3, 3, 100, 35, "$day 10:00:00", "$day 13:00:00"), listOf(exam.get("SemSecID").asInt, exam.get("SubjectId").asInt,
            exam.get("ExamTypeId").asInt, exam.get("MaxMarks").asInt, exam.get("PassMarks").asInt, exam.get("StartTime").asString, exam.get("EndTime").asString))

        // back on the exams screen, and on the student's
        screen.pause().resume()
        val upcoming = page(screen.get(), 0)
        AppTest.waitFor("the new exam") { "Final Exam" in texts(upcoming) }
        LocalSession.logout()
        val students = page(studentExams(), 1)
        AppTest.waitFor("the student's new exam") { "Final Exam" in texts(students) }
        // The new exam's row on the student's side names English, the subject chosen.
        assertEquals(listOf("Final Exam", "English"), texts(row(students, "Final Exam")).filter { it == "Final Exam" || it == "English" })
    }

    @Test
    fun createExamRefusesMissingMarksPassMarksAboveMaxAndEqualTimes() {
        val create = createExamScreen(staffExams().get())
        // The max marks field fills in once the exam types have loaded.
        AppTest.waitFor("the type's max marks") { create.findViewById<EditText>(R.id.etMaxMarks).text.isNotEmpty() }
        val submit = create.findViewById<View>(R.id.tvSubmit)
        val passMarks = create.findViewById<EditText>(R.id.etPassMarks)
        submit.performClick()
        // Empty pass marks are refused on the field.
        assertEquals("Marks cannot be empty", passMarks.error)
        passMarks.setText("30")
        submit.performClick()
        // 30 is above the loaded max marks, so the form is refused with a toast.
        assertEquals("Pass marks cannot be greater than Max marks", ShadowToast.getTextOfLatestToast())
        passMarks.setText("10")
        submit.performClick()
        // No dates were picked, so start and end are the same and are refused.
        assertEquals("Exam start time should not be same as Exam end time", passMarks.error)
        assertFalse(create.isFinishing)
        // The exams table still holds its 10 rows, so nothing was added.
        assertEquals(10, table("exams").size)
    }

    @Test
    fun staffAddResultsOfTheClassThatTheStudentThenSees() {
        val add = addResultScreen()
        val students = add.findViewById<RecyclerView>(R.id.rvStudentList)
        // The two students in roll-number order.
        assertEquals(listOf("Roll No : 1", "Asha Rao", "Roll No : 2", "Ravi Rao"),
            texts(students).filter { it.startsWith("Roll") || it.endsWith("Rao") })
        students.getChildAt(0).findViewById<EditText>(R.id.etAddMarks).setText("23")
        // The second student is marked absent instead of given a mark.
        students.getChildAt(1).findViewById<CheckBox>(R.id.cbAbsent).performClick()
        add.findViewById<View>(R.id.tvSubmit).performClick()

        AppTest.waitFor("the results saved") { add.isFinishing }
        assertEquals("The results are saved", ShadowToast.getTextOfLatestToast())
        // An absent student is stored with -1 marks.
        assertEquals(listOf(23, -1), listOf(result(5, 101)?.get("MarksObtained")?.asInt, result(5, 102)?.get("MarksObtained")?.asInt))
        LocalSession.logout()
        // dropWhile starts at the 23 just added; the pass state follows it, and the subject is
        // four texts on.
        assertEquals(listOf("23", "Pass", "Science"), semesterResults(studentExams(), 0, "Class 9 A").dropWhile { it != "23" }.let { listOf(it[0], it[1], it[4]) })
    }

    @Test
    fun addResultsRefusesAMissingMarkAndAMarkAboveTheMaximum() {
        val add = addResultScreen()
        val students = add.findViewById<RecyclerView>(R.id.rvStudentList)
        students.getChildAt(0).findViewById<EditText>(R.id.etAddMarks).setText("20")
        // The second student has no mark and is not marked absent.
        add.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals("Please add all the results", ShadowToast.getTextOfLatestToast())
        students.getChildAt(1).findViewById<EditText>(R.id.etAddMarks).setText("26")
        add.findViewById<View>(R.id.tvSubmit).performClick()
        // 26 is above this exam's maximum.
        assertEquals("Marks obtained cannot be greater than Max marks", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        // A refused form saves no results at all.
        assertEquals(null, result(5, 101))
    }

    /** Logs in as Lakshmi (staff 202, Science and English in 9 A) and opens the exams screen from the dashboard. */
    private fun staffExams(): ActivityController<Activity> {
        // Logs in as staff member 202 and opens the exams screen from the dashboard.
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        dashboard.findViewById<View>(R.id.tvExams).performClick()
        // Returns the controller, not the activity, so tests can pause and resume the screen.
        return AppTest.next()
    }

    /** From the staff exams screen's menu, the class 9 A, to the create-exam screen with its types and subjects. */
    private fun createExamScreen(exams: Activity): CreateExamActivity {
        // The menu item with id action_apply_leave opens the list of classes for creating an exam.
        shadowOf(exams).clickMenuItem(R.id.action_apply_leave)
        val classes = (AppTest.follow() as CreateExamListActivity).findViewById<RecyclerView>(R.id.rvSemSelectionList)
        AppTest.waitFor("the classes") { classes.childCount == 1 }
        assertEquals(listOf("Class 9"), texts(classes).filter { it.startsWith("Class") })
        classes.getChildAt(0).findViewById<View>(R.id.llItemSemester).performClick()
        val create = AppTest.follow() as CreateExamActivity
        // Waits until all four exam types have loaded.
        AppTest.waitFor("the exam types") { create.findViewById<Spinner>(R.id.spExamType).adapter?.count == 4 }
        // The staff member's two subjects, in this order.
        assertEquals(listOf("Science", "English"), (0 until 2).map { create.findViewById<Spinner>(R.id.spSubjects).adapter.getItem(it) })
        return create
    }

    /** Picks the day and hour in the date-time picker that the field opens. */
    private fun pick(screen: Activity, field: Int, day: LocalDate, hour: Int) {
        screen.findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog()
        // DatePicker months count from zero, so one is taken from monthValue.
        picker.findViewById<DatePicker>(R.id.datePicker).updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        // The minute is set to 0, so the stored times end in :00:00.
        picker.findViewById<TimePicker>(R.id.timePicker).apply { currentHour = hour; currentMinute = 0 }
        picker.findViewById<View>(R.id.btnOkay).performClick()
    }

    /** Lakshmi's Add Exam Results tab, and the Science unit test's students to add results for. */
    private fun addResultScreen(): AddResultActivity {
        // For staff, the second pager page lists exams that still await results.
        val awaiting = page(staffExams().get(), 1)
        AppTest.waitFor("the exams awaiting results") { "Science" in texts(awaiting) }
        assertEquals(listOf("Unit Test", "Science"), texts(awaiting).filter { it in setOf("Unit Test", "Mid Term", "Science", "English", "Online Quiz") })
        row(awaiting, "Science").findViewById<View>(R.id.btnAddResult).performClick()
        val add = AppTest.follow() as AddResultActivity
        // Waits until both students' rows are in the list.
        AppTest.waitFor("the students") { add.findViewById<RecyclerView>(R.id.rvStudentList).childCount == 2 }
        return add
    }

    /** Logs in as Asha (student 101, class 9 A) and opens the exams screen from the dashboard. */
    private fun studentExams(account: String = "1000000001", password: String = "student101"): StudentExamViewPagerActivity {
        // Logs in as the given student, the first student by default.
        val dashboard = AppTest.login(R.id.btnStudent, account, password)
        dashboard.findViewById<View>(R.id.tvStudentExams).performClick()
        return AppTest.follow() as StudentExamViewPagerActivity
    }

    /** Taps the semester (its row in the first institute) and returns the texts of the results dialog. */
    private fun semesterResults(exams: Activity, row: Int, name: String): List<String> {
        // The semesters are listed on the first page.
        val screen = exams as StudentExamViewPagerActivity
        // Waits until the list has more than row children, so getChildAt(row) exists.
        AppTest.waitFor("the semesters") { (page(screen, 0).findViewById<RecyclerView>(R.id.rvSub)?.childCount ?: 0) > row }
        page(screen, 0).findViewById<RecyclerView>(R.id.rvSub).getChildAt(row).findViewById<View>(R.id.rlCourseLayout).performClick()
        // The results dialog is tagged with the semester's name.
        AppTest.waitFor("the results dialog") { screen.supportFragmentManager.findFragmentByTag(name)?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag(name) as DialogFragment
        // Waits until the dialog has marks to show.
        AppTest.waitFor("the marks") { dialog.requireView().findViewById<RecyclerView>(R.id.rvExamsList).childCount > 0 }
        return texts(dialog.requireView())
    }

    /** The view of the pager's page at the index, shown by selecting it. */
    private fun page(screen: Activity, index: Int): View {
        // Selecting the page makes the pager create its fragment.
        screen.findViewById<ViewPager>(R.id.viewpager).currentItem = index
        val pages = (screen as FragmentActivity).supportFragmentManager
        // android:switcher:<pager id>:<index> is the tag FragmentPagerAdapter gives each page's
        // fragment.
        AppTest.waitFor("page $index") { pages.findFragmentByTag("android:switcher:${R.id.viewpager}:$index")?.view != null }
        return pages.findFragmentByTag("android:switcher:${R.id.viewpager}:$index")!!.requireView()
    }

    /** The list row (under the page) that shows the text. */
    private fun row(page: View, text: String): View {
        val list = page.findViewById<RecyclerView>(R.id.rvExamsList)
        // first() fails if no row shows the text.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    /** Puts the exam's start that many seconds from now on the school's clock, and its end minutes (or seconds) after. */
    private fun schedule(examId: Int, startInSeconds: Long, minutes: Long, endInSeconds: Long? = null) {
        // Times are taken in the Asia/Kolkata zone and written in the server's yyyy-MM-dd HH:mm:ss
        // form.
        val now = LocalDateTime.now(ZoneId.of("Asia/Kolkata"))
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // addProperty replaces the field in the server's own JSON row, which table returns without
        // copying.
        exam(examId).addProperty("StartTime", now.plusSeconds(startInSeconds).format(format))
        // Without endInSeconds, the end is the start plus minutes: for example, startInSeconds 3
        // and minutes 30 ends 30 minutes and 3 seconds from now.
        exam(examId).addProperty("EndTime", (endInSeconds?.let { now.plusSeconds(it) } ?: now.plusSeconds(startInSeconds).plusMinutes(minutes)).format(format))
    }

    /** Opens Asha's online exam of the subject from the Online Exams tab, asked for after the setup. */
    private fun openOnlineExam(subject: String, setup: () -> Unit): ActivityController<Activity> {
        val exams = studentExams()
        // The setup runs after the login but before the online tab is selected, so the tab loads
        // the edited times.
        setup()
        val online = page(exams, 2)
        AppTest.waitFor("the online exams") { subject in texts(online) }
        row(online, subject).findViewById<View>(R.id.rlCircularItem).performClick()
        // Returns the controller, so tests can pause and resume the exam.
        return AppTest.next()
    }

    /** The shown page of the exam's question with the number, or null. */
    private fun question(exam: OnlineExamActivity, number: Int): View? = exam.supportFragmentManager.fragments
        .filterIsInstance<OnlineQuestionFragment>().mapNotNull { it.view }
        .firstOrNull { it.findViewById<TextView>(R.id.tvQuestionNo).text == "Question $number" }

    /** The question on the pager's current page. */
    private fun pagerQuestion(exam: OnlineExamActivity): String? = exam.supportFragmentManager.fragments
        .filterIsInstance<OnlineQuestionFragment>().firstOrNull { it.isResumed }?.view?.findViewById<TextView>(R.id.tvQuestion)?.text?.toString()

    /** Waits for the question's page to be the current one and taps the option. */
    private fun answer(exam: OnlineExamActivity, number: Int, text: String, option: Int) {
        // Waits for both the current page's question text and the numbered page before tapping.
        AppTest.waitFor("question $number") { pagerQuestion(exam) == text && question(exam, number) != null }
        question(exam, number)!!.findViewById<View>(option).performClick()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Each row of the server's named table as a JSON object.
     */
    private fun table(name: String) = server.data.getAsJsonArray(name).map { it.asJsonObject }

    private fun exam(id: Int): JsonObject = table("exams").first { it.get("ExamId").asInt == id }

    /**
     * null when the student has no result for the exam.
     */
    private fun result(examId: Int, studentId: Int) =
        table("examResults").firstOrNull { it.get("ExamId").asInt == examId && it.get("StudentId").asInt == studentId }

    /**
     * null when the student made no attempt at the exam.
     */
    private fun attempt(examId: Int, studentId: Int) =
        table("examAttempts").firstOrNull { it.get("ExamId").asInt == examId && it.get("StudentId").asInt == studentId }

    /** The shown texts under the view, top to bottom. */
    private fun texts(view: View) = AppTest.shownTexts(view)
}
