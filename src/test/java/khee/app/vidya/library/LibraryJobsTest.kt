/*
 * Robolectric tests of the library screens, driven through their views against a local server from
 * AppTest, with each outcome checked in the server's books, bookCopies and bookIssues rows. When a
 * screen starts another one for a result, forResult takes that request and the test builds the
 * target activity itself with Robolectric.buildActivity. The result is then handed back with
 * receiveResult, and the camera, crop and barcode scanner are played the same way. Each open call
 * records the logged-in dashboard in a shared field, which logOut and the overdue-return test use
 * afterwards. The tall w400dp-h3000dp screen lets the lists lay out all their rows, so child
 * counts and row indexes cover whole lists.
 */
package khee.app.vidya.library

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.yalantis.ucrop.UCrop
import khee.app.barcode.BarcodeCaptureActivity
import khee.app.imagepicker.ImagePickerActivity
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.library.staff.AssignBookActivity
import khee.app.vidya.library.staff.BookDetailsActivity
import khee.app.vidya.library.staff.BookListActivity
import khee.app.vidya.library.staff.BooksIssuedActivity
import khee.app.vidya.library.staff.CreateBookActivity
import khee.app.vidya.library.staff.CreateBookCopyActivity
import khee.app.vidya.library.staff.ReturnBookActivity
import khee.app.vidya.library.staff.StaffSelectionActivity
import khee.app.vidya.library.staff.StaffSemSectionActivity
import khee.app.vidya.library.staff.SubjectListActivity
import khee.app.vidya.user.staff.StaffDashboardActivity
import khee.app.vidya.views.CustomTextField
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.imageio.ImageIO

