/*
 * Robolectric tests of the drawer's public-content screens (news, videos and recommended items)
 * against a per-test server. Each screen is opened through the navigation menu, and its tab titles
 * are read once the TabLayout has tabs. The list of a tab is found through the pager fragment's
 * tag and is polled while pages load. Rows are located by their title text and tapped through the
 * view that carries the click listener, and the view counts and favourites are checked in the
 * server's rows.
 */
package khee.app.vidya.publicmodule

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import khee.app.vidya.AppTest
import khee.app.vidya.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Public content from the student's drawer: news, videos, recommended. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PublicContentJobsTest {

    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun newsTabsPageTheListAndTheDetailsCountAViewAndKeepTheFavourite() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101")
        var news = open(dashboard, R.id.nav_news)
        assertEquals(listOf("Education", "Sports"), tabs(news))
        // the category list brings the newest 16; the 17th comes with the next page
        val list = list(news, 0)
        // The next page is asked for as the list is bound, so the count goes from 16 to 17.
        AppTest.waitFor("the next page") { list.adapter!!.itemCount == 17 }
        // The newest item comes first, so the last position holds the oldest item, number 1.
        assertEquals("Exam season notes 1", titleOf(list, 16, R.id.tvRecommendedTitle))

        row(list, "Exam season notes 17").performClick()
        val details = AppTest.follow()
        AppTest.waitFor("the paragraphs") { AppTest.screenText(details).containsAll(listOf("Week 17", "Timetables for week 17 are out.")) }
        assertTrue(AppTest.screenText(details).containsAll(listOf("Exam season notes 17", "Education", "27 Views")))
        // News details show no contact fields, unlike the recommended details.
        assertTrue(listOf("Email", "Phone", "Web").none { it in AppTest.screenText(details) })
        // Opening the details raises the stored view count from 27 to 28.
        AppTest.waitFor("the view") { server.rows("news").first { it.get("Id").asInt == 17 }.get("Views").asInt == 28 }
        details.findViewById<CheckBox>(R.id.ic_star).performClick()

        // the news list shows the favourite; taking the star off removes it
        AppTest.waitFor("the favourite") {
            // Each poll opens a fresh news screen, because the list loaded earlier does not
            // reflect the star that was set after it loaded.
            news = open(dashboard, R.id.nav_news)
            row(list(news, 0), "Exam season notes 17").findViewById<View>(R.id.tvFavorite).visibility == View.VISIBLE
        }
        row(list(news, 0), "Exam season notes 17").performClick()
        val again = AppTest.follow()
        assertTrue(again.findViewById<CheckBox>(R.id.ic_star).isChecked)
        again.findViewById<CheckBox>(R.id.ic_star).performClick()
        AppTest.waitFor("the favourite removed") {
            // Without a favourite the marker is INVISIBLE, not GONE.
            row(list(open(dashboard, R.id.nav_news), 0), "Exam season notes 17").findViewById<View>(R.id.tvFavorite).visibility == View.INVISIBLE
        }
    }

    @Test
    fun videosShowCategoriesWithPlaylistsAndThePlaylistsVideosCountingAView() {
        val videos = open(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101"), R.id.nav_videos)
        // Music has no playlist, so no tab
        assertEquals(listOf("Science", "Maths"), tabs(videos))
        val playlists = list(videos, 0)
        AppTest.waitFor("the playlists") { playlists.childCount == 1 }
        assertTrue(AppTest.screenText(videos).containsAll(listOf("Science in five minutes", "3 Videos")))

        row(playlists, "Science in five minutes", R.id.tvVideoPlaylistTitle).performClick()
        val viewer = AppTest.follow()
        // The viewer labels its count as "3 Video's", which differs from the "3 Videos" text on
        // the playlist row.
        AppTest.waitFor("the videos") { "3 Video's" in AppTest.screenText(viewer) }
        assertTrue(AppTest.screenText(viewer).containsAll(listOf("Photosynthesis", "The water cycle", "Magnets")))
        // the first video plays at once and counts a view
        AppTest.waitFor("the view") { server.rows("videos").first { it.get("Id").asInt == 1 }.get("Views").asInt == 1 }
    }

    @Test
    fun recommendedTabsPageTheListAndOpenTheDetailsWithTheContacts() {
        val recommended = open(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101"), R.id.nav_recommended)
        assertEquals(listOf("Courses", "Scholarships"), tabs(recommended))
        val list = list(recommended, 0)
        AppTest.waitFor("the next page") { list.adapter!!.itemCount == 17 }
        assertEquals("Course guide 1", titleOf(list, 16, R.id.tvRecommendedTitle))

        row(list, "Course guide 17").performClick()
        val details = AppTest.follow()
        AppTest.waitFor("the paragraphs") { "About course 17" in AppTest.screenText(details) }
        // Unlike news, recommended details include a phone number, an email and a web address.
        assertTrue(AppTest.screenText(details).containsAll(listOf("Course guide 17", "Courses", "9800010017", "guide17@courses.example", "courses.example/17")))
    }

    /** Opens the drawer item's screen and waits for its tabs. */
    private fun open(dashboard: Activity, item: Int): Activity {
        // Earlier intents are dropped so that follow picks up the screen this drawer item starts.
        app.clearNextStartedActivities()
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        val screen = AppTest.follow()
        // The tabs come from a server answer, so the screen is returned only once at least one tab
        // exists.
        AppTest.waitFor("the tabs") { screen.findViewById<TabLayout>(R.id.tabs).tabCount > 0 }
        return screen
    }

    private fun tabs(screen: Activity): List<String> =
        screen.findViewById<TabLayout>(R.id.tabs).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    /** The list of the tab at the position. */
    private fun list(screen: Activity, position: Int): RecyclerView {
        var fragment: Fragment? = null
        AppTest.waitFor("the tab's list") {
            // FragmentPagerAdapter tags each page fragment with a tag ending in ":" and its
            // position. A fragment counts only once its view exists, so requireView below cannot
            // throw.
            fragment = (screen as AppCompatActivity).supportFragmentManager.fragments.firstOrNull { it.tag?.endsWith(":$position") == true && it.view != null }
            fragment != null
        }
        return fragment!!.requireView().findViewById(R.id.rvList)
    }

    private fun titleOf(list: RecyclerView, position: Int, id: Int): String {
        list.scrollToPosition(position)
        AppTest.waitFor("the row") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /** The row showing the title, tapped where its item listens. */
    private fun row(list: RecyclerView, title: String, id: Int = R.id.tvRecommendedTitle): View {
        // Scrolling to the top first means the search only covers rows laid out from position 0,
        // so the titles being looked for must be near the top.
        list.scrollToPosition(0)
        AppTest.waitFor("the row $title") { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(id).text == title } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(id).text == title }
        // News rows listen on rlNewsItem and video rows on llVideoItem; any other row is returned
        // whole.
        return row.findViewById<View>(R.id.rlNewsItem) ?: row.findViewById<View>(R.id.llVideoItem) ?: row
    }
}
