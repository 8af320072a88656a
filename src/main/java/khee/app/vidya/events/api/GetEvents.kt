/*
 * Pairs the event-list response, which adds the parsed Event list to BaseResponse, with its nested
 * Request body carrying a date range, paging values and a student id.
 */
package khee.app.vidya.events.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetEvents(
    @SerializedName("EventList")
    var eventList: ArrayList<Event> = arrayListOf()
): BaseResponse() {
    /**
     * An untouched Request sends empty dates, PageSize 0, PageLimit 16 and StudentId 0; studentId
     * may also be set to null.
     */
    data class Request(
        @SerializedName("StartDate")
        var startDate: String = "",

        @SerializedName("EndDate")
        var endDate: String = "",

        @SerializedName("PageSize")
        var pageSize: Int = 0,

        @SerializedName("PageLimit")
        var pageLimit: Int = 16,

        @SerializedName("StudentId")
        var studentId: Int? = 0

    ): BaseRequest()
}
