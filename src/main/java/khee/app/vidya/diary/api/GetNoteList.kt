/*
 * Models a single-date note query whose response returns a mutable NoteList that stays empty when
 * the key is absent.
 */
package khee.app.vidya.diary.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetNoteList(
    @SerializedName("NoteList") var noteList: ArrayList<Note> = ArrayList()
) : BaseResponse() {
    class Request(
        @SerializedName("Date") var date: String = ""
    ) : BaseRequest()
}
