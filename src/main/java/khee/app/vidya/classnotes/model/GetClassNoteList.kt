/*
 * Gson maps a class-note list call: the nested Request is serialized with filter ids, and the
 * ClassNoteList JSON key fills classNoteList, empty by default.
 */
package khee.app.vidya.classnotes.model

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetClassNoteList(
    @SerializedName("ClassNoteList")
    var classNoteList: ArrayList<ClassNote> = arrayListOf()

) : BaseResponse() {


    /**
     * Every field has a default: the ids default to null and pageSize to -1, so Request() needs no
     * arguments.
     */
    data class Request(
        @SerializedName("ChapterId")
        var chapterId: Int? = null,

        @SerializedName("SubjectId")
        var subjectId: Int? = null,

        @SerializedName("ClassId")
        var classId: Int? = null,

        @SerializedName("PageSize")
        var pageSize: Int? =-1

    ) : BaseRequest()
}
