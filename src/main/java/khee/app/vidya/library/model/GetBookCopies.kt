/*
 * Requests the copies of one book by BookId and reads back a BookCopiesList, which is empty by
 * default.
 */
package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetBookCopies(
    @SerializedName("BookCopiesList")
    var bookCopies: ArrayList<BookCopies> = arrayListOf()
) : BaseResponse() {

    /**
     * bookId defaults to 1, not 0, when it is not passed.
     */
    class Request(
        @SerializedName("BookId")
        var bookId: Int? = 1
    ) : BaseRequest()

}
