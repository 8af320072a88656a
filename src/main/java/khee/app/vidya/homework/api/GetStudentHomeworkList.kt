/*
 * Gson-mapped types for a student homework-list call. The outer class reads a response: three
 * homework lists, counts, remarks, class name and a from-date. The nested Request holds the fields
 * sent with the call. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor, and any key missing from the JSON keeps its default.
 */
package khee.app.vidya.homework.api

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

/**
 * All three lists use the element type HomeWorkList and are told apart only by their JSON keys.
 * The counts Total, Completed, Incompleted and Cancelled are taken as received and are not derived
 * from the lists here.
 */
data class GetStudentHomeworkList(
        @SerializedName("HomeWorkList")
        var homeworkList: ArrayList<HomeWorkList> = ArrayList(),

        @SerializedName("StudentsList")
        var studentsList: ArrayList<HomeWorkList> = ArrayList(),

        @SerializedName("ClassHomeWorkReport")
        var mClassHomeWorkReport: ArrayList<HomeWorkList> = ArrayList(),

        @SerializedName("Remarks")
        var remarks: String = "",

        @SerializedName("Total")
        var total: Int = 0,

        @SerializedName("Completed")
        var completed: Int = 0,

        @SerializedName("Incompleted")
        var incompleted: Int = 0,

        @SerializedName("Cancelled")
        var cancelled: Int = 0,

        @SerializedName("ClassName")
        var className: String = "",

        @SerializedName("FromDate")
        var fromDate: String = ""

) : BaseResponse() {

    /**
     * IsElective defaults to 2, while the other Int fields default to 0. ClassId and SubjectId are
     * the only nullable strings, so callers may set them to null. StudentsList carries
     * CreateHomeWorkList elements, not HomeWorkList.
     */
    data class Request(
            @SerializedName("StudentId")
            var studentId: Int = 0,

            @SerializedName("HomeWorkType")
            var homeWorkType: Int = 0,

            @SerializedName("HomeWorkId")
            var homeWorkId: String = "",

            @SerializedName("PageSize")
            var pageSize: Int = 0,

            @SerializedName("ClassId")
            var classId: String? = "",

            @SerializedName("SubjectId")
            var subjectId: String? = "",

            @SerializedName("HomeWorkHeading")
            var homeWorkHeading: String = "",

            @SerializedName("HomeWorkDescription")
            var homeWorkDescription: String = "",

            @SerializedName("HomeWorkAttachment")
            var homeWorkAttachment: String = "",

            @SerializedName("Remarks")
            var remarks: String = "",

            @SerializedName("RemoveReason")
            var removeReason: String = "",

            @SerializedName("StudentSubmittedDate")
            var studentSubmittedDate: String = "",

            @SerializedName("ShowInstituteHomeWorkReport")
            var showInstituteHomeWorkReport: Int = 0,

            @SerializedName("Duration")
            var duration: Int = 0,

            @SerializedName("IsElective")
            var isElective: Int = 2,

            @SerializedName("StudentsList")
            var mStudentsList: ArrayList<CreateHomeWorkList> = ArrayList()

    ) : BaseRequest()

}
