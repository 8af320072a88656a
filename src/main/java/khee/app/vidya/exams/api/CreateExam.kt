/*
 * Describes a new exam's section, subject, exam type, maximum and pass marks and time window as
 * Gson-mapped fields, as a request class nested in a response type that extends BaseResponse.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

/**
 * <pre>
 * @description: This class is to handle CreateExam Request & Response
 * </pre>
 */
class CreateExam : BaseResponse() {
    /**
     * Every field is mutable and defaults to 0 or an empty string; the nullable times are left out
     * of the JSON when set to null, which Gson does by default.
     */
    class Request(
        @SerializedName("SemSecID")
        var semSecID: Int = 0,
        @SerializedName("SubjectID")
        var subjectID: Int = 0,
        @SerializedName("ExamTypeId")
        var examTypeId: Int = 0,
        @SerializedName("MaxMarks")
        var maxMarks: Int = 0,
        @SerializedName("PassMarks")
        var passMarks: Int = 0,
        @SerializedName("StartTime")
        var startTime: String? = "",
        @SerializedName("EndTime")
        var endTime: String? = "",
    ) : BaseRequest()
}