/** The library: search, new books and copies, issue, return, books issued to me. A tall screen shows whole lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class LibraryJobsTest {

    /**
     * A fresh server per test instance, so each test starts from the same book, copy and issue
     * rows, and no test sees another's changes.
     */
    private val server = AppTest.startServer()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun aStudentSearchesAndPagesThroughTheBooksAndOpensOneWithItsCopies() {
        // The student's dashboard item opens the book list; the cast fails if another screen
        // opened.
        val books = open(R.id.btnStudent, "1000000001", "student101", R.id.clvLibraryBook) as BookListActivity
        val list = books.findViewById<RecyclerView>(R.id.rvListView)
        // the first page holds 10 books; showing it asks for the next, which holds the institute's last two
        AppTest.waitFor("the second page") { list.adapter!!.itemCount == 12 }
        waitShows(books, "Mathematics for Class 9", "MATH9", "2 total", "1 available", "Simple Machines")
        // The add-book button is not shown to a student; the librarian's test checks that it is
        // shown.
        assertFalse(books.findViewById<View>(R.id.fab).isShown)
        // "Concepts of Physics" never appears even after both pages are loaded, so the list holds
        // only books of the student's institute.
        assertFalse("Concepts of Physics" in AppTest.screenText(books))

        // Every query change triggers a search; "GEO" finds exactly one book and "atlas" finds
        // none, which shows the "No books found." text.
        search(books, "GEO")
        AppTest.waitFor("the search") { list.adapter!!.itemCount == 1 }
        waitShows(books, "Geometry Basics")
        search(books, "atlas")
        AppTest.waitFor("an empty search") { list.adapter!!.itemCount == 0 }
        waitShows(books, "No books found.")

        // Lower-case "mathematics" still finds "Mathematics for Class 9", so the search ignores
        // case.
        search(books, "mathematics")
        AppTest.waitFor("the search") { list.adapter!!.itemCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.llTutorial).performClick()
        val details = AppTest.follow() as BookDetailsActivity
        waitShows(details, "Mathematics for Class 9", "MATH9", "Mathematics", "2 total", "1 available",
            "Book Number : 1001", "Book Number : 1002", "R. Iyer", "3rd", "State Press")
    }

    @Test
    fun theLibrarianAddsABookWithACoverAndASubjectAndFindsItInTheSearch() {
        // Granting camera and storage permissions first means the picker can go straight to the
        // camera instead of asking.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        addHostCamera()
        val books = librarianOpens(R.id.clvLibraryBook) as BookListActivity
        assertTrue(books.findViewById<View>(R.id.fab).isShown)
        books.findViewById<View>(R.id.fab).performClick()
        val create = AppTest.follow() as CreateBookActivity

        create.findViewById<View>(R.id.imgBookCover).performClick()
        val cover = takeAndCropPhoto(create)

        create.findViewById<CustomTextField>(R.id.etSubject).findViewById<View>(R.id.etTextField).performClick()
        // The subject field starts another screen for a result; the test builds that screen from
        // the request's intent.
        val subjectRequest = forResult(create)
        val subjects = Robolectric.buildActivity(SubjectListActivity::class.java, subjectRequest.intent).setup().get()
        // the institute's subjects only
        waitShows(subjects, "Mathematics", "Science", "English")
        assertFalse("Physics" in AppTest.screenText(subjects))
        // Row 1 is "Science"; the stored SubjectId "2" below is the server's id for it.
        subjects.findViewById<RecyclerView>(R.id.rvSubjectListView).getChildAt(1).performClick()
        shadowOf(create).receiveResult(subjectRequest.intent, shadowOf(subjects).resultCode, shadowOf(subjects).resultIntent)
        assertEquals("Science", text(create, R.id.etSubject))

        fill(create, R.id.etFullName to "Plant Life", R.id.etShortName to "PLANT", R.id.etRemarks to "Reference")
        shadowOf(create).clickMenuItem(R.id.action_save)
        // The create screen closes as soon as save is pressed; the book only reaches the server
        // once AppTest.runNetworkService has run, which is why the wait follows it.
        assertTrue(create.isFinishing)
        AppTest.runNetworkService()
        AppTest.waitFor("the new book") { server.rows("books").any { it.field("FullName") == "Plant Life" } }
        val book = server.rows("books").first { it.field("FullName") == "Plant Life" }
        // Values are read as strings through field, so numbers such as SubjectId are compared as
        // "2" and "1".
        assertEquals(listOf("PLANT", "Reference", "2", "1"), listOf("SortName", "Remarks", "SubjectId", "InstituteId").map { book.field(it) })
        // The stored CoverImage is a URL whose bytes must equal the cropped file, so the cover is
        // uploaded without any change.
        assertArrayEquals(cover.readBytes(), URL(book.field("CoverImage")).readBytes())

        search(books, "plant")
        AppTest.waitFor("the search") { books.findViewById<RecyclerView>(R.id.rvListView).adapter!!.itemCount == 1 }
        // A new book has no copies yet, so it shows "0 total" and "0 available".
        waitShows(books, "Plant Life", "PLANT", "Science", "0 total", "0 available")
    }

    @Test
    fun theLibrarianAddsACopyStartingFromTheFirstCopyAndAUsedNumberIsRefused() {
        val books = librarianOpens(R.id.clvLibraryBook)
        waitShows(books, "Science for Class 9")
        // The fourth laid-out row is "Science for Class 9", the book whose existing copy is number
        // 1003.
        books.findViewById<RecyclerView>(R.id.rvListView).getChildAt(3).findViewById<View>(R.id.llTutorial).performClick()
        val details = AppTest.follow() as BookDetailsActivity
        waitShows(details, "Science for Class 9", "Book Number : 1003", "N. Das")

        val copy = addCopy(details)
        // The new-copy screen fills its fields from the book's first copy (1003, 2nd edition,
        // State Press, N. Das), which loads from the server, hence the wait.
        AppTest.waitFor("the first copy's details") { text(copy.first, R.id.etAuthor) == "N. Das" }
        assertEquals(listOf("1003", "2nd", "State Press"), listOf(R.id.etManualNo, R.id.etEdition, R.id.etPublisher).map { text(copy.first, it) })
        // Only the book number, shelf and position are changed; author, edition and publisher keep
        // the values copied from copy 1003, as the stored row shows.
        fill(copy.first, R.id.etManualNo to "1007", R.id.etShelfNo to "4", R.id.etBookPosition to "2")
        scan(copy.first, R.id.etISBN, "9788120000017")
        assertEquals("9788120000017", text(copy.first, R.id.etISBN))
        save(copy, details, "Successfully saved!")
        waitShows(details, "Book Number : 1003", "Book Number : 1007")
        assertEquals(listOf("4", "2", "N. Das"), listOf("ShelfNo", "BookPosition", "Author").map { copies(1007).single().field(it) })

        val again = addCopy(details)
        AppTest.waitFor("the first copy's details") { text(again.first, R.id.etManualNo) == "1003" }
        fill(again.first, R.id.etManualNo to "1007")
        // Reusing book number 1007 is refused by the server with the generic toast, and no second
        // copy row is stored.
        save(again, details, "Something went wrong !!")
        assertEquals(1, copies(1007).size)
    }

    @Test
    fun theLibrarianIssuesAFreeCopyToAStudentPickedByClassAndTheStudentSeesIt() {
        val assign = librarianOpens(R.id.clvAssignBook) as AssignBookActivity
        // The expected due date is today plus 14 days, in ISO form such as "2026-11-29", matching
        // how the screen and the server write it.
        val due = LocalDate.now().plusDays(14).toString()
        AppTest.waitFor("the due date from the renewal days") { text(assign, R.id.tvDueDate) == due }
        pickStudent(assign, 0)
        waitShows(assign, "Asha")

        fill(assign, R.id.cvBookNumber to "1002")
        assign.findViewById<View>(R.id.btnVerify).performClick()
        // Copy 1002 is already issued to Ravi Rao, so verifying it is refused with a toast naming
        // the borrower.
        waitToast("Book 1002 is already issued to Ravi Rao")
        // In ISBN mode the field shows its scan button, which scan asserts before tapping it.
        assign.findViewById<View>(R.id.rbIsbn).performClick()
        scan(assign, R.id.cvBookNumber, "1001")
        assign.findViewById<View>(R.id.btnVerify).performClick()
        waitShows(assign, "Mathematics for Class 9", "Asha Rao", "ASSIGN")
        // The first verify only shows the copy and the borrower; nothing is issued until the
        // second press.
        assertNull(openIssue(1001))
        assign.findViewById<View>(R.id.btnVerify).performClick()
        waitToast("Book 1001 issued to Asha Rao till $due")
        // After issuing, the screen starts the staff dashboard again.
        assertEquals(StaffDashboardActivity::class.java.name, AppTest.started().component!!.className)
        // AsigneeType "1" marks a student borrower, and AsigneeId is the student's account number,
        // not a numeric student id.
        assertEquals(listOf("1", "1000000001", due), listOf("AsigneeType", "AsigneeId", "DueDate").map { openIssue(1001)!!.field(it) })

        logOut()
        val issued = open(R.id.btnStudent, "1000000001", "student101", R.id.tvLibrary) as BooksIssuedActivity
        waitShows(issued, "Mathematics for Class 9", "Mathematics", "1001", "Due Date : " + shortDate(LocalDate.parse(due)))
        assertFalse(issued.findViewById<View>(R.id.noBooks).isShown)
    }

    @Test
    fun aRenewalKeepsTheCopyWithItsBorrowerAndAStudentGetsNoMoreThanTheLimit() {
        val assign = librarianOpens(R.id.clvAssignBook) as AssignBookActivity
        AppTest.waitFor("the due date") { text(assign, R.id.tvDueDate).isNotEmpty() }
        pickStudent(assign, 1)
        waitShows(assign, "Ravi")
        fill(assign, R.id.cvBookNumber to "1002")
        // With renewal ticked, verifying a copy the student already holds extends its due date
        // instead of refusing it as already issued.
        assign.findViewById<View>(R.id.cbRenewal).performClick()
        assign.findViewById<View>(R.id.btnVerify).performClick()
        waitShows(assign, "Mathematics for Class 9", "Ravi Rao", "ASSIGN")
        assign.findViewById<View>(R.id.btnVerify).performClick()
        val due = LocalDate.now().plusDays(14).toString()
        waitToast("Book 1002 renewed for Ravi Rao till $due")
        assertEquals(due, openIssue(1002)!!.field("DueDate"))

        // Ravi holds one book and may hold two
        shadowOf(assign).clickMenuItem(R.id.action_edit)
        // performClick toggles the box, so this unticks renewal for the next, ordinary issue.
        assign.findViewById<View>(R.id.cbRenewal).performClick()
        fill(assign, R.id.cvBookNumber to "1001")
        assign.findViewById<View>(R.id.btnVerify).performClick()
        waitShows(assign, "ASSIGN")
        assign.findViewById<View>(R.id.btnVerify).performClick()
        waitToast("Book 1001 issued to Ravi Rao till $due")
        shadowOf(assign).clickMenuItem(R.id.action_edit)
        fill(assign, R.id.cvBookNumber to "1003")
        assign.findViewById<View>(R.id.btnVerify).performClick()
        // The third copy is refused because Ravi already holds two, and no open issue row is
        // created for 1003.
        waitToast("Ravi Rao already has 2 books, the most allowed")
        assertNull(openIssue(1003))
    }

    @Test
    fun aStaffMemberBorrowsACopySeesItAndNoLongerAfterReturningIt() {
        val assign = librarianOpens(R.id.clvAssignBook) as AssignBookActivity
        AppTest.waitFor("the due date") { text(assign, R.id.tvDueDate).isNotEmpty() }
        // Choosing the staff radio swaps the picker to "Select Staff", which opens a staff list
        // instead of the classes.
        assign.findViewById<View>(R.id.rbStaff).performClick()
        waitShows(assign, "Select Staff")
        assign.findViewById<View>(R.id.selectedUser).performClick()
        val pick = forResult(assign)
        val staff = Robolectric.buildActivity(StaffSelectionActivity::class.java, pick.intent).setup().get()
        waitShows(staff, "Suresh Kumar", "Principal", "Lakshmi Iyer", "Teacher")
        // Row 1 of the staff list is Lakshmi Iyer, the Teacher.
        staff.findViewById<RecyclerView>(R.id.rvStaffList).getChildAt(1).performClick()
        shadowOf(assign).receiveResult(pick.intent, shadowOf(staff).resultCode, shadowOf(staff).resultIntent)
        waitShows(assign, "Lakshmi", "Teacher")
        fill(assign, R.id.cvBookNumber to "1003")
        assign.findViewById<View>(R.id.btnVerify).performClick()
        waitShows(assign, "Science for Class 9", "Lakshmi Iyer", "ASSIGN")
        assign.findViewById<View>(R.id.btnVerify).performClick()
        waitToast("Book 1003 issued to Lakshmi Iyer till " + LocalDate.now().plusDays(14))

        logOut()
        val issued = openIssuedAsLakshmi()
        waitShows(issued, "Science for Class 9", "1003")

        logOut()
        val back = librarianOpens(R.id.clvReturnBook) as ReturnBookActivity
        back.findViewById<View>(R.id.rbStaff).performClick()
        fill(back, R.id.cvBookNumber to "1003")
        back.findViewById<View>(R.id.btnVerify).performClick()
        // On return the screen shows the borrower and "0" days late, since the copy comes back on
        // the day it was issued.
        waitShows(back, "Science for Class 9", "Lakshmi Iyer", "0", "RETURN")
        back.findViewById<View>(R.id.btnVerify).performClick()
        waitToast("Book 1003 returned by Lakshmi Iyer")
        // The return screen closes once the return is stored; the open issue for 1003 is then
        // gone.
        assertTrue(back.isFinishing)
        assertNull(openIssue(1003))

        logOut()
        val none = openIssuedAsLakshmi()
        AppTest.waitFor("the empty list") { none.findViewById<View>(R.id.noBooks).isShown }
        waitShows(none, "No books are issued to you")
    }

    @Test
    fun returningAnOverdueCopyShowsTheDaysPastTheDueDateAndNeedsTheBorrowersType() {
        val back = librarianOpens(R.id.clvReturnBook) as ReturnBookActivity
        // Staff is selected on purpose for a copy held by a student, and the return is refused
        // until the student type is chosen.
        back.findViewById<View>(R.id.rbStaff).performClick()
        back.findViewById<View>(R.id.rbIsbn).performClick()
        scan(back, R.id.cvBookNumber, "1002")
        assertEquals("1002", text(back, R.id.cvBookNumber))
        back.findViewById<View>(R.id.btnVerify).performClick()
        waitToast("Book 1002 is issued to a student")

        back.findViewById<View>(R.id.rbStudent).performClick()
        back.findViewById<View>(R.id.btnVerify).performClick()
        // The days between the fixture's due date 2026-11-15 and today; both the screen and the
        // toast must show this count, and it is stored as ExceededDays.
        val late = ChronoUnit.DAYS.between(LocalDate.parse("2026-11-15"), LocalDate.now())
        waitShows(back, "Mathematics for Class 9", "Ravi Rao", late.toString(), "RETURN")
        back.findViewById<View>(R.id.btnVerify).performClick()
        waitToast("Book 1002 returned by Ravi Rao, $late days late")
        // single requires that exactly one issue row, open or returned, exists for copy 1002.
        val returned = server.rows("bookIssues").single { it.number("InstituteBookId") == 1002 }
        assertEquals(late.toInt(), returned.number("ExceededDays"))
        assertTrue(returned.field("ReturnedDate").isNotEmpty())

        // Uses the librarian dashboard recorded by open; once 1002 is returned, a second return
        // attempt reports it as not issued.
        dashboard.findViewById<View>(R.id.clvReturnBook).performClick()
        val again = AppTest.follow()
        fill(again, R.id.cvBookNumber to "1002")
        again.findViewById<View>(R.id.btnVerify).performClick()
        waitToast("Book 1002 is not issued")
    }

    @Test
    fun aParentSeesTheChosenChildsOverdueBookInRed() {
        val dashboard = AppTest.login(R.id.btnParent, "3000000001", "parent301")
        AppTest.waitFor("the children") { AppTest.screenText(dashboard).contains("Ravi Rao") }
        // The second child card is Ravi Rao, whose fixture copy 1002 is past its due date.
        dashboard.findViewById<RecyclerView>(R.id.rvCardList).getChildAt(1).performClick()
        AppTest.follow().findViewById<View>(R.id.tvLibrary).performClick()
        val issued = AppTest.follow() as BooksIssuedActivity
        waitShows(issued, "Mathematics for Class 9", "1002", "Due Date : " + shortDate(LocalDate.parse("2026-11-15")))
        val row = issued.findViewById<RecyclerView>(R.id.rvBooksissuedList).getChildAt(0)
        // A due date that has passed is shown in android.graphics.Color.RED, not the AWT Color
        // imported for the JPEG.
        assertEquals(android.graphics.Color.RED, row.findViewById<TextView>(R.id.tvDueDate).currentTextColor)
    }

    /** Picks the student in the row of the first class, through the classes' and the students' screens. */
    private fun pickStudent(assign: Activity, row: Int) {
        assign.findViewById<View>(R.id.rbStudent).performClick()
        waitShows(assign, "Select Student")
        assign.findViewById<View>(R.id.selectedUser).performClick()
        val pick = forResult(assign)
        val sections = Robolectric.buildActivity(StaffSemSectionActivity::class.java, pick.intent).setup().get()
        // the librarian teaches no class and picks from every class of the institute
        waitShows(sections, "Class 9, A\nGEN, SEC.", "Class 9, B\nGEN, SEC.")
        // Row 0 is Class 9, A; the students' screen opens as a plain started activity, so follow
        // picks it up.
        sections.findViewById<RecyclerView>(R.id.rvSemSelectionList).getChildAt(0).performClick()
        val students = AppTest.follow()
        waitShows(students, "Asha", "Ravi")
        // The row index picks the student: 0 is Asha and 1 is Ravi in the tests that call this.
        students.findViewById<RecyclerView>(R.id.rvSemSelectionList).getChildAt(row).performClick()
        // the students' screen answers the issue screen for the classes' screen (FLAG_ACTIVITY_FORWARD_RESULT)
        shadowOf(assign).receiveResult(pick.intent, shadowOf(students).resultCode, shadowOf(students).resultIntent)
    }

    /** The dashboard of the user logged in last. */
    private lateinit var dashboard: Activity

    /** Logs in from the login screen and taps the dashboard item; the screen it opens. */
    private fun open(typeButton: Int, account: String, password: String, item: Int): Activity {
        // Records the dashboard so that logOut and later taps in the same test act on it.
        dashboard = AppTest.loginToDashboard(typeButton, account, password)
        dashboard.findViewById<View>(item).performClick()
        return AppTest.follow()
    }

    /** The librarian (one institute) logs in and taps the dashboard item. */
    private fun librarianOpens(item: Int): Activity = open(R.id.btnStaff, "2000000003", "staff203", item)

    /**
     * Lakshmi Iyer's staff login, opening the books-issued screen from her dashboard item.
     */
    private fun openIssuedAsLakshmi() = open(R.id.btnStaff, "2000000002", "staff202", R.id.clvIssuedBook) as BooksIssuedActivity

    /** Logs out through the dashboard's drawer. */
    private fun logOut() {
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Clears intents started during the logout, so the next follow does not pick up a stale
        // screen.
        app.clearNextStartedActivities()
    }

    /** Types into the SearchView of the book list's toolbar; each change is a search. */
    private fun search(books: Activity, text: String) {
        // Lets pending main-thread work finish before the toolbar's menu and its SearchView are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val item = books.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.app_bar_search)
        (item.actionView as SearchView).setQuery(text, false)
    }

    /** Opens the new-copy screen from the book's details: the screen and its request. */
    private fun addCopy(details: Activity): Pair<Activity, ShadowActivity.IntentForResult> {
        shadowOf(details).clickMenuItem(R.id.action_add)
        val request = forResult(details)
        // Builds the copy screen from the request's intent and keeps the request, so save can
        // return the result to the details screen.
        return Robolectric.buildActivity(CreateBookCopyActivity::class.java, request.intent).setup().get() to request
    }

    /** Saves the copy, waits for the screen to close with the toast and hands its result to the details. */
    private fun save(copy: Pair<Activity, ShadowActivity.IntentForResult>, details: Activity, toast: String) {
        shadowOf(copy.first).clickMenuItem(R.id.action_save)
        AppTest.waitFor("the copy screen to close") { copy.first.isFinishing }
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        // Handing back the copy screen's result is expected to make the details screen reload,
        // which is why the new copy then appears there.
        shadowOf(details).receiveResult(copy.second.intent, shadowOf(copy.first).resultCode, shadowOf(copy.first).resultIntent)
    }

    /**
     * All copies with this book number; after the refused save the count stays at 1.
     */
    private fun copies(number: Int) = server.rows("bookCopies").filter { it.number("InstituteBookId") == number }

    /**
     * An issue is still open when its ReturnedDate is missing or empty, and field reads a missing
     * value as "".
     */
    private fun openIssue(number: Int): JsonObject? =
        server.rows("bookIssues").firstOrNull { it.number("InstituteBookId") == number && it.field("ReturnedDate").isEmpty() }

    /** A camera app on the host, which the picker opens by default. */
    private fun addHostCamera() {
        // The package and class names are only test values; the entry makes ACTION_IMAGE_CAPTURE
        // resolve to an app, so the picker can start the camera.
        val camera = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "host.camera"; name = "host.camera.Capture" }
        }
        // Registered on the application's package manager, the one the picker's activity queries.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
    }

    /** Plays the host's camera and crop for the image picker the screen opened; the picked file. */
    private fun takeAndCropPhoto(screen: Activity): File {
        // The picker is started for a result by the screen, and the picker starts the camera and
        // then the crop the same way.
        val pick = forResult(screen)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup().get()
        val photo = forResult(picker)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.action)
        // The camera's answer is a 90×160 bitmap in the "data" extra.
        shadowOf(picker).receiveResult(photo.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888)))
        val crop = forResult(picker)
        // The crop request uses UCrop's request code, and its output URI says where the cropped
        // file belongs.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        val output = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // No cropper runs, so a JPEG is written at the output path before the crop result names
        // it.
        writeJpeg(File(output.path!!))
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        assertTrue(picker.isFinishing)
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The returned file is the one named in the picker's result, which the upload check then
        // compares with the stored cover.
        return File(shadowOf(picker).resultIntent.data!!.path!!)
    }

    /** Taps the field's scan button and types the code into the scanner screen, as its preview lets the user. */
    private fun scan(screen: Activity, field: Int, code: String) {
        // The scan button is the imgAction child inside the CustomTextField.
        val button = screen.findViewById<CustomTextField>(field).findViewById<View>(R.id.imgAction)
        assertTrue(button.isShown)
        button.performClick()
        val request = forResult(screen)
        val scanner = Robolectric.buildActivity(BarcodeCaptureActivity::class.java, request.intent).setup().get()
        // The scanner preview holds a text field first and a button second; typing a code and
        // pressing the button sets the scanner's result.
        val preview = scanner.findViewById<ViewGroup>(R.id.preview)
        (preview.getChildAt(0) as EditText).setText(code)
        preview.getChildAt(1).performClick()
        shadowOf(screen).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    /** The screen started for a result; the host would show it. */
    private fun forResult(activity: Activity): ShadowActivity.IntentForResult {
        // nextStartedActivity pops the most recent start.
        val intent = shadowOf(activity).nextStartedActivity
        var request = shadowOf(activity).nextStartedActivityForResult
        // Skips for-result requests until one's intent filterEquals that start, so the request
        // returned belongs to the latest screen; if none matches, the null request throws.
        while (!request.intent.filterEquals(intent)) request = shadowOf(activity).nextStartedActivityForResult
        return request
    }

    private fun writeJpeg(file: File) {
        file.parentFile!!.mkdirs()
        val image = BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB)
        // A checkerboard of 10-pixel squares: for x = 15 and y = 3, 15/10 + 3/10 = 1 is odd, so
        // that pixel is dark gray.
        for (x in 0 until 90) for (y in 0 until 160) image.setRGB(x, y, if ((x / 10 + y / 10) % 2 == 0) Color.GREEN.rgb else Color.DARK_GRAY.rgb)
        ImageIO.write(image, "jpg", file)
    }

    /**
     * Each field must be a CustomTextField; its setText fills the inner text field.
     */
    private fun fill(screen: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> screen.findViewById<CustomTextField>(id).setText(text) }

    /**
     * CustomTextField reads its inner etTextField; any other view must be a TextView, or the cast
     * fails.
     */
    private fun text(screen: Activity, id: Int): String = when (val view = screen.findViewById<View>(id)) {
        is CustomTextField -> view.findViewById<EditText>(R.id.etTextField).text.toString()
        else -> (view as TextView).text.toString()
    }

    /**
     * Formats like "Sun, 15 Nov 2026" under an English default locale, matching the due-date text
     * on the issued-books screen.
     */
    private fun shortDate(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("EEE, d MMM yyyy"))

    /**
     * A missing field reads as "" instead of throwing.
     */
    private fun JsonObject.field(name: String): String = get(name)?.asString ?: ""

    /**
     * Numbers are read as doubles and truncated, so a stored 1002.0 becomes 1002; a missing field
     * reads as 0.
     */
    private fun JsonObject.number(name: String): Int = get(name)?.asDouble?.toInt() ?: 0

    /**
     * Polls until the latest toast is exactly this text, since the toast follows a server answer.
     */
    private fun waitToast(text: String) = AppTest.waitFor("the toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * All texts must be on screen at once; each is matched against the screen text AppTest
     * collects.
     */
    private fun waitShows(screen: Activity, vararg texts: String) =
        AppTest.waitFor("${texts.toList()} on screen") { AppTest.screenText(screen).containsAll(texts.toList()) }
}
