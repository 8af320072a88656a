/*
 * Dialog-style screen that rejects one leave request with a typed reason. onCreate reads the leave
 * id and applicant type from the intent and wires both buttons to onClick. Reject sends a
 * change-status request with this activity as the callback, and onTaskCompleted shows the server
 * message and closes the dialog.
 */
package khee.app.vidya.leave

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import apps.khee.vidya.R

import khee.app.vidya.leave.api.ChangeLeaveStatus
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener

class LeaveRejectDialogActivity : AppCompatActivity(), View.OnClickListener, NewTaskCompleteListener {

    /**
     * Both default to 1 when the starting intent lacks the leaveId or applicantType extra.
     */
    private var mLeaveId = 1
    private var mApplicantType = 1

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnReject -> {
                rejectLeave()
            }
            R.id.btnCancel -> {
                finish()
            }
        }
    }

    private fun rejectLeave() {
        val request = ChangeLeaveStatus.Request()
        request.applicantType = mApplicantType
        request.leaveId = mLeaveId
        // rejected
        request.status = 3
        // The text is sent as typed, including when it is empty, and nothing is checked before the
        // request.
        request.rejectedReason = findViewById<EditText>(khee.app.vidya.R.id.etDesc).text.toString()

        NetworkOperationService.getNetworkHandler(this,
            "/api/leaveAPI",
            NetworkConfig.CHANGE_LEAVE_STATUS,
                request
        ).execute(this)
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // The server message shows whatever the response code, and then the dialog closes. It
        // stays open only when the status is not 1, the key differs or the body is null.
        if (status == 1 && apiKey == NetworkConfig.CHANGE_LEAVE_STATUS) {
            if (response != null) {
                val data: ChangeLeaveStatus = NetworkDataParser.parseJson(response, ChangeLeaveStatus::class.java)
                if (data.response == 1) {
                    Toast.makeText(this, data.message, Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this, data.message, Toast.LENGTH_LONG).show()
                }
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(khee.app.vidya.R.layout.activity_leave_reject_dialog)

        mLeaveId = intent.getIntExtra("leaveId", 1)
        mApplicantType = intent.getIntExtra("applicantType", 1)

        // A touch outside does not dismiss the dialog, so it closes only through Cancel, back or a
        // finished request.
        setFinishOnTouchOutside(false)
        findViewById<Button>(khee.app.vidya.R.id.btnReject).setOnClickListener(this)
        findViewById<Button>(khee.app.vidya.R.id.btnCancel).setOnClickListener(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
