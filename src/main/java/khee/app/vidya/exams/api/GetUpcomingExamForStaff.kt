/*
 * Staff-side counterpart reading the same "UpComingExamList" key into Exam items; its request
 * sends a nullable "AddResults" integer that defaults to 0.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetUpcomingExamForStaff(@SerializedName("UpComingExamList") var upComingExamList: ArrayList<Exam> = ArrayList()) : BaseResponse(){

    data class Request(@SerializedName ("AddResults") var addResults: Int? = 0) : BaseRequest()
}
