package khee.app.vidya.login.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class ChangePassword : BaseResponse(){
    /**
     * The SerializedName keys equal the property names, so renaming a property leaves the JSON
     * keys unchanged.
     */
    class Request(@SerializedName("OldPassword")
                  var OldPassword:String="",
                  @SerializedName("NewPassword")
                  var NewPassword:String="") : BaseRequest()
}
