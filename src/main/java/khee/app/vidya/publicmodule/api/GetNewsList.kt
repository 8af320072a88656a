/*
 * Holds the paged news-list call. Request sends category, paging, favorites, sort and date
 * filters, and the reply reads NewsList into News entities next to a CategoryId.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.database.room.entities.News

data class GetNewsList(
    @SerializedName("NewsList")
    var newsList: ArrayList<News> = ArrayList(),
    @SerializedName("CategoryId")
    var categoryId: Int = 0
) : BaseResponse() {

    class Request : BaseRequest() {
        @SerializedName("CategoryId") var categoryId: Int = 0
        @SerializedName("PageSize") var pageSize: Int = 0
        /**
         * This field has no SerializedName, so Gson's default naming writes it under its field
         * name, PageLimit. SortOrder below works the same way.
         */
        var PageLimit: Int = 16
        @SerializedName("Favorites") var favorites: Int = 2
        var SortOrder: Int = 1
        @SerializedName("UpdatedDate") var updatedDate: String = ""
    }
}
