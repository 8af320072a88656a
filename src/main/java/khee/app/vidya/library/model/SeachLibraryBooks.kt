/*
 * Models a book search: Request sends the search text and page size, and the reply lists matching
 * books as LibraryBook entries.
 */
package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class SeachLibraryBooks(
    @SerializedName("BookList")
    var bookList: ArrayList<LibraryBook> = ArrayList()
) : BaseResponse() {

    class Request(
        @SerializedName("SearchText")
        var searchText: String? = "",
        @SerializedName("PageSize")
        var pageSize: Int = 0
    ) : BaseRequest()
}
