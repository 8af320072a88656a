/*
 * Holds a staff member's profile update, identified by id, with each field mapped to its JSON key
 * through the annotations.
 */
package khee.app.vidya.user.staff.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest

/**
 * Phone is a Long, so a ten-digit number above the Int limit of 2147483647 fits, though leading
 * zeros are lost; every field defaults to 0 or an empty string.
 */
data class UpdateStaffDetails(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("FirstName")
    var firstName: String = "",
    @SerializedName("LastName")
    var lastName: String = "",
    @SerializedName("Surname")
    var surname: String = "",
    @SerializedName("Gender")
    var gender: Int = 0,
    @SerializedName("Phone")
    var phone: Long = 0,
    @SerializedName("DOB")
    var dOB: String = "",
    @SerializedName("EmailId")
    var emailId: String = ""
) : BaseRequest()
