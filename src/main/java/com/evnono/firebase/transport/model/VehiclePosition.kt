package com.evnono.firebase.transport.model

import com.lorsavan.utlis.currentTimeInUTC
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.evnono.firebase.FirebaseProvider

/**
 * One reported position of a running trip. The tracking service builds it from a fix
 * (placeDetails, routeId = the travel session id, batteryLevel); the screens read it back as
 * address, sessionId (the query field) and deviceBatteryLevel, ordered by timestamp.
 */
class VehiclePosition(
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    placeDetails: String? = "",
    routeId: String? = "",
    batteryLevel: Int = 0
) {
    var address: String? = placeDetails
    var sessionId: String? = routeId
    var deviceBatteryLevel: Int = batteryLevel
    var timestamp: String? = currentTimeInUTC()

    fun sendLocation(): Task<DocumentReference>? {
        return FirebaseProvider.vehiclePositionCR?.add(this)
    }
}
