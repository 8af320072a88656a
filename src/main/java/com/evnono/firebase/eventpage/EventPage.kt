/*
 * Holds one event page's fields and lets it travel in Android parcels. writeToParcel and the
 * Parcel constructor must handle all ten fields in the same order and with the same types.
 * Otherwise, values shift into the wrong properties.
 */
package com.evnono.firebase.eventpage

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. timestamp
 * defaults to the creation time in milliseconds.
 */
data class EventPage(
    val date: String? = "",
    val vimage: String? = "",
    val himage: String? = "",
    val title: String? = "",
    val message: String? = "",
    val website: String? = "",
    val call: String? = "",
    val email: String? = "",
    val timestamp: Long = System.currentTimeMillis(),
    val orderBy: Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(vimage)
        parcel.writeString(himage)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(website)
        parcel.writeString(call)
        parcel.writeString(email)
        parcel.writeLong(timestamp)
        parcel.writeInt(orderBy)
    }
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<EventPage> {
        override fun createFromParcel(parcel: Parcel): EventPage {
            return EventPage(parcel)
        }

        override fun newArray(size: Int): Array<EventPage?> {
            return arrayOfNulls(size)
        }
    }

}
