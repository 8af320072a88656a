/*
 * Holds one institute's fee data, filled from JSON by Gson through the SerializedName keys, and
 * passed between Android components as a Parcel or by Java serialization. In the parcel, the
 * nested year list is stored as a count followed by each entry's own parcel form.
 */
package khee.app.vidya.fees.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeesList(
    @SerializedName("InstituteId") val instituteId: Int,
    @SerializedName("InstituteFullName") val instituteFullName: String,
    @SerializedName("InstituteShortName") val instituteShortName: String,
    @SerializedName("FinancialYearList") val financialYearList: List<FinancialYearList>
) : Serializable, Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<FinancialYearList>().apply {
            // Reads back the count that writeToParcel wrote: a count of 0 gives an empty list, and
            // a count of 2 makes two back-to-back createFromParcel calls on the same parcel.
            repeat(parcel.readInt()) {
                add(FinancialYearList.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(instituteId)
            writeString(instituteFullName)
            writeString(instituteShortName)
            writeInt(financialYearList.size)
            financialYearList.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeesList> {
        override fun createFromParcel(parcel: Parcel): FeesList {
            return FeesList(parcel)
        }

        override fun newArray(size: Int): Array<FeesList?> {
            return arrayOfNulls(size)
        }
    }
}
