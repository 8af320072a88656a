/*
 * Pairs the playlist request with a reply that holds Playlist items and a CategoryId. The request
 * is built from constructor arguments with defaults, such as a PageSize of 32. The companion
 * object also holds two base paths for images.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetPlayList(

        @SerializedName("PlayList")
        val playList: ArrayList<Playlist> = ArrayList(),

        @SerializedName("CategoryId")
        val categoryId: Int = 0
) : BaseResponse() {

    companion object{
        /**
         * Both paths end in a slash, so an image file name can be appended directly to form a full
         * address.
         */
        const val PARAGRAPH_IMAGE_PATH: String = "http://newsapp.example/themes/default/assets/img/paragraph_image/"
        const val VIDEOS_IMAGE_PATH: String = "http://newsapp.example/themes/default/assets/img/news_image/"
    }
    class Request(

        @SerializedName("IsFavoriteList")
        val isFavoriteList: Int = 2,

        @SerializedName("CategoryId")
        val categoryId: Int = 0,

        @SerializedName("SortOrder")
        val sortOrder: Int = 0,

        @SerializedName("PageSize")
        val pageSize: Int = 32,

        @SerializedName("Date")
        val date: String = ""
    ) : BaseRequest()
}
