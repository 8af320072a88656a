// Stand-in for Google Maps' model classes (com.google.android.gms:play-services-maps, a renderer): plain
// values the stand-in map keeps (not the real library; only the members this app calls).
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

/** A marker icon: the drawable it would show. */
class BitmapDescriptor internal constructor(val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int): BitmapDescriptor = BitmapDescriptor(resourceId)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }
    fun title(title: String?): MarkerOptions = apply { this.title = title }
    fun snippet(snippet: String?): MarkerOptions = apply { this.snippet = snippet }
    fun icon(icon: BitmapDescriptor?): MarkerOptions = apply { this.icon = icon }
}

class Marker internal constructor(val options: MarkerOptions, private val map: GoogleMap) {
    val position: LatLng? get() = options.position
    val title: String? get() = options.title

    fun remove() {
        map.markers.remove(this)
    }
}

class PolylineOptions {
    val points = ArrayList<LatLng>()
    var width = 10f
        private set
    var color = 0
        private set

    fun addAll(points: Iterable<LatLng>): PolylineOptions = apply { this.points.addAll(points) }
    fun width(width: Float): PolylineOptions = apply { this.width = width }
    fun color(color: Int): PolylineOptions = apply { this.color = color }
}
