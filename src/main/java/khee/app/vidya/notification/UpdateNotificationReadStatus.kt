/*
 * Gson request body for the read-status update, sent under the SerializedName keys; the outer
 * class adds nothing to BaseResponse.
 */
package khee.app.vidya.notification

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class UpdateNotificationReadStatus : BaseResponse() {

    data class Request(
            @SerializedName("NotificationId")
            var notificationId: Int = 0,

            /** Update the Reading Status */
            @SerializedName("AllNotificationAsRead")
            var allNotificationAsRead: Int = 1
    ) : BaseRequest()
}
