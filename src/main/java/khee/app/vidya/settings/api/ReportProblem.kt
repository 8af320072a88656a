package khee.app.vidya.settings.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

/**
 * Each key is fixed by SerializedName and must match the server's JSON exactly, including the
 * spelling of Responsee.
 */
data class ReportProblem(
    @SerializedName("Responsee") val Responsee: Int = 0
) : BaseResponse() {

    /**
     * Every field defaults to an empty string, or to 0 for ServerToken, so unset fields are still
     * sent. A field set to null is left out, because Gson skips nulls by default.
     */
    class Request(

        /**
         * Some of the attributes here are
         * DeviceName, IpAddress, etc
         */
        @SerializedName("DeviceName")
        var DeviceName: String? = "",
        @SerializedName("FcmKey")
        var FcmKey: String? = "",
        @SerializedName("IpAddress")
        var IpAddress: String? = "",
        @SerializedName("OsVersion")
        var OsVersion: String? = "",
        @SerializedName("AppVersion")
        var AppVersion: String? = "",
        @SerializedName("ServerToken")
        var ServerToken: Int? = 0,
        @SerializedName("ProblemHeading")
        var ProblemHeading: String? = "",
        @SerializedName("ProblemDescription")
        var ProblemDescription: String? = "",
        @SerializedName("ReporterName")
        var ReporterName: String? = "",
        @SerializedName("PhoneNumber")
        var PhoneNumber: String? = "",
        @SerializedName("EmailId")
        var EmailId: String? = ""

    ) : BaseRequest()
}
