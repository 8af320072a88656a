// Stand-in for Google Maps (com.google.android.gms:play-services-maps, a renderer): under Robolectric the
// served map never calls onMapReady, so this map draws nothing and only keeps what the app puts on it
// (markers, lines, camera moves, settings) for the host to read (not the real library; only the members
// this app calls).
package com.google.android.gms.maps

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

/** The map's place in a layout: hands its map to the callback once the fragment is up. */
class SupportMapFragment : Fragment() {
    val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

class GoogleMap {
    interface OnCameraMoveListener { fun onCameraMove() }
    interface OnMyLocationButtonClickListener { fun onMyLocationButtonClick(): Boolean }
    interface OnMyLocationClickListener { fun onMyLocationClick(location: Location) }

    var mapType: Int = MAP_TYPE_NORMAL
    var isMyLocationEnabled: Boolean = false
    val uiSettings = UiSettings()
    /** What the map shows now: markers and lines in the order added, and where the camera points. */
    val markers = ArrayList<Marker>()
    val polylines = ArrayList<PolylineOptions>()
    var cameraTarget: LatLng? = null
        private set
    var cameraZoom: Float = 2f
        private set
    private var onCameraMove: OnCameraMoveListener? = null

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) { onCameraMove = listener }
    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener?) {}
    fun setOnMyLocationClickListener(listener: OnMyLocationClickListener?) {}

    fun addMarker(options: MarkerOptions): Marker? = Marker(options, this).also { markers.add(it) }

    fun addPolyline(options: PolylineOptions) { polylines.add(options) }

    fun clear() {
        markers.clear()
        polylines.clear()
    }

    fun moveCamera(update: CameraUpdate) {
        update.target?.let { cameraTarget = it }
        update.zoom?.let { cameraZoom = it }
        onCameraMove?.onCameraMove()
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    class UiSettings {
        var isMyLocationButtonEnabled: Boolean = false
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_TERRAIN = 3
    }
}

/** A camera move: a new target, a new zoom, or both. */
class CameraUpdate internal constructor(internal val target: LatLng?, internal val zoom: Float?)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate = CameraUpdate(latLng, null)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = CameraUpdate(latLng, zoom)

    @JvmStatic
    fun zoomTo(zoom: Float): CameraUpdate = CameraUpdate(null, zoom)
}
