/*
 * Gson-mapped response holding a list of StaffAccount entries, requested by student.
 */
package khee.app.vidya.user.staff.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetStaffList(
    @SerializedName("StaffList")
    var staffAccountList: List<StaffAccount> = emptyList()
) : BaseResponse() {

    /**
     * studentId is nullable and starts at 0.
     */
    class Request(
        @SerializedName("StudentId")
        var studentId: Int? = 0
    ) : BaseRequest()
}
