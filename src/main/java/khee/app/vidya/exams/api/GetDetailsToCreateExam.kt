/*
 * Gson-mapped reply and request for the data used to create an exam. Every field has a default, so
 * a reply with a missing key leaves an empty list, zero or empty string.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetDetailsToCreateExam(
    @SerializedName("ActiveExamTypes") var activeExamTypes:ArrayList<ActiveExamTypes> = arrayListOf(),
    @SerializedName("Subjects") var subjects:ArrayList<Subjects> = arrayListOf()

):BaseResponse(){
    /**
     * Nested entries are Serializable, unlike the outer response.
     */
    data class ActiveExamTypes(
        @SerializedName("ExamTypeId") var examTypeId: Int = 0,
        @SerializedName("ExamTypeName") var examTypeName: String = "",
        @SerializedName("MaxMarks") var maxMarks: Int = 0,
        @SerializedName("ExamDuration") var examDuration: Int = 0,
    ):Serializable

    data class Subjects(
        @SerializedName("SubjectId") var subjectId: Int = 0,
        @SerializedName("SubjectFullName") var subjectFullName: String = "",
        @SerializedName("SubjectShortName") var subjectShortName: String = "",
    ):Serializable

    /**
     * semSecID is nullable. Gson by default skips null fields when writing, so null drops the
     * SemSecID key while the default 0 is sent.
     */
    data class Request(
        @SerializedName("SemSecID") var semSecID: Int? = 0,
    ):BaseRequest()
}
