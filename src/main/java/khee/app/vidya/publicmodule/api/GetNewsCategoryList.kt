/*
 * Pairs the news-category request with its reply. The request always sends a RecentListSize of 16,
 * and the reply's CategoryList is read into NewsCategory entities.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.database.room.entities.NewsCategory

data class GetNewsCategoryList(
    @SerializedName("CategoryList")
    val categoryList: ArrayList<NewsCategory> = ArrayList()
) : BaseResponse() {
    class Request() : BaseRequest(){
        @SerializedName("RecentListSize")
        val recentListSize: Int = 16
    }
}
