/*
 * Describes the request and response for fetching a staff member's classes and subjects, which are
 * returned as a list under the MyActiveClassesWithSubjects key.
 */
package khee.app.vidya.homework.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.session.LocalSession

data class GetStaffClassesWithSubjects(
    @SerializedName("MyActiveClassesWithSubjects")
    var mStaffClassesWithSubjects: ArrayList<StaffClassesWithSubjects> = ArrayList()) : BaseResponse() {

    /**
     * The default ids are read from LocalSession each time a Request is built without arguments,
     * so they reflect the session state at construction.
     */
    data class Request(
        @SerializedName("ClassId")
        var classId: Int? = LocalSession.getStudentSemSecId(),
        @SerializedName("StaffId")
        var staffId: Int? = LocalSession.getUserId(),) : BaseRequest()
}
