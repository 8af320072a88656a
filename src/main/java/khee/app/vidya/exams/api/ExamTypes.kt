package khee.app.vidya.exams.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * <pre>
 * @description: An exam type group of the course class wise exam list
 * </pre>
 */
data class ExamTypes(
    @SerializedName("ExamTypeId")
    val examTypeId: Int = 0,
    @SerializedName("ExamTypeName")
    val examTypeName: String = "",
    @SerializedName("ExamList")
    var examList: ArrayList<Exam> = ArrayList()
): Serializable
