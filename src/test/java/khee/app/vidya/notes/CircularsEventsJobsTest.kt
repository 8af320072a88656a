/*
 * Drives the circular and event screens from the dashboard against the local test server, as a
 * student, a staff member and the principal. Each test logs in through AppTest, opens a screen
 * with open(), and reaches each newly started activity with AppTest.follow(). Results from pickers
 * go back to their callers by hand through receiveResult. The checks cover list contents, server
 * rows changed by reads and uploads, and the bytes the media viewer fetches. pickRange and
 * pickDates drive the events screen's two date dialogs, and viewerMedia reads the list handed to
 * the media viewer.
 */
package khee.app.vidya.notes

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import khee.app.imagepicker.MediaViewPagerActivity
import khee.app.imagepicker.MultipleImagePickerActivity
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.circular.CircularDetailsActivity
import khee.app.vidya.circular.CircularListActivity
import khee.app.vidya.events.EventDetailsActivity
import khee.app.vidya.events.EventsActivity
import khee.app.vidya.events.api.Media
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/** Circulars and events: lists, details with media, staff adding pictures to an event. */
@RunWith(RobolectricTestRunner::class)
class CircularsEventsJobsTest {

    /**
     * A new server for each test, stopped in stop().
     */
    private val server = AppTest.startServer()
    /**
     * The shadow application holds the queue of started activities, which open() and viewerMedia()
     * read from.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun studentReadsTheCircularsForAllAndForTheClassWithTheirAttachments() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101")
        val circulars = open(dashboard, R.id.clvCircular) as CircularListActivity
        val list = circulars.findViewById<RecyclerView>(R.id.rvCircularList)
        // The student sees only two circulars, where staff see three.
        AppTest.waitFor("the circulars") { list.childCount == 2 }
        assertEquals(listOf("Class 9 A picnic", "Holiday list"), (0..1).map { title(list.getChildAt(it)) })
        // Only the first circular, not yet read, shows the tvNew marker.
        assertEquals(listOf(true, false), (0..1).map { list.getChildAt(it).findViewById<View>(R.id.tvNew).isShown })

        list.getChildAt(0).findViewById<View>(R.id.rlCircularItem).performClick()
        val details = AppTest.follow() as CircularDetailsActivity
        val media = details.findViewById<RecyclerView>(R.id.rvCircularList)
        AppTest.waitFor("the attachment") { media.childCount == 1 }
        assertTrue(AppTest.screenText(details).containsAll(listOf("Class 9 A picnic", "Lakshmi Iyer",
            "The picnic to the zoo is on Saturday; bring lunch and water.")))
        // Opening the details must record exactly one reader on circular 2. CicularId is the
        // server's field name as written.
        assertEquals("1:101", server.rows("circulars").first { it.get("CicularId").asInt == 2 }.getAsJsonArray("ReadBy").single().asString)
        media.getChildAt(0).findViewById<View>(R.id.ivMediaItem).performClick()
        // The viewer gets a URL on the local server, and its bytes must equal the stub file it
        // serves.
        assertArrayEquals(File("stubs/server/files/sports-day.png").readBytes(), URL(viewerMedia().single().imageUrl).readBytes())

        // read on the server: opened again, the list shows it read
        val again = open(dashboard, R.id.clvCircular)
        val rows = again.findViewById<RecyclerView>(R.id.rvCircularList)
        AppTest.waitFor("the circulars again") { rows.childCount == 2 }
        // After the server records the read, the first row's tvNew marker is hidden.
        assertFalse(rows.getChildAt(0).findViewById<View>(R.id.tvNew).isShown)
    }

    @Test
    fun staffSeeAllTheCircularsOfTheirInstitute() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        val list = open(dashboard, R.id.clvCircular).findViewById<RecyclerView>(R.id.rvCircularList)
        // Counts adapter items, not children, because the third row need not be laid out until it
        // is scrolled to.
        AppTest.waitFor("the circulars") { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Class 9 B project", "Class 9 A picnic"), (0..1).map { title(list.getChildAt(it)) })
        list.scrollToPosition(2)
        // findViewHolderForAdapterPosition gives null until position 2 is bound, which keeps the
        // condition false until then.
        AppTest.waitFor("the last circular") { list.findViewHolderForAdapterPosition(2)?.let { title(it.itemView) } == "Holiday list" }
    }

    @Test
    fun studentPicksADateRangePagesThroughItsEventsAndOpensOneWithItsPictures() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101")
        val events = open(dashboard, R.id.tvEvents) as EventsActivity
        val list = pickRange(events)
        // 16 of the 18 events on the first page; binding the 11th row asks for the rest
        assertEquals(16, list.adapter!!.itemCount)
        list.scrollToPosition(10)
        AppTest.waitFor("the second page") { list.adapter!!.itemCount == 18 }
        assertEquals("Events", events.findViewById<Toolbar>(R.id.toolbar).title)

        // After paging, row 0 may have been recycled off screen, so the test scrolls back and
        // waits for its holder before clicking.
        list.scrollToPosition(0)
        AppTest.waitFor("the first row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llEventLayout).performClick()
        val details = AppTest.follow() as EventDetailsActivity
        assertEquals("Sports day at School ground", details.findViewById<TextView>(R.id.etEventTitle).text.toString())
        val media = details.findViewById<RecyclerView>(R.id.rvEventsList)
        AppTest.waitFor("the pictures") { media.childCount == 2 }
        // a student may not add pictures
        assertFalse(uploadOffered(details))
        media.getChildAt(1).findViewById<View>(R.id.ivMediaItem).performClick()
        // The second picture of this event must be served as the holiday-list stub file.
        assertArrayEquals(File("stubs/server/files/holiday-list.png").readBytes(), URL(viewerMedia()[1].imageUrl).readBytes())
    }

    @Test
    fun aRangeWithoutEventsAfterOneWithEventsListsNone() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101")
        val events = open(dashboard, R.id.tvEvents) as EventsActivity
        val list = pickRange(events)
        // January 2025 holds no events
        pickDates(events, Triple(2025, 0, 1), Triple(2025, 0, 31))
        // After a range with events, choosing an empty one must switch the title to the empty
        // message and hide the list.
        AppTest.waitFor("the empty range") { events.findViewById<Toolbar>(R.id.toolbar).title == "No Events found" }
        assertFalse(list.isShown)
    }

    @Test
    fun principalAddsAPictureToAnEventWhichThenShowsInItsDetails() {
        // Camera and storage permissions are granted up front, so the picker's permission checks
        // pass without a prompt.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000001", "staff201")
        val list = pickRange(open(dashboard, R.id.tvEvents))
        list.getChildAt(0).findViewById<View>(R.id.llEventLayout).performClick()
        val details = AppTest.follow() as EventDetailsActivity
        assertTrue(uploadOffered(details))
        shadowOf(details).clickMenuItem(R.id.action_downloads)
        val picker = AppTest.follow() as MultipleImagePickerActivity
        // Writes a 64 by 48 JPEG into the app's cache, red on its left half and yellow on the
        // right, as the picked gallery image.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "gallery/prize.jpg").apply {
            parentFile!!.mkdirs()
            ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply {
                for (x in 0 until 64) for (y in 0 until 48) setRGB(x, y, if (x < 32) Color.RED.rgb else Color.YELLOW.rgb)
            }, "jpg", this)
        }
        // The picker started a request for a result. Feeding back the file Uri acts as a user
        // choosing the photo.
        val pick = shadowOf(picker).nextStartedActivityForResult
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(picker.isFinishing)
        // Robolectric does not route results between activities, so the picker's result code and
        // intent are handed to the details screen here.
        shadowOf(details).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("Images are assigned for upload", ShadowToast.getTextOfLatestToast())
        assertTrue(details.isFinishing)
        // After the toast the details screen closes. The upload is awaited only after AppTest runs
        // the network service.
        AppTest.runNetworkService()
        // The same JsonObject is re-read on every check of the wait, so the server has to update
        // this row in place.
        val event = server.rows("events").first { it.get("Id").asInt == 1 }
        AppTest.waitFor("the upload") { event.getAsJsonArray("media").size() == 3 }

        val again = pickRange(open(dashboard, R.id.tvEvents))
        again.getChildAt(0).findViewById<View>(R.id.llEventLayout).performClick()
        val media = AppTest.follow().findViewById<RecyclerView>(R.id.rvEventsList)
        AppTest.waitFor("the pictures") { media.childCount == 3 }
        media.getChildAt(2).findViewById<View>(R.id.ivMediaItem).performClick()
        // The third media entry's ImageURL is a path under the server's files directory.
        val stored = File(server.filesDir, event.getAsJsonArray("media")[2].asJsonObject.get("ImageURL").asString)
        assertArrayEquals(stored.readBytes(), URL(viewerMedia()[2].imageUrl).readBytes())
        // Rules out the byte comparison passing because both files are empty.
        assertTrue(stored.length() > 0)
    }

    /**
     * Opens a dashboard item and returns the activity it starts.
     */
    private fun open(dashboard: Activity, item: Int): Activity {
        // nextStartedActivity removes each entry it returns, so this empties the queue and
        // follow() then sees only what the click starts.
        while (app.nextStartedActivity != null) Unit
        dashboard.findViewById<View>(item).performClick()
        return AppTest.follow()
    }

