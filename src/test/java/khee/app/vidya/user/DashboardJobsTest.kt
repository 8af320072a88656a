/*
 * Logs into each kind of dashboard through the real login screen against a per-test server, then
 * checks which screens and cards each role gets. The student test clicks every card, drawer item,
 * header image and toolbar action in turn, and uses `assertOpened` to confirm that each one
 * started the expected activity. `assertOpened` consumes one started-activity intent per call, so
 * any leftover intents are drained first, and each click is checked right after it is made. The
 * staff and parent tests verify the role, institute, user and login type that LocalSession stores
 * after an institute or child is chosen.
 */
package khee.app.vidya.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.api.UserAccount
import khee.app.vidya.circular.CircularListActivity
import khee.app.vidya.classnotes.view.ClassNotesActivity
import khee.app.vidya.diary.UserDiaryActivity
import khee.app.vidya.events.EventsActivity
import khee.app.vidya.exams.StudentExamViewPagerActivity
import khee.app.vidya.homework.HomeWorkParentStudentActivity
import khee.app.vidya.leave.LeavePagerActivity
import khee.app.vidya.library.staff.BookListActivity
import khee.app.vidya.library.staff.BooksIssuedActivity
import khee.app.vidya.notification.NotificationsActivity
import khee.app.vidya.publicmodule.NewsViewPagerActivity
import khee.app.vidya.publicmodule.RecommendedViewPagerActivity
import khee.app.vidya.publicmodule.VideosViewPagerActivity
import khee.app.vidya.session.LocalSession
import khee.app.vidya.settings.ReportProblemActivity
import khee.app.vidya.settings.SettingsActivity
import khee.app.vidya.timetable.TimetableActivity
import khee.app.vidya.user.parent.ParentDashboardActivity
import khee.app.vidya.user.parent.SelectInstituteActivity
import khee.app.vidya.user.staff.StaffDashboardActivity
import khee.app.vidya.user.student.StudentCalendarActivity
import khee.app.vidya.user.student.StudentDashboardActivity
import khee.app.vidya.user.student.StudentFeesDetailsActivity
import khee.app.vidya.videoclasses.OfflineClassesActivity
import khee.app.vidya.videoclasses.VideoClassesPagerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The three dashboards, each reached by a real login through the login screen. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    private val server = AppTest.startServer()
    /**
     * The shadow application records the activities the dashboards start.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun studentDashboardOpensEveryScreenAndShowsTheParentsFromTheStudentDetails() {
        val dashboard = AppTest.login(R.id.btnStudent, "1000000001", "student101") as StudentDashboardActivity
        AppTest.waitFor("the parents card") { "Kiran Rao" in AppTest.screenText(dashboard) }
        assertTrue(AppTest.screenText(dashboard).containsAll(listOf("Parents", "Father", "Student")))
        // The dashboard must not still show the login screen's login-type text.
        assertFalse("Login type" in AppTest.screenText(dashboard))
        // The intents the login left behind are drained, so that each assertOpened below reads the
        // activity that its own click started.
        drainStartedActivities()

        // Each view id is paired with the activity its click must start; the checks run in map
        // order, one intent per click.
        mapOf(R.id.tvLeaveManagement to LeavePagerActivity::class.java, R.id.tvEvents to EventsActivity::class.java,
            R.id.clvCircular to CircularListActivity::class.java, R.id.tvTimetable to TimetableActivity::class.java,
            R.id.tvAttendance to StudentCalendarActivity::class.java, R.id.tvFees to StudentFeesDetailsActivity::class.java,
            R.id.tvStudentExams to StudentExamViewPagerActivity::class.java, R.id.tvClassNotes to ClassNotesActivity::class.java,
            R.id.clvLibraryBook to BookListActivity::class.java, R.id.tvLibrary to BooksIssuedActivity::class.java,
            R.id.tvDiary to UserDiaryActivity::class.java, R.id.clvHomeWork to HomeWorkParentStudentActivity::class.java,
            R.id.imgProfileImage to UserProfileActivity::class.java
        ).forEach { (id, screen) ->
            dashboard.findViewById<View>(id).performClick()
            assertOpened(screen)
        }
        val drawer = dashboard.findViewById<NavigationView>(R.id.nav_view)
        mapOf(R.id.nav_video_classes to VideoClassesPagerActivity::class.java, R.id.nav_videos to VideosViewPagerActivity::class.java,
            R.id.nav_recommended to RecommendedViewPagerActivity::class.java, R.id.nav_news to NewsViewPagerActivity::class.java,
            R.id.nav_settings to SettingsActivity::class.java, R.id.nav_report to ReportProblemActivity::class.java,
            R.id.action_downloads to OfflineClassesActivity::class.java
        ).forEach { (id, screen) ->
            drawer.menu.performIdentifierAction(id, 0)
            assertOpened(screen)
        }
        drawer.menu.performIdentifierAction(R.id.nav_share, 0)
        // Share starts ACTION_SEND and the send item starts ACTION_SENDTO; neither names an app
        // screen, so only the action is checked.
        assertEquals(Intent.ACTION_SEND, app.nextStartedActivity.action)
        drawer.menu.performIdentifierAction(R.id.nav_send, 0)
        assertEquals(Intent.ACTION_SENDTO, app.nextStartedActivity.action)
        drawer.getHeaderView(0).findViewById<View>(R.id.imgNavUserImage).performClick()
        assertOpened(UserProfileActivity::class.java)
        shadowOf(dashboard).clickMenuItem(R.id.action_notifications)
        assertOpened(NotificationsActivity::class.java)

        // a parent in the card opens that parent's profile
        dashboard.findViewById<RecyclerView>(R.id.rvParentsList).getChildAt(0).performClick()
        val profile = assertOpened(UserProfileActivity::class.java)
        // The profile receives the parent's account in USER_ACCOUNT, with id 301.
        assertEquals(301, (profile.getSerializableExtra("USER_ACCOUNT") as UserAccount).id)
    }

    @Test
    fun principalGetsTheRoleOfTheChosenInstituteAndItsCards() {
        // This staff account first lands on the institute choice rather than on a dashboard.
        val select = AppTest.login(R.id.btnStaff, "2000000001", "staff201") as SelectInstituteActivity
        AppTest.waitFor("the institutes") { "Green Valley Public School" in AppTest.screenText(select) }
        // The first institute is selected and saved, which opens the staff dashboard.
        select.findViewById<RecyclerView>(R.id.rvListView).getChildAt(0).findViewById<View>(R.id.institue_select).performClick()
        shadowOf(select).clickMenuItem(R.id.action_save)
        val dashboard = AppTest.follow() as StaffDashboardActivity

        // Choosing the institute stores role 1 and institute 1, and this role sees all four cards.
        assertEquals(1, LocalSession.getRoleId())
        assertEquals(1, LocalSession.getInstituteId())
        assertTrue(AppTest.screenText(dashboard).containsAll(listOf("Green Valley Public School", "Principal")))
        assertEquals(listOf(true, true, true, true), listOf(R.id.cvLibraryManagement, R.id.cvStudentManagement,
            R.id.qrScannerCard, R.id.tvExams).map { dashboard.findViewById<View>(it).isShown })
    }

    @Test
    fun teacherSeesStudentManagementButNoLibraryOrScannerCards() {
        AppTest.login(R.id.btnStaff, "2000000002", "staff202")
        // Three seconds of looper time lets the splash step post its next screen before follow
        // reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val dashboard = AppTest.splashTo(AppTest.follow())

        assertTrue(dashboard is StaffDashboardActivity)
        assertEquals(2, LocalSession.getRoleId())
        // Role 2 gets student management and exams, but neither library management nor the scanner
        // card.
        assertEquals(listOf(false, true, false, true), listOf(R.id.cvLibraryManagement, R.id.cvStudentManagement,
            R.id.qrScannerCard, R.id.tvExams).map { dashboard.findViewById<View>(it).isShown })
    }

    @Test
    fun parentSeesTheChildrenAndOpensTheDashboardOfTheChosenChild() {
        val dashboard = AppTest.login(R.id.btnParent, "3000000001", "parent301") as ParentDashboardActivity
        AppTest.waitFor("the children") { AppTest.screenText(dashboard).containsAll(listOf("Asha Rao", "Ravi Rao")) }

        // The second child row is opened, and the session switches to that child's id 102 with
        // login type 3.
        dashboard.findViewById<RecyclerView>(R.id.rvCardList).getChildAt(1).performClick()
        val child = AppTest.follow() as StudentDashboardActivity

        assertEquals(102, LocalSession.getUserId())
        assertEquals(102, LocalSession.getStudentId())
        assertEquals(3, LocalSession.getLoginType())
        // a parent on the child's dashboard has no drawer
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, child.findViewById<DrawerLayout>(R.id.drawer_layout).getDrawerLockMode(GravityCompat.START))
        // the child's details are asked for with the child's id, on the parent's session
        AppTest.waitFor("the child's parents card") { "Kiran Rao" in AppTest.screenText(child) }
    }

    private fun assertOpened(screen: Class<out Activity>): Intent {
        val intent = app.nextStartedActivity
        // If no activity was started, the class name is null and this check fails before the
        // intent is returned.
        assertEquals(screen.name, intent?.component?.className)
        return intent
    }

    private fun drainStartedActivities() {
        // nextStartedActivity removes each intent it returns, so this loop empties the queue.
        while (app.nextStartedActivity != null) Unit
    }
}
