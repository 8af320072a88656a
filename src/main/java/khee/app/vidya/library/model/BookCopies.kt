package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest

/**
 * One copy of a library book: an element of GetBookCopies.BookCopiesList, and also the body of the
 * create-copy request, which is why it carries the session fields of BaseRequest.
 */
class BookCopies : BaseRequest() {

    @SerializedName("BookId")
    var bookId: Int? = 0

    /**
     * The library's own number for the copy, shown as "Book Number".
     */
    @SerializedName("InstituteBookId")
    var instituteBookId: Int? = 0

    @SerializedName("Author")
    var author: String? = ""

    @SerializedName("Edition")
    var edition: String? = ""

    @SerializedName("Publisher")
    var publisher: String? = ""

    @SerializedName("ShelfNo")
    var shelfNo: String? = ""

    @SerializedName("BookPosition")
    var bookPosition: String? = ""

    @SerializedName("OtherDetails")
    var otherDetails: String? = ""
}
