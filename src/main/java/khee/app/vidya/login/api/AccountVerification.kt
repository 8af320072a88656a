package khee.app.vidya.login.api

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

/**
 * Server reply for account verification; the Request below carries the account number.
 */
class AccountVerification : BaseResponse() {
    var OTP:String=""
    var OtpToken:String=""
    var RetryCount:Int=0
    var MaxRetryCount:Int=0

    class Request :BaseRequest(){
        var AccountNo:String?=null
    }

}
