/*
 * Maps one JSON record through Gson into the calling and called numbers plus a student's name,
 * father's name, email, address and reference source.
 */
package khee.app.vidya.marketing.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists and any JSON key that is
 * absent leaves its field as an empty string.
 */
data class MissedCall(
    @SerializedName("fromNumber")
    val fromNumber: String = "",
    @SerializedName("toNumber")
    val toNumber: String = "",
    @SerializedName("student_name")
    val studentName: String = "",
    @SerializedName("father_name")
    val fatherName: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("source_of_reference")
    val sourceOfReference: String = ""
) : Serializable
