/*
 * Base for request bodies: every field is read from LocalSession when the object is built, so each
 * request carries the device, login, user, institute and role ids as they were at construction.
 */
package khee.app.vidya.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.session.LocalSession
import java.io.Serializable

open class BaseRequest: Serializable {
    @SerializedName("DeviceId") var deviceId : Int?  = LocalSession.getDeviceId()
    @SerializedName("LoginType") var loginType: Int? = LocalSession.getLoginType()
    @SerializedName("UserId") var userId: Int? = LocalSession.getUserId()
    /**
     * Has no SerializedName, so Gson uses the field name as the key.
     */
    var deviceTimeStamp = System.currentTimeMillis()
    @SerializedName("InstituteId") var instituteId : Int? = LocalSession.getInstituteId()
    var RoleId : Int? = LocalSession.getRoleId()
}
