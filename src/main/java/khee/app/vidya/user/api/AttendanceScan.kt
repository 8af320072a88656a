/*
 * Gson-mapped attendance-scan shapes: Request carries the scanned data and scan location, and the
 * outer class holds the scanned user's details on top of the shared BaseResponse fields.
 */
package khee.app.vidya.user.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

/**
 * Every field has a default, so Gson can leave any of them out of the JSON.
 */
data class AttendanceScan(
        @SerializedName("UserId") val userId: Int = 0,
        @SerializedName("UserName") val userName: String = "",
        @SerializedName("UserImageUrl") val userImageUrl: String = "",
        @SerializedName("UserType") val userType: Int = 0,
        @SerializedName("CreatedOn") val createdOn: String = "") : BaseResponse() {

    data class Request(@SerializedName("ScanData") var scanData: String? = "",
                       @SerializedName("ScanLocation") var scanLocation: String? = "")
        : BaseRequest()
}
