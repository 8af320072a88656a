/*
 * Response carrying call history and missed calls as two CallHistoryItem lists, plus a nested
 * request.
 */
package khee.app.vidya.marketing.api

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetCallHistoryList(
    @SerializedName("HistoryList")
    var historyList:ArrayList<CallHistoryItem> = ArrayList(),

    @SerializedName("MissedCallList")
    var missedCallList:ArrayList<CallHistoryItem> = ArrayList()
):BaseResponse(){
    /**
     * fromNumber defaults to "" rather than null, so the key is still sent when unset.
     */
    class Request(
        @SerializedName("fromNumber")
        var fromNumber:String?=""
    ):BaseRequest()
}
