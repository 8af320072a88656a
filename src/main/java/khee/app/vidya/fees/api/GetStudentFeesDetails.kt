/*
 * Gson-mapped student fee summary with total, due and discount amounts and the fee list; its
 * Request sends page size and student id.
 */
package khee.app.vidya.fees.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

/**
 * totalAmmont reads the key TotalAmount; the data class's equals and copy cover only these four
 * properties.
 */
data class GetStudentFeesDetails (

    @SerializedName("TotalAmount")
    var totalAmmont : Double = 0.0,

    @SerializedName("DueAmount")
    var dueAmount: Double = 0.0,

    @SerializedName("DiscountAmount")
    var discountAmount: Double = 0.0,

    @SerializedName("FeesList")
    var feesList: ArrayList<Fees> = arrayListOf()

) : BaseResponse() {

    class Request (

        @SerializedName("PageSize")
        var pageSize: Int = 0,

        @SerializedName("StudentId")
        var studentId: Int = 0

    ) : BaseRequest()

}
