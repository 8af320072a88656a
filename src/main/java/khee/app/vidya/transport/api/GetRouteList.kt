/*
 * Gson model for a list of routes, each with driver, vehicle, start time and live flag, plus the
 * request sent to get them.
 */
package khee.app.vidya.transport.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.session.LocalSession

class GetRouteList : BaseResponse(), Serializable {
    var RouteList: ArrayList<RouteItem> = arrayListOf()

    inner class RouteItem : Serializable {
        var DriverId: Int? = null
        var DriverName: String? = null
        var DriverPhoneNo: String? = null
        var DriverProfilePic: String? = null
        var IsLive: Int? = null
        @SerializedName("RouteId") var routeId: Int? = null
        @SerializedName("RouteName") var routeName: String? = null
        var RouteStartTime: String? = null
        @SerializedName("VehicleName") var vehicleName: String? = null
    }

    inner class Request : BaseRequest(), Serializable {
        /**
         * The role id is read from LocalSession when each Request is built, not when it is sent;
         * VehicleId stays 0 unless the caller sets it.
         */
        public var UserRoleId: Int = LocalSession.getRoleId()
        public var VehicleId: Int = 0
    }
}
