/*
 * Gson-mapped response for a video book list: a status code, a message and the books, with a
 * nested Request holding the paging and filter fields.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

data class GetVideoBookList(
    @SerializedName("Response")
    var response: Int = 0,
    @SerializedName("Message")
    var message: String = "",
    @SerializedName("BookList")
    var bookList: ArrayList<VideoBook> = arrayListOf()
){

    /**
     * Several property names differ from their JSON keys: videosCount goes out as "PageSize",
     * isFavorite as "Favorites" and updatedAt as "Date".
     */
    data class Request(
        @SerializedName("Id")
        var id: Int = 0,
        @SerializedName("PageSize")
        var videosCount: Int = 0,
        @SerializedName("PageLimit")
        var pageLimit: Int = 16,
        @SerializedName("Favorites")
        var isFavorite: Int = 0,
        @SerializedName("CategoryId")
        var categoryId: Int = 0,
        @SerializedName("Date")
        var updatedAt: String = "",
        @SerializedName("SortOrder")
        var sortOrder: String = ""
    )
}
