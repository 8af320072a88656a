/*
 * Models the reply listing a student's online exams, with the server time kept as a raw string;
 * Request adds the student, SemSecId and optional dates.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.session.LocalSession

class GetOnlineExamsForStudent: BaseResponse() {

    @SerializedName("Servertime") val serverTime: String = ""
    @SerializedName("OnlineExamList") val onlineExamList: ArrayList<Exam> = ArrayList()

    data class Request(
            @SerializedName("StudentId") var studentId: Int? = 0,
            @SerializedName("SemSecId") var SemSecId: Int? = LocalSession.getStudentSemSecId(),
            @SerializedName("StartDate") var startDate: String? = null,
            @SerializedName("EndDate") var endDate: String? = null
    ) : BaseRequest()
}
