/*
 * Gson-mapped response holding the student's account records and their parents, plus a request
 * body carrying the student id. The userAccountList getter adapts each Parent into a UserAccount
 * so parents can be handled as generic accounts.
 */
package khee.app.vidya.user.student.api

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.api.UserAccount

data class GetStudentDetails(
        @SerializedName("StudentDetails")
        var studentDetails: ArrayList<UserAccount> = ArrayList(),
        @SerializedName("ParentList")
        var parentList: ArrayList<Parent> = ArrayList()
) : BaseResponse() {

    data class Parent(
            @SerializedName("ParentId")
            var parentId: Int = 0,
            @SerializedName("ParentName")
            var parentName: String = "",
            @SerializedName("Relation")
            var relation: String = "",
            @SerializedName("ParentImage")
            var parentImage: String = "",
            @SerializedName("PhoneNumber")
            var phoneNumber: String = "",
            @SerializedName("Email")
            var email: String = "",
            @SerializedName("Address")
            var address: String = ""
    )

    /**
     * As an inner class, it can only be created through an existing GetStudentDetails instance,
     * for example details.Request().
     */
    inner class Request : BaseRequest() {
        @SerializedName("StudentId")
        var studentId: Int = 0
    }

    /**
     * Computed on every access from parentList, so edits to the returned accounts do not carry
     * back into parentList or later calls; an empty parentList yields an empty list.
     */
    val userAccountList: ArrayList<UserAccount> get() {
        val userAccountList = ArrayList<UserAccount>()
        for (parent in parentList) {
            val user = UserAccount()
            // Every converted parent gets account type 3.
            user.userAccountType = 3
            user.profilePic = parent.parentImage
            user.firstName = parent.parentName
            user.id = parent.parentId
            user.email = parent.email
            user.phone = parent.phoneNumber
            user.currentAddress = parent.address
            // The name and relation also fill the two display lines.
            user.lineOne = parent.parentName
            user.lineTwo = parent.relation
            userAccountList.add(user)
        }
        return userAccountList
    }
}
