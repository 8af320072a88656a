/*
 * Gson response holding one parent's account and that parent's child accounts, plus a nested
 * request type that sends only the parent id.
 */
package khee.app.vidya.user.parent.api

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.api.UserAccount

data class GetParentDetails(
    @SerializedName("ParentDetails")
    var parentDetails: UserAccount = UserAccount(),
    @SerializedName("ChildrenDetails")
    var childrenDetails: ArrayList<UserAccount> = ArrayList()
) : BaseResponse() {

    /**
     * Being an inner class, a Request can only be built from an existing response, as in
     * GetParentDetails().Request().
     */
    inner class Request : BaseRequest() {
        @SerializedName("ParentId")
        var parentId: Int = 0
    }
}
