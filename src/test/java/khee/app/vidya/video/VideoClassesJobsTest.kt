/*
 * Robolectric tests that log into the app against a local test server and drive, through real
 * clicks and menu actions, the subject tabs and class list of the video classes pager, the app's
 * player, the YouTube screen, a download into the user's offline folder, and the offline classes
 * list with its play and delete actions. The server is started when each test instance is built
 * and is stopped after the test. The companion helpers find a tab's RecyclerView inside the
 * pager's fragments and read or pick its rows by the title they show. Screens load asynchronously,
 * so every check on loaded content goes through AppTest.waitFor.
 */
package khee.app.vidya.video

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.login.LoginActivity
import khee.app.vidya.player.YoutubePlayerActivity
import khee.app.vidya.videoclasses.OfflineClassesActivity
import khee.app.vidya.videoclasses.VideoClassesFragment
import khee.app.vidya.videoclasses.VideoClassesPagerActivity
import khee.library.player.MediaAsset
import khee.library.player.PlayerActivity
import khee.library.player.PlayerSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** A student's video classes: subjects as tabs, the published classes of each, play, YouTube, download; offline classes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class VideoClassesJobsTest {

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own server, which
     * stop() shuts down after that test.
     */
    private val server = AppTest.startServer()
    /**
     * Shadow of the application, whose queue of started-activity intents the tests empty before
     * they open a screen.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    @Test
    fun studentSeesThePublishedClassesOfEachSubjectPlaysThemAndDownloadsAFile() {
        val videoUrl = "${server.baseUrl}/files/algebra-basics.mp4"
        // a resume point left by an earlier play of the file
        PlayerSession.saveLPT(context, videoUrl, process = 25, currentPosition = 30000)
        val pager = openVideoClasses()
        // Tabs appear only after the subjects load, so reading them straight away would find zero
        // tabs.
        AppTest.waitFor("the subject tabs") { pager.findViewById<TabLayout>(R.id.tabs).tabCount == 3 }
        val tabs = pager.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("MAT", "SCI", "ENG"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Mathematics", pager.findViewById<Toolbar>(R.id.toolbar).subtitle)

        // newest first; the class whose window opens next year is not shown, nor Science's ended one
        val maths = page(pager, 0)
        // Whole lists are compared, so an extra row or a changed order fails the check, as well as
        // a missing title.
        AppTest.waitFor("the maths classes") { titles(maths) == listOf("Fractions on YouTube", "Algebra basics") }
        // The text is searched from the list's parent, so a message shown beside the list, not as
        // a row, still counts.
        AppTest.waitFor("the science tab") { "No Video Classes found." in AppTest.shownTexts(page(pager, 1).parent as View) }
        val algebra = row(maths, "Algebra basics")
        // 25 is the process value saved above for the same URL.
        assertEquals(25, algebra.findViewById<ProgressBar>(R.id.progressLpt).progress)
        // The YouTube class has no download action, so its download view is GONE, not merely
        // disabled.
        assertEquals(View.GONE, row(maths, "Fractions on YouTube").findViewById<View>(R.id.tvDownload).visibility)

        // a file plays in the app's player from its resume point
        algebra.findViewById<View>(R.id.imgPlayIcon).performClick()
        val player = AppTest.follow() as PlayerActivity
        assertEquals(videoUrl, player.intent.getParcelableExtra<MediaAsset>(PlayerActivity.MEDIA_ASSET)!!.mediaUrl)
        // 30000L is the currentPosition saved before the screen opened, so the player began at the
        // resume point, not at zero.
        assertEquals(30000L, player.findViewById<PlayerView>(R.id.exoPlayerView).player!!.currentPosition)

        // a YouTube link opens the YouTube screen, whose player service is missing here
        row(maths, "Fractions on YouTube").findViewById<View>(R.id.imgPlayIcon).performClick()
        AppTest.follow() as YoutubePlayerActivity
        // The latest toast is null until one is shown, hence the null-safe call compared with
        // true.
        AppTest.waitFor("the player's failure") { ShadowToast.getTextOfLatestToast()?.contains("SERVICE_MISSING") == true }

        // download fetches the file from the server into the user's offline folder, with its notification
        algebra.findViewById<View>(R.id.tvDownload).performClick()
        AppTest.runNetworkService()
        val file = File(OfflineClassesActivity.downloadPath, "1-Algebra basics.mp4")
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Polls the notification with id 1 until its sub-text reads "Download completed".
        AppTest.waitFor("the download") { notifications.getNotification(1)?.extras?.getCharSequence(Notification.EXTRA_SUB_TEXT) == "Download completed" }
        assertTrue(file.path, file.path.contains("/Vidya/Offline/1/101/"))
        // Both arrays become lists so assertEquals compares their bytes; two ByteArrays would be
        // equal only if they were the same object.
        assertEquals(File(server.filesDir, "algebra-basics.mp4").readBytes().toList(), file.readBytes().toList())
        // the list (redrawn a frame on) marks it downloaded; once the file is deleted, it offers the download again
        val download = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); row(maths, "Algebra basics").findViewById<TextView>(R.id.tvDownload) }
        AppTest.waitFor("the class marked downloaded") { download().text == "Downloaded" }
        file.delete()
        // After the file is deleted, the download view is enabled again.
        AppTest.waitFor("the download offered again") { download().isEnabled }
    }

    @Test
    fun offlineClassesListTheLoggedInUsersDownloadsToPlayAndDelete() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101")
        // 1032 bytes is a little over 1024, so the list is expected to show it as "1 KB".
        val file = File(OfflineClassesActivity.downloadPath, "1-Algebra basics.mp4").apply { writeBytes(ByteArray(1032)) }
        // Empties the started-activity queue left by the login, so it holds only what the menu
        // action starts.
        while (app.nextStartedActivity != null) Unit
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.action_downloads, 0)
        val offline = AppTest.follow() as OfflineClassesActivity
        val list = offline.findViewById<RecyclerView>(R.id.rvOfflineList)
        AppTest.waitFor("the downloads") { list.childCount == 1 }
        assertTrue(AppTest.screenText(offline).containsAll(listOf("..${OfflineClassesActivity.USER_DOWNLOAD_PATH}", "1-Algebra basics.mp4", "1 KB")))

        // Tapping a row plays the local file: the player gets its absolute path as the media URL.
        list.getChildAt(0).findViewById<View>(R.id.rlVideoItem).performClick()
        val player = AppTest.follow() as PlayerActivity
        assertEquals(file.absolutePath, player.intent.getParcelableExtra<MediaAsset>(PlayerActivity.MEDIA_ASSET)!!.mediaUrl)

        // Deleting the only row removes the file, shows a "Deleted" toast and leaves the
        // empty-list text.
        list.getChildAt(0).findViewById<View>(R.id.tvDelete).performClick()
        AppTest.waitFor("the emptied list") { list.childCount == 0 }
        assertTrue(!file.exists())
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast())
        assertTrue("No downloaded classes" in AppTest.screenText(offline))
    }

    @Test
    fun withNoNetworkALoggedInUserStartsOnTheirOfflineClassesAndALoggedOutOneIsTold() {
        val network = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // A null active network means no connection: the logged-out start only shows an alert and
        // starts no activity.
        network.setActiveNetworkInfo(null)
        val start = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppTest.waitFor("the alert") { "No internet connection !" in AppTest.screenText(start) }
        assertEquals(null, app.nextStartedActivity)

        // The Wi-Fi connection is restored so that the parent's login can reach the server.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        AppTest.loginToDashboard(R.id.btnParent, "3000000001", "parent301")
        // Written after the parent's login, so it goes to that user's folder, which the final
        // check expects to contain /Vidya/Offline/3/301/.
        File(OfflineClassesActivity.downloadPath, "1-Algebra basics.mp4").writeBytes(ByteArray(10))
        // The network is dropped again before a new login screen starts; the logged-in user is
        // then sent to the offline classes, and the login screen finishes.
        network.setActiveNetworkInfo(null)
        val offlineStart = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val offline = AppTest.follow() as OfflineClassesActivity
        assertTrue(offlineStart.isFinishing)
        AppTest.waitFor("the parent's downloads") { "1-Algebra basics.mp4" in AppTest.screenText(offline) }
        assertTrue("../Vidya/Offline/3/301/" in AppTest.screenText(offline))
    }

    /**
     * Logs in as a student, empties the started-activity queue, then opens the video classes from
     * the navigation menu.
     */
    private fun openVideoClasses(): VideoClassesPagerActivity {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101")
        while (app.nextStartedActivity != null) Unit
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_video_classes, 0)
        return AppTest.follow() as VideoClassesPagerActivity
    }

    /**
     * page takes the first VideoClassesFragment that either has no SUBJECT argument or whose tag
     * ends with a colon and the position, e.g. ":1" for the second tab; it throws
     * NoSuchElementException when none matches, and requireView throws if that fragment has no
     * view yet.
     */
    companion object {
        /** The list of the subject tab at the position. */
        fun page(screen: Activity, position: Int): RecyclerView =
            (screen as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<VideoClassesFragment>()
                .first { it.arguments?.getSerializable(VideoClassesFragment.SUBJECT) == null || it.tag?.endsWith(":$position") == true }
                .requireView().findViewById(R.id.rvList)

        /** The titles the list shows, top to bottom. */
        fun titles(list: RecyclerView): List<String> =
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvVideoTitle).text.toString() }

        /**
         * Only attached children are searched, so a row outside the laid-out area is not found,
         * and a missing title throws NoSuchElementException.
         */
        fun row(list: RecyclerView, title: String): View =
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvVideoTitle).text == title }
    }
}
