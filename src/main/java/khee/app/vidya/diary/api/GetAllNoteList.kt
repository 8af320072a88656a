/*
 * Pairs a paged note-list request with its response, whose NoteList defaults to empty when the key
 * is absent.
 */
package khee.app.vidya.diary.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetAllNoteList(
    @SerializedName("NoteList") var noteList: ArrayList<Note> = ArrayList()
) : BaseResponse() {
    /**
     * Status 1 by default equals UpdateStatusNote.STATUS_ACTIVE, and null dates are left out under
     * Gson's default settings.
     */
    class Request(
        @SerializedName("PageSize") var pageSize: Int = 0,
        @SerializedName("PageLimit") var pageLimit: Int = 16,
        @SerializedName("Status") var status: Int = 1,
        @SerializedName("StartDate") var startDate: String? = null,
        @SerializedName("EndDate") var endDate: String? = null
    ) : BaseRequest()
}
