/*
 * Describes one app release record: it is read from a remote config document, built locally from
 * the running app's version, and passed between screens as a Parcelable Intent extra. The Parcel
 * constructor and writeToParcel must handle the ten properties in the same order and with the same
 * encodings, or values land in the wrong fields.
 */
package com.evnono.firebase.update

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppUpdate constructor(
        @SerializedName("applicationId") val applicationId: String,
        @SerializedName("versionName") val versionName: String,
        @SerializedName("versionCode") val versionCode: Int,
        @SerializedName("forceUpdate") val forceUpdate: Int = 0,
        @SerializedName("message") val message: String = "",
        @SerializedName("maintenanceMessage") val maintenanceMessage: String = "",
        @SerializedName("maintenanceEnabled") val maintenanceEnabled: Int = 0,
        @SerializedName("fcmKey") val fcmKey: String? = null,
        @SerializedName("youtubeKey") val youtubeKey: String? = null,
        @SerializedName("enableChatModule") val enableChatModule: Boolean = false
) : Parcelable{

        /**
         * Reads fields in exactly the order writeToParcel writes them. The four non-null strings
         * are asserted with !!, while the two keys may come back null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
        ) {
        }

        /**
         * This no-argument form lets reflective mappers such as Firestore's toObject build an
         * instance, and enableChatModule takes its default of false.
         */
        constructor() : this("", "", 0, 0, "", "", 0, null, null)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(applicationId)
                parcel.writeString(versionName)
                parcel.writeInt(versionCode)
                parcel.writeInt(forceUpdate)
                parcel.writeString(message)
                parcel.writeString(maintenanceMessage)
                parcel.writeInt(maintenanceEnabled)
                parcel.writeString(fcmKey)
                parcel.writeString(youtubeKey)
                // The Boolean travels as an Int, 1 for true and 0 for false, and the != 0 check in
                // the Parcel constructor turns it back into a Boolean.
                parcel.writeInt(if (enableChatModule) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<AppUpdate> {
                override fun createFromParcel(parcel: Parcel): AppUpdate {
                        return AppUpdate(parcel)
                }

                override fun newArray(size: Int): Array<AppUpdate?> {
                        return arrayOfNulls(size)
                }
        }


}
