/*
 * Gson-mapped request and reply for changing the status of a leave; the reply carries a LeaveId.
 */
package khee.app.vidya.leave.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class ChangeLeaveStatus(
    @SerializedName("LeaveId")
    val leaveId: Int = 0
) : BaseResponse() {
    /**
     * RejectedReason defaults to null, unlike the other fields, which default to 0.
     */
    class Request(
        @SerializedName("LeaveId")
        var leaveId: Int = 0,
        @SerializedName("Status")
        var status: Int = 0,
        @SerializedName("RejectedReason")
        var rejectedReason: String? = null,
        @SerializedName("ApplicantType")
        var applicantType: Int = 0
    ) : BaseRequest()
}
