/*
 * Pairs the body sent to save a class note with the reply that carries the note's ClassNoteId,
 * built on the app's BaseRequest and BaseResponse.
 */
package khee.app.vidya.classnotes.model

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class CreateClassNote(@SerializedName("ClassNoteId") var classNoteId: Int? = null) : BaseResponse() {

    /**
     * Ids are Ints here, while ClassNote reads ClassId and SubjectId as Strings. isPublic defaults
     * to 1, and classNoteId stays null unless a caller sets it.
     */
    data class Request(
            @SerializedName("ChapterId") var chapterId: Int? = 0,
            @SerializedName("SubjectId") var subjectId: Int? = 0,
            @SerializedName("ClassId") var classId: Int? = 0,
            @SerializedName("IsPublic") var isPublic: Int? = 1,
            @SerializedName("ClassNoteId") var classNoteId: Int? = null,
            @SerializedName("FileName") var fileName: String? = "",
            @SerializedName("ClassNoteDescription") var description: String? = "",
            @SerializedName("Remarks") var remarks: String? = ""
    ) : BaseRequest()
}
