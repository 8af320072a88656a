/*
 * Form for reporting a problem. If a user is logged in, onCreate fills in their name, phone and
 * email from LocalSession and locks those fields. When the user taps report, sendReportData checks
 * the fields, adds device and session details and posts the report. The report button stays
 * disabled until onTaskCompleted re-enables it, and a success shows the server's message and
 * closes the screen.
 */
package khee.app.vidya.settings

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.lorsavan.crypto.AppSecurity
import com.lorsavan.utlis.showToast
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.settings.api.ReportProblem
import khee.app.vidya.utils.htmlText
import khee.app.vidya.views.ToolbarColorizeHelper

class ReportProblemActivity : BaseActivity(), NewTaskCompleteListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_problem_view)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        var txtName = findViewById<TextView>(R.id.txtName)
        htmlText(txtName, R.string.name)
        var txtMobileNumber = findViewById<TextView>(R.id.txtMobile)
        htmlText(txtMobileNumber, R.string.mobile_number)
        var txtProblemHeading = findViewById<TextView>(R.id.txtHeading)
        htmlText(txtProblemHeading, R.string.heading)
        // Only fields that have a stored value are locked. An empty phone or email stays editable
        // so the user can fill it in.
        if (LocalSession.isLoggedIn()) {
            // a parent's own name is kept apart from the user name (which becomes the chosen child's)
            findViewById<EditText>(R.id.etName).setText(if (LocalSession.isParentLogin()) LocalSession.getParentName() else LocalSession.getUserName())
            if (!LocalSession.getPhoneNumber().isNullOrEmpty()) {
                findViewById<EditText>(R.id.etMobile).setText(LocalSession.getPhoneNumber())
                findViewById<EditText>(R.id.etMobile).isEnabled = false
            }
            if (!LocalSession.getEMail().isNullOrEmpty()) {
                findViewById<EditText>(R.id.etEmail).setText(LocalSession.getEMail())
                findViewById<EditText>(R.id.etEmail).isEnabled = false
            }
            // The name field is locked for any logged-in user, even when it holds no stored value.
            findViewById<EditText>(R.id.etName).isEnabled = false
        }
        findViewById<Button>(R.id.btnCancle).setOnClickListener { finish() }
        findViewById<Button>(R.id.btnReport).setOnClickListener { sendReportData() }
    }

    /**
     * Send report data to server
     */
    private fun sendReportData() {
        val name = findViewById<EditText>(R.id.etName).text.toString().trim()
        val mobileNumber = findViewById<EditText>(R.id.etMobile).text.toString().trim()
        val email = findViewById<EditText>(R.id.etEmail).text.toString().trim()
        val heading = findViewById<EditText>(R.id.etHeading).text.toString().trim()
        val description = findViewById<EditText>(R.id.etdescription).text.toString().trim()
        // All five fields must be non-empty after trimming before any further check runs.
        if (name.isNotEmpty() && mobileNumber.isNotEmpty() && email.isNotEmpty() && heading.isNotEmpty() &&
            description.isNotEmpty()) {
            // Only the length is checked, so "98765" (5 characters) is rejected, while any text of
            // 10 or more characters passes.
            if (mobileNumber.length < 10) {
                showToast(this@ReportProblemActivity, "Please enter valid mobile numer")
                return
            }
            // Uses the platform's standard email address pattern.
            if(!isEmailValid(email)){
                showToast(this@ReportProblemActivity, "Please enter valid email")
                return
            }
            // Disabled before sending so the same report cannot be submitted twice;
            // onTaskCompleted turns it back on.
            findViewById<Button>(R.id.btnReport).isEnabled = false
            val request = ReportProblem.Request()
            request.deviceName = AppSecurity.getDeviceName()
            request.fcmKey = LocalSession.getFCMToken()
            request.ipAddress = AppSecurity.getLocalIpAddress()
            request.osVersion = AppSecurity.getAndroidApi()
            // The app version is written here as a fixed string, not read from the package.
            request.appVersion = "2.0.30"
            // The server token itself is not sent. The request only carries 1 when a token is
            // stored and 2 when it is missing or empty.
            val serverToken = LocalSession.getServerToken()
            if(serverToken.isNullOrEmpty())
                request.serverToken = 2
            else
                request.serverToken = 1
            request.problemHeading = heading
            request.problemDescription = description
            request.reporterName = name
            request.phoneNumber = mobileNumber
            request.emailId = email
            NetworkOperationService.getNetworkHandler(
                this,
                "/api/reportproblemAPI",
                NetworkConfig.REPORT_PROBLEM,
                request
            ).execute(this)
        } else {
            showToast(this@ReportProblemActivity, "Please fill all the required fields!")
        }
    }

    private fun isEmailValid(email: CharSequence): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The toolbar is colored white again on every resume.
     */
    override fun onResume() {
        super.onResume()
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        ToolbarColorizeHelper.colorizeToolbar(
            toolbar,
            ContextCompat.getColor(this, R.color.colorWhite), this
        )
    }

    /**
     * The report button is re-enabled whatever the outcome, so a failed send can be retried.
     */
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        findViewById<Button>(R.id.btnReport).isEnabled = true
        // On success the response is parsed as ReportProblem, and its message is shown before the
        // screen closes.
        if (status == 1 && apiKey == NetworkConfig.REPORT_PROBLEM && response != null) {
            val problem =
                NetworkDataParser.parseJson(response, ReportProblem::class.java) as ReportProblem
            showToast(this@ReportProblemActivity, problem.message)
            finish()
        } else {
            showToast(this@ReportProblemActivity, "Unable to send report, please try again")
        }
    }
}
