/*
 * Gson-mapped request and reply for listing leave applications, with separate student and staff
 * lists.
 */
package khee.app.vidya.leave.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and a reply missing a
 * list key leaves that list empty.
 */
data class GetLeaveApplications(
    @SerializedName("StudentLeaveList")
    var studentLeaveList: ArrayList<Leave> = ArrayList(),
    @SerializedName("StaffLeaveList")
    var staffLeaveList: ArrayList<Leave> = ArrayList()
) : BaseResponse() {
    class Request(
        @SerializedName("PageSize")
        var pageSize: Int = 0,
        @SerializedName("PageLimit")
        var pageLimit: Int = 1 shl 4
    ) : BaseRequest()
}
