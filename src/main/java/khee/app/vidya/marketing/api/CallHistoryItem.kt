/*
 * Describes one call-history entry as Gson reads it. Each property's JSON key comes from its
 * @SerializedName annotation, not from the Kotlin name, so renaming a property keeps the mapping
 * but editing an annotation changes the wire format.
 */
package khee.app.vidya.marketing.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep "" or 0. The number and student fields are var and can be changed
 * after parsing.
 */
data class CallHistoryItem(
    @SerializedName("CallerName") val callerName:String="",
    @SerializedName("CallerId") val callerId:Int?=0,
    @SerializedName("CallStatus") val callStatus:String="",
    @SerializedName("Comments") val comments:String="",
    @SerializedName("Course") val course:String="",
    @SerializedName("Branch") val branch:String="",
    @SerializedName("ScheduleDate") val scheduleDate:String="",
    @SerializedName("CallDuration") val callDuration:String="",
    @SerializedName("CreatedOn") val createdOn:String="",
    @SerializedName("UpdatedOn") val updatedOn:String="",
    @SerializedName("fromNumber") var fromNumber:String="",
    @SerializedName("toNumber") var toNumber:String="",

    @SerializedName("student_name") var studentName:String="",
    @SerializedName("father_name") var fatherName:String="",
    @SerializedName("email") var email:String="",
    @SerializedName("address") var address:String="",
    @SerializedName("source_of_reference") var sourceOfReference:String="",
): Serializable
