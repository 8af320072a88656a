/*
 * Exercises the event media viewer and the multi-picture picker end to end under Robolectric,
 * against a server started for each test. Both tests reach an event through openEvents, which logs
 * in, opens Events and widens the date range, and openEvent, which scrolls to a row and taps it.
 * The viewer test walks the ViewPager2 pages with page and sends two-finger touches to the picture
 * page with pinch. The picker test answers the permission request and the document pick itself,
 * hands the picker's result back to the event screen, and then runs the network service that
 * uploads.
 */
package khee.app.vidya.video

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import khee.app.imagepicker.MediaViewPagerActivity
import khee.app.imagepicker.MultipleImagePickerActivity
import khee.app.imagepicker.ZoomLayout
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.notes.CircularsEventsJobsTest
import khee.app.vidya.player.YoutubePlayerActivity
import khee.library.player.MediaAsset
import khee.library.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** The media viewer from an event's media, and the event pictures picked several at once after the permission asked. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own server, which stop() ends.
     */
    private val server = AppTest.startServer()
    /**
     * Shadow of the application, used to drain started activities and grant permissions.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun anEventsPictureZoomsItsVideoPlaysInThePlayerAndItsYoutubeLinkOpensTheYoutubeScreen() {
        val events = openEvents(R.id.btnStudent, "1000000001", "student101")
        openEvent(events, 1)
        // The event at position 1 opens a details screen whose media list reuses the rvEventsList
        // id.
        val media = AppTest.follow().findViewById<RecyclerView>(R.id.rvEventsList)
        // That event has three media items: a picture, a video and a YouTube link, taken in that
        // order below.
        AppTest.waitFor("the media") { media.childCount == 3 }
        media.getChildAt(0).findViewById<View>(R.id.ivMediaItem).performClick()
        val viewer = AppTest.follow() as FragmentActivity
        assertTrue(viewer is MediaViewPagerActivity)

        // the picture: no open button, and two fingers spread apart zoom it in
        val image = page(viewer, 0) as ZoomLayout
        // A picture page hides both the open button and the play icon.
        assertEquals(View.GONE, image.findViewById<View>(R.id.btnOpen).visibility)
        assertEquals(View.GONE, image.findViewById<View>(R.id.imgPlayIcon).visibility)
        pinch(image, 200f, 300f, 600f)
        // The zoom is read from the ZoomLayout's first child, whose scale grows past 1 when
        // spread.
        assertTrue(image.getChildAt(0).scaleX > 1f)

        // the video plays the server's file in the app's player
        val video = page(viewer, 1)
        // The play icon must be both shown and drawn.
        assertTrue(video.findViewById<ImageView>(R.id.imgPlayIcon).run { isShown && drawable != null })
        video.findViewById<View>(R.id.imgPlayIcon).performClick()
        val player = AppTest.follow() as PlayerActivity
        val url = player.intent.getParcelableExtra<MediaAsset>(PlayerActivity.MEDIA_ASSET)!!.mediaUrl
        // The player receives a server URL, and what it serves must equal the stub file on disk.
        assertArrayEquals(File("stubs/server/files/algebra-basics.mp4").readBytes(), URL(url).readBytes())

        // the YouTube link opens the YouTube screen with the link's video
        page(viewer, 2).findViewById<View>(R.id.btnOpen).performClick()
        // The link's open button starts the YouTube screen.
        val youtube = AppTest.follow() as YoutubePlayerActivity
        // The extra holds the value stored for the event's link, not a full web address.
        assertEquals("sciFair2025", youtube.intent.getStringExtra("extra_youtube_url"))
    }

    @Test
    fun principalGrantsThePickerItsPermissionAndAddsTwoPicturesAtOnce() {
        val events = openEvents(R.id.btnStaff, "2000000001", "staff201")
        // The event at position 2 is the one whose stored row has Id 3, checked below.
        openEvent(events, 2)
        val details = AppTest.follow()
        // The menu action becomes visible only after the details load, so it is polled.
        AppTest.waitFor("the menu") { details.findViewById<Toolbar>(R.id.eventDetailsToolbar).menu.findItem(R.id.action_downloads)?.isVisible == true }
        shadowOf(details).clickMenuItem(R.id.action_downloads)
        val picker = AppTest.follow() as MultipleImagePickerActivity

        // no permission yet: the picker asks, the user grants, the picker opens the documents
        val asked = shadowOf(picker).lastRequestedPermission
        // The picker asks for permissions on its own, and write storage must be among them.
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in asked.requestedPermissions)
        app.grantPermissions(*asked.requestedPermissions)
        // Robolectric shows no system dialog, so the grant is applied on the app and the result is
        // passed straight to the picker with every entry granted.
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Once granted, the picker starts the document pick.
        val pick = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)

        val photos = listOf("stage.jpg", "hall.jpg").map { name ->
            File(RuntimeEnvironment.getApplication().cacheDir, "gallery/$name").apply {
                parentFile!!.mkdirs()
                // Two small 40 by 30 JPEGs stand for the pictures chosen in the documents screen.
                ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", this)
            }
        }
        // Multi-select results come as ClipData with one item per picked URI.
        val clip = ClipData.newRawUri("photos", Uri.fromFile(photos[0])).apply { addItem(ClipData.Item(Uri.fromFile(photos[1]))) }
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // The picker returns the URIs as strings under "images", in the order picked.
        assertEquals(photos.map { Uri.fromFile(it).toString() }, shadowOf(picker).resultIntent.getStringArrayListExtra("images"))
        // The picker's result is passed back to the details screen by hand, as the system would on
        // return.
        shadowOf(details).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // each picture is compressed and uploaded
        AppTest.runNetworkService()
        // The network service is run twice before the wait for both uploads.
        AppTest.runNetworkService()
        val event = server.rows("events").first { it.get("Id").asInt == 3 }
        // The details screen attaches both pictures to the event's media list on the server.
        AppTest.waitFor("the uploads") { event.getAsJsonArray("media").size() == 2 }
        // Each stored ImageURL names a non-empty file in the server's files folder.
        event.getAsJsonArray("media").forEach { assertTrue(File(server.filesDir, it.asJsonObject.get("ImageURL").asString).length() > 0) }
    }

    /** Logs in, opens Events and picks 1 June to 31 December 2025 in the toolbar's date dialogs; the events list. */
    private fun openEvents(type: Int, account: String, password: String): RecyclerView {
        // Logs in through AppTest to the dashboard.
        val dashboard = AppTest.loginToDashboard(type, account, password)
        // Drains every queued started activity, so the Events screen is the next one taken up.
        while (app.nextStartedActivity != null) Unit
        dashboard.findViewById<View>(R.id.tvEvents).performClick()
        val events = AppTest.follow()
        // The default date range shows no events, which the toolbar title reports.
        AppTest.waitFor("the default range, empty") { events.findViewById<Toolbar>(R.id.toolbar).title == "No Events found" }
        // Month numbers follow Calendar's zero-based months.
        CircularsEventsJobsTest.pickDates(events, Triple(2025, 5, 1), Triple(2025, 11, 31))
        val list = events.findViewById<RecyclerView>(R.id.rvEventsList)
        // Waits until the range yields more than two events and at least one row is laid out.
        AppTest.waitFor("the events") { list.adapter!!.itemCount > 2 && list.childCount > 0 }
        return list
    }

    /** Scrolls to the event's row and taps it. */
    private fun openEvent(list: RecyclerView, position: Int) {
        // RecyclerView binds rows lazily, so the row is scrolled into place and its holder polled
        // before it is tapped.
        list.scrollToPosition(position)
        AppTest.waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.llEventLayout).performClick()
    }

    /** The viewer's page at the position, once swiped to. */
    private fun page(viewer: FragmentActivity, position: Int): View {
        // Jumps to the page without a smooth scroll.
        viewer.findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(position, false)
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
        // position. The page exists once that fragment has a view.
        AppTest.waitFor("page $position") { viewer.supportFragmentManager.findFragmentByTag("f$position")?.view != null }
        return viewer.supportFragmentManager.findFragmentByTag("f$position")!!.view!!
    }

    /** Two fingers on the view, spread from one distance apart to the others; a first tap readies the view. */
    private fun pinch(view: View, vararg spans: Float) {
        // One down time is shared by every event of the gesture.
        val time = SystemClock.uptimeMillis()
        // Builds an event with one finger pointer per x value, all at y 100, dispatches it to the
        // view and sleeps 20 ms so event times advance.
        fun touch(action: Int, vararg xs: Float) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, xs.size,
            Array(xs.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = 100f; pressure = 1f; size = 1f } },
            0, 0, 1f, 1f, 0, 0, 0, 0).also { view.dispatchTouchEvent(it); SystemClock.sleep(20) }
        // The first tap, down and up, readies the view before the pinch.
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_UP, 10f)
        // The first finger lands at the left end of the first span, centred on x 300; a first span
        // of 200 puts it at 200.
        touch(MotionEvent.ACTION_DOWN, 300f - spans[0] / 2)
        // The second pointer, with index 1 packed into the action, goes down at the right end; a
        // span of 200 gives 400.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300f - spans[0] / 2, 300f + spans[0] / 2)
        // Moves both fingers through each further span around x 300; spans of 300 and 600 give 150
        // and 450, then 0 and 600.
        spans.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, 300f - it / 2, 300f + it / 2) }
        // Lifts the second pointer at the last span's positions.
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300f - spans.last() / 2, 300f + spans.last() / 2)
    }
}
