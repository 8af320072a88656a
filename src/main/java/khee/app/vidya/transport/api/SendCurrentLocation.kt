/*
 * Request body for sending a position on a route: route id, place name and coordinates as strings,
 * under fixed JSON keys. The outer class adds nothing to BaseResponse.
 */
package khee.app.vidya.transport.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class SendCurrentLocation : BaseResponse(), Serializable{
    inner class Request : BaseRequest(), Serializable{
        @SerializedName("RouteId") var routeId: Int = 0
        @SerializedName("LocationName") var locationName: String = ""
        @SerializedName("Latitude") var latitude: String = ""
        @SerializedName("Longitude") var longitude: String = ""
    }
}
