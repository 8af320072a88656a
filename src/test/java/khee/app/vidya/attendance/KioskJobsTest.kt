/*
 * Drives the QR attendance kiosk end to end against the SchoolServer that AppTest starts for each
 * test instance. The test logs a staff account into its dashboard, opens the kiosk, and feeds each
 * code through the BarcodeCaptureActivity the kiosk launches, passing that activity's result back
 * to the kiosk by hand. After each scan it checks the kiosk's views and the server's "scans" and
 * "staffAttendance" rows. It then locks the kiosk with back, checks that the dashboard reopens it
 * while locked, and tries a wrong password and the logged-in account's password on the lock
 * screen.
 */
package khee.app.vidya.attendance

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import khee.app.barcode.BarcodeCaptureActivity
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.ScanAttendanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalDate

/** The QR attendance kiosk and its lock. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class KioskJobsTest {

    private val server = AppTest.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun principalScansPeopleInAndOnlyTheLoginPasswordUnlocksTheKiosk() {
        // Institute 0 is the first row of the institute list, picked when the login offers one.
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000001", "staff201", institute = 0)
        dashboard.findViewById<View>(R.id.trQRScanner).performClick()
        val kiosk = AppTest.follow() as ScanAttendanceActivity
        assertTrue(LocalSession.isAttendanceScreenLocked())

        // a student, then a teacher marked absent today: each is recorded and shown, and the scanner opens again
        scan(kiosk, "1000000002")
        // isShown needs the view and all its ancestors visible, so this waits for the result panel
        // itself to appear.
        waitUntil { kiosk.findViewById<View>(R.id.llProfileLayout).isShown }
        assertEquals(listOf("Ravi Rao", "Student"), listOf(R.id.tvUserName, R.id.tvUserType).map { kiosk.findViewById<TextView>(it).text.toString() })
        // Reads three fields of the newest row of "scans" in the order given, so a wrong id, user
        // type or scanner id all fail here.
        assertEquals(listOf(102, 1, 201), server.rows("scans").last().let { s -> listOf("UserId", "UserType", "ScannedBy").map { s.get(it).asInt } })
        // Advances the looper clock so the kiosk's delayed steps after a result, such as reopening
        // the scanner, run before scan() waits for the next started screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        scan(kiosk, "2000000002")
        // Both the new name and visibility are needed, because the panel may still be showing the
        // previous scan's profile.
        waitUntil { kiosk.findViewById<TextView>(R.id.tvUserName).text == "Lakshmi Iyer" && kiosk.findViewById<View>(R.id.llProfileLayout).isShown }
        assertEquals("Faculty", kiosk.findViewById<TextView>(R.id.tvUserType).text.toString())
        // single{} also fails if there is not exactly one row for this staff id and today's date.
        assertEquals(1, server.rows("staffAttendance").single { it.get("StaffId").asInt == 202 && it.get("Date").asString == LocalDate.now().toString() }
            .get("isAbsent").asInt)

        // an unknown code shows the server's message, then the scan screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        scan(kiosk, "4000000009")
        AppTest.waitFor("the server's message") { kiosk.findViewById<TextView>(R.id.tvStatus).text == "No account found for the code 4000000009" }
        waitUntil { kiosk.findViewById<View>(R.id.tvScan).isShown }
        // The first two scans each added a row; the unknown code added none.
        assertEquals(2, server.rows("scans").size)
        // the earlier scans' screens don't come back, nor open the scanner again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(kiosk.findViewById<View>(R.id.tvScan).isShown)
        // Three more seconds of clock pass, and still no new screen may have been started from the
        // kiosk.
        assertNull(shadowOf(kiosk).nextStartedActivity)

        // back locks the kiosk; while locked the dashboard opens it again
        kiosk.onBackPressed()
        assertTrue(kiosk.findViewById<View>(R.id.llLockScreen).isShown)
        // Resumes the dashboard directly; while the lock flag is set, it must start the kiosk
        // again, and started() consumes that intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(dashboard)
        assertEquals(ScanAttendanceActivity::class.java.name, AppTest.started().component!!.className)

        kiosk.findViewById<EditText>(R.id.etPassword).setText("staff202")
        kiosk.findViewById<View>(R.id.btnUnlock).performClick()
        // The password of another staff account is refused.
        assertEquals("Invalid Password", kiosk.findViewById<TextView>(R.id.tvStatus).text.toString())
        // After the refusal the status clears and the lock screen is shown again; the kiosk stays
        // locked and open.
        waitUntil { kiosk.findViewById<View>(R.id.llLockScreen).isShown }
        assertTrue(LocalSession.isAttendanceScreenLocked())
        assertFalse(kiosk.isFinishing)

        kiosk.findViewById<EditText>(R.id.etPassword).setText("staff201")
        kiosk.findViewById<View>(R.id.btnUnlock).performClick()
        assertFalse(LocalSession.isAttendanceScreenLocked())
        // Only the logged-in account's password clears the flag, and the kiosk then closes.
        assertTrue(kiosk.isFinishing)
    }

    /** Types the code into the scanner the kiosk opened and hands the scanner's answer back to the kiosk. */
    private fun scan(kiosk: ScanAttendanceActivity, code: String) {
        // next() builds whatever screen the kiosk started, so the class check makes sure it was
        // the scanner.
        val scanner = AppTest.next()
        assertEquals(BarcodeCaptureActivity::class.java.name, scanner.intent.component!!.className)
        // The test uses child 0 of the preview as the code's text field and child 1 as its confirm
        // button; any other layout fails these casts.
        val preview = scanner.get().findViewById<View>(R.id.preview) as android.view.ViewGroup
        (preview.getChildAt(0) as EditText).setText(code)
        (preview.getChildAt(1) as Button).performClick()
        assertTrue(scanner.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner.get()).resultCode)
        // Passes the scanner's result code and data to the kiosk as the answer to the intent that
        // started the scanner.
        shadowOf(kiosk).receiveResult(scanner.intent, shadowOf(scanner.get()).resultCode, shadowOf(scanner.get()).resultIntent)
    }

    /** Runs the main looper, its clock moving on (the status animations), until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) {
        // Unlike AppTest.waitFor, each pass moves the looper clock on by 100 ms, so delayed
        // animation steps run. The 20 ms sleep gives network threads time to deliver answers.
        val deadline = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // On timeout this fails without a message, because the condition is checked once more.
        assertTrue(condition())
    }
}
