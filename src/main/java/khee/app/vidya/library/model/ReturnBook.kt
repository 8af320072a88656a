/*
 * Models the reply to a book return: the assignee's details, the book's details and the
 * exceeded-day count, parsed by Gson on top of BaseResponse.
 */
package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class ReturnBook(@SerializedName("AssigneeDetails") var assigneeDetails: Assign,
                      @SerializedName("BookDetails") var bookDetails: BookDetails,
                      @SerializedName("ExceededDays") var exceededDays: Int = 0
) : BaseResponse() {


    /**
     * Each value is sent under the exact key in its annotation, and the nullable Ints default to
     * 0.
     */
    class Request(
        @SerializedName("AsigneeType")
        var asigneeType: Int? = 0,
        @SerializedName("BookNumber")
        var bookNumber: String? = "",
        @SerializedName("BookNumberType")
        var bookNumberType: Int? = 0,
        @SerializedName("isVerified")
        var verified: Int? = 0
    ) : BaseRequest()
}
