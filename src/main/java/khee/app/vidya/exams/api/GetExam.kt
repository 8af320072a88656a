/*
 * Gson-mapped request and reply for exam types, and examTypes starts empty if the reply has no
 * ExamTypes key.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetExam(
    @SerializedName("ExamTypes") var examTypes:ArrayList<ExamTypes> = arrayListOf(),
):BaseResponse(){
    data class Request(
        @SerializedName("SemisterSectionId") var semSecId:Int? = 0,
        @SerializedName("StudentId") var studentId:Int? =0,
        @SerializedName("Exams") var exam:String = ""
    ):BaseRequest()
}
