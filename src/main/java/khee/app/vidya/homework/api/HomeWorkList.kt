/*
 * Holds one homework record decoded from JSON, with each property bound to a PascalCase key
 * through Gson's SerializedName. It implements Serializable so the whole record can be written
 * with Java serialization, including its list of uploaded MediaFile entries. A single helper
 * reports whether any student uploads are present.
 */
package khee.app.vidya.homework.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON then keep these empty strings, zeros and the empty list.
 */
data class HomeWorkList(
    @SerializedName("HomeWorkId") val homeWorkId: Int = 0,
    @SerializedName("Heading") val heading: String = "",
    @SerializedName("AttachmentURL") val attachmentURL: String = "",
    @SerializedName("DueDate") val dueDate: String = "",
    @SerializedName("StudentSubmittedDate") val studentSubmittedDate: String = "",
    @SerializedName("SubjectName") val subjectName: String = "",
    @SerializedName("StaffName") val staffName: String = "",
    @SerializedName("Description") val description: String = "",
    @SerializedName("SubjectId") val subjectId: Int = 0,
    @SerializedName("StaffId") val staffId: Int = 0,
    @SerializedName("Remarks") val remarks: String = "",
    @SerializedName("CreatedDate") val createdDate: String = "",
    @SerializedName("ClassId") val classId: Int = 0,
    @SerializedName("ClassName") val className: String = "",
    @SerializedName("BranchFullName") val branchFullName: String = "",
    @SerializedName("BranchShortName") val branchShortName: String = "",
    @SerializedName("StudentFullName") val studentFullName: String = "",
    @SerializedName("StudentProfilePic") val studentProfilePic: String = "",
    @SerializedName("SubjectsFullName") val subjectsFullName: String = "",
    @SerializedName("SubjectShortName") val subjectShortName: String = "",
    @SerializedName("StaffProfilePic") val staffProfilePic: String = "",
    @SerializedName("Total") val total: Int = 0,
    @SerializedName("Completed") val completed: Int = 0,
    @SerializedName("InCompleted") val inCompleted: Int = 0,
    @SerializedName("Cancelled") val cancelled: Int = 0,
    @SerializedName("StudentId") val studentId: Int = 0,
    @SerializedName("StudentUploads") val studentUploads: List<MediaFile> = arrayListOf()
) : Serializable {
    // Checks only studentUploads, so a non-empty attachmentURL alone still yields false.
    fun hasAttachments(): Boolean = studentUploads.isNotEmpty()
}
