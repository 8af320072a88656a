/*
 * Gson-mapped response holding staff accounts, with a nested request that names which staff member
 * to fetch.
 */
package khee.app.vidya.user.staff.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.api.UserAccount
import khee.app.vidya.session.LocalSession

data class GetStaffDetails(
    @SerializedName("StaffDetails")
    var staffDetails: ArrayList<UserAccount> = arrayListOf()
) : BaseResponse() {

    inner class Request : BaseRequest() {
        /**
         * Reads LocalSession.getUserId() each time a Request is built.
         */
        @SerializedName("StaffId")
        var staffId: Int = LocalSession.getUserId()
    }
}
