/*
 * Request carries one ClassNoteId, and the response reads its ClassNoteDetails JSON array into
 * classNoteList, which is empty by default.
 */
package khee.app.vidya.classnotes.model

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetClassNotesDetails(
    @SerializedName("ClassNoteDetails")
    var classNoteList: ArrayList<ClassNote> = arrayListOf()

) : BaseResponse() {


    data class Request(
        @SerializedName("ClassNoteId")
        var classNoteId: Int? = null,

    ) : BaseRequest()
}
