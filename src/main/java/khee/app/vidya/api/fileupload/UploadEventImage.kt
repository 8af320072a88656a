package khee.app.vidya.api.fileupload

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

/** Upload an event image */
data class UploadEventImage(

    @SerializedName("FileUrl")
    var fileUrl: String = "",

    @SerializedName("ImageId")
    var imageId: Int = 0

) : BaseResponse() {

    /**
     * Request to upload an event image
     * @param eventId Identity of the event
     */
    class Request(
        @SerializedName("EventId")
        var eventId: Int = 0,

        ) : BaseRequest()

}
