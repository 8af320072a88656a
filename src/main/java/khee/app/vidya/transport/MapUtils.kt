package khee.app.vidya.transport

import com.google.android.gms.maps.model.LatLng

object MapUtils {
    fun getStopsUrl(waypointList: ArrayList<LatLng>): String {
        // An empty list gives an empty string, not a URL.
        if (waypointList.isEmpty()) {
            return ""
        }
        val start = waypointList.first()
        val end = waypointList.last()

        val str_origin = "origin=" + start.latitude + "," + start.longitude

        var waypoints = "waypoints=optimize:true|"
        waypointList.forEach {
            // Every point is tried, the first and last included. Only a (0, 0) stop is
            // left out of the waypoints.
            if(!(it.latitude == 0.0 && it.longitude == 0.0)) {
                waypoints += "" + it.latitude + "," + it.longitude + "|"
            }
        }

        val str_dest = "destination=" + end.latitude + "," + end.longitude

        // Sensor disabled
        val sensor = "sensor=false"

        // Building the parameters to the web service
        val parameters = "$str_origin&$waypoints&$str_dest&$sensor"

        // Output format
        val output = "json"

        return "https://maps.googleapis.com/maps/api/directions/$output?$parameters&key=YOUR_MAPS_API_KEY"
    }
}
