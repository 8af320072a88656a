/*
 * Defines the Gson payloads for a problem report: a response that carries an integer Responsee on
 * top of the shared BaseResponse fields, and a nested Request whose properties map to PascalCase
 * JSON keys.
 */
package khee.app.vidya.settings.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class ReportProblem(
    @SerializedName("Responsee") val Responsee: Int = 0
) : BaseResponse() {

    /**
     * Every field defaults to an empty string or 0 rather than null, so a request built with no
     * arguments still serializes each key with a value.
     */
    class Request(

        /**
         * Some of the attributes here are
         * DeviceName, IpAddress, etc
         */
        @SerializedName("DeviceName")
        var deviceName: String? = "",
        @SerializedName("FcmKey")
        var fcmKey: String? = "",
        @SerializedName("IpAddress")
        var ipAddress: String? = "",
        @SerializedName("OsVersion")
        var osVersion: String? = "",
        @SerializedName("AppVersion")
        var appVersion: String? = "",
        @SerializedName("ServerToken")
        var serverToken: Int? = 0,
        @SerializedName("ProblemHeading")
        var problemHeading: String? = "",
        @SerializedName("ProblemDescription")
        var problemDescription: String? = "",
        @SerializedName("ReporterName")
        var reporterName: String? = "",
        @SerializedName("PhoneNumber")
        var phoneNumber: String? = "",
        @SerializedName("EmailId")
        var emailId: String? = ""

    ) : BaseRequest()
}
