/*
 * Holds one student timetable period, mapped from JSON by Gson and stored by Room, carrying the
 * teacher's name, image and id in place of class and branch.
 */
package khee.app.vidya.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Unlike StaffTimetable, subjectId and staffID are strings, there is no TakeAttendance field, and
 * the class is not Serializable; id is the Room primary key.
 */
@Entity
data class StudentTimetable(
    @SerializedName("Id")
    @PrimaryKey
    val id: Int = 0,
    @SerializedName("WeekId")
    val weekId: Int = 0,
    @SerializedName("SubjectId")
    val subjectId: String = "",
    @SerializedName("PeriodId")
    val periodIndex: Int = 0,
    @SerializedName("Subject")
    val subject: String = "",
    @SerializedName("StaffName")
    val staffName: String = "",
    @SerializedName("StaffImage")
    val staffImage: String = "",
    @SerializedName("StaffId")
    val staffID: String = "",
    @SerializedName("WeekName")
    val weekName: String = "",
    @SerializedName("StartTime")
    val startTime: String = "",
    @SerializedName("EndTime")
    val endTime: String = "",
    @SerializedName("OnlineClassURL")
    val onlineClassURL: String = "",
    @SerializedName("OnlineClassSource")
    val onlineClassSource: String = "",
    @SerializedName("IsElective")
    val isElective: Int = 2
)
