/*
 * Describes the leave-history call for Gson: the response reads the server's "LeaveList" array
 * into Leave objects, and the nested Request carries paging and applicant filters.
 */
package khee.app.vidya.leave.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetLeaveHistory(
    @SerializedName("LeaveList")
    var leaveList: ArrayList<Leave> = ArrayList()
) : BaseResponse() {

    /**
     * Every field has a default, so a bare Request() sends page size 16, page limit 0, applicant
     * id 2, applicant type 1 and student id 0.
     */
    class Request(
        @SerializedName("PageSize")
        var pageSize: Int = 16,
        @SerializedName("PageLimit")
        var pageLimit: Int = 0,
        @SerializedName("ApplicantId")
        var applicantId: Int? = 2,
        @SerializedName("ApplicantType")
        var applicantType: Int? = 1,
        @SerializedName("StudentId")
        var studentId: Int? = 0

    ) : BaseRequest()

}
