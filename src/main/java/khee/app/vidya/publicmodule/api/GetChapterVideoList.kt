/*
 * Response wrapping the Video entries read from VideoList, with a nested Request naming the
 * chapter to fetch.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetChapterVideoList(@SerializedName("VideoList")
                        var videoList: ArrayList<Video> = arrayListOf()): BaseResponse() {

    class Request: BaseRequest() {
        /**
         * Mutable and 0 by default, so the caller sets it before sending.
         */
        @SerializedName("ChapterId")
        var chapterId: Int = 0
    }
}
