/*
 * Route is a parcelable record of a named route for a vehicle, stored as one Firestore document
 * per route in the collection from FirebaseProvider.getRouteCR(), keyed by its id. The default id
 * is an md5 of the current UTC time plus a random UUID, computed for each new instance. saveRoute
 * and update both write the whole object over that document. The companion matches routes by a
 * hashed vehicle id and returns the newest first.
 */
package com.evnono.firebase.transport.model

import android.os.Parcel
import android.os.Parcelable
import com.lorsavan.utlis.currentTimeInUTC
import com.lorsavan.utlis.md5
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.Query
import com.evnono.firebase.FirebaseProvider
import java.util.UUID

data class Route(
    val id: String? = md5(currentTimeInUTC() + UUID.randomUUID().toString()),
    val vehicleId: String? = "",
    val routeName: String? = "",
    val routeDetails: String? = "",
    val sessionId: String? = "",
    val status: String? = "Available",
    val createdAt: String? = currentTimeInUTC()
) : Parcelable {
    /**
     * Reads the seven strings in exactly the order writeToParcel writes them, so reordering either
     * side silently swaps field values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    fun saveRoute(): Task<Void>? {
        // id!! throws if id was set to null, and set replaces every field of the document; if the
        // collection reference is null the call returns null and nothing is written.
        return FirebaseProvider.getRouteCR()?.document(id!!)?.set(this)
    }

    fun update(): Task<Void>? {
        return saveRoute()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(vehicleId)
        parcel.writeString(routeName)
        parcel.writeString(routeDetails)
        parcel.writeString(sessionId)
        parcel.writeString(status)
        parcel.writeString(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            return Route(parcel)
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }

        /**
         * The argument goes through md5 before matching, so only documents whose vehicleId field
         * holds that hash are returned; a null argument compares the field against null.
         */
        fun getRoutes(vehicleId: String?): Query? {
            return FirebaseProvider.getRouteCR()
                ?.whereEqualTo("vehicleId", vehicleId?.let { md5(it) })
                ?.orderBy("createdAt", Query.Direction.DESCENDING)
        }
    }
}
