package khee.app.vidya.login.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class ChangePassword : BaseResponse(){
    /**
     * The SerializedName annotations fix the JSON keys, so renaming a property leaves them
     * unchanged.
     */
    class Request(@SerializedName("OldPassword")
                  var oldPassword:String="",
                  @SerializedName("NewPassword")
                  var newPassword:String="") : BaseRequest()
}
