package khee.app.vidya.transport.api

import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class SendCurrentLocation : BaseResponse(), Serializable{
    inner class Request : BaseRequest(), Serializable{
        var RouteId: Int = 0
        var LocationName: String = ""
        /**
         * Coordinates are sent as strings, as in GetLiveLocation.LocationItem.
         */
        var Latitude: String = ""
        var Longitude: String = ""
    }
}
