package khee.app.vidya.api.fileupload

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

/** Upload a profile image */
data class UploadProfileImage(

    @SerializedName("FileUrl")
    var fileUrl: String = "",

) : BaseResponse() {

    /**
     * Request to upload a profile image
     * @param accountId Identity of the account
     * @param accountType Type of the account
     */
    class Request(
        @SerializedName("AccountId")
        var accountId: Int = 0,

        @SerializedName("AccountType")
        var accountType: Int = 0,

        ) : BaseRequest()

}
