/*
 * Request sends a PlaylistId and a Favorites value, the reply maps VideoList into Video items, and
 * Observer is an update callback taking an integer favorite state.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetVideoList(
    @SerializedName("VideoList")
    val videoList : ArrayList<Video> = arrayListOf()
) : BaseResponse(){
    class Request(
        @SerializedName("PlaylistId")
        var playlistId : Int? =0,
        @SerializedName("Favorites")
        var favorites : Int =2
    ) : BaseRequest() {
    }

    interface Observer {
        fun update(isFavorite : Int)
    }
}
