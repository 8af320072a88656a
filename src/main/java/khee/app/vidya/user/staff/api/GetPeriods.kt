/*
 * Models a response listing periods and the request whose SemSecID, Date and Day fields select
 * them. Each Period holds its subject, substitute staff and attendance details, plus a list of
 * ElectiveSubject entries that repeat those attendance fields for each subject. Period,
 * ElectiveSubject and Request are inner classes, so each instance is bound to an enclosing
 * GetPeriods object.
 */
package khee.app.vidya.user.staff.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.utils.Utils

/**
 * The response is Serializable as well as its nested types, so a GetPeriods together with its
 * periods can go through Java serialization.
 */
data class GetPeriods(
    @SerializedName("PeriodList")
    var periodList: ArrayList<Period> = arrayListOf()
) : BaseResponse(), Serializable {

    /**
     * Attendance and elective status are plain Int flags, not Booleans; subjectName is the only
     * field declared nullable.
     */
    inner class Period(
            @SerializedName("period_id")
            var id: Int,
            @SerializedName("PeriodIndex")
            var index:Int,
            @SerializedName("isAttendanceTaken")
            var isAttendanceTaken:Int,
            @SerializedName("AttendanceTakenBy")
            var attendanceTakenBy:String,
            @SerializedName("AttendanceTakenById")
            var attendanceTakenById:Int,
            @SerializedName("AttendanceTakenAt")
            var attendanceTakenAt:String,
            @SerializedName("SubjectFullName")
            var subjectName:String?,
            @SerializedName("SubjectShortName")
            var subjectShortName:String,
            @SerializedName("SubjectId")
            var subjectId: Int,
            @SerializedName("SubStaffName")
            var subStaffName: String,
            @SerializedName("SubStaffId")
            var subStaffId: Int,
            @SerializedName("IsElective")
            var isElective:Int,
            @SerializedName("TakeAttendance")
            var takeAttendance:Int,
            @SerializedName("ElectiveSubjectArray")
            var electiveSubjects: ArrayList<ElectiveSubject>
    ):Serializable

    /**
     * One subject within an elective period, with its own substitute staff and attendance record,
     * so attendance is kept for each subject rather than once for the whole Period.
     */
    inner class ElectiveSubject(
            @SerializedName("SubjectId")
            var subjectId: Int,
            @SerializedName("SubjectFullName")
            var subjectFullName: String,
            @SerializedName("SubjectShortName")
            var subjectShortName: String,
            @SerializedName("SubStaffId")
            var subStaffId:Int,
            @SerializedName("SubStaffName")
            var subStaffName:String,
            @SerializedName("isAttendanceTaken")
            var isAttendanceTaken: Int,
            @SerializedName("AttendanceTakenAt")
            var attendanceTakenAt: String,
            @SerializedName("AttendanceTakenBy")
            var attendanceTakenBy:String,
            @SerializedName("AttendanceTakenById")
            var attendanceTakenById: Int
    ):Serializable

    /**
     * All three fields are nullable but start non-null: each new Request begins with SemSecID 0
     * and Day 1.
     */
    inner class Request : BaseRequest() {
        @SerializedName("SemSecID")
        var semSecID:Int? = 0
        /**
         * Utils.getCurrentDate() runs when each Request is constructed, so the date is fixed when
         * the request is created rather than when it is sent.
         */
        @SerializedName("Date")
        var date: String? = Utils.getCurrentDate()
        @SerializedName("Day")
        var day:Int? = 1
    }
}
