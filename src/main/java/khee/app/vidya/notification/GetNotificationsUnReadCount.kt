/*
 * Gson-mapped reply carrying only the unread notification count as a string, with a Request that
 * adds no fields to BaseRequest.
 */
package khee.app.vidya.notification

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetNotificationsUnReadCount(
        @SerializedName("UnreadNotificationsCount")
        var unreadNotificationsCount: String = ""
) : BaseResponse() {

    class Request : BaseRequest()
}
