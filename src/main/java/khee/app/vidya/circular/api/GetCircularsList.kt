/*
 * Pairs a paged list call with its reply: Request carries the page size and student id, and Gson
 * fills circularList from the reply's CircularsList key.
 */
package khee.app.vidya.circular.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetCircularsList(
    @SerializedName("CircularsList") var circularList: ArrayList<Circular> = ArrayList(),
) : BaseResponse() {
    /**
     * Both fields default to 10 unless the caller sets them.
     */
    class Request(
        @SerializedName("PageSize")
        var pageSize: Int = 10,
        @SerializedName("StudentId")
        var studentId: Int = 10

    ) : BaseRequest()
}
