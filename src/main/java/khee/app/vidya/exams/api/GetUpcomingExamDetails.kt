/*
 * Gson-mapped response holding upcoming exams under "UpComingExamList"; its request sends a
 * nullable student id that defaults to 0.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetUpcomingExamDetails(@SerializedName("UpComingExamList") var upComingExamList: ArrayList<Exam> = ArrayList()) : BaseResponse() {

    data class Request(@SerializedName("StudentId") var studentId: Int? = 0) : BaseRequest()
}
