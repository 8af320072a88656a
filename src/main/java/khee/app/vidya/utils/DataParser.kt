package khee.app.vidya.utils

import com.google.android.gms.maps.model.LatLng

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a Google Directions API answer into one point list per route. Each point is a map with
 * "lat" and "lng" (decimal strings), taken from the encoded polyline of every step of every leg.
 */
class DataParser {

    fun parse(jObject: JSONObject): List<List<HashMap<String, String>>> {
        val routes: MutableList<List<HashMap<String, String>>> = ArrayList()
        try {
            val jRoutes = jObject.getJSONArray("routes")
            for (i in 0 until jRoutes.length()) {
                val jLegs = jRoutes.getJSONObject(i).getJSONArray("legs")
                val path: MutableList<HashMap<String, String>> = ArrayList()
                for (j in 0 until jLegs.length()) {
                    val jSteps = jLegs.getJSONObject(j).getJSONArray("steps")
                    for (k in 0 until jSteps.length()) {
                        val polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points")
                        for (point in decodePoly(polyline)) {
                            val hm = HashMap<String, String>()
                            hm["lat"] = point.latitude.toString()
                            hm["lng"] = point.longitude.toString()
                            path.add(hm)
                        }
                    }
                }
                routes.add(path)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return routes
    }

    /**
     * Decodes Google's encoded polyline format (5-bit chunks, zig-zag signed deltas, 1e-5 degrees).
     */
    private fun decodePoly(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        // one zig-zag signed delta, read from 5-bit chunks until a chunk without the 0x20 flag
        fun nextDelta(): Int {
            var b: Int
            var shift = 0
            var result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            return if (result and 1 != 0) (result shr 1).inv() else result shr 1
        }
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            lat += nextDelta()
            lng += nextDelta()
            poly.add(LatLng(lat / 1E5, lng / 1E5))
        }
        return poly
    }
}
