/*
 * Models the timetable call: a request carrying a student id, and a response whose TimetableList
 * entries Gson fills into StudentTimetable rows.
 */
package khee.app.vidya.user.student.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.database.room.entities.StudentTimetable

data class GetStudentTimeTable(
        @SerializedName("TimetableList")
        var weekList: MutableList<StudentTimetable>
) : BaseResponse() {
    class Request(@SerializedName("StudentId")
                  var studentId: Int? = 0) : BaseRequest()
}
