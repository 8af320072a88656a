/*
 * Holds library settings read by Gson: the max limits for staff and for students, the renewal days
 * and the renewal fine amount. Each is 0 when its key is absent.
 */
package khee.app.vidya.library.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Setting : Serializable {

    @SerializedName("MaxLimitForStaff")
    var maxLimitForStaff: Int = 0

    @SerializedName("MaxLimitForStudent")
    var maxLimitForStudent: Int = 0

    @SerializedName("RenewalDays")
    var renewalDays: Int = 0

    @SerializedName("RenewalFineAmount")
    var renewalFineAmount: Int = 0
}
