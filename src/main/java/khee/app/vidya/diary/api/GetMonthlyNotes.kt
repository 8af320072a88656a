/*
 * Models a date-range note query with read-only fields and an immutable response list; Request is
 * a data class, so equal ranges compare equal.
 */
package khee.app.vidya.diary.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetMonthlyNotes(
    @SerializedName("NoteList") val noteList: List<Note> = emptyList()
) : BaseResponse() {
    data class Request(
        @SerializedName("StartDate") val startDate: String = "",
        @SerializedName("EndDate") val endDate: String = ""
    ) : BaseRequest()
}
