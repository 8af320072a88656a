/*
 * End-to-end Robolectric tests of the fees screen against a test server started for each test and
 * stopped after it: a student's totals, the two pager tabs (fees still due per year and paid
 * history), a parent viewing one child's fees, the empty case, and the lifecycle cases. Each test
 * logs in, taps Fees on the dashboard, and then polls the views until the server's answers have
 * been drawn. The tab fragments are read from the pager adapter's position-0 and position-1
 * fields. Tapping the institute replaces the list on a tab with that institute's details, so the
 * tests wait for the new fragment type before reading its text.
 */
package khee.app.vidya.notes

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.CollapsingToolbarLayout
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.fees.FeesDetailsFragment
import khee.app.vidya.fees.FeesHistoryFragment
import khee.app.vidya.fees.FeesPagerAdapter
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.user.student.StudentFeesDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Fees: totals, due, share paid and discount; the heads still due per institute and year; the paid history. */
@RunWith(RobolectricTestRunner::class)
class FeesJobsTest {

    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun studentSeesTotalsTheFeesStillDuePerYearAndThePaidHistory() {
        val fees = openFees(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101"))
        // 59,000 in all, 2,000 discounted, 41,000 paid
        AppTest.waitFor("the totals") { title(fees) == "Due. 16,000/-" }
        // The three expected strings line up with the three view ids in the same order.
        assertEquals(listOf("Rs.59,000", "72%\nPaid", "Rs. 2000 Discounted"),
            listOf(R.id.subtitle, R.id.tvPercentage, R.id.tvDiscount).map { fees.findViewById<TextView>(it).text.toString() })
        assertEquals(72, fees.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertTrue(fees.findViewById<View>(R.id.tvDiscount).isShown)

        val pages = fees.findViewById<ViewPager>(R.id.viewpager).adapter as FeesPagerAdapter
        openInstitute(pages.mFragmentAtPos0!!)
        // The check on the fragment's type waits for the details fragment that replaces the
        // institute list after the tap, not just for any view at position 0.
        AppTest.waitFor("the years") { pages.mFragmentAtPos0 is FeesDetailsFragment && pages.mFragmentAtPos0!!.view != null }
        val due = texts(pages.mFragmentAtPos0!!.requireView())
        // the transport fee is paid off; of the tuition fee 13,000 of 26,000 is left
        assertTrue(due.toString(), due.containsAll(listOf("2025-26 (1 Jun 2025-31 Mar 2026)", "No Fees is pending",
            "2026-27 (1 Jun 2026-31 Mar 2027)", "Tuition fee", "13,000", "26,000", "Books", "3,000", "Wednesday, 15 Jul 2026")))
        // A head that is fully paid must not be listed among the fees still due.
        assertTrue("Transport fee" !in due)

        // Moving the pager to page 1 makes the history tab show its own institute list before
        // openInstitute taps it.
        fees.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        openInstitute(pages.mFragmentAtPos1!!)
        AppTest.waitFor("the payments") { pages.mFragmentAtPos1 is FeesHistoryFragment && pages.mFragmentAtPos1!!.view != null }
        val paid = texts(pages.mFragmentAtPos1!!.requireView())
        assertTrue(paid.toString(), paid.containsAll(listOf("2025-26 (1 Jun 2025-31 Mar 2026)", "Tuition fee", "12,000", "10,000",
            "Transport fee", "6,000", "Imran Khan", "Friday, 20 Jun 2025", "Wednesday, 05 Nov 2025")))
        // The same collector's name appears on three payment rows, so the count checks that each
        // payment is listed once.
        assertEquals(3, paid.count { it == "Imran Khan" })
        val years = pages.mFragmentAtPos1!!.requireView().findViewById<RecyclerView>(R.id.rvList)
        // A RecyclerView only binds rows that are laid out, so scrolling makes the second year's
        // holder exist before its text can be read.
        years.scrollToPosition(1)
        AppTest.waitFor("the second year's payment") {
            years.findViewHolderForAdapterPosition(1)?.let { texts(it.itemView).containsAll(listOf("13,000", "Thursday, 25 Jun 2026")) } == true
        }
    }

    @Test
    fun parentSeesTheFeesOfTheChosenChild() {
        val dashboard = AppTest.loginToDashboard(R.id.btnParent, "3000000001", "parent301")
        val children = dashboard.findViewById<RecyclerView>(R.id.rvCardList)
        AppTest.waitFor("the children") { children.childCount == 2 }
        children.getChildAt(1).performClick()
        val fees = openFees(AppTest.follow())
        // Ravi: 26,000 less 1,000 discounted, 10,000 paid
        AppTest.waitFor("the totals") { title(fees) == "Due. 15,000/-" }
        assertEquals("42%\nPaid", fees.findViewById<TextView>(R.id.tvPercentage).text.toString())
        val pages = fees.findViewById<ViewPager>(R.id.viewpager).adapter as FeesPagerAdapter
        AppTest.waitFor("the paid history") { "Green Valley Public School" in texts(pages.mFragmentAtPos1!!.requireView()) }
    }

    @Test
    fun studentWithoutFeesIsToldNoFeesDetailsFound() {
        val fees = openFees(AppTest.loginToDashboard(R.id.btnStudent, "1000000003", "student103"))
        // With no fees on record the title falls back to "--", and a toast explains why.
        AppTest.waitFor("the answer") { title(fees) == "--" }
        assertEquals("No Fees details found", ShadowToast.getTextOfLatestToast())
        val pages = fees.findViewById<ViewPager>(R.id.viewpager).adapter as FeesPagerAdapter
        // Each tab makes its own request, so both are polled until each shows its own empty-result
        // text.
        AppTest.waitFor("both tabs answered") {
            listOf(pages.mFragmentAtPos0!!, pages.mFragmentAtPos1!!).all { "No results found." in texts(it.requireView()) }
        }
        assertEquals("--", fees.findViewById<TextView>(R.id.subtitle).text.toString())
    }

    @Test
    fun answersArrivingAfterTheFeesScreenClosedAreIgnored() {
        val fees = feesScreen(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101"))
        val pages = fees.get().findViewById<ViewPager>(R.id.viewpager).adapter as FeesPagerAdapter
        // the institute list (key 1) and the paid history's (key 2) answer after the user left
        val tabs = listOf(pages.mFragmentAtPos0!! to 1, pages.mFragmentAtPos1!! to 2)
        // The screen is destroyed first, so the callbacks below run against fragments whose views
        // are gone.
        fees.pause().stop().destroy()
        // There is no assertion: the test passes only if delivering answers to the destroyed tabs
        // throws nothing.
        tabs.forEach { (tab, key) -> (tab as NewTaskCompleteListener).onTaskCompleted(Intent(), "/api/feesAPI", key, null, 2) }
    }

    @Test
    fun aFeesScreenRecreatedOnTurningThePhoneStillOpensTheInstitutesFees() {
        val fees = feesScreen(AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101"))
        AppTest.waitFor("the totals") { title(fees.get()) == "Due. 16,000/-" }
        // Recreating the activity, as a rotation does, rebuilds the pager, so the adapter is read
        // again from the new activity before the institute is tapped.
        fees.recreate()
        val pages = fees.get().findViewById<ViewPager>(R.id.viewpager).adapter as FeesPagerAdapter
        openInstitute(pages.mFragmentAtPos0!!)
        AppTest.waitFor("the years") { pages.mFragmentAtPos0 is FeesDetailsFragment && pages.mFragmentAtPos0!!.view != null }
        assertTrue("Tuition fee" in texts(pages.mFragmentAtPos0!!.requireView()))
    }

    private fun openFees(dashboard: Activity): StudentFeesDetailsActivity = feesScreen(dashboard).get() as StudentFeesDetailsActivity

    /** Taps Fees and starts the screen the app opens. */
    private fun feesScreen(dashboard: Activity): ActivityController<Activity> {
        // Robolectric's nextStartedActivity pops one queued intent each time it is called, so this
        // loop empties the queue and the next intent taken is the one the Fees tap starts.
        while (app.nextStartedActivity != null) Unit
        dashboard.findViewById<View>(R.id.tvFees).performClick()
        return AppTest.next()
    }

    /** Taps the institute in a tab's institute list, once the list is there. */
    private fun openInstitute(tab: Fragment) {
        val institutes = tab.requireView().findViewById<RecyclerView>(R.id.rvInstituteList)
        // Exactly one institute row is expected, and row 0 is the one tapped.
        AppTest.waitFor("the institutes") { institutes.childCount == 1 }
        assertTrue("Green Valley Public School" in texts(institutes))
        institutes.getChildAt(0).findViewById<View>(R.id.tvInstituteName).performClick()
    }

    private fun title(fees: Activity) = fees.findViewById<CollapsingToolbarLayout>(R.id.toolbarFees).title?.toString()

    /**
     * Text is collected depth-first in child order. Any TextView, EditText included, gives its
     * text, and views that are neither a TextView nor a group give nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
