/*
 * Gson-mapped response carrying the week's timetable as StaffTimetable entities; its Request adds
 * no fields to BaseRequest.
 */
package khee.app.vidya.user.staff.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.database.room.entities.StaffTimetable

data class GetStaffTimeTable(
    @SerializedName("WeekList")
    var weekList: List<StaffTimetable>
) : BaseResponse() {
    class Request : BaseRequest()
}
