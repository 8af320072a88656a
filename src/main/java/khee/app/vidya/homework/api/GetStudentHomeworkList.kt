package khee.app.vidya.homework.api

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetStudentHomeworkList(
        @SerializedName("HomeWorkList")
        var homeworkList: ArrayList<HomeWorkList> = ArrayList(),

        @SerializedName("StudentsList")
        var studentsList: ArrayList<HomeWorkList> = ArrayList(),

        @SerializedName("ClassHomeWorkReport")
        var mClassHomeWorkReport: ArrayList<HomeWorkList> = ArrayList(),

        var Remarks: String = "",

        var Total: Int = 0,

        var Completed: Int = 0,

        var Incompleted: Int = 0,

        var Cancelled: Int = 0,

        var ClassName: String = "",

        var FromDate: String = ""

) : BaseResponse() {

    /**
     * isElective defaults to 2 while every other Int defaults to 0; keep that value when adding
     * fields or building requests.
     */
    data class Request(
            @SerializedName("StudentId")
            var studentId: Int = 0,

            @SerializedName("HomeWorkType")
            var HomeWorkType: Int = 0,

            @SerializedName("HomeWorkId")
            var HomeWorkId: String = "",

            @SerializedName("PageSize")
            var pageSize: Int = 0,

            @SerializedName("ClassId")
            var classId: String? = "",

            @SerializedName("SubjectId")
            var SubjectId: String? = "",

            @SerializedName("HomeWorkHeading")
            var HomeWorkHeading: String = "",

            @SerializedName("HomeWorkDescription")
            var HomeWorkDescription: String = "",

            @SerializedName("HomeWorkAttachment")
            var HomeWorkAttachment: String = "",

            @SerializedName("Remarks")
            var Remarks: String = "",

            @SerializedName("RemoveReason")
            var RemoveReason: String = "",

            @SerializedName("StudentSubmittedDate")
            var StudentSubmittedDate: String = "",

            @SerializedName("ShowInstituteHomeWorkReport")
            var ShowInstituteHomeWorkReport: Int = 0,

            @SerializedName("Duration")
            var Duration: Int = 0,

            @SerializedName("IsElective")
            var isElective: Int = 2,

            @SerializedName("StudentsList")
            var mStudentsList: ArrayList<CreateHomeWorkList> = ArrayList()

    ) : BaseRequest()

}
