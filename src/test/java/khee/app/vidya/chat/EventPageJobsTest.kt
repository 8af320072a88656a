/*
 * Robolectric tests of the daily event pages stored in the top-level EventPages Firestore
 * collection. One test adds pages for today and another day, then expects a student login to open
 * EventPageActivity with only today's pages in their orderBy order, shown only once a day. The
 * other test adds a page through the settings screen. Each test starts its own school server and
 * stops it afterwards, and today holds the four-digit date string from getCurrentDate that pages
 * are matched on.
 */
package khee.app.vidya.chat

import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.evnono.firebase.eventpage.CreateEventPageActivity
import com.evnono.firebase.eventpage.EventPage
import com.evnono.firebase.eventpage.EventPageActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.lorsavan.utlis.getCurrentDate
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The daily event pages and adding one, kept in Firestore's EventPages. */
@RunWith(RobolectricTestRunner::class)
class EventPageJobsTest {

    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    private val pages = FirebaseFirestore.getInstance().collection("EventPages")
    private val today = getCurrentDate(this)

    @After
    fun stop() = server.stop()

    @Test
    fun todaysPagesOpenOnceADayInTheirOrderAndTheBannerReopensThem() {
        // Added before Founders day but given orderBy 2, so it must come second.
        pages.add(EventPage(today, "v2.png", "h2.png", "Sports day", "Meet at the ground", orderBy = 2))
        pages.add(EventPage(today, "v1.png", "h1.png", "Founders day", "Assembly at 9", orderBy = 1))
        // A page dated 0101, or 0102 when today is 0101, so it never falls on today and must not
        // be shown.
        pages.add(EventPage(if (today == "0101") "0102" else "0101", "v.png", "h.png", "New year", "", orderBy = 0))

        AppTest.login(R.id.btnStudent, "1000000001", "student101")
        val shown = AppTest.follow()
        assertTrue(shown is EventPageActivity)
        val pager = shown.findViewById<ViewPager2>(R.id.viewPager2)
        // Only the two pages for today are in the pager.
        assertEquals(2, pager.adapter!!.itemCount)
        // Founders day has orderBy 1, so it shows first even though it was added second.
        ChatTest.waitFor("the first page") { "Founders day" in AppTest.screenText(shown) }
        shown.findViewById<View>(R.id.tvSkip).performClick()
        // Skip closes the pages screen.
        assertTrue(shown.isFinishing)

        // opened again the same day: no pages on their own, the banner opens them
        val dashboard = AppTest.splashTo(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        ChatTest.waitFor("the check") { true }
        // Once the main looper has idled, no activity has been started, so the pages did not open
        // again on their own.
        assertNull(app.nextStartedActivity)
        val banner = dashboard.findViewById<View>(R.id.imgEventPage)
        // The banner stays on the dashboard and reopens the pages.
        assertTrue(banner.isShown)
        banner.performClick()
        assertTrue(AppTest.follow() is EventPageActivity)
    }

    @Test
    fun staffAddsAPageFromTheHiddenSettingsEntryWithADateOfFourDigits() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        // The settings are reached through the drawer menu's action.
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        val settings = AppTest.follow()
        // The QA settings stay hidden, while the entry for creating event pages can be tapped.
        assertFalse(settings.findViewById<View>(R.id.qaSettings).isShown)
        settings.findViewById<View>(R.id.qaCreateEventPage).performClick()
        val create = AppTest.follow()
        assertTrue(create is CreateEventPageActivity)

        // Three digits in the date field, one short of four.
        AppTest.type(create, R.id.etDate to "125", R.id.etVImage to "v.png", R.id.etHImage to "h.png", R.id.etTitle to "Science fair", R.id.etMessage to "Hall B*10 am")
        create.findViewById<View>(R.id.btnAdd).performClick()
        // The date is refused with the minimum-length error, and nothing is written.
        assertEquals("Minimum length is 4.", create.findViewById<EditText>(R.id.etDate).error.toString())
        assertTrue(pages.get().result.isEmpty)

        // Four digits pass the check.
        AppTest.type(create, R.id.etDate to "1205")
        create.findViewById<View>(R.id.btnAdd).performClick()
        ChatTest.waitFor("the page") { ShadowToast.getTextOfLatestToast() == "Added" }
        val page = pages.get().result.single().toObject(EventPage::class.java)
        // The message keeps its "*" exactly as typed.
        assertEquals(listOf("1205", "v.png", "h.png", "Science fair", "Hall B*10 am"), listOf(page.date, page.vimage, page.himage, page.title, page.message))
        // The form is cleared after a successful add.
        assertEquals("", create.findViewById<EditText>(R.id.etTitle).text.toString())
    }
}
