/*
 * Drives the student diary against the local test server. store() appends notes to the server's
 * diaryNotes array before openDiary() logs in and waits for the first month's answer. Tests then
 * move the calendar pager, page through a long month, create and edit a note for a chosen day, and
 * run the pin, trash, restore and archive options. Options go through choose() and confirm().
 * Server rows check what was saved, and calling onResume is how a test makes the diary reload.
 */
package khee.app.vidya.notes

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.diary.CreateNoteActivity
import khee.app.vidya.diary.NoteListActivity
import khee.app.vidya.diary.UserDiaryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The diary: notes by month, create and edit, pin, trash, restore, archive. */
@RunWith(RobolectricTestRunner::class)
class DiaryJobsTest {

    /**
     * A new server for each test, stopped in stop().
     */
    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Fixed once per test. Stored note dates and the expected dates are all built from it.
     */
    private val today: LocalDate = LocalDate.now()

    @After
    fun stop() = server.stop()

    @Test
    fun diaryShowsTheNotesOfTheShownMonth() {
        store(1, "Maths test", today.withDayOfMonth(20))
        store(1, "Library visit", today.withDayOfMonth(3))
        // Day 20 and below exist in every month, so these dates are valid whenever the test runs.
        store(1, "Project due", today.minusMonths(1).withDayOfMonth(10))
        val diary = openDiary()
        assertEquals(today.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)), diary.findViewById<Toolbar>(R.id.toolbar).subtitle)
        // Notes are listed by date, so day 3 comes before day 20, and last month's note is left
        // out.
        assertEquals(listOf("Library visit", "Maths test"), titles(diary.findViewById(R.id.rvDiaryList)))

        // Page 12 is the current month, as the day-5 pick in the note-writing test shows, so page
        // 11 is the month before.
        diary.findViewById<ViewPager>(R.id.calendar_viewpager).currentItem = 11
        // Two seconds of main looper time let the page change settle and its load start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppTest.waitFor("last month's notes") { titles(diary.findViewById(R.id.rvDiaryList)) == listOf("Project due") }
    }

    @Test
    fun aMonthLongerThanAPageLoadsTheRestOfThatMonthAndAgainAfterAReload() {
        store(1, "Project due", today.minusMonths(1).withDayOfMonth(10))
        (1..17).forEach { store(1, "Note $it", today.withDayOfMonth(it)) }
        val diary = openDiary()
        val list = diary.findViewById<RecyclerView>(R.id.rvDiaryList)
        // The second pass, after the onResume reload, checks that the month's paging starts again
        // from its first page.
        repeat(2) {
            AppTest.waitFor("the month's first page") { list.adapter!!.itemCount == 16 }
            // Binding row 11 requests the month's 17th note, and last month's note must not be
            // added.
            list.scrollToPosition(10)
            AppTest.waitFor("the month's second page") { list.adapter!!.itemCount == 17 }
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(diary)
        }
    }

    @Test
    fun studentWritesANoteForAChosenDayAndEditsIt() {
        val diary = openDiary()
        assertEquals("No notes found!", diary.findViewById<TextView>(R.id.tvErrorMessage).text.toString())
        // Page 12 of the calendar pager is the current month. The test taps its day cell reading
        // "5".
        val days = (diary.findViewById<ViewPager>(R.id.calendar_viewpager).adapter as khee.app.vidya.views.SlideCalendarView.CalendarViewPagerAdapter)
            .getCalendarView(12)!!.findViewById<RecyclerView>(R.id.rvCalendarList)
        (0 until days.childCount).map { days.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvDay).text.toString() == "5" }.findViewById<View>(R.id.llView).performClick()

        diary.findViewById<View>(R.id.tvCreateNew).performClick()
        val create = AppTest.follow() as CreateNoteActivity
        // an empty note is not saved
        shadowOf(create).clickMenuItem(R.id.action_save)
        assertEquals("Note Title is empty", create.findViewById<TextView>(R.id.etNoteTitle).error)
        AppTest.type(create, R.id.etNoteTitle to "Buy a geometry box", R.id.etNoteDescription to "Compass and protractor")
        shadowOf(create).clickMenuItem(R.id.action_save)
        AppTest.waitFor("the saved note") { create.isFinishing }
        val note = server.rows("diaryNotes").last()
        // The note is saved for day 5 of this month with the student's owner value.
        assertEquals(listOf("1:101", today.withDayOfMonth(5).toString(), "Compass and protractor"),
            listOf("Owner", "NoteDate", "Description").map { note.get(it).asString })

        // Calling onResume directly makes the diary load the month again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(diary)
        val list = diary.findViewById<RecyclerView>(R.id.rvDiaryList)
        AppTest.waitFor("the note in the diary") { titles(list) == listOf("Buy a geometry box") }
        list.getChildAt(0).findViewById<View>(R.id.llEventLayout).performClick()
        val edit = AppTest.follow() as CreateNoteActivity
        assertEquals("Edit Note", edit.findViewById<Toolbar>(R.id.toolbar).subtitle)
        AppTest.type(edit, R.id.etNoteDescription to "Compass, protractor and a ruler")
        shadowOf(edit).clickMenuItem(R.id.action_save)
        AppTest.waitFor("the edited note") { edit.isFinishing }
        // The edit keeps the note's NoteId and date.
        assertEquals(listOf("Compass, protractor and a ruler", today.withDayOfMonth(5).toString(), note.get("NoteId").asString),
            listOf("Description", "NoteDate", "NoteId").map { server.rows("diaryNotes").last().get(it).asString })
        // Only one row has the title, so the edit updated the note instead of adding one.
        assertEquals(1, server.rows("diaryNotes").count { it.get("Title").asString == "Buy a geometry box" })
    }

    @Test
    fun notesArePinnedTrashedRestoredAndArchived() {
        store(1, "Maths test", today.withDayOfMonth(20))
        store(1, "Library visit", today.withDayOfMonth(3))
        val diary = openDiary()
        val list = diary.findViewById<RecyclerView>(R.id.rvDiaryList)

        // Row 1 is "Maths test", since rows are sorted by date.
        choose(list, 1, R.id.tvPinNote)
        AppTest.waitFor("the pin") { list.childCount == 2 && list.getChildAt(1).findViewById<View>(R.id.imgPin).isShown }
        assertEquals("Note pinned", ShadowToast.getTextOfLatestToast())
        // Row 0, "Library visit", goes to the trash and leaves the diary list.
        choose(list, 0, R.id.tvDelete)
        AppTest.waitFor("the note gone to the trash") { titles(list) == listOf("Maths test") }

        diary.findViewById<View>(R.id.tvPinList).performClick()
        val pins = AppTest.follow() as NoteListActivity
        assertEquals("Pins", pins.supportActionBar!!.title)
        // The pin list also shows a pinned note from the server's stub data.
        AppTest.waitFor("the pins") { titles(pins.findViewById(R.id.rvDeletedList)) == listOf("Science fair idea", "Maths test") }

        diary.findViewById<View>(R.id.tvDeletedList).performClick()
        val trash = AppTest.follow() as NoteListActivity
        assertEquals("Trash", trash.supportActionBar!!.title)
        val deleted = trash.findViewById<RecyclerView>(R.id.rvDeletedList)
        // The trash holds a stub note besides the one just deleted.
        AppTest.waitFor("the trash") { titles(deleted) == listOf("Old timetable", "Library visit") }
        choose(deleted, 1, R.id.action_retrieve)
        // Restoring and archiving each ask in an AlertDialog, confirmed with its positive button.
        confirm()
        AppTest.waitFor("the restored note") { titles(deleted) == listOf("Old timetable") }
        choose(deleted, 0, R.id.action_archive)
        confirm()
        AppTest.waitFor("the empty trash") { deleted.adapter!!.itemCount == 0 }
        // The archived note is stored with Status 3 and the restored one with Status 1.
        assertEquals(listOf(3, 1), listOf("Old timetable", "Library visit").map { title ->
            server.rows("diaryNotes").first { it.get("Title").asString == title }.get("Status").asInt
        })
    }

    @Test
    fun diarySaysTheNotesCouldNotBeLoadedWhenTheServerCannotBeReached() {
        val diary = openDiary()
        // With the server stopped, the reload from onResume cannot reach it and the diary shows
        // its failure text.
        server.stop()
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(diary)
        AppTest.waitFor("the failure message") { diary.findViewById<TextView>(R.id.tvErrorMessage).text.toString() == "Unable to load notes!" }
    }

    /** Logs the student in and opens the diary, waiting for the current month's answer. */
    private fun openDiary(): UserDiaryActivity {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101")
        while (app.nextStartedActivity != null) Unit
        dashboard.findViewById<View>(R.id.tvDiary).performClick()
        val diary = AppTest.follow() as UserDiaryActivity
        // Three seconds of main looper time let the diary's first load start before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        AppTest.waitFor("the month's notes") {
            val message = diary.findViewById<TextView>(R.id.tvErrorMessage).text.toString()
            // The answer counts as arrived when the message is neither "Loading" nor "Invalid
            // request!" and there is either some message or at least one row. This covers both an
            // empty month and a filled one.
            message != "Loading" && message != "Invalid request!" && (message.isNotEmpty() || diary.findViewById<RecyclerView>(R.id.rvDiaryList).childCount > 0)
        }
        return diary
    }

    /** Picks the item in the options menu of the row. */
    private fun choose(list: RecyclerView, row: Int, item: Int) {
        // Clicking the row's options control opens a PopupMenu, which Robolectric records as the
        // latest one.
        list.getChildAt(row).findViewById<View>(R.id.tvOptions).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the chosen item, as a tap on it would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** A note the student wrote earlier, as the server holds it. */
    private fun store(status: Int, title: String, date: LocalDate) {
        // Writes straight into the server's data, so this must come before openDiary() for the
        // first load to include the note.
        server.data.getAsJsonArray("diaryNotes").add(JsonObject().apply {
            // Ids start at 100 plus the current row count, so notes added one after another get
            // different ids.
            addProperty("NoteId", 100 + server.rows("diaryNotes").size)
            addProperty("Owner", "1:101")
            addProperty("Title", title)
            addProperty("Description", "")
            addProperty("BgColor", "-5046272")
            addProperty("NoteDate", date.toString())
            addProperty("Status", status)
            // CreatedAt is the note's date at 08:00:00.
            addProperty("CreatedAt", "$date 08:00:00")
            addProperty("UpdatedAt", "")
        })
    }

    /**
     * Reads only laid-out children, so rows not yet bound are left out.
     */
    private fun titles(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
}
