/*
 * Gson-mapped fee transaction history response with total and due amounts as whole numbers; its
 * Request sends fee type and student id.
 */
package khee.app.vidya.fees.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

/**
 * The feesList property is filled from the JSON key HistoryList.
 */
class GetFeesTransctionHistory (

    @SerializedName("TotalAmmont")
    var totalAmmont : Int = 2,

    @SerializedName("DueAmount")
    var dueAmount: Int = 0,

    @SerializedName("HistoryList")
    var feesList: ArrayList<FeesHistory> = arrayListOf()

) : BaseResponse() {

    class Request (

        @SerializedName("FeeType")
        var feeType: Int = 0,

        @SerializedName("StudentId")
        var studentId: Int = 0

    ) : BaseRequest()

}
