/*
 * Models a note save call that sends the editable fields of a note and returns a NoteId in the
 * response.
 */
package khee.app.vidya.diary.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class UpdateNote(
    @SerializedName("NoteId") val noteId: Int = 0
) : BaseResponse() {
    /**
     * Status is not part of this request. Status changes go through UpdateStatusNote instead.
     */
    class Request(
        @SerializedName("NoteId") var noteId: Int = 0,
        @SerializedName("Title") var title: String = "",
        @SerializedName("Description") var description: String = "",
        @SerializedName("BgColor") var bgColor: String = "",
        @SerializedName("NoteDate") var noteDate: String = ""
    ) : BaseRequest()
}
