/*
 * Sends a video class id and duration through the inner Request and maps the reply's FileUrl to
 * fileUrl, which stays empty when absent.
 */
package khee.app.vidya.videoclasses.datamodel

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class UploadVideoFile(
    @SerializedName("FileUrl")
    var fileUrl: String? = ""
) : BaseResponse() {

    inner class Request : BaseRequest() {
        @SerializedName("VideoClassId")
        var videoClassId: Int? = 0

        @SerializedName("VideoDuration")
        var videoDuration: Long? = 0
    }

}
