/*
 * Plain organization record in which every field has a default, with both timestamps set to
 * currentTimeInUTC when an instance is built. It is made Parcelable by hand. writeToParcel writes
 * twelve strings, then the chat flag as an int. Creator.createFromParcel must read them back in
 * exactly that order.
 */
package com.evnono.firebase

import android.os.Parcel
import android.os.Parcelable
import com.lorsavan.utlis.currentTimeInUTC

data class Organization(
    var id: String = "",
    var fullName: String = "",
    var shortName: String = "",
    var phone: String = "",
    var email: String = "",
    var website: String = "",
    var bannerUrl: String = "",
    var logoUrl: String = "",
    var establishmentDate: String = "",
    var address: String = "",
    var createdAt: String = currentTimeInUTC(),
    var updatedAt: String = currentTimeInUTC(),
    var enableChat: Boolean = true
) : Parcelable {

    /**
     * The write order here must match the constructor argument order in createFromParcel, so a new
     * field has to go in the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
        parcel.writeString(shortName)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(website)
        parcel.writeString(bannerUrl)
        parcel.writeString(logoUrl)
        parcel.writeString(establishmentDate)
        parcel.writeString(address)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // Stores the boolean as 1 for true and 0 for false; reading back treats any nonzero value
        // as true.
        parcel.writeInt(if (enableChat) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Organization> {
        override fun createFromParcel(parcel: Parcel): Organization {
            // Reads values in write order. Each !! throws if a null string comes back from the
            // parcel.
            return Organization(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Organization?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Organization> = Creator()
    }
}
