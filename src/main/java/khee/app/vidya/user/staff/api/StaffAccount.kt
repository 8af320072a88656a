/*
 * Adds a role string, empty by default and read from the JSON key Role, to the inherited user
 * account fields.
 */
package khee.app.vidya.user.staff.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.UserAccount

class StaffAccount : UserAccount(), Serializable {
    @SerializedName("Role")
    var role: String = ""
}
