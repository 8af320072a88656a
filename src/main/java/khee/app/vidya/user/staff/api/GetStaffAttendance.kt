/*
 * Gson-mapped attendance response in which each Attendance entry is placed by the day of month
 * parsed from its date. getAttendance maps day to entry, and getAbsentOrLeaveDates collects the
 * days whose isAbsent flag equals 2. Request carries the date range, period ids and a check date
 * for the call.
 */
package khee.app.vidya.user.staff.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetStaffAttendance(
        @SerializedName("AttendanceList")
        var attendanceList: List<Attendance> = emptyList(),
        @SerializedName("PeriodList")
        var periodList: ArrayList<Attendance> = arrayListOf()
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
            @SerializedName("isAttendanceTaken")
            var isAttendanceTaken: Int = 0

    ) : Serializable {

        // Day of month taken from the third "-" separated part of the date
        fun getDay(): Int {
            // A value such as "x-y-07" splits into three parts, and the third, "07", becomes 7; a
            // third part with any non-digit text makes toInt throw NumberFormatException.
            val date = attendanceDate?.split("-")
            if (date != null && date.size > 2) {
                return date[2].toInt()
            }
            // A null date or one with fewer than three parts gives day 0.
            return 0
        }
    }


    fun getAttendance(): HashMap<Int, Attendance> {
        val map = hashMapOf<Int, Attendance>()
        attendanceList.forEach {
            // A later entry with the same day replaces an earlier one, and every entry with an
            // unparsable date shares key 0.
            map[it.getDay()] = it
        }
        return map
    }

    fun getAbsentOrLeaveDates(): ArrayList<Int> {
        val absent_or_leaves = arrayListOf<Int>()
        attendanceList.forEach {
            // Only the value 2 counts here; repeated days are added again.
            if (it.isAbsent == 2) {
                absent_or_leaves.add(it.getDay())
            }
        }
        return absent_or_leaves
    }

    //API MODELS
    class Request(
            @SerializedName("StartDate")
            var startDate: String = "",
            @SerializedName("EndDate")
            var endDate: String = "",
            @SerializedName("PeriodIds")
            var periodIds: String = "",
            @SerializedName("DateToCheck")
            var dateToCheck: String = ""
    ) : BaseRequest(), Serializable
}
