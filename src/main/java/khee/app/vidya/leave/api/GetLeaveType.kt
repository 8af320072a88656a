/*
 * Response for leave types: Gson reads the "LeaveTypesList" array into Leave objects, and Request
 * adds nothing to BaseRequest.
 */
package khee.app.vidya.leave.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetLeaveType (
    @SerializedName("LeaveTypesList")
    var leaveTypeList: ArrayList<Leave> = ArrayList()

    ) : BaseResponse() {
    class Request : BaseRequest()
}
