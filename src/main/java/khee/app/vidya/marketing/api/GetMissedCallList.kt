/*
 * Pairs a paged missed-call request with its response; MissedCallList stays empty when that key is
 * absent.
 */
package khee.app.vidya.marketing.api

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

data class GetMissedCallList(
    @SerializedName("MissedCallList") var missedCallList:ArrayList<MissedCall> = ArrayList()
):BaseResponse(){
    /**
     * Defaults send PageSize 0, PageLimit 20, and "1" for both status filters; formSubmitted maps
     * to the isFormSubmitted key.
     */
    class Request(
        @SerializedName("PageSize") var pageSize:Int=0,
        @SerializedName("PageLimit") var pageLimit:Int=20,
        @SerializedName("callStatus") var callStatus:String?="1",
        @SerializedName("isFormSubmitted") var formSubmitted:String?="1"
    ):BaseRequest()
}
