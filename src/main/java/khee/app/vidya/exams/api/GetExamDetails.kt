/*
 * Gson-mapped request and reply for a section's exam list, and examList stays empty when ExamList
 * is absent.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetExamDetails (
    @SerializedName("ExamList") var examList:ArrayList<Exam> = arrayListOf()
):BaseResponse(){
    data class Request(
        @SerializedName("SemisterSectionId") var semSecId:Int? = 0,
        @SerializedName("StudentId") var studentId:Int? =0,
        @SerializedName("Exams") var exam:String? = ""
    ):BaseRequest()
}
