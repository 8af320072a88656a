/*
 * Wraps one VideoClass record and an update type in a request, built from an UpdateVideoClass
 * instance because Request is inner.
 */
package khee.app.vidya.videoclasses.datamodel

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class UpdateVideoClass : BaseResponse() {

    inner class Request : BaseRequest() {

        @SerializedName("VideoClasses")
        var videoClass: GetVideoClasses.VideoClass? = null

        @SerializedName("UpdateType")
        var updateType: String = ""

    }
}
