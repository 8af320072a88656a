/*
 * Response model for book categories: Gson fills a list of categories, each carrying its own list
 * of VideoBook entries, and the nested Request supplies the query.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetBooksCategory(@SerializedName("BookCategoryList")
                        var bookCategoryList: ArrayList<BookCategory> = arrayListOf()): BaseResponse() {

    /**
     * Serializable category holding its books; defaults let Gson leave missing keys as zero, empty
     * text or an empty list.
     */
    data class BookCategory(@SerializedName("Id")
                            var id: Int = 0,
                            @SerializedName("Name")
                            var name: String = "",
                            @SerializedName("Image")
                            var image: String = "",
                            @SerializedName("BookList")
                            var bookList: ArrayList<VideoBook> = arrayListOf()) : Serializable

    class Request: BaseRequest() {
        /**
         * Read-only and fixed, so every request sends RecentListSize 16.
         */
        @SerializedName("RecentListSize")
        val recentListSize: Int = 16
    }
}
