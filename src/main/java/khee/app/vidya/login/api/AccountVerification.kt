/*
 * Gson models for account verification: a response carrying OTP, OtpToken and retry counts, and a
 * request sending AccountNo, which is null by default.
 */
package khee.app.vidya.login.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class AccountVerification : BaseResponse() {
    var OTP:String=""
    @SerializedName("OtpToken") var otpToken:String=""
    var RetryCount:Int=0
    var MaxRetryCount:Int=0

    class Request :BaseRequest(){
        @SerializedName("AccountNo") var accountNo:String?=null
    }

}
