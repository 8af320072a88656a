/*
 * Models the reply holding the results of one online exam, with Request naming the student and the
 * exam by id.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class GetOnlineExamResults : BaseResponse () {

    /**
     * Start and end times stay raw strings, empty when absent; the JSON key result fills
     * questions.
     */
    @SerializedName("examStartTime") val examStartTime: String = ""
    @SerializedName("examEndTime") val examEndTime: String = ""
    @SerializedName("result") val questions: ArrayList<Question> = ArrayList()

    data class Request (
            @SerializedName("StudentId") var studentId: Int? = 0,
            @SerializedName("ExamId") var examId: Int? = 0
    ) : BaseRequest()

}
