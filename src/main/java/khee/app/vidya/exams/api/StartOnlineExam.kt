/*
 * Gson maps the start-exam reply's start time and question list onto this type, and the nested
 * Request carries the student and exam ids needed to begin.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

// Response and request for the API
class StartOnlineExam : BaseResponse() {
    @SerializedName("examStartTime") val examStartTime: String = ""
    @SerializedName("questions") val questions: ArrayList<Question> = ArrayList()

    data class Request(
        @SerializedName("StudentId") var studentId: Int? = 0,
        @SerializedName("ExamId") var examId: Int? = 0
    ) : BaseRequest()
}
