package khee.app.vidya.api

import khee.app.vidya.session.LocalSession
import java.io.Serializable

/**
 * Each field reads LocalSession once, when the request is built. Later session changes do not
 * reach an existing request.
 */
open class BaseRequest: Serializable {
    var DeviceId : Int?  = LocalSession.deviceId
    var LoginType: Int? = LocalSession.loginType
    var UserId: Int? = LocalSession.userId
    var deviceTimeStamp = System.currentTimeMillis()
    var InstituteId : Int? = LocalSession.instituteId
    var RoleId : Int? = LocalSession.roleId
}
