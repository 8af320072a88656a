/*
 * Holds one leave record as Gson reads it, with each property bound to the JSON key in its
 * annotation; dates, names and image fields stay raw strings, while codes such as status, leave
 * type and the half-day flag stay integers.
 */
package khee.app.vidya.leave.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so Kotlin emits a no-argument constructor and any key missing from
 * the JSON keeps its default; keys must match exactly, such as the lowercase "Leaveapplydate".
 * Serializable lets a Leave travel whole through Java serialization.
 */
data class Leave (
    @SerializedName("LeaveId")
    val leaveId: Int = 0,
    @SerializedName("LeaveType")
    val leaveType: Int = 1,
    @SerializedName("LeaveTypeName")
    val leaveTypeName: String = "",
    @SerializedName("StaffId")
    val staffId: String = "",
    @SerializedName("StaffName")
    val staffName: String = "",
    @SerializedName("StaffImage")
    val staffImage: String = "",
    @SerializedName("Subject")
    val subject: String = "",
    @SerializedName("Description")
    val description: String = "",
    @SerializedName("StartDate")
    val startDate: String = "",
    @SerializedName("EndDate")
    val endDate: String = "",
    @SerializedName("Leaveapplydate")
    val leaveApplyDate: String = "",
    @SerializedName("Status")
    val status: Int = 0,
    @SerializedName("LeaveRequestType")
    val leaveRequestType: String = "",
    @SerializedName("IsHalfday")
    val isHalfDay: Int = 0,
    @SerializedName("MorningOrAfternoon")
    val morningOrAfternoon: String = "",

    @SerializedName("ParentPic")
    val parentPic: String = "",

    @SerializedName("ParentName")
    val parentName: String = "",

    @SerializedName("Relation")
    val relation: String = "",

    @SerializedName("ApplicantId")
    val applicantId: Int = 0,

    @SerializedName("ApplicantName")
    val applicantName: String = "",

    @SerializedName("ApplicantImage")
    val applicantImage: String = "",

    @SerializedName("CreatedAt")
    val createdAt: String = "",

    @SerializedName("ApplicantType")
    val applicantType: Int = 0

) : Serializable
