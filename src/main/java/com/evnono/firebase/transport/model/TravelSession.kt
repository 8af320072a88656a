/*
 * TravelSession is a parcelable record of one driver's trip, stored in the Firestore collection
 * from FirebaseProvider.getTravelSessionCR() under its id. start stamps the start time, marks it
 * Running, assigns a new id and writes the whole object. stop stamps the end time, marks it
 * Stopped and overwrites the same document, so it needs the id set by start or carried in through
 * a Parcel. The companion builds queries for sessions of the configured organization, filtered by
 * status.
 */
package com.evnono.firebase.transport.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.lorsavan.utlis.currentTimeInUTC
import com.lorsavan.utlis.md5
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Query
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.FirebaseProvider
import java.util.UUID
import java.util.ArrayList

data class TravelSession(
    var id: String? = "",
    var startTime: String? = "",
    var endTime: String? = "",
    var instituteId: String? = "",
    var driverId: String? = "",
    var driverName: String? = "",
    var driverNumber: String? = "",
    var driverImage: String? = "",
    var vehicleCapacity: Int = 0,
    var vehicleRegNo: String? = "",
    var vehicleName: String? = "",
    var routeName: String? = "",
    var routeDetails: String? = "",
    var status: String? = "Available",
    var updatedOn: String? = currentTimeInUTC(),
    var deviceDetails: String? = Build.MANUFACTURER + ", " + Build.MODEL
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; vehicleCapacity is the ninth value
     * and the only int, so it must stay in step with writeInt there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(instituteId)
        parcel.writeString(driverId)
        parcel.writeString(driverName)
        parcel.writeString(driverNumber)
        parcel.writeString(driverImage)
        parcel.writeInt(vehicleCapacity)
        parcel.writeString(vehicleRegNo)
        parcel.writeString(vehicleName)
        parcel.writeString(routeName)
        parcel.writeString(routeDetails)
        parcel.writeString(status)
        parcel.writeString(updatedOn)
        parcel.writeString(deviceDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each call generates a fresh id from the current time and a random part, so a second start writes a new
     * document instead of updating the first.
     */
    fun start(): Task<Void>? {
        startTime = currentTimeInUTC()
        status = "Running"
        id = md5(currentTimeInUTC() + UUID.randomUUID().toString())
        return FirebaseProvider.getTravelSessionCR()?.document(id!!)?.set(this)
    }

    fun stop(): Task<Void>? {
        endTime = currentTimeInUTC()
        status = "Stopped"
        // This check runs after endTime and status are already changed, so a null id throws but
        // leaves this object marked Stopped locally without writing anything.
        if (id == null)
            throw IllegalArgumentException("Travel Session Id is null")
        return FirebaseProvider.getTravelSessionCR()?.document(id!!)
            ?.set(this)
    }

    /**
     * Uses only the id passed in, not this instance's id; a null or empty id returns null rather
     * than a reference to the collection root.
     */
    fun updateListener(id: String?): DocumentReference? {
        if (id.isNullOrEmpty())
            return null
        return FirebaseProvider.getTravelSessionCR()?.document(id)
    }

    companion object CREATOR : Parcelable.Creator<TravelSession> {
        private const val INSTITUTE_ID = "instituteId"
        private const val STATUS = "status"
        private const val UPDATED_ON = "updatedOn"
        /**
         * Read once when the companion is first initialized, so later changes to organizationId do
         * not affect queries built afterwards.
         */
        private val instituteId = FirebaseConfiguration.organizationId

        override fun createFromParcel(parcel: Parcel): TravelSession {
            return TravelSession(parcel)
        }

        override fun newArray(size: Int): Array<TravelSession?> {
            return arrayOfNulls(size)
        }

        fun getInstituteId(): String? {
            return instituteId
        }

        /**
         * Matches sessions of the configured organization whose status is any value in the list,
         * newest updatedOn first; for example, passing Running and Stopped returns both kinds
         * together.
         */
        fun getAllTravelSession(status: ArrayList<String> = arrayListOf()): Query? {
            return FirebaseProvider.getTravelSessionCR()
                ?.whereEqualTo(INSTITUTE_ID, getInstituteId())
                ?.whereIn(STATUS, status)
                ?.orderBy(UPDATED_ON, Query.Direction.DESCENDING)
        }
    }
}
