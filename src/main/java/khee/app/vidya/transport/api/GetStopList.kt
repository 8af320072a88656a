/*
 * Gson model for a route's stop list, holding its own Message and Response fields instead of
 * extending BaseResponse. getAllStops turns each stop into a LatLng.
 */
package khee.app.vidya.transport.api

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

import khee.app.vidya.api.BaseRequest

class GetStopList {
    fun getAllStops(): ArrayList<LatLng> {
        val latList = arrayListOf<LatLng>()
        for (location in StopList){
            if (location.getLatLng() != null)
                latList.add(location.getLatLng()!!)
        }
        return latList
    }
    var Message: String? = null
    var Response: String? = null
    var StopList: ArrayList<StopItem> = arrayListOf()

    inner class StopItem {
        var EveningTime: String? = null
        var Latitude: String? = null
        var Longitude: String? = null
        // This never returns null: a missing or unparseable coordinate gives (0, 0). So
        // getAllStops keeps every stop, and such stops are the ones MapUtils.getStopsUrl leaves
        // out of its waypoints.
        fun getLatLng(): LatLng =
            try {
                LatLng(Latitude?.toDouble()!!,
                        Longitude?.toDouble()!!)
            }catch (e:Exception){
                LatLng("0".toDouble(),
                        "0".toDouble())
            }
        var MorningTime: String? = null
        var StopId: String? = null
        var StopName: String? = null
    }

    /**
     * RouteId stays null until the caller sets it after building the request.
     */
    inner class Request() : BaseRequest(), Serializable{
        var RouteId: Int? = null
    }
}
