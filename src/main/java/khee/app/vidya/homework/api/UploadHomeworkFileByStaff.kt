/*
 * Gson model for a staff file upload: Request sends a BatchId, and the response returns FileUrl.
 */
package khee.app.vidya.homework.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class UploadHomeworkFileByStaff(
    @SerializedName("FileUrl")
    var fileUrl: String?
) : BaseResponse() {
    /**
     * BatchId is a nullable String, not a number.
     */
    data class Request(
        @SerializedName("BatchId")
        var batchId: String?
    ) : BaseRequest()
}
