/*
 * Gson-mapped types for applying for leave: the nested Request carries the form fields under their
 * JSON keys, and the reply adds a LeaveId to the base response fields.
 */
package khee.app.vidya.leave.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class ApplyLeave(
        @SerializedName("LeaveId")
        val leaveId: Int = 0
) : BaseResponse() {
    /**
     * IsHalfday is an integer flag defaulting to 0, LeaveType defaults to 1, and the text fields
     * default to empty strings rather than null.
     */
    class Request(
            @SerializedName("LeaveType")
            var leaveType: Int = 1,
            @SerializedName("IsHalfday")
            var isHalfday: Int = 0,
            @SerializedName("MorningOrAfternoon")
            var morningOrAfternoon: String? = "",
            @SerializedName("StaffId")
            var staffId: Int = 0,
            @SerializedName("StudentId")
            var studentId: Int = 0,
            @SerializedName("Subject")
            var subject: String? = "",
            @SerializedName("Description")
            var description: String? = "",
            @SerializedName("EndDate")
            var endDate: String? = "",
            @SerializedName("StartDate")
            var startDate: String?= ""
    ) : BaseRequest()
}
