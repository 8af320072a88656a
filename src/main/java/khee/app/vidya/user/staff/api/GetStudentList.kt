/*
 * Gson-mapped response listing the students for one attendance session, with whether attendance
 * has been taken and by whom; the inner Request names the section, period, date, index and subject
 * to load.
 */
package khee.app.vidya.user.staff.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetStudentList(
    @SerializedName("IsAttendanceTaken")
    var isAttendanceTaken: Int = ATTENDANCE_NOT_TAKEN,

    @SerializedName("AttendanceTakenById")
    var attendanceTakenById: Int = 38,

    @SerializedName("StudentList")
    var studentList: ArrayList<Student> = arrayListOf()
) : BaseResponse() {

    companion object {

        //IsAttendanceTaken
        const val ATTENDANCE_TAKEN = 1
        /**
         * These are the two IsAttendanceTaken codes; the response field starts at
         * ATTENDANCE_NOT_TAKEN, so it reads as not taken unless the payload sets it.
         */
        const val ATTENDANCE_NOT_TAKEN = 2
    }

    data class Student(
        @SerializedName("RollNo")
        var rollNo: String = "",

        @SerializedName("StudentId")
        var studentId: Int = 0,

        @SerializedName("FirstName")
        var firstName: String = "",

        @SerializedName("LastName")
        var lastName: String = "",

        @SerializedName("Surname")
        var surname: String = "",

        @SerializedName("Gender")
        var gender: Int = 0,

        @SerializedName("ProfilePic")
        var profilePic: String = "",

        @SerializedName("AttendanceStatus")
        var attendanceStatus: Int = 1,

        var isChecked: Boolean = false,
    )

    /**
     * As an inner class it can only be built from a GetStudentList instance; every field is
     * nullable and starts at 0 or an empty string.
     */
    inner class Request : BaseRequest() {
        @SerializedName("SemSecID")
        var semSecID: Int? = 0

        @SerializedName("PeriodID")
        var periodID: Int? = 0

        @SerializedName("Date")
        var date: String? = ""

        @SerializedName("PeriodIndex")
        var periodIndex: Int? = 0

        @SerializedName("SubjectId")
        var subjectId: Int? = 0

        @SerializedName("IsElective")
        var isElective: Int? = 0
    }
}
