/*
 * Carries one attendance submission for a subject period on a date, holding one status entry per
 * student, with each field mapped to the JSON key named in its annotation.
 */
package khee.app.vidya.user.staff.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest

/**
 * Every field starts non-null, with scalars at 0 or an empty string and the list empty, so a
 * request built without arguments still holds a value for each key.
 */
data class SaveStudentAttendance(
    @SerializedName("SubjectId")
    var subjectId: Int? = 0,
    @SerializedName("SubjectStaffId")
    var subjectStaffId: Int? = 0,
    @SerializedName("SemSecID")
    var semSecID: Int? = 0,
    @SerializedName("PeriodId")
    var periodId: Int? = 0,
    @SerializedName("PeriodIndex")
    var periodIndex: Int? = 0,
    @SerializedName("Date")
    var date: String? = "",
    @SerializedName("StudentAttendance")
    var studentAttendance: ArrayList<StudentAttendance> = arrayListOf()
) : BaseRequest() {
    /**
     * Declared inner, so each entry keeps a reference to its enclosing request and must be created
     * through one, as request.StudentAttendance(id, status).
     */
    inner class StudentAttendance(
        @SerializedName("StudentId")
        var studentId: Int = 0,
        @SerializedName("AttendanceStatus")
        var attendanceStatus: Int = 0
    )
}
