/*
 * Gson-mapped response for a student's fees, with total and due amounts plus the fee list. The
 * nested Request sends page size and student id, both 0 unless set.
 */
package khee.app.vidya.fees.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class GetFeesDetails (

    @SerializedName("TotalAmount")
    val totalAmount: Double,

    @SerializedName("DueAmount")
    val dueAmount: Double,

    @SerializedName("FeesList")
    val feesList: List<FeesList>

) : BaseResponse() {

    class Request (

        @SerializedName("PageSize")
        var pageSize : Int = 0,

        @SerializedName("StudentId")
        var studentId : Int = 0

        ) : BaseRequest()

}
