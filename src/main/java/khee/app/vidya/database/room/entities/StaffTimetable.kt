/*
 * Holds one staff timetable period, parsed from JSON by Gson and stored as a row by Room. Each
 * @SerializedName gives the JSON key, so PeriodId fills periodIndex. Every field has a default, so
 * a missing key keeps that default.
 */
package khee.app.vidya.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Room names the table after the class, and id is its primary key, so two periods with one id
 * cannot both be stored. Serializable lets the object go through Java serialization whole.
 */
@Entity
data class StaffTimetable(
    @SerializedName("Id")
    @PrimaryKey
    val id: Int = 0,
    @SerializedName("WeekId")
    val weekId: Int = 0,
    @SerializedName("PeriodId")
    val periodIndex: Int = 0,
    @SerializedName("Subject")
    val subject: String = "",
    @SerializedName("SubjectId")
    val subjectId: Int = 0,
    @SerializedName("ClassID")
    val classID: Int = 0,
    @SerializedName("ClassName")
    val className: String = "",
    @SerializedName("branch_full_name")
    val branchFullName: String = "",
    @SerializedName("branch_short_name")
    val branchShortName: String = "",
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
    val isElective: Int = 2,
    @SerializedName("TakeAttendance")
    val takeAttendance: Int = 0
) : Serializable
