package com.evnono.firebase.transport.model

import android.os.Parcel
import android.os.Parcelable
import com.lorsavan.utlis.md5
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.Query
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.transport.VehicleStatus

/**
 * A vehicle of the institute, stored in the "Vehicle" collection under the md5 of its
 * registration number (routes and travel sessions find it by that key). status and sessionId are
 * updated by the tracking screen while a trip runs.
 */
data class Vehicle(
    var instituteId: String? = "",
    var capacity: Int = 0,
    var registrationNo: String? = "",
    var vehicleName: String? = "",
    var status: String? = VehicleStatus.STATUS_IDLE,
    var sessionId: String? = ""
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Overwrites the document keyed by the md5 of registrationNo; throws if it is null.
     */
    fun saveVehicle(): Task<Void>? {
        return FirebaseProvider.vehicleCR?.document(md5(registrationNo!!))?.set(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instituteId)
        parcel.writeInt(capacity)
        parcel.writeString(registrationNo)
        parcel.writeString(vehicleName)
        parcel.writeString(status)
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(parcel)
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }

        /**
         * All vehicles of the institute by name; null until the organization is known.
         */
        fun getVehicles(): Query? {
            return FirebaseProvider.vehicleCR?.orderBy("vehicleName")
        }
    }
}
