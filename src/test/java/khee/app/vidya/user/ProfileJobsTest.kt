/*
 * Drives the profile screens end to end under Robolectric against a local test server. Each test
 * logs in through AppTest, opens the profile from the dashboard's avatar, and waits on screen
 * text, since the screen fills in only after the server replies. The picture flows share
 * pickAndCrop, which answers the gallery request and then the uCrop request with JPEGs written on
 * the spot, and waits for the picture screen to finish. assertStored then checks that the bytes
 * the server serves back equal the cropped file. Permissions are granted on the shared application
 * shadow before a picture screen opens, except in the test that checks the refusal.
 */
package khee.app.vidya.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.navigation.NavigationView
import com.yalantis.ucrop.UCrop
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.api.UserAccount
import khee.app.vidya.library.staff.StaffSemSectionActivity
import khee.app.vidya.library.staff.StudentsBySemsecIdActivity
import khee.app.vidya.user.parent.ParentDashboardActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** Profiles: view, parent edit, picture and signature upload, staff uploading a student's photo. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own server and
     * stored accounts, and stop() ends that server after the test.
     */
    private val server = AppTest.startServer()
    /**
     * Shadow of the application, used to grant permissions and to drop the queue of started
     * activities after a logout.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    /**
     * Logs in as a student, a staff member and a parent in turn, logging out between them, and
     * checks what each profile offers. The student profile lacks the signature action. The staff
     * profile shows the signature card and loads the signature image. The parent profile shows the
     * edit button, lists children, and has neither the signature action nor the login type row.
     */
    @Test
    fun profilesOfAStudentAStaffMemberWithSignatureAndAParentShowTheServersDetails() {
        val studentDashboard = AppTest.loginToDashboard(R.id.btnStudent, "1000000001", "student101")
        val student = profileOf(studentDashboard).get()
        waitShows(student, "Student", "Asha", "Female", "9800000101", "asha@mail.example", "1000000001", "Parents", "Kiran Rao", "Father")
        // screenText is matched against whole strings, so this checks that no view's text is
        // exactly the action's label.
        assertFalse("Change signature" in AppTest.screenText(student))
        logOut(studentDashboard)

        val staffDashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        val staff = profileOf(staffDashboard).get()
        waitShows(staff, "Staff", "Lakshmi", "M.A, B.Ed", "lakshmi@gvps.example", "2000000002")
        assertTrue(staff.findViewById<View>(R.id.signatureCard).isShown)
        // waitLoaded passes only once a BitmapDrawable replaces the shape placeholder, so the
        // signature really came back from the server.
        waitLoaded { staff.findViewById(R.id.imgSignature) }
        logOut(staffDashboard)

        // The parent session is the last one in the test, so there is no logout after it.
        val parent = profileOf(AppTest.loginToDashboard(R.id.btnParent, "3000000001", "parent301")).get()
        waitShows(parent, "Kiran", "kiran@mail.example", "Children", "Asha Rao", "Ravi Rao")
        assertFalse(AppTest.screenText(parent).any { it == "Change signature" || it == "Login type" })
        assertTrue(parent.findViewById<View>(R.id.editParents).isShown)
    }

    @Test
    fun parentEditsTheirDetailsAndTheProfileShowsTheNewValues() {
        val profile = profileOf(AppTest.loginToDashboard(R.id.btnParent, "3000000002", "parent302")).get()
        waitShows(profile, "geeta@mail.example")
        profile.findViewById<View>(R.id.editParents).performClick()
        // The edit form opens with the server's record already filled in, which the present
        // address checks.
        val edit = AppTest.follow()
        assertEquals("3 Market Road, Mandya", edit.findViewById<EditText>(R.id.etPresentAddress).text.toString())
        // type sets only these four fields; the other fields keep the values the form was filled
        // with.
        AppTest.type(edit, R.id.etFirstName to "Geetha", R.id.etPhone to "9811112222", R.id.etEmail to "geetha@mail.example",
            R.id.etPresentAddress to "8 New Colony, Mandya")
        // Saving sends the update, and the app then moves to the parent dashboard, which is what
        // the next line expects.
        edit.findViewById<View>(R.id.btnSave).performClick()

        val dashboard = AppTest.follow() as ParentDashboardActivity
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Details updated"))
        // The stored record is read back from the server, so the test checks that the four values
        // reached it, not only that the screen shows them.
        val stored = server.account(3, 302)!!
        assertEquals(listOf("Geetha", "9811112222", "geetha@mail.example", "8 New Colony, Mandya"),
            listOf("FirstName", "Phone", "Email", "PresentAddress").map { stored.get(it).asString })
        val changed = profileOf(dashboard).get()
        waitShows(changed, "Geetha", "9811112222", "geetha@mail.example")
        // The address is matched by prefix because the view that shows it may hold more text after
        // it.
        assertTrue(AppTest.screenText(changed).any { it.startsWith("8 New Colony, Mandya") })
        // the edit form starts from the stored present address, so the next save keeps it
        changed.findViewById<View>(R.id.editParents).performClick()
        assertEquals("8 New Colony, Mandya", AppTest.follow().findViewById<EditText>(R.id.etPresentAddress).text.toString())
    }

    @Test
    fun staffChangesTheirPictureAndSignatureAndTheProfileShowsThemBack() {
        // Granting permissions first makes the picture screen offer the gallery action instead of
        // asking for permissions.
        grantPictureAccess()
        val profile = profileOf(AppTest.loginToDashboard(R.id.btnStaff, "2000000003", "staff203"))
        waitShows(profile.get(), "Imran")
        profile.get().findViewById<View>(R.id.imgProfileImage).performClick()
        // The sizes only shape the JPEG that is written. Its exact bytes must come back from the
        // server's URL.
        assertStored("ProfilePic", server.account(2, 203)!!, pickAndCrop(AppTest.follow(), "Profile Picture", 96, 96))

        // Pausing and resuming stands in for coming back to the profile after the picture screen
        // finished.
        profile.pause().resume()
        profile.get().findViewById<View>(R.id.tvChangeSignature).performClick()
        // The signature goes through the same picture screen under a different title, here with a
        // wide 128 by 64 image.
        assertStored("Signature", server.account(2, 203)!!, pickAndCrop(AppTest.follow(), "Signature", 128, 64))

        profile.pause().resume()
        // After both uploads, a resume must load both images from their stored URLs into bitmaps.
        waitLoaded { profile.get().findViewById(R.id.imgProfileImage) }
        waitLoaded { profile.get().findViewById(R.id.imgSignature) }
    }

    @Test
    fun staffPicksAClassAndAStudentAndUploadsThatStudentsPhoto() {
        grantPictureAccess()
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        dashboard.findViewById<View>(R.id.clvUploadPhoto).performClick()
        val sections = AppTest.follow() as StaffSemSectionActivity
        // The row's label spans two lines, so the whole string, newline included, has to match one
        // view's text.
        waitShows(sections, "Class 9, A\nGEN, SEC.")
        // Taps the first laid-out row, the section just waited for.
        sections.findViewById<RecyclerView>(R.id.rvSemSelectionList).getChildAt(0).performClick()
        // next() gives the controller rather than the activity, so the students screen can be
        // paused and resumed later.
        val studentsScreen = AppTest.next()
        val students = studentsScreen.get() as StudentsBySemsecIdActivity
        waitShows(students, "Asha", "Ravi")
        // The section holds exactly two students.
        assertEquals(2, students.findViewById<RecyclerView>(R.id.rvSemSelectionList).adapter!!.itemCount)

        students.findViewById<RecyclerView>(R.id.rvSemSelectionList).getChildAt(1).performClick()
        // The second row is the tapped one, and its student's record must now hold the uploaded
        // photo's URL.
        assertStored("ProfilePic", server.account(1, 102)!!, pickAndCrop(AppTest.follow(), "Profile Picture", 80, 80))
        // The other student's picture stays an empty string, so the upload went only to the tapped
        // student.
        assertEquals("", server.account(1, 101)!!.get("ProfilePic").asString)

        studentsScreen.pause().resume()
        // the list is asked for again and Ravi's row shows the new photo
        waitLoaded { students.findViewById<RecyclerView>(R.id.rvSemSelectionList).getChildAt(1).findViewById(R.id.img_user) }
    }

    @Test
    fun thePictureScreenNeedsPermissionsAndAStudentMayOnlySetAFirstPicture() {
        val profile = profileOf(AppTest.loginToDashboard(R.id.btnStudent, "1000000003", "student103"))
        waitShows(profile.get(), "Meera")
        profile.get().findViewById<View>(R.id.imgProfileImage).performClick()
        // Nothing is granted yet, so this picture screen must show the permission request and hide
        // the gallery action.
        val screen = AppTest.next()
        waitShows(screen.get(), "Camera and Storage permissions are required to edit profile picture", "Allow permissions")
        assertFalse(screen.get().findViewById<View>(R.id.tvChangeFromGallery).isShown)

        grantPictureAccess()
        // The same screen is resumed rather than reopened, so it has to check the permissions
        // again on resume before it offers the change.
        screen.pause().resume()
        waitShows(screen.get(), "Change Profile Picture")
        // pickAndCrop runs on the screen already open, not on a newly started one.
        assertStored("ProfilePic", server.account(1, 103)!!, pickAndCrop(screen.get(), "Profile Picture", 64, 64))

        // with a picture set, a student without edit access may not replace it
        profile.pause().resume()
        waitLoaded { profile.get().findViewById(R.id.imgProfileImage) }
        profile.get().findViewById<View>(R.id.imgProfileImage).performClick()
        val again = AppTest.follow()
        // Once a picture exists, the same tap leads to a refusal message without the gallery
        // action.
        waitShows(again, "You don't have enough permission to edit profile picture, please contact your admin.")
        assertFalse(again.findViewById<View>(R.id.tvChangeFromGallery).isShown)
    }

    @Test
    fun aStaffMemberOpeningAColleaguesProfileCanCallAndMessageThem() {
        AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        // Only the id and the account type are set. The name and phone waited for below must come
        // from the server.
        val colleague = UserAccount().apply { id = 203; userAccountType = 2 }
        // The profile is built straight from an intent carrying the colleague's account, as
        // opening it from another screen would.
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("USER_ACCOUNT", colleague)).setup().get()
        waitShows(profile, "Imran", "9800000203")
        // The call button becomes visible only after the profile has loaded, so it is polled
        // rather than checked once.
        AppTest.waitFor("the call button") { profile.findViewById<View>(R.id.imgCallImage).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.imgMessage).visibility)
    }

    @Test
    fun staffInTwoInstitutesPickOnlyFromTheClassesTheyTeachInTheChosenOne() {
        // institute = 1 chooses which of the staff member's institutes the session uses.
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000001", "staff201", institute = 1)
        dashboard.findViewById<View>(R.id.clvUploadPhoto).performClick()
        val sections = AppTest.follow()
        waitShows(sections, "First Year, A\nPCMB, PUC-S.")
        // Only one section is listed for the chosen institute.
        assertEquals(1, sections.findViewById<RecyclerView>(R.id.rvSemSelectionList).adapter!!.itemCount)
        sections.findViewById<RecyclerView>(R.id.rvSemSelectionList).getChildAt(0).performClick()
        // The students screen of that section must show the expected student.
        waitShows(AppTest.follow(), "Meera", "1")
    }

    /** Logs out from the dashboard's drawer. */
    private fun logOut(dashboard: Activity) {
        // Triggers the drawer's logout item. The next line confirms the positive action of the
        // MaterialDialog it opens.
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Clears the started-activity queue so that screens started during this session are not
        // taken up by the next login.
        app.clearNextStartedActivities()
    }

    /** Taps the dashboard's avatar and opens the profile. */
    private fun profileOf(dashboard: Activity): ActivityController<Activity> {
        // Returns a controller so callers can pause and resume the profile around the picture
        // screens.
        dashboard.findViewById<View>(R.id.imgProfileImage).performClick()
        return AppTest.next()
    }

    /** Plays the host's picker and crop: picks a real JPEG from the gallery, crops it, and waits for the upload. */
    private fun pickAndCrop(picture: Activity, title: String, width: Int, height: Int): File {
        // The toolbar title tells the picture mode from the signature mode of the same screen.
        assertEquals(title, picture.findViewById<Toolbar>(R.id.toolbar).title)
        picture.findViewById<View>(R.id.tvChangeFromGallery).performClick()
        // The first request must be a GET_CONTENT gallery pick.
        val pick = forResult(picture)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A real JPEG is written to the cache and returned as the pick's data URI.
        val photo = writeJpeg(File(RuntimeEnvironment.getApplication().cacheDir, "gallery/photo.jpg"), width, height)
        shadowOf(picture).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val crop = forResult(picture)
        // The second request must be uCrop's crop request.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        val output = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // No crop screen runs, so the test writes the crop result itself at the output URI uCrop
        // would fill.
        val cropped = writeJpeg(File(output.path!!), width, height)
        shadowOf(picture).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        // The picture screen finishes once the upload is done, and a success toast follows.
        AppTest.waitFor("the upload") { picture.isFinishing }
        assertEquals("Upload Success", ShadowToast.getTextOfLatestToast())
        // Returns the cropped file, whose bytes the server must store.
        return cropped
    }

    /** The screen started for a result; the host would show it. */
    private fun forResult(activity: Activity): ShadowActivity.IntentForResult {
        // Robolectric records startActivityForResult both as a started activity and as a
        // for-result entry. Popping the plain entry keeps the two queues in step.
        shadowOf(activity).nextStartedActivity
        return shadowOf(activity).nextStartedActivityForResult
    }

    /** The server stored the field as a URL that serves the uploaded file. */
    private fun assertStored(field: String, account: JsonObject, uploaded: File) {
        val url = account.get(field).asString
        // The stored value must be a URL under the test server's /files/ path, and the URL is the
        // failure message.
        assertTrue(url, url.startsWith(server.baseUrl + "/files/"))
        // The bytes served at that URL must equal the cropped file byte for byte.
        assertArrayEquals(uploaded.readBytes(), URL(url).readBytes())
    }

    /**
     * Grants the camera and both storage permissions on the application shadow, so screens opened
     * afterwards see them as granted.
     */
    private fun grantPictureAccess() =
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun writeJpeg(file: File, width: Int, height: Int): File {
        file.parentFile!!.mkdirs()
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        // Paints a checkerboard of 8-pixel squares. Pixel (0,0) gives 0+0, even, so orange; pixel
        // (9,3) gives 1+0, odd, so blue. The image has real content for the JPEG encoder.
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, if ((x / 8 + y / 8) % 2 == 0) Color.ORANGE.rgb else Color.BLUE.rgb)
        ImageIO.write(image, "jpg", file)
        return file
    }

    /**
     * Polls until every given text is on screen, and names the missing texts in the wait's
     * message.
     */
    private fun waitShows(screen: Activity, vararg texts: String) =
        AppTest.waitFor("${texts.toList()} on screen") { AppTest.screenText(screen).containsAll(texts.toList()) }

    /** Waits until the image view shows a picture loaded from the server (the placeholder is a shape). */
    private fun waitLoaded(image: () -> ImageView) =
        AppTest.waitFor("the picture") { image().drawable is BitmapDrawable }
}
