/*
 * Request is the body for saving exam marks: the exam id plus one StudentId and MarksObtained pair
 * per student. The response adds nothing beyond BaseResponse.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class SaveExamResult : BaseResponse() {
    data class Request(
        @SerializedName("StudentList")
        var studentList: ArrayList<StudentResult> = ArrayList(),
        @SerializedName("ExamId")
        var examId: Int = 0,
    ) : BaseRequest()

    data class StudentResult(
        @SerializedName("StudentId")
        var studentId: Int = 0,
        @SerializedName("MarksObtained")
        var marksObtained: Int = 0,
    )
}
