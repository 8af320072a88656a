/*
 * Gson-mapped fee history response holding per-institute entries; its Request sends fee type and
 * student id, both 0 by default.
 */
package khee.app.vidya.fees.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class GetFeesHistory (

    @SerializedName("HistoryList")
    val historyList: List<HistoryList>

) : BaseResponse() {

    class Request (

        @SerializedName("FeeType")
        var feeType: Int = 0,

        @SerializedName("StudentId")
        var studentId: Int = 0

    ) : BaseRequest()

}
