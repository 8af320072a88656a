/*
 * Gson data model for the staff subject lookup. Request carries the SemSecId to send, and the
 * response maps its Subjects array to Subject objects, each holding a list of Chapter. Every
 * constructor property has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep those defaults.
 */
package khee.app.vidya.videoclasses.datamodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetStaffSubject(
    @SerializedName("Subjects")
    var subjectsList: ArrayList<Subject> = arrayListOf()
) : BaseResponse() {

    data class Subject(
        @SerializedName("SubjectFullName")
        var subjectName: String? = "",

        @SerializedName("SubjectShortName")
        var subjectShortName: String? = "",

        @SerializedName("SubjectId")
        var subjectId: Int? = 0,

        @SerializedName("IsElective")
        var isElective: Int? = 0,

        @SerializedName("ElectiveTypeName")
        var electiveTypeName: String? = "",

        @SerializedName("Chapters")
        var chapters: List<Chapter>? = listOf()

    ) : Serializable

    data class Chapter(

        @SerializedName("ChapterId")
        var chapterId: Int? = 0,

        @SerializedName("ChapterName")
        var chapterName: String? = ""

    ) : Serializable

    /**
     * Because it is inner, a Request is built from a GetStaffSubject instance, as in
     * GetStaffSubject().Request().
     */
    inner class Request : BaseRequest() {

        // Class specification of the request to be sent to the server

        @SerializedName("SemSecId")
        var semSecID: Int? = 1
    }
}
