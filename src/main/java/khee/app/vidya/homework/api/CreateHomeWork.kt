/*
 * Defines the Gson-mapped payloads for creating homework. The nested Request carries the homework
 * details and the students it targets. The response adds a BatchId on top of what BaseResponse
 * provides.
 */
package khee.app.vidya.homework.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class CreateHomeWork(
    @SerializedName("BatchId")
    var batchId: String? = "") : BaseResponse() {

    /**
     * Unset fields are sent as their defaults: 0 for the Int ids, and an empty string or empty
     * list otherwise. Each studentsList entry holds its id as a String.
     */
    data class Request(
        @SerializedName("StudentId")
        var studentId: Int = 0,
        @SerializedName("HomeWorkType")
        var homeWorkType: Int = 0,
        @SerializedName("HomeWorkId")
        var homeWorkId: String = "",
        @SerializedName("ClassId")
        var classId: String? = "",
        @SerializedName("SubjectId")
        var subjectId: String? = "",
        @SerializedName("HomeWorkHeading")
        var homeWorkHeading: String? = "",
        @SerializedName("HomeWorkDescription")
        var homeWorkDescription: String? = "",
        @SerializedName("StudentsList")
        var studentsList: List<CreateHomeWorkList> = emptyList(),
    ) : BaseRequest()
}
