/*
 * Runs a locked attendance kiosk. On start it sets the session's attendance lock and opens the
 * barcode scanner right away. Each scanned string is sent to the attendance endpoint, and a Lottie
 * status animation is shown whose end action opens the next screen. A success shows the user's
 * profile and reopens the scanner two seconds later; a failure returns to the scan prompt. Every
 * screen is a panel in one layout, and each change of screen first hides all panels through
 * hideViews.
 */
package khee.app.vidya.user

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.lorsavan.crypto.SHA1
import com.lorsavan.utlis.hide
import com.lorsavan.utlis.loadImage
import com.lorsavan.utlis.show
import com.lorsavan.view.CircleImageView
import khee.app.barcode.BarcodeCaptureActivity
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.uiutils.LottieAnimationListener
import khee.app.vidya.user.api.AttendanceScan
import khee.app.vidya.utils.userTypeString

class ScanAttendanceActivity : BaseActivity() {
    /**
     * Only showLockScreen sets this to false, so the status and profile panels count as the scan
     * screen for back navigation.
     */
    private var isShowingScanScreen: Boolean = true
    /**
     * Registered as a field initializer so it exists before the activity starts. A cancelled scan
     * leaves the current screen as it is and makes no network call.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // A missing extra gives null, which is still passed on and sent as the scan data.
            val barcode = data?.getStringExtra("Barcode")
            saveAttendance(barcode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_attendance)
        // In this class only a matching password in unlockAndExit clears this flag.
        LocalSession.setAttendanceScreenLocked(true)
        showScanScreen()
        setListener()
        scanNow()
    }

    private fun setListener() {
        findViewById<TextView>(R.id.tvScan).setOnClickListener { scanNow() }
        findViewById<Button>(R.id.btnUnlock).setOnClickListener { unlockAndExit() }
        findViewById<ImageView>(R.id.imgLogout).setOnClickListener {
            LocalSession.logout()
            finishAffinity()
        }
    }

    private fun unlockAndExit() {
        // Both sides are hashes: getPassword runs the typed text through SHA1.encrypt before the
        // comparison.
        if (LocalSession.getPassword() == getPassword()) {
            LocalSession.setAttendanceScreenLocked(false)
            // After the error animation ends, the lock screen returns so the user can try again.
            finish()
        } else statusView(STATUS_ERROR, "Invalid Password") { showLockScreen() }
    }

    private fun showLockScreen() {
        isShowingScanScreen = false
        hideViews()
        findViewById<LinearLayout>(R.id.llLockScreen).show()
        findViewById<ImageView>(R.id.imgLogout).show()
    }

    internal fun showScanScreen() {
        isShowingScanScreen = true
        hideViews()
        findViewById<TextView>(R.id.tvScan).show()
    }

    private fun hideViews() {
        findViewById<TextView>(R.id.tvScan).hide()
        findViewById<LinearLayout>(R.id.llLockScreen).hide()
        findViewById<ImageView>(R.id.imgLogout).hide()
        findViewById<LinearLayout>(R.id.llProfileLayout).hide()
        findViewById<LinearLayout>(R.id.llStatusLayout).hide()
    }

    override fun onBackPressed() {
        // Back never closes the activity; it only switches between the scan prompt and the lock
        // screen.
        if (isShowingScanScreen) showLockScreen() else showScanScreen()
    }

    private fun statusView(
        status: String,
        error: String? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        hideViews()
        findViewById<LinearLayout>(R.id.llStatusLayout).show()
        findViewById<LottieAnimationView>(R.id.lottieAnimationView).apply {
            // Only this status's end action stays; an earlier status's would run again.
            removeAllAnimatorListeners()
            setAnimation(status)
            playAnimation()
            // A repeat count of 0 plays once, so the end listener fires. The loading animation
            // loops until the next statusView call replaces it, and it is always called without an
            // end action.
            repeatCount = if (status == STATUS_LOADING) LottieDrawable.INFINITE else 0
            addAnimatorListener(
                object : LottieAnimationListener {
                    override fun onAnimationEnd(animation: Animator?) = onAnimationEnd?.invoke() ?: Unit
                }
            )
        }
        // Loading and success get fixed texts. Any other status shows the given error, or the
        // default text when the error is null.
        findViewById<TextView>(R.id.tvStatus).text =
            if (status == STATUS_LOADING) "Loading.."
            else if (status == STATUS_SUCCESS)
                "Success..!"
            else error ?: "Failed To Save!"
    }

    private fun scanNow() {
        resultLauncher.launch(Intent(this, BarcodeCaptureActivity::class.java))
    }

    private fun saveAttendance(barcode: String?) {
        statusView(STATUS_LOADING)
        val request = AttendanceScan.Request()
        request.scanData = barcode
        NetworkOperationService
            .getNetworkHandler(this, "/api/scannerAPI", NetworkConfig.ATTENDANCE_SCAN, request)
            .execute(object : NewTaskCompleteListener {
                override fun onTaskCompleted(
                    intent: Intent,
                    apiUrl: String?,
                    apiKey: Int,
                    response: String?,
                    status: Int
                ) {
                    val attendanceScan: AttendanceScan? =
                        NetworkDataParser.parseJson(response, AttendanceScan::class.java)
                    // A failed parse gives null, and null?.response is also not 1, so it goes to
                    // the error branch. For example, response 0 with message "Invalid card" shows
                    // "Invalid card" and then returns to the scan prompt.
                    if (attendanceScan?.response != 1)
                        statusView(
                            STATUS_ERROR,
                            attendanceScan?.message
                        ) { showScanScreen() }
                    else statusView(STATUS_SUCCESS) { showUserDetails(attendanceScan) }
                }
            })
    }

    /**
     * The 2000 ms post at the end reopens the scanner without any tap, so the kiosk loops through
     * scan, status and profile.
     */
    internal fun showUserDetails(attendanceScan: AttendanceScan) {
        hideViews()
        findViewById<LinearLayout>(R.id.llProfileLayout).show()
        findViewById<CircleImageView>(R.id.imgProfileImage).loadImage(attendanceScan.userImageUrl)
        findViewById<TextView>(R.id.tvUserName).text = attendanceScan.userName
        findViewById<TextView>(R.id.tvUserType).text =
            attendanceScan.userType.userTypeString()
        (findViewById<TextView>(R.id.tvUserType)).postDelayed({ scanNow() }, 2000)
    }

    private fun getPassword(): String =
        SHA1.encrypt(findViewById<EditText>(R.id.etPassword).text.toString())

    companion object {
        // Each constant is both the Lottie asset file name passed to setAnimation and the key that
        // statusView compares to pick its text and repeat count.
        const val STATUS_LOADING = "lottie_loading.json"
        const val STATUS_ERROR = "lottie_error_white.json"
        const val STATUS_SUCCESS = "lottie_success.json"
    }
}
