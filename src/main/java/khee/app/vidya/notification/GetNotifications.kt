/*
 * Gson-mapped reply of the notifications call: a list of Notification entries plus the unread
 * count, held as a string.
 */
package khee.app.vidya.notification

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.events.api.Notification

data class GetNotifications(
        @SerializedName("NotificationsList")
        var notificationsList: ArrayList<Notification> = ArrayList(),
        @SerializedName("UnreadNotificationsCount")
        var unreadNotificationsCount: String = ""
) : BaseResponse() {

    /**
     * Paging fields sent as PageSize and PageLimit; by default PageSize is 0 and PageLimit is 16.
     */
    data class Request(
            @SerializedName("PageSize")
            var pageSize: Int = 0,
            @SerializedName("PageLimit")
            var pageLimit: Int = 16
    ) : BaseRequest()
}
