/*
 * Sends a SearchString and reads back a SubjectList of Subject entries; both default to empty when
 * built in code.
 */
package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetSubjectsByName(
    @SerializedName("SubjectList")
    var subjectList: ArrayList<Subject> = arrayListOf()
) : BaseResponse() {

    class Request(
        @SerializedName("SearchString")
        var searchString: String? = ""
    ) : BaseRequest()
}
