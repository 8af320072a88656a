/*
 * Gson model for a route's live location answer, plus the request that carries the route id.
 * Coordinates arrive as strings and are parsed only when asked for. getAllLiveLatLng keeps just
 * the items whose coordinates parse.
 */
package khee.app.vidya.transport.api

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse

class GetLiveLocation : BaseResponse() {
    @SerializedName("LocationList") var locationList: ArrayList<LocationItem> = arrayListOf()

    fun getAllLiveLatLng(): ArrayList<LatLng> {
        val latList = arrayListOf<LatLng>()
        for (location in locationList){
            if (location.getLatLng() != null)
                latList.add(location.getLatLng()!!)
        }
        return latList
    }
    inner class LocationItem {
        @SerializedName("Latitude") var latitude: String? = null
        @SerializedName("Longitude") var longitude: String? = null
        fun getLatLng(): LatLng? =
            try {
                LatLng(latitude?.toDouble()!!,
                        longitude?.toDouble()!!)
            }catch (e:Exception){
                null
            }
        var LocationId: String? = null
        @SerializedName("LocationName") var locationName: String? = null
        @SerializedName("Time") var time: String? = null
    }

    inner class Request(routeId: Int) : BaseRequest(), Serializable {
        var RouteId: Int? = routeId
    }
}
