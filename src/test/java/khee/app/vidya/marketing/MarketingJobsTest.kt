/*
 * Exercises the staff marketing screens against a local test server, starting from a logged-in
 * staff dashboard. It covers the two call tabs and their paging, calling a lead and filing the
 * call details form, the form reopened from its notification, a lead's details with its history,
 * and the external dialer row. openCalls() drains the started-intent queue and opens the call
 * lists, and call() taps a lead's phone icon and returns the details form, which submit() fills
 * and sends. names() and row() read the rows of a tab's list, and results are checked on the
 * screens, in toasts and in the server's callHistory rows.
 */
package khee.app.vidya.marketing

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.views.CustomTextField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Marketing calls: the call lists, calling a lead and filing the call's details, a lead's history, the dialer app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MarketingJobsTest {

    private val server = AppTest.startServer()
    /**
     * Shadow of the application; its started-intent queue tells which screen each tap opened.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun staffSeeTheInstitutesNewAndAttemptedCallsOfLeadsNotYetAdmitted() {
        val calls = openCalls(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202"))
        // Both tabs load on their own, so the wait covers both list sizes before any names are
        // read.
        AppTest.waitFor("the call lists") { names(tab(calls, 0)).size == 2 && names(tab(calls, 1)).size == 1 }
        assertEquals(listOf("Anil Gowda", "Bhavya Nair"), names(tab(calls, 0)))
        assertEquals(listOf("Chetan Rao"), names(tab(calls, 1)))
    }

    @Test
    fun eachTabsLaterPagesAreItsOwnLeads() {
        // Adds 24 new and 24 attempted leads to institute 1; status 1 rows belong in the new tab
        // and status 2 rows in the attempted tab.
        for (n in 1..24) for ((letter, status) in listOf("N" to "1", "A" to "2")) {
            server.data.getAsJsonArray("missedCalls").add(JsonObject().apply {
                // Lead ids never collide, because new ones are odd and attempted ones even. They
                // run from 103 and 104 for n 1 up to 149 and 150 for n 24.
                addProperty("LeadId", 100 + n * 2 + status.toInt())
                addProperty("InstituteId", 1)
                // The number embeds the status and n; for example, status 2 and n 3 give
                // 9846020003.
                addProperty("fromNumber", "98460${status}00%02d".format(n))
                addProperty("student_name", "Enquiry $letter$n")
                addProperty("callStatus", status)
                addProperty("isFormSubmitted", "2")
                addProperty("CreatedOn", "2026-12-12 10:%02d:00".format(n))
            })
        }
        val attempted = tab(openCalls(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")), 1)
            .findViewById<RecyclerView>(R.id.rvCallList)
        // The first page holds 20 rows, and scrolling to its last row makes the list ask for the
        // next page.
        AppTest.waitFor("the first page") { attempted.adapter!!.itemCount == 20 }
        attempted.scrollToPosition(19)
        AppTest.waitFor("the later page") { attempted.adapter!!.itemCount > 20 }
        // Scrolling to the end binds the last row so its view can be read.
        attempted.scrollToPosition(attempted.adapter!!.itemCount - 1)
        AppTest.waitFor("the list's end") { attempted.findViewHolderForAdapterPosition(attempted.adapter!!.itemCount - 1) != null }
        val last = attempted.findViewHolderForAdapterPosition(attempted.adapter!!.itemCount - 1)!!.itemView
        assertEquals("Enquiry A24", last.findViewById<TextView>(R.id.tvStudentName).text.toString())
        // Chetan Rao and the 24 attempted enquiries, each once
        assertEquals(25, attempted.adapter!!.itemCount)
    }

    @Test
    fun thePhoneIconCallsTheLeadAndTheDetailsTypedAreStoredAndMoveItToTheAttemptedList() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        val form = call(openCalls(dashboard), "Bhavya Nair", "9845000002")
        form.findViewById<CustomTextField>(R.id.etCourse).setText("Class 9")
        submit(form, 2, "Wants the bus route", "General", "3 min")

        // filed under the lead called, not the oldest new one
        val stored = server.rows("callHistory").last()
        // Lead 2 is the lead called, 202 is the staff member logged in, and 2 is the spinner
        // position chosen.
        assertEquals(listOf("2", "202", "2", "Wants the bus route", "Class 9", "General", "3 min"),
            listOf("LeadId", "CallerId", "CallStatus", "Comments", "Course", "Branch", "CallDuration").map { stored.get(it).asString })
        val again = openCalls(dashboard)
        // The reopened lists are fetched anew, so the wait covers the moved lead reaching the
        // attempted tab.
        AppTest.waitFor("the lists again") { names(tab(again, 1)).size == 2 && names(tab(again, 0)).isNotEmpty() }
        assertEquals(listOf("Anil Gowda"), names(tab(again, 0)))
        assertTrue("Bhavya Nair" in names(tab(again, 1)))
    }

    @Test
    fun anEmptyFormIsNotStoredAndTheFormStaysOpenForTheDetails() {
        val form = call(openCalls(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")), "Anil Gowda", "9845000001")
        form.findViewById<View>(R.id.tvSubmit).performClick()
        assertFalse(form.isFinishing)
        // a form opened for no lead files nothing and stays open
        val orphan = Robolectric.buildActivity(CallDetailsSubmitActivity::class.java).setup().get()
        orphan.findViewById<Spinner>(R.id.positionSpinner).setSelection(1)
        // The spinner's listener sets item, so the wait lets the selection take effect before
        // submitting.
        AppTest.waitFor("the status") { orphan.item == "1" }
        orphan.findViewById<CustomTextField>(R.id.etComments).setText("Who was this")
        orphan.findViewById<View>(R.id.tvSubmit).performClick()
        submit(form, 1, "Joined another school", "", "")
        assertFalse(orphan.isFinishing)

        // one call filed, for the lead called; the empty and the orphan form filed none and moved no lead
        assertEquals(listOf(1, 3), server.rows("callHistory").map { it.get("LeadId").asInt }.sorted())
        assertEquals("Joined another school", server.rows("callHistory").last().get("Comments").asString)
    }

    @Test
    fun theFormReopenedFromItsNotificationFilesTheCallForTheLeadCalled() {
        call(openCalls(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")), "Bhavya Nair", "9845000002").finish()
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // The notification with id 1234 holds a PendingIntent, and its saved intent is what
        // tapping it would start.
        val tapped = shadowOf(shadowOf(notifications).getNotification(1234).contentIntent).savedIntent
        // The first form was finished without submitting, so only this reopened form files the
        // call.
        submit(Robolectric.buildActivity(CallDetailsSubmitActivity::class.java, tapped).setup().get(), 2, "Rang back later", "", "2 min")
        assertEquals(2, server.rows("callHistory").last().get("LeadId").asInt)
    }

    @Test
    fun aLeadsDetailsShowItsCallHistoryWithTheCallJustFiled() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        submit(call(openCalls(dashboard), "Anil Gowda", "9845000001"), 5, "Call after six", "", "1 min")
        val attempted = tab(openCalls(dashboard), 1)
        AppTest.waitFor("the attempted list") { "Anil Gowda" in names(attempted) }
        row(attempted, "Anil Gowda").findViewById<View>(R.id.rlMissedCallItem).performClick()
        // Tapping the row starts the lead's details screen, which follow() returns.
        val details = AppTest.follow()

        assertTrue(AppTest.screenText(details).containsAll(listOf("Anil Gowda", "Ramesh Gowda", "ramesh.gowda@mail.example",
            "9845000001", "14 Nazarbad, Mysuru", "Newspaper")))
        // The history appears after the details, hence the separate wait.
        AppTest.waitFor("the call history") { "Call after six" in AppTest.screenText(details) }
        assertTrue(AppTest.screenText(details).containsAll(listOf("Lakshmi Iyer", "CallBack", "1 min")))
    }

    @Test
    fun theDialerRowOpensTheStorePageWhenTheDialerIsMissingAndTheDialerWithTheUsersIdsOnceInstalled() {
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        // Drains earlier starts so that the store and dialer intents are the next ones read.
        while (app.nextStartedActivity != null) Unit
        // With activity checking on, starting an intent that no installed activity resolves fails
        // as on a device, and only the store intent is made resolvable here.
        app.checkActivities(true)
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=apps.khee.dialer"))
        packages.addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "StoreActivity" }
        })

        dashboard.findViewById<View>(R.id.trMarketing).performClick()
        assertEquals(store.data, app.nextStartedActivity.data)
        assertEquals("Install KHEE Dialer", ShadowToast.getTextOfLatestToast())

        // Registering the dialer's activity makes the second tap start it instead of the store
        // page.
        packages.addActivityIfNotPresent(ComponentName("apps.khee.dialer", "com.simplemobiletools.dialer.activities.SplashActivity"))
        dashboard.findViewById<View>(R.id.trMarketing).performClick()
        val dialer = app.nextStartedActivity
        assertEquals("apps.khee.dialer", dialer.component!!.packageName)
        assertEquals(listOf("apps.khee.vidya", "Lakshmi Iyer", "institute_1"), listOf("VidyaAppId", "UserName", "OrganizationId").map { dialer.getStringExtra(it) })
        // The user id extra ends with the staff member's id 202.
        assertTrue(dialer.getStringExtra("UserId")!!.endsWith("_202"))
    }

    /** Opens the dashboard's telecom item: the call lists. */
    private fun openCalls(dashboard: Activity): Activity {
        // Drains older starts so that follow() returns the screen this click opens.
        while (app.nextStartedActivity != null) Unit
        dashboard.findViewById<View>(R.id.clvTelecom).performClick()
        return AppTest.follow()
    }

    /**
     * Takes the page fragment from the pager's adapter; requireView fails if that page has no view
     * yet.
     */
    private fun tab(calls: Activity, index: Int): View =
        (calls.findViewById<ViewPager>(R.id.viewpager).adapter as MarketingPagerAdapter).getItem(index).requireView()

    private fun names(page: View): List<String> {
        val rows = page.findViewById<RecyclerView>(R.id.rvCallList)
        // Reads only the rows laid out as children, which is why the class asks for a very tall
        // screen.
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvStudentName).text.toString() }
    }

    private fun row(page: View, name: String): View {
        val rows = page.findViewById<RecyclerView>(R.id.rvCallList)
        // first throws if no laid-out row shows that name.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvStudentName).text == name }
    }

    /** Taps the lead's phone icon: the call goes to the phone app, and the details form opens five seconds later. */
    private fun call(calls: Activity, name: String, number: String): Activity {
        AppTest.waitFor("the new calls") { name in names(tab(calls, 0)) }
        row(tab(calls, 0), name).findViewById<View>(R.id.imgPhIcon).performClick()
        // The first start is the call to the number, sent straight to the telecom package.
        val dial = AppTest.started()
        assertEquals(listOf(Intent.ACTION_CALL, "tel:$number", "com.android.server.telecom"), listOf(dial.action, dial.dataString, dial.`package`))
        // The form opens five seconds after the call, and idling that long lets it start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return AppTest.follow()
    }

    private fun submit(form: Activity, status: Int, comments: String, branch: String, duration: String) {
        form.findViewById<Spinner>(R.id.positionSpinner).setSelection(status)
        // Waits until the spinner listener has stored the status as text.
        AppTest.waitFor("the status") { (form as CallDetailsSubmitActivity).item == status.toString() }
        form.findViewById<CustomTextField>(R.id.etComments).setText(comments)
        form.findViewById<CustomTextField>(R.id.etBranch).setText(branch)
        form.findViewById<CustomTextField>(R.id.etCallDuration).setText(duration)
        form.findViewById<View>(R.id.tvSubmit).performClick()
        // The form finishing marks the save, and the success toast follows it.
        AppTest.waitFor("the details to be saved") { form.isFinishing }
        assertEquals("Call Details saved Successfully", ShadowToast.getTextOfLatestToast())
    }
}
