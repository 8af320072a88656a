/*
 * Holds one financial year's id, name, start and end dates and its fee entries, read from JSON by
 * Gson through the serialized names, and writes itself to an Android Parcel by hand. writeToParcel
 * and Creator.createFromParcel must walk the fields in the same order: id, name, start date, end
 * date, fee count, then each fee.
 */
package khee.app.vidya.fees.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FinancialYearList (

    @SerializedName("FinancialYearId")
    val financialYearId: Int,

    @SerializedName("FinancialYearName")
    val financialYearName: String,

    @SerializedName("FinancialYearStartDate")
    val financialYearStartDate: String,

    @SerializedName("FinancialYearEndDate")
    val financialYearEndDate: String,

    @SerializedName("FinancialYearFees")
    val financialYearFees: List<FinancialYearFees>

) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(financialYearId)
        dest.writeString(financialYearName)
        dest.writeString(financialYearStartDate)
        dest.writeString(financialYearEndDate)
        // The count goes first so createFromParcel knows how many nested fees to read back; with
        // zero, its loop reads none.
        dest.writeInt(financialYearFees.size)
        financialYearFees.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<FinancialYearList> {
        override fun createFromParcel(source: Parcel): FinancialYearList {
            val financialYearId = source.readInt()
            // The !! throws if the parcel holds a null string at this spot.
            val financialYearName = source.readString()!!
            val financialYearStartDate = source.readString()!!
            val financialYearEndDate = source.readString()!!
            val financialYearFeesSize = source.readInt()
            val financialYearFees = mutableListOf<FinancialYearFees>()
            for (i in 0 until financialYearFeesSize) {
                // Each fee must read exactly what its own writeToParcel wrote, or every later read
                // from the parcel is misaligned.
                financialYearFees.add(FinancialYearFees.CREATOR.createFromParcel(source))
            }

            return FinancialYearList(
                financialYearId,
                financialYearName,
                financialYearStartDate,
                financialYearEndDate,
                financialYearFees
            )
        }

        override fun newArray(size: Int): Array<FinancialYearList?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinancialYearList> = Creator()
    }
}
