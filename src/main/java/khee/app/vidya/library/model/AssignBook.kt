/*
 * Gson models for assigning a book: Request sends assignee, book number, renewal and verification
 * values, and the response returns Assign and BookDetails objects.
 */
package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class AssignBook(
    @SerializedName("AssigneeDetails")
    var assigneeDetails: Assign,
    @SerializedName("BookDetails")
    var bookDetails: BookDetails
) : BaseResponse() {

    /**
     * Property names differ from their JSON keys, so the SerializedName strings, spelled as
     * written, decide what is sent; every field is nullable with a default.
     */
    class Request(
        @SerializedName("AsigneeId")
        var asigneeId: String? = "",
        @SerializedName("AsigneeType")
        var asigneeType: Int? = 0,
        @SerializedName("BookNumber")
        var bookNumber: String? = "",
        @SerializedName("BookNumberType")
        var bookNumberType: Int? = 0,
        @SerializedName("isRenual")
        var renual: Int? = 0,
        @SerializedName("DueDate")
        var dueDate: String? = "",
        @SerializedName("isVerified")
        var verified: Int? = 0
    ) : BaseRequest()
}
