/*
 * Drives the class notes screens against the local test server. openClassNotes logs in, and as a
 * parent first chooses a child card. It opens Class notes, which starts a subject picker, taps the
 * chosen subject and hands the picker's result back by hand. The tests then check the chapter
 * spinner, paging of the notes list, a note's details and attachment in the media viewer, and a
 * staff member creating a note with a file. Server rows and stored files confirm what was sent.
 */
package khee.app.vidya.notes

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import khee.app.imagepicker.MediaViewPagerActivity
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.classnotes.view.ClassNotesActivity
import khee.app.vidya.classnotes.view.ClassNotesDetailsActivity
import khee.app.vidya.classnotes.view.CreateClassNotesActivity
import khee.app.vidya.events.api.Media
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** Class notes: pick class, subject and chapter, the paged list, a note's details, staff create a note with a file. */
@RunWith(RobolectricTestRunner::class)
class ClassNotesJobsTest {

    /**
     * A new server for each test, stopped in stop().
     */
    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun studentPicksSubjectAndChapterAndPagesThroughTheNotes() {
        val notes = openClassNotes(R.id.btnStudent, "1000000001", "student101", "Mathematics")
        val spinner = notes.findViewById<Spinner>(R.id.spinnerChapter)
        // The chapter spinner lists the chapters of Mathematics, Fractions first, and the list
        // opens on the first chapter.
        assertEquals(listOf("Fractions", "Algebra"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        val list = notes.findViewById<RecyclerView>(R.id.rvClassNotes)
        assertEquals("Fractions on the number line", rowTitle(list, 0))

        // the first page holds 10 of the chapter's 12 notes; reaching its 5th row asks for the rest
        assertEquals(10, list.adapter!!.itemCount)
        // Scrolling binds row 5, which starts the request for the remaining two notes.
        list.scrollToPosition(4)
        AppTest.waitFor("the second page") { list.adapter!!.itemCount == 12 }
        list.scrollToPosition(11)
        // The last of the 12 notes is at position 11.
        AppTest.waitFor("the last note") { rowTitle(list, 11) == "What a fraction is" }

        // as a tap does, the listener hears the layout once; Robolectric's one-argument setSelection also calls it at once,
        // and the second refresh's page could land beside the first
        spinner.setSelection(1, false)
        AppTest.waitFor("the notes of Algebra") { list.adapter!!.itemCount == 1 && rowTitle(list, 0) == "Letters for numbers" }
        // The row's texts include a line made of class, section, subject and chapter.
        assertTrue("9 A Mathematics Algebra" in texts(list.getChildAt(0)))
    }

    @Test
    fun noteDetailsShowItsAttachmentWhichOpensInTheMediaViewer() {
        // A parent first opens child card 0 before Class notes.
        val notes = openClassNotes(R.id.btnParent, "3000000001", "parent301", "Mathematics", child = 0)
        val list = notes.findViewById<RecyclerView>(R.id.rvClassNotes)
        list.getChildAt(0).findViewById<View>(R.id.classNotesCard).performClick()
        val details = AppTest.follow() as ClassNotesDetailsActivity
        val files = details.findViewById<RecyclerView>(R.id.rvBooksList)
        AppTest.waitFor("the attachment") { files.childCount == 1 }
        // The details text must match exactly, including the blank lines between the class,
        // subject and chapter lines.
        assertTrue(AppTest.screenText(details).containsAll(listOf("Fractions on the number line", "1 file's", "Suresh Kumar",
            "Class Name: 9 A\n\nSubject Name : Mathematics\n\nChapter Name : Fractions\n\n")))

        files.getChildAt(0).findViewById<View>(R.id.imgBookCaver).performClick()
        val viewer = AppTest.follow()
        // A tap on the attachment's image starts the media viewer with that single file.
        assertTrue(viewer is MediaViewPagerActivity)
        @Suppress("UNCHECKED_CAST")
        val media = viewer.intent.getSerializableExtra(MediaViewPagerActivity.MEDIA_ITEM) as ArrayList<Media>
        assertArrayEquals(File("stubs/server/files/fractions-chart.png").readBytes(), URL(media.single().imageUrl).readBytes())
    }

    @Test
    fun teacherCreatesANoteWithAFileAndSeesItInTheList() {
        val notes = openClassNotes(R.id.btnStaff, "2000000002", "staff202", "Science")
        val list = notes.findViewById<RecyclerView>(R.id.rvClassNotes)
        // Science opens on its first chapter, whose only note is this one.
        assertEquals("Reflection of light", rowTitle(list, 0))

        notes.findViewById<View>(R.id.fileUpload).performClick()
        val create = AppTest.follow() as CreateClassNotesActivity
        // The create screen opens with "Light" already in the heading field.
        assertEquals("Light", create.findViewById<EditText>(R.id.etHeading).text.toString())
        AppTest.type(create, R.id.etHeading to "Refraction", R.id.etDescription to "Light bends when it enters glass.",
            R.id.etRemarks to "Bring a glass slab")
        create.findViewById<View>(R.id.tvMore).performClick()
        // The "more" control starts a content picker for a result. The test answers it with a copy
        // of a stub PNG.
        val pick = forResult(create)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "documents/refraction.png").apply {
            parentFile!!.mkdirs(); writeBytes(File("stubs/server/files/sports-day.png").readBytes())
        }
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Idling lets the picked file's name appear on the screen before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("refraction.png" in AppTest.screenText(create).joinToString())

        create.findViewById<View>(R.id.btnSubmit).performClick()
        // The activity finishes only after submitting, which covers the note and its file.
        AppTest.waitFor("the note and its file") { create.isFinishing }
        // The result goes back by hand with no data. The list then reloads with the new note
        // first.
        shadowOf(notes).receiveResult(create.intent, shadowOf(create).resultCode, null)
        AppTest.waitFor("the new note in the list") { list.adapter!!.itemCount == 2 && rowTitle(list, 0) == "Refraction" }
        assertTrue("1 file's" in texts(list.getChildAt(0)))

        val stored = server.rows("classNotes").last()
        // The stored row must carry these class, subject, chapter and staff ids, in that order of
        // fields.
        assertEquals(listOf(11, 2, 3, 202), listOf("ClassId", "SubjectId", "ChapterId", "StaffId").map { stored.get(it).asInt })
        assertEquals("Bring a glass slab", stored.get("Remarks").asString)
        val uploaded = stored.getAsJsonArray("Files").single().asJsonObject.get("FileUrl").asString
        // The uploaded file is stored under the server's files directory with the same bytes as
        // the picked file.
        assertArrayEquals(file.readBytes(), File(server.filesDir, uploaded).readBytes())
    }

    @Test
    fun aChapterWithoutNotesSaysSoAndANoteNeedsADescription() {
        val notes = openClassNotes(R.id.btnStaff, "2000000002", "staff202", "Science")
        // The one-argument setSelection makes the spinner listener run at once, which loads the
        // second chapter, one without notes.
        notes.findViewById<Spinner>(R.id.spinnerChapter).setSelection(1)
        AppTest.waitFor("the empty chapter") { "Failed to get class notes." in AppTest.screenText(notes) }
        assertEquals(0, notes.findViewById<RecyclerView>(R.id.rvClassNotes).adapter!!.itemCount)

        notes.findViewById<View>(R.id.fileUpload).performClick()
        val create = AppTest.follow() as CreateClassNotesActivity
        create.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Description is Required", create.findViewById<EditText>(R.id.etDescription).error)
        // The row count stays at 14, so the rejected submit stored no note.
        assertEquals(14, server.rows("classNotes").size)
    }

    /** Logs in, opens Class notes from the dashboard and picks the subject in the class picker it opens; waits for the notes. */
    private fun openClassNotes(type: Int, account: String, password: String, subject: String, child: Int = -1): ClassNotesActivity {
        var dashboard = AppTest.loginToDashboard(type, account, password)
        if (child >= 0) {
            val children = dashboard.findViewById<RecyclerView>(R.id.rvCardList)
            AppTest.waitFor("the children") { children.childCount > child }
            children.getChildAt(child).performClick()
            dashboard = AppTest.follow()
        }
        // Empties the queue of started activities so the follow() calls below see only what the
        // Class notes click starts.
        while (app.nextStartedActivity != null) Unit
        dashboard.findViewById<View>(R.id.tvClassNotes).performClick()
        val notes = AppTest.follow() as ClassNotesActivity
        // ClassNotesActivity starts the picker itself, so a second follow() reaches it.
        val picker = AppTest.follow()
        val rows = picker.findViewById<RecyclerView>(R.id.recyclerView)
        AppTest.waitFor("the subjects") { subject in AppTest.screenText(picker) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { subject in texts(it) }.performClick()
        assertTrue(picker.isFinishing)
        // The picker finishes with its result, and Robolectric does not deliver it, so it is
        // passed to the notes screen here.
        shadowOf(notes).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Returns once at least one note row is laid out.
        AppTest.waitFor("the class notes") { notes.findViewById<RecyclerView>(R.id.rvClassNotes).childCount > 0 }
        return notes
    }

    /**
     * Takes the next start that asked for a result from this activity's shadow.
     */
    private fun forResult(activity: Activity) = shadowOf(activity).nextStartedActivityForResult

    /**
     * Gives null when the position is not bound, so wait conditions stay false instead of
     * throwing.
     */
    private fun rowTitle(list: RecyclerView, position: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.tvClassName)?.text?.toString()

    /**
     * Collects texts depth first, in child order. EditText is a TextView, so its content counts
     * too, and views of other kinds add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
