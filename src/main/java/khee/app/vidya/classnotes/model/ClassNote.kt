/*
 * Holds one class note as Gson reads it from JSON. The @SerializedName keys map the server's
 * PascalCase fields onto camelCase properties, including StaffProfilePic onto staffImage.
 * Attachments come as a nested FileUrl list alongside a single fileUrl string.
 */
package khee.app.vidya.classnotes.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and JSON keys
 * that are absent keep these defaults. An explicit JSON null can still land in the nullable String
 * fields. IsPublic is carried as an Int, not a Boolean.
 */
data class ClassNote(
        @SerializedName("ClassNoteId") val classNoteId: Int = 0,
        @SerializedName("ClassId") val classId: String? = "",
        @SerializedName("SubjectId") val subjectId: String? = "",
        @SerializedName("ClassName") val className: String? = "",
        @SerializedName("SubjectName") val subjectName: String? = "",
        @SerializedName("ChapterName") val chapterName: String? = "",
        @SerializedName("ChapterDetails") val chapterDetails: String? = "",
        @SerializedName("NotesName") val notesName: String? = "",
        @SerializedName("Remarks") val remarks: String? = "",
        @SerializedName("CreatedDate") val createdDate: String? = "",
        @SerializedName("StaffId") val staffId: Int = 0,
        @SerializedName("StaffName") val staffName: String? = "",
        @SerializedName("IsPublic") val isPublic: Int = 0,
        @SerializedName("AttachmentCount") val attachmentCount: Int = 0,
        @SerializedName("StaffProfilePic") val staffImage: String? = "",
        @SerializedName("FileUrl") val fileUrl: String? = "",
        @SerializedName("FileUrls") val fileUrls: List<FileUrl> = listOf()
) : Serializable
