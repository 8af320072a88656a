/*
 * Models one circular's full detail and the call that fetches it. Request sends a single
 * CircularId, and the reply adds a history id, staff name and picture, per-role read flags and
 * media.
 */
package khee.app.vidya.circular.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.events.api.Media

data class ViewCircularCompleteDetails(
    @SerializedName("CicularId") val cicularId: Int=0,
    @SerializedName("CircularHistoryId") val circularHistoryId: Int=0,
    @SerializedName("Heading") val heading: String="",
    @SerializedName("Description") val description: String="",
    @SerializedName("StaffName") val staffName: String="",
    @SerializedName("StaffProfilePic") val staffProfilePic: String="",
    @SerializedName("AttachmentsCount") val attachmentsCount: Int=0,
    @SerializedName("IsStudentRead") val isStudentRead: Int=0,
    @SerializedName("IsParentRead") val isParentRead: Int=0,
    @SerializedName("IsStaffRead") val isStaffRead: Int=0,
    @SerializedName("CreatedOn") val createdOn: String="",
    @SerializedName("Media") var mediaList: ArrayList<Media> = arrayListOf()
) : BaseResponse() {
    /**
     * Unlike the list Request, this is a data class, so two requests with the same circularId
     * compare equal.
     */
    data class Request(
        @SerializedName("CircularId")
        var circularId: Int = 0

    ) : BaseRequest()
}
