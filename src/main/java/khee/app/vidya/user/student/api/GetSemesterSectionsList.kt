/*
 * Gson model for a reply that carries a section list and a student list, both of which Kotlin
 * defaults to empty.
 */
package khee.app.vidya.user.student.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.user.student.StudentAccount

data class GetSemesterSectionsList(
    @SerializedName("SectionList")
    var semSection: List<SemSection> = listOf(),
    @SerializedName("StudentList")
    var studentList: List<StudentAccount> = listOf()
) : BaseResponse() {
    /**
     * Both ids are nullable but default to 0, and they are serialized under the StudentId and
     * SemSecID keys.
     */
    class Request(
        @SerializedName("StudentId")
        var studentId: Int? = 0,
        @SerializedName("SemSecID")
        var semSecID: Int? = 0
    ) : BaseRequest()
}
