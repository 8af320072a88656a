/*
 * Gson model for the call-details API: the reply carries one id under the JSON key "callId", and
 * the nested Request holds the form fields, each serialized under its annotated key and defaulting
 * to an empty string.
 */
package khee.app.vidya.marketing.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class CallDetails(
    @SerializedName("callId")
    val leaveId: Int =0): BaseResponse() {
    class Request(
        @SerializedName("CallStatus")
        var callStatus:String?="",
        @SerializedName("Comments")
        var comments:String?="",
        @SerializedName("Course")
        var course:String?="",
        @SerializedName("Branch")
        var branch:String?="",
        @SerializedName("ScheduleDate")
        var scheduleDate:String?="",
        @SerializedName("CallDuration")
        var callDuration:String?="",
        @SerializedName("fromNumber")
        var fromNumber:String?=""
    ): BaseRequest()}
