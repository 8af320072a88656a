/*
 * Maps the category-list reply through Gson: CategoryList becomes Category items, each holding its
 * playlists from the PlayList key, while the nested Request adds a RecentListSize field to the
 * base request.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetVideoCategoryList(
    @SerializedName("CategoryList")
    val categoryList : ArrayList<Category> = arrayListOf()
) : BaseResponse(){

    data class Category(
        @SerializedName("Id")
        var id : Int = 0,
        @SerializedName("Name")
        var name : String = "",
        @SerializedName("Image")
        var image : String = "",
        @SerializedName("PlayList")
        var videoList:ArrayList<Playlist> = arrayListOf()
    ) : Serializable

    class Request : BaseRequest(){

        /**
         * A val with an initializer, so every request sends 16, and nothing in the class lets a
         * caller change it.
         */
        @SerializedName("RecentListSize")
        val recentListSize: Int = 16
    }
}
