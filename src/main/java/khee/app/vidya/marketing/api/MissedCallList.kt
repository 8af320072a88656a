/*
 * Maps one JSON record through Gson into a leave request: its id, type code and type name, the
 * staff member, subject and description, the start, end and apply dates, a numeric status, and the
 * applicant's id, name, image and type.
 */
package khee.app.vidya.marketing.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dates stay unparsed strings, and status and applicant type stay bare integers; because every
 * parameter has a default, any key missing from the JSON leaves its field empty or zero.
 */
data class MissedCallList(
    @SerializedName("LeaveId")
    val leaveId: Int = 0,
    @SerializedName("LeaveType")
    val leaveType: String = "",
    @SerializedName("LeaveTypeName")
    val leaveTypeName: String = "",
    @SerializedName("StaffId")
    val staffId: String = "",
    @SerializedName("StaffName")
    val staffName: String = "",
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
