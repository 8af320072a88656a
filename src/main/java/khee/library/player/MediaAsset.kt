/*
 * Carries a title, media URL and watermark logo between components as a Parcelable, for example
 * inside an Intent extra. writeToParcel and the Parcel constructor are the two halves of that
 * transfer.
 */
package khee.library.player

import android.os.Parcel
import android.os.Parcelable

data class MediaAsset(
        val title: String? = "",
        val mediaUrl: String? = "",
        val watermarkLogo: String? = ""
) : Parcelable {

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(mediaUrl)
        parcel.writeString(watermarkLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaAsset> {
        override fun createFromParcel(parcel: Parcel): MediaAsset {
            return MediaAsset(parcel)
        }

        override fun newArray(size: Int): Array<MediaAsset?> {
            return arrayOfNulls(size)
        }
    }
}
