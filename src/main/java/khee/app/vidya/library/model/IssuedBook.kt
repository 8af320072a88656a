/*
 * Requests the books issued to one assignee, identified by AsigneeId and AsigneeType as integers,
 * and reads them from the IssuedBooks key into bookList.
 */
package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class IssuedBook(
    @SerializedName("IssuedBooks")
    var bookList: ArrayList<LibraryBook> = arrayListOf()

) : BaseResponse() {

    class Request(
        @SerializedName("AsigneeId")
        var asigneeId: Int = 0,
        @SerializedName("AsigneeType")
        var asigneeType: Int = 0
    ) : BaseRequest()
}
