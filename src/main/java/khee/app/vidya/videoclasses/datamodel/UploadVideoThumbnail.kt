/*
 * Gson-mapped model for a video upload: the outer data class carries the reply's video class id
 * and file URL on top of BaseResponse, and the nested Request carries the upload's title,
 * description, class, subject, chapter and publish window under the given JSON keys.
 */
package khee.app.vidya.videoclasses.datamodel

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.utils.Utils

data class UploadVideoThumbnail(
    @SerializedName("VideoClassId") var videoClassId: Int? = 0,
    @SerializedName("FileUrl") var fileUrl: String? = "") : BaseResponse() {
    class Request : BaseRequest() {
        @SerializedName("VideoTitle") var videoTitle: String? = ""
        @SerializedName("VideoDescription") var videoDescription: String? = ""
        /**
         * Serialized under the key ClassID.
         */
        @SerializedName("ClassID") var semSecId: Int? = 0
        /**
         * The default is evaluated when each Request is constructed, so the publish start is its
         * creation time unless reassigned.
         */
        @SerializedName("PublishStartTime") var publishStartTime: String? = Utils.getCurrentTime()
        @SerializedName("PublishEndTime") var publishEndTime: String? = null
        @SerializedName("SubjectId") var subjectId: Int? =0
        @SerializedName("ChapterId") var chapterId: Int? = null
    }
}
