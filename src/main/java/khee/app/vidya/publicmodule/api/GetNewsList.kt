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
        var CategoryId: Int = 0
        var PageSize: Int = 0
        var PageLimit: Int = 16
        var Favorites: Int = 2
        var SortOrder: Int = 1
        var UpdatedDate: String = ""
    }
}
