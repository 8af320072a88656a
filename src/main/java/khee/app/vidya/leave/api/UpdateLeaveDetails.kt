/*
 * Gson model pair for updating a leave: Request sends the leave's id, type, staff, subject,
 * description and date range, and the response reads back a LeaveId alongside the BaseResponse
 * fields.
 */
package khee.app.vidya.leave.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class UpdateLeaveDetails(
    @SerializedName("LeaveId")
    val leaveId: Int = 0
) : BaseResponse() {

    /**
     * Start and end dates are sent as plain strings, and nothing here checks their format.
     */
    class Request(
        @SerializedName("LeaveId")
        val leaveId: Int = 0,
        @SerializedName("LeaveType")
        val leaveType: String = "",
        @SerializedName("StaffId")
        val staffId: String = "",
        @SerializedName("Subject")
        val subject: String = "",
        @SerializedName("Description")
        val description: String = "",
        @SerializedName("StartDate")
        val startDate: String = "",
        @SerializedName("EndDate")
        val endDate: String = ""
    ) : BaseRequest()
}
