/*
 * Gson-mapped attendance response for a student, plus the request body carrying a date range and a
 * single date. The Attendance entries are re-indexed by day of month, taken from the third
 * dash-separated part of each date. They come out either as a map from day to entry or as a list
 * of the days whose isAbsent value equals 2.
 */
package khee.app.vidya.user.student.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetStudentAttendance(
        @SerializedName("AttendanceList")
        var attendanceList: List<Attendance> = listOf()
) : BaseResponse(), Serializable {

    data class Attendance(
            @SerializedName("AttendanceId")
            var attendanceId: Int = 0,
            @SerializedName("isAbsent")
            var isAbsent: Int = 0,
            @SerializedName("AttendanceDate")
            var attendanceDate: String? = "",
            @SerializedName("IsLeaveApplied")
            var isLeaveApplied: Int = 0,
            @SerializedName("LeaveStatus")
            var leaveStatus: Int = 0,
            @SerializedName("PeriodId")
            var periodId: Int = 0,
            @SerializedName("SubjectId")
            var subjectId: Int = 0,
            @SerializedName("StaffId")
            var staffId: Int = 0,
            @SerializedName("StaffName")
            var staffName: String? = "",
            @SerializedName("Subject")
            var subject: String? = ""
    ) : Serializable {
        // Third dash-separated part of the date, or 0 when there is none
        fun getDay(): Int {
            // A null date gives a null list and falls through to 0, as does a date with fewer than
            // three parts.
            val parts = attendanceDate?.split("-")
            if (parts != null && parts.size > 2) {
                // toInt throws NumberFormatException if the third part holds anything beyond an
                // integer, such as a trailing time; a leading zero is dropped, so "07" gives 7.
                return parts[2].toInt()
            }
            return 0
        }
    }

    class Request(
            @SerializedName("StartDate")
            var startDate: String = "",
            @SerializedName("EndDate")
            var endDate: String = "",
            @SerializedName("Date")
            var date: String = ""
    ) : BaseRequest(), Serializable

    /**
     * Keyed by getDay, so entries sharing a day number overwrite each other and the last one in
     * the list wins; entries without a usable day all land on key 0.
     */
    fun getAttendance(): HashMap<Int, Attendance> {
        val map = HashMap<Int, Attendance>()
        for (attendance in attendanceList) {
            map[attendance.getDay()] = attendance
        }
        return map
    }

    fun getAbsentOrLeaveDates(): ArrayList<Int> {
        val leaves = ArrayList<Int>()
        for(attendance in attendanceList){
            // Only the exact value 2 counts; the result keeps list order and may hold repeated
            // days or 0.
            if(attendance.isAbsent == 2){
                leaves.add(attendance.getDay())
            }
        }
        return leaves
    }
}
