/*
 * Gson request body for editing a parent's details, sending each property under the capitalized
 * JSON key named in its annotation.
 */
package khee.app.vidya.user.parent.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest

data class EditParentDetails(
        @SerializedName("ParentId")
        var parentId: Int = 0,
        @SerializedName("FirstName")
        var firstName: String = "",
        @SerializedName("Phone")
        var phone: String = "",
        @SerializedName("Email")
        var email: String = "",
        @SerializedName("PresentAddress")
        var presentAddress: String = "") : BaseRequest()
