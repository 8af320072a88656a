/*
 * Gson model for a student homework file upload: Request names the homework and student by
 * nullable Int ids, and the response returns FileUrl.
 */
package khee.app.vidya.homework.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class UploadHomeworkFileByStudent(
    @SerializedName("FileUrl")
    var fileUrl: String?
) : BaseResponse() {
    data class Request(
        @SerializedName("HomeworkId")
        var homeworkId: Int?,
        @SerializedName("StudentId")
        var studentId: Int?
    ) : BaseRequest()
}
