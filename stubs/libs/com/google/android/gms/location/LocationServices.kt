// Stand-in for the fused location provider (com.google.android.gms:play-services-location; the position
// comes from a device): under Robolectric the served client fails every request, so this one hands on the
// positions of the platform's LocationManager (GPS provider), which the host can feed, and answers the settings
// check from that provider's state (not the real library; only the members this app calls).
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    /** The location API for a GoogleApiClient: its client ([LocationClient]) needs no Play services. */
    @JvmField
    val API: Api<Api.ApiOptions.NoOptions> = Api("LocationServices.API", LocationClient.Builder(), Api.ClientKey())

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val locationAvailability: Task<LocationAvailability>
        get() = Tasks.forResult(LocationAvailability(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)))

    val lastLocation: Task<Location>
        get() = Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))

    /** Each new GPS position reaches the callback on the looper. */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        removeLocationUpdates(callback)
        val listener = LocationListener { location -> callback.onLocationResult(LocationResult(listOf(location))) }
        listeners[callback] = listener
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, listener, looper)
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    companion object {
        private val listeners = HashMap<LocationCallback, LocationListener>()
    }
}

class LocationRequest {
    var interval: Long = 3_600_000
    var fastestInterval: Long = 600_000
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationResult internal constructor(val locations: List<Location>) {
    val lastLocation: Location get() = locations.last()
}

class LocationAvailability internal constructor(val isLocationAvailable: Boolean)

class LocationSettingsRequest private constructor(val requests: List<LocationRequest>) {
    class Builder {
        private val requests = ArrayList<LocationRequest>()

        fun addLocationRequest(request: LocationRequest): Builder = apply { requests.add(request) }

        fun build() = LocationSettingsRequest(requests)
    }
}

class LocationSettingsResponse internal constructor()

/** Answers as the device does: the check fails while the platform's GPS provider is off. */
class SettingsClient internal constructor(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) Tasks.forResult(LocationSettingsResponse())
        else Tasks.forException(ApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off")))
}
