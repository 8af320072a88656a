/*
 * Holds one Gson-deserialized exam record and derives its timing from the start and end strings.
 * Both strings go through the local-time-zone conversion and then the millisecond conversion. The
 * remaining-time calculation adds that duration to a given start and compares the result with the
 * current server time.
 */
package khee.app.vidya.exams.api

import com.lorsavan.utlis.toLocalTimeZone
import com.lorsavan.utlis.toMilliSeconds
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.uiutils.getCurrentServerTimeInMS

/**
 * <pre>
 * @description: An exam entry of the course class wise exam list
 * </pre>
 */
data class Exam(
    @SerializedName("ExamId")
    var examId: Int = 0,
    @SerializedName("SubjectId")
    var subjectId: Int = 0,
    @SerializedName("SubjectFullName")
    var subjectFullName: String = "",
    @SerializedName("SubjectShortName")
    var subjectShortName: String = "",
    @SerializedName("ExamTypeId")
    var examTypeId: Int = 0,
    @SerializedName("ExamTypeName")
    var examTypeName: String = "",
    @SerializedName("StartTime")
    var startTime: String = "",
    @SerializedName("EndTime")
    var endTime: String = "",
    @SerializedName("MaxMarks")
    var maxMarks: Int = 0,
    @SerializedName("SemSecId")
    var semSecId: Int = 0,
    @SerializedName("PassMarks")
    var passMarks: Int = 0,
    @SerializedName("MarksObtained")
    var marksObtained : Int?=null,
    @SerializedName("SemesterSectionName")
    var semesterSectionName : String = "",
    @SerializedName("Status")
    var status: String="",

    ): Serializable {
    /**
     * Recomputed on each access from both time strings, and negative if the end precedes the
     * start.
     */
    val duration: Long
        get() {
            val startMillis = startTime.toLocalTimeZone().toMilliSeconds()
            return endTime.toLocalTimeZone().toMilliSeconds() - startMillis
        }

    fun getRemainingTime(examStartTime: String): Long {
        // The end is the given start plus this exam's duration. For example, a start of 1,000,000
        // ms, a duration of 3,600,000 ms and a server time of 2,000,000 ms leave 2,600,000 ms. The
        // result goes negative once that end has passed.
        return examStartTime.toLocalTimeZone().toMilliSeconds() +
                duration - getCurrentServerTimeInMS()
    }
}
