/*
 * Mirrors GetStaffSubject for the student side and reuses GetStaffSubject.Chapter for chapters.
 * The full subject name is read from the Subject key instead of SubjectFullName.
 */
package khee.app.vidya.videoclasses.datamodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetStudentSubject(
    @SerializedName("Subjects")
    var subjectsList: ArrayList<Subject> = arrayListOf()
) : BaseResponse() {

    data class Subject(
        @SerializedName("Subject")
        var subjectName: String? = "",

        @SerializedName("SubjectShortName")
        var subjectShortName: String? = "",


        @SerializedName("SubjectId")
        var subjectId: Int? = 0,

        @SerializedName("IsElective")
        var isElective: Int? = 2,

        @SerializedName("ElectiveTypeName")
        var electiveTypeName: String? = "",

        @SerializedName("Chapters")
        var chapters: List<GetStaffSubject.Chapter>? = listOf()

    ) : Serializable

    /**
     * Can only be created through a GetStudentSubject instance, and semSecID stays 1 unless it is
     * set before sending.
     */
    inner class Request : BaseRequest() {

        // Class specification of the request to be sent to the server

        @SerializedName("SemSecId")
        var semSecID: Int? = 1
    }
}
