/*
 * Models submitting an online exam: the reply adds no fields to BaseResponse, and the nested
 * Request carries the student's results.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

// Response and request for the API
class SubmitOnlineExam : BaseResponse() {
    /**
     * The answers list is serialized under the JSON key "questions", not "answersList", the same
     * key the start-exam reply uses.
     */
    data class Request(
        @SerializedName("StudentId") var studentId: Int? = 0,
        @SerializedName("MarksObtained") var marksObtained: Int? = 0,
        @SerializedName("ExamId") var examId: Int? = 0,
        @SerializedName("questions") var answersList: ArrayList<Answer> = ArrayList(),
    ) : BaseRequest()
}
