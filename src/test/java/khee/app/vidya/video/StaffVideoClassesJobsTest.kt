package khee.app.vidya.video

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.lorsavan.utlis.getDate
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.videoclasses.SelectSemesterClassActivity
import khee.app.vidya.videoclasses.StaffMyUploadsActivity
import khee.app.vidya.videoclasses.UploadVideoActivity
import khee.app.vidya.videoclasses.VideoClassesPagerActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import school.server.SchoolServer
import java.io.File
import java.util.Calendar

/** Staff video classes: my uploads with edit, share and delete, uploading a new class. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class StaffVideoClassesJobsTest {

    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun staffEditsSharesAndDeletesTheirUploads() {
        // the algebra class sits in a chapter, which its edit keeps
        video(server) { it.int("VideoClassId") == 1 }!!.addProperty("ChapterId", 2)
        // in the junior college, where the shared copy goes
        val uploads = openMyUploads(AppTest.loginToDashboard(R.id.btnStaff, "2000000001", "staff201", institute = 1))
        // The uploads pager's first page holds the staff member's own uploads.
        val list = VideoClassesJobsTest.page(uploads.get(), 0)
        // The junior college session starts with three uploads, listed in this order.
        AppTest.waitFor("the uploads") { VideoClassesJobsTest.titles(list) == listOf("Geometry next term", "Fractions on YouTube", "Algebra basics") }

        // Deleting asks for confirmation, and the next line accepts it.
        VideoClassesJobsTest.row(list, "Geometry next term").findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        AppTest.waitFor("the deletion") { VideoClassesJobsTest.titles(list) == listOf("Fractions on YouTube", "Algebra basics") }
        // The deleted upload's row is gone from the server.
        assertEquals(null, video(server) { it.int("VideoClassId") == 3 })

        VideoClassesJobsTest.row(list, "Algebra basics").findViewById<View>(R.id.imgEdit).performClick()
        val edit = openEditor(uploads)
        // The editor opens filled in with the upload's current title.
        assertEquals("Algebra basics", edit.findViewById<TextView>(R.id.etTitle).text.toString())
        edit.findViewById<TextInputEditText>(R.id.etTitle).setText("Algebra basics, part 1")
        edit.findViewById<View>(R.id.btnUpload).performClick()
        AppTest.waitFor("the edit") { edit.isFinishing }
        // The ChapterId set at the start survives an edit that only changed the title.
        assertEquals(2, video(server) { it.int("VideoClassId") == 1 }!!.int("ChapterId"))
        // The list was stopped behind the editor, so a restart and resume make it load again.
        uploads.restart().resume()
        AppTest.waitFor("the edited title") { VideoClassesJobsTest.titles(list) == listOf("Fractions on YouTube", "Algebra basics, part 1") }

        VideoClassesJobsTest.row(list, "Fractions on YouTube").findViewById<View>(R.id.imgShare).performClick()
        // Sharing opens the same editor.
        val share = openEditor(uploads)
        // A new section and subject send the copy to another class.
        pickSubject(share, "A", "PHY")
        share.findViewById<TextInputEditText>(R.id.etTitle).setText("Fractions for PUC")
        share.findViewById<View>(R.id.btnUpload).performClick()
        AppTest.waitFor("the share") { share.isFinishing }
        assertEquals("Video Shared Successfully!", ShadowToast.getTextOfLatestToast())
        val copy = video(server) { it.str("VideoTitle") == "Fractions for PUC" }!!
        // The copy takes the picked class and subject and keeps the source's YouTube link.
        assertEquals(listOf(21, 4, "https://www.youtube.com/watch?v=fracLesson1"), listOf(copy.int("ClassID"), copy.int("SubjectId"), copy.str("YouTubeVideoUrl")))
        uploads.restart().resume()
        AppTest.waitFor("the copy in the uploads") { VideoClassesJobsTest.titles(list).size == 3 }
        // Both the original and the copy exist on the server.
        assertEquals(2, server.rows("videoClasses").count { it.str("VideoTitle").startsWith("Fractions") })
    }

    @Test
    fun staffUploadsAVideoClassThatTheClassSeesWithinItsWindow() {
        // Without the institute argument, login uses the default institute.
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000001", "staff201")
        val uploads = openMyUploads(dashboard)
        val list = VideoClassesJobsTest.page(uploads.get(), 0)
        AppTest.waitFor("the uploads") { VideoClassesJobsTest.titles(list).size == 3 }
        // This menu item opens the upload editor on the uploads screen.
        shadowOf(uploads.get()).clickMenuItem(R.id.action_downloads)
        val upload = openEditor(uploads)

        pickSubject(upload, "A", "MAT")
        // Picking a subject fills the title with the subject's name, which the test then replaces.
        assertEquals("MAT", upload.findViewById<TextView>(R.id.etTitle).text.toString())
        upload.findViewById<TextInputEditText>(R.id.etTitle).setText("Linear equations")
        upload.findViewById<TextInputEditText>(R.id.etDescription).setText("Solving for x")
        pickVideo(upload)
        // a start picked for next week, then the schedule dropped: published from now
        upload.findViewById<View>(R.id.cbSchedulePublish).performClick()
        // Picks a start date a week ahead while scheduling is on.
        pickDate(upload, R.id.tvFromDate, Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 7) })
        upload.findViewById<View>(R.id.cbSchedulePublish).performClick()
        // The first ten characters of getDate, compared with %tF, show the date in yyyy-MM-dd
        // form; unticking the schedule resets the start to today.
        assertEquals(String.format("%tF", Calendar.getInstance()), upload.findViewById<TextView>(R.id.tvFromDate).getDate()!!.substring(0, 10))
        // published until the day after tomorrow
        upload.findViewById<View>(R.id.cbSchedulePublish).performClick()
        // The end date is two days after today, and only its day is checked on the server.
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }
        pickDate(upload, R.id.tvToDate, end)

        // Selects the spinner's second entry, and idling the main looper lets its selection
        // listener run before the upload.
        upload.findViewById<Spinner>(R.id.spinner).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()

        upload.findViewById<View>(R.id.btnUpload).performClick()
        // The screen reports success in text on the screen rather than by closing.
        AppTest.waitFor("the upload") { "Uploaded Successfully..!" in AppTest.screenText(upload) }
        val stored = video(server) { it.str("VideoTitle") == "Linear equations" }!!
        // The stored row holds the picked class, subject and chapter, the uploading staff id and
        // the description.
        assertEquals(listOf(11, 1, 2, 201, "Solving for x"),
            listOf(stored.int("ClassID"), stored.int("SubjectId"), stored.int("ChapterId"), stored.int("StaffId"), stored.str("VideoDescription")))
        assertEquals(String.format("%tF", end), stored.str("PublishEndTime").substring(0, 10))
        // The file stored as the compressed video has the same bytes as the picked file.
        assertEquals(File(server.filesDir, stored.str("CompressedVideoUrl")).readBytes().toList(), video.readBytes().toList())
        // A thumbnail file was stored as well, and it is not empty.
        assertTrue(File(server.filesDir, stored.str("VideoThumbnailUrl")).length() > 0)

        upload.findViewById<View>(R.id.btnDone).performClick()
        // Done closes the editor.
        assertTrue(upload.isFinishing)
        uploads.restart().resume()
        // The new upload leads the refreshed list.
        AppTest.waitFor("the new upload") { VideoClassesJobsTest.titles(list).firstOrNull() == "Linear equations" }

        // the class's students see it in the subject's tab
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Clears the queued started activities so the student's login is not confused with the
        // staff session.
        app.clearNextStartedActivities()
        val student = AppTest.loginToDashboard(R.id.btnStudent, "1000000002", "student102")
        // Clears again, so that the video classes screen is the next one followed.
        app.clearNextStartedActivities()
        student.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_video_classes, 0)
        val pager = AppTest.follow() as VideoClassesPagerActivity
        AppTest.waitFor("the maths classes") {
            // runCatching turns any failure while the pager's first page is not there yet into
            // null, so the wait retries.
            runCatching { VideoClassesJobsTest.titles(VideoClassesJobsTest.page(pager, 0)).firstOrNull() }.getOrNull() == "Linear equations"
        }
    }

    @Test
    fun leavingTheClassPickerBeforeItsCourseListArrivesKeepsTheAppRunning() {
        // The test passes if the app keeps running, since no assertion follows.
        val uploads = openMyUploads(AppTest.loginToDashboard(R.id.btnStaff, "2000000001", "staff201"))
        AppTest.waitFor("the uploads") { VideoClassesJobsTest.titles(VideoClassesJobsTest.page(uploads.get(), 0)).size == 3 }
        shadowOf(uploads.get()).clickMenuItem(R.id.action_downloads)
        val upload = openEditor(uploads)
        // Tapping subject selection starts the class picker, whose intent is built again just
        // below.
        upload.findViewById<View>(R.id.subjectSelection).performClick()
        // the picker is left as soon as it has asked for the institute's one course, whose sections it would open
        Robolectric.buildActivity(SelectSemesterClassActivity::class.java, AppTest.started()).create().start().stop().destroy()
        // The test waits for a log under this tag as the sign that the reply was handled after the
        // picker was destroyed.
        AppTest.waitFor("the course list's reply") { ShadowLog.getLogsForTag("FCM_KEY").isNotEmpty() }
    }

    /** The picked video in the device's gallery. */
    private val video = File(RuntimeEnvironment.getApplication().cacheDir, "DCIM/lesson.mp4").apply {
        // The gallery video sits under the app's cache in DCIM.
        parentFile!!.mkdirs()
        // Writes 4096 bytes where byte i holds i mod 251, so byte 300 holds 49. The upload check
        // compares these exact bytes.
        writeBytes(ByteArray(4096) { (it % 251).toByte() })
    }

    /** The device's media store with the one video, whose first frame the host's media retriever gives. */
    class MediaStore : ContentProvider() {
        /**
         * Stands in for the media store provider and reports itself created.
         */
        override fun onCreate() = true
        /**
         * Every query, whatever its URI or arguments, returns one row whose _data column is the
         * video's path.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(File(context!!.cacheDir, "DCIM/lesson.mp4").path)) }
        override fun getType(uri: Uri) = "video/mp4"
        /**
         * Opens the video read-only for anyone reading the content URI.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "DCIM/lesson.mp4"), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Writes are ignored: insert gives no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Picks the gallery's video as the user would, in the picker the screen starts. */
    private fun pickVideo(upload: Activity) {
        // Registers the provider under the "media" authority, which the content URI returned below
        // uses.
        Robolectric.setupContentProvider(MediaStore::class.java, "media")
        // Every file descriptor maps to the data source key "lesson.mp4", so the shadow retriever
        // finds the frames added for it.
        DataSource.setFileDescriptorTransform { _, _ -> "lesson.mp4" }
        val frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // The same blue frame is registered at times -1 and 0, so a request for either time yields
        // it.
        listOf(-1L, 0L).forEach { ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("lesson.mp4"), it, frame) }
        upload.findViewById<View>(R.id.tvSelectVideo).performClick()
        val pick = app.nextStartedActivity
        // The video is chosen through ACTION_PICK, not a document pick.
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/video/media/7")))
        // The thumbnail is shown once the retriever's frame is decoded into a bitmap.
        AppTest.waitFor("the video's thumbnail") { upload.findViewById<ImageView>(R.id.imgVideoImage).drawable is BitmapDrawable }
    }

    /** Taps the date field and picks the day in its date-time picker. */
    private fun pickDate(upload: Activity, field: Int, day: Calendar) {
        // Tapping the field opens a dialog holding a DatePicker and an okay button.
        upload.findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog()
        // Calendar's month is zero-based, as DatePicker expects, so it passes straight through.
        picker.findViewById<DatePicker>(R.id.datePicker).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.findViewById<View>(R.id.btnOkay).performClick()
    }

    /** Picks the section and subject in the class picker the screen starts, and hands the choice back. */
    private fun pickSubject(upload: Activity, section: String, subject: String) {
        // Opens the class picker.
        upload.findViewById<View>(R.id.subjectSelection).performClick()
        val select = AppTest.follow()
        AppTest.waitFor("the sections") { textView(select, section) != null }
        // The section's text view is not the clickable part, so clickRow taps its row.
        clickRow(textView(select, section)!!)
        AppTest.waitFor("the subjects") { textView(select, subject) != null }
        clickRow(textView(select, subject)!!)
        // The picker finishes as soon as a subject is picked.
        assertTrue(select.isFinishing)
        // The picker's result goes back to the editor by hand.
        shadowOf(upload).receiveResult(select.intent, Activity.RESULT_OK, shadowOf(select).resultIntent)
    }

    private fun openMyUploads(dashboard: Activity): ActivityController<Activity> {
        // Clears the queue so that next() takes up the uploads screen the drawer starts.
        app.clearNextStartedActivities()
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_video_classes, 0)
        // The staff drawer item must lead to the uploads screen.
        return AppTest.next().also { assertTrue(it.get() is StaffMyUploadsActivity) }
    }

    /** The uploads screen goes to the background while the editor it started is in front. */
    private fun openEditor(uploads: ActivityController<Activity>): UploadVideoActivity {
        // Granting the permissions before the editor is taken up lets it open without asking for
        // them.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val editor = AppTest.follow() as UploadVideoActivity
        // Pausing and stopping the list, as the system would when the editor covers it, is why
        // callers restart it later.
        uploads.pause().stop()
        return editor
    }

    /**
     * Finds a visible text view whose text equals the given text, or null if none.
     */
    private fun textView(activity: Activity, text: String): TextView? {
        // A depth-first search that skips invisible views along with their children and returns
        // the first exact match.
        fun find(view: View): TextView? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The search starts at the window's decor view, so it covers the whole screen.
        return find(activity.window.decorView)
    }

    /** Taps the row that shows the text. */
    private fun clickRow(text: TextView) {
        // Starts from the text view and climbs its parents.
        var view: View = text
        // Climbs until a view has a click listener, then clicks it.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * Gives the first videoClasses row that matches, or null when none does.
     */
    private fun video(server: SchoolServer, which: (JsonObject) -> Boolean): JsonObject? = server.rows("videoClasses").firstOrNull(which)

    /**
     * Shorthand for reading a field as an int.
     */
    private fun JsonObject.int(name: String) = get(name).asInt
    /**
     * Shorthand for reading a field as a string.
     */
    private fun JsonObject.str(name: String) = get(name).asString
}
