/*
 * Displays one leave application passed in through the intent and lets the viewer accept it,
 * reject it with a typed reason, or cancel it from the history view. onCreate fills the views from
 * the Leave object and wires the buttons. Each button ends in changeLeaveStatus, which sends
 * status 2 (accept), 3 (reject) or 4 (cancel) to the leave API with this activity as listener.
 * onTaskCompleted then shows the outcome as a toast, dismisses the progress dialog and finishes
 * the activity.
 */
package khee.app.vidya.leave

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog

import khee.app.vidya.R
import khee.app.vidya.leave.api.ChangeLeaveStatus
import khee.app.vidya.leave.api.Leave
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.uiutils.setStatusIcon
import khee.app.vidya.utils.Utils
import khee.app.vidya.views.ProgressDialog

import kotlinx.android.synthetic.main.activity_leave_desc.*

class LeaveApplicationStatusActivity: AppCompatActivity(),View.OnClickListener, NewTaskCompleteListener {

    private var mStatus = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leave_desc)
        setSupportActionBar(toolbar)
        // The cast throws if the "leaveItem" extra is missing or is not a Leave, so callers must
        // always supply it.
        val leave = intent.getSerializableExtra("leaveItem") as Leave
        val location = intent.getStringExtra("location")
        // Only the "History" entry point hides accept and reject. Self-cancel is offered there
        // only while the status is 1.
        if (location!=null && location=="History")
        {
            tvAccept.visibility = View.GONE
            tvReject.visibility = View.GONE
            if (leave?.status==1)
                btnSelfCancel.visibility = View.VISIBLE

        }
        // Status 2 or 3 are the values sent by accept and reject, so those leaves get no action
        // bar.
        bottomLayout.visibility = if (leave?.status==2 || leave?.status==3) View.GONE else View.VISIBLE
        tvToDate.text = leave?.endDate
        tvFromDate.text = leave?.startDate
        tvLeaveType.text = leave?.leaveTypeName
        tvSubject.text = leave?.subject
        tvLeaveMessage.text = leave?.description
        userItem.loadImageUrl(leave?.applicantImage)
        userItem.setTitle(leave?.applicantName)
        userItem.setSubtitle("Applied on : "+Utils.convertDateFormatIn12(leave.createdAt))

        val staffName = leave?.staffName
        // When a staff name is present, the staff image, name and leaveApplyDate overwrite the
        // applicant values set just above.
        if (!staffName.isNullOrEmpty())
        {
            userItem.loadImageUrl(leave?.staffImage)
            userItem.setTitle(leave?.staffName)
            userItem.setSubtitle("Applied on : "+Utils.convertDateFormatIn12(leave.leaveApplyDate))
        }

        tvLeaveStatus.setStatusIcon(leave!!.status)
        val parentName = leave?.parentName
        parentitemLeave.visibility = if (parentName.isNullOrEmpty()) View.GONE else View.VISIBLE
        parentItem.setTitle(leave?.parentName)
        parentItem.setSubtitle(leave?.relation)
        parentItem.loadImageUrl(leave?.parentPic)
        // Each date string is split into parts, and the second part is reduced by one before
        // formatDate (a part of "05" is passed as 4). toInt throws if any part is not numeric.
        val splitDateString = Utils.splitDateString(leave.startDate)
        val splitEndDateString = Utils.splitDateString(leave.endDate)
        val fromdate = Utils.formatDate(splitDateString[0].toInt(),splitDateString[1].toInt()-1,splitDateString[2].toInt())
        val endDate = Utils.formatDate(splitEndDateString[0].toInt(),splitEndDateString[1].toInt()-1,splitEndDateString[2].toInt())
        val daysBetweenTwoDates = Utils.getDaysBetweenTwoDates(fromdate, endDate)

        // For half-day leaves the count is halved, so 3 days shows as 1.5 and 1 day as 0.5.
        if (leave.isHalfDay == 2) {
            tvNoOfDays.text = "${daysBetweenTwoDates / 2.0} Day's"
        }
        else {
            tvNoOfDays.text = "$daysBetweenTwoDates Day's"
        }
        tvReject.setOnClickListener {
            showInputDialog("Reject", InputType.TYPE_CLASS_TEXT, leave)

        }
        btnSelfCancel.setOnClickListener {
            MaterialStyledDialog.Builder(this)
                .setTitle("Cancel")
                .setIcon(R.drawable.ic_cancel_round)
                .setDescription("Do you want to cancel the leave?")
                .setPositiveText("Yes")
                .setNegativeText("No")
                .onPositive { dialog, _ ->
                    changeLeaveStatus(leave,4)
                    // Only the cancel path shows the progress dialog. onTaskCompleted dismisses it
                    // on every response either way.
                    ProgressDialog.show(this)
                }
                .onNegative { dialog, _ -> dialog.dismiss() }
                .withDialogAnimation(true)
                .setHeaderColor(R.color.colorPrimary)
                .show()
            mStatus = 4
        }
        tvAccept.setOnClickListener {
            changeLeaveStatus(leave,2)
        }
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar()?.setDisplayShowHomeEnabled(true);
    }
    private fun showInputDialog(title: String, inputType: Int,mLeaveItem: Leave) {
        // An input type of 0 opens no dialog, so no reject request is sent.
        if (inputType == 0) return
        val dialogView = LayoutInflater.from(this).inflate(R.layout.view_input_dialog, null)
        val editText = dialogView.findViewById<EditText>(R.id.etInputField)
        editText.inputType = inputType
        MaterialStyledDialog.Builder(this)
            .setIcon(R.drawable.ic_cancel_round)
            .setTitle(title)
            .setPositiveText("Done")
            .onPositive { dialog, _ ->
                changeLeaveStatus(mLeaveItem,3, editText.text.toString())
            }
            .setCustomView(dialogView)
            .show()
    }
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Success needs all three checks: status 1, the change-status key and a non-null response.
        // Anything else shows the generic failure toast.
        if (status == 1 && apiKey == NetworkConfig.CHANGE_LEAVE_STATUS && response!=null) {
            val parseJson = NetworkDataParser.parseJson(response!!, ChangeLeaveStatus::class.java)
            Toast.makeText(this,parseJson.message,Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, "Failed to change leave status !", Toast.LENGTH_LONG).show()
        }
        ProgressDialog.dismissDialog()
        // The screen closes after every completed request, whether it succeeded or failed.
        finish()
    }

    // The mStatus parameter shadows the field of the same name, so only the passed value reaches
    // the request. The reason stays null except on the reject path.
    private fun changeLeaveStatus(mLeaveItem: Leave, mStatus: Int, reason: String? = null) {
        val request = ChangeLeaveStatus.Request()
        request.applicantType = mLeaveItem.applicantType
        request.leaveId = mLeaveItem.leaveId
        request.rejectedReason = reason
        request.status = mStatus
        val networkHandler =
            NetworkOperationService.getNetworkHandler(this, "/api/leaveAPI", NetworkConfig.CHANGE_LEAVE_STATUS, request)
        // Passing this makes the result come back through onTaskCompleted.
        networkHandler.execute(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow acts like the back button.
        onBackPressed()
        return true
    }

    override fun onClick(v: View?) {
        // No view ids are handled here, because every click is wired with lambdas in onCreate.
        when(v?.id)
        {
        }
    }
}