    /** Picks 1 June to 31 December 2025 in the two date dialogs of the toolbar's date button; waits for the events. */
    private fun pickRange(events: Activity): RecyclerView {
        // the next six months hold no events
        AppTest.waitFor("the default range, empty") { events.findViewById<Toolbar>(R.id.toolbar).title == "No Events found" }
        // Months count from 0, so 5 is June and 11 is December.
        pickDates(events, Triple(2025, 5, 1), Triple(2025, 11, 31))
        assertEquals("01 June 2025 - 31 December 2025", events.findViewById<Toolbar>(R.id.toolbar).subtitle)
        val list = events.findViewById<RecyclerView>(R.id.rvEventsList)
        // Waits for laid-out children as well as items, since callers click getChildAt(0) straight
        // after.
        AppTest.waitFor("the events") { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        return list
    }

    /** Whether the details' toolbar shows the upload button, once drawn. */
    private fun uploadOffered(details: Activity): Boolean {
        // Runs the main looper for 100 ms so pending toolbar menu updates apply before visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return details.findViewById<Toolbar>(R.id.eventDetailsToolbar).menu.findItem(R.id.action_downloads).isVisible
    }

    /** The media list handed to the media viewer the app started. */
    @Suppress("UNCHECKED_CAST")
    private fun viewerMedia(): ArrayList<Media> {
        // Takes the next queued start, so any start still in the queue would fail the class check.
        val intent = app.nextStartedActivity
        assertEquals(MediaViewPagerActivity::class.java.name, intent.component!!.className)
        // Generics are erased, so the cast checks only that the extra is an ArrayList.
        return intent.getSerializableExtra(MediaViewPagerActivity.MEDIA_ITEM) as ArrayList<Media>
    }

    /**
     * Reads tvCircularItemName, so it fits circular rows only.
     */
    private fun title(row: View) = row.findViewById<TextView>(R.id.tvCircularItemName).text.toString()

    /**
     * Declared in the companion object, so pickDates can be called without an instance of this
     * test.
     */
    companion object {
        /** Picks the range in the two date dialogs of the events screen's date button (months count from 0). */
        fun pickDates(events: Activity, from: Triple<Int, Int, Int>, to: Triple<Int, Int, Int>) {
            // The action_save menu item opens the first date dialog.
            shadowOf(events).clickMenuItem(R.id.action_save)
            // The start date is set in the first dialog and the end date in the second.
            listOf(from, to).forEach { (year, month, day) ->
                val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
                dialog.updateDate(year, month, day)
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // Idling after each confirm lets the next dialog open, so getLatestDialog returns
                // it on the next turn.
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
