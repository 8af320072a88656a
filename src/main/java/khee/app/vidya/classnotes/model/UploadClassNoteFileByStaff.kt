/*
 * Request sends a ClassNoteId, and the response holds a FileUrl. Both fields are nullable but have
 * no default, so each constructor needs its argument.
 */
package khee.app.vidya.classnotes.model

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class UploadClassNoteFileByStaff(
    @SerializedName("FileUrl")
    var fileUrl: String?

): BaseResponse(){


    data class Request(

        @SerializedName("ClassNoteId")
        var classNoteId: Int?,

        ) : BaseRequest()
}
