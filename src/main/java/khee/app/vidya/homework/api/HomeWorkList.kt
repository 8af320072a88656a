package khee.app.vidya.homework.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Gson can build it through the no-argument constructor and a
 * missing key keeps its default. A key sent as JSON null is still written as null, even into these
 * non-null types. Serializable also covers studentUploads, so each element must stay serializable.
 */
data class HomeWorkList(
    @SerializedName("HomeWorkId") val HomeWorkId: Int = 0,
    @SerializedName("Heading") val Heading: String = "",
    @SerializedName("AttachmentURL") val AttachmentURL: String = "",
    @SerializedName("DueDate") val DueDate: String = "",
    @SerializedName("StudentSubmittedDate") val StudentSubmittedDate: String = "",
    @SerializedName("SubjectName") val SubjectName: String = "",
    @SerializedName("StaffName") val StaffName: String = "",
    @SerializedName("Description") val Description: String = "",
    @SerializedName("SubjectId") val SubjectId: Int = 0,
    @SerializedName("StaffId") val StaffId: Int = 0,
    @SerializedName("Remarks") val Remarks: String = "",
    @SerializedName("CreatedDate") val CreatedDate: String = "",
    @SerializedName("ClassId") val ClassId: Int = 0,
    @SerializedName("ClassName") val ClassName: String = "",
    @SerializedName("BranchFullName") val BranchFullName: String = "",
    @SerializedName("BranchShortName") val BranchShortName: String = "",
    @SerializedName("StudentFullName") val StudentFullName: String = "",
    @SerializedName("StudentProfilePic") val StudentProfilePic: String = "",
    @SerializedName("SubjectsFullName") val SubjectsFullName: String = "",
    @SerializedName("SubjectShortName") val SubjectShortName: String = "",
    @SerializedName("StaffProfilePic") val StaffProfilePic: String = "",
    @SerializedName("Total") val Total: Int = 0,
    @SerializedName("Completed") val Completed: Int = 0,
    @SerializedName("InCompleted") val InCompleted: Int = 0,
    @SerializedName("Cancelled") val Cancelled: Int = 0,
    @SerializedName("StudentId") val StudentId: Int = 0,
    @SerializedName("StudentUploads") val studentUploads: List<MediaFile> = arrayListOf()
) : Serializable {
    // Looks only at studentUploads. A homework with just an AttachmentURL still returns false.
    fun hasAttachments(): Boolean = studentUploads.isNotEmpty()
}
