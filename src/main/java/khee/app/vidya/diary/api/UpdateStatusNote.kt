/*
 * Models a status change for one note, with the known status codes held in the companion object.
 */
package khee.app.vidya.diary.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class UpdateStatusNote(
    @SerializedName("NoteId") val noteId: Int = 0
) : BaseResponse() {
    /**
     * Request.status defaults to 0, which matches none of these codes, so callers must set it.
     */
    companion object {
        const val STATUS_ACTIVE = 1
        const val STATUS_DELETED = 2
        const val STATUS_ARCHIVED = 3
        const val STATUS_PINNED = 4
    }

    class Request(
        @SerializedName("NoteId") var noteId: Int = 0,
        @SerializedName("Status") var status: Int = 0
    ) : BaseRequest()
}
