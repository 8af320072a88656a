/*
 * Gson-mapped response listing a student's institutions under "InstitutionList", with a nested
 * request that sends the student id, which defaults to 0.
 */
package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class GetStudentAllInstitutesSemesterSections(@SerializedName("InstitutionList") val institutionList: List<InstitutionList>) : BaseResponse() {

    class Request(@SerializedName("StudentId") var studentId: Int = 0) : BaseRequest()
}
