/*
 * Groups one financial year's name, start date and end date with the fee records it contains, as
 * Gson builds them from JSON. In the parcel, the plain fields come first, then the record count,
 * then each FinancialHistoryYearFees written in place by its own writeToParcel. The reader must
 * consume them in that same sequence.
 */
package khee.app.vidya.fees.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FinancialHistoryYearList(
    @SerializedName("FinancialYearId") val financialYearId: Int,
    @SerializedName("FinancialYearName") val financialYearName: String,
    @SerializedName("FinancialYearStartDate") val financialYearStartDate: String,
    @SerializedName("FinancialYearEndDate") val financialYearEndDate: String,
    @SerializedName("FinancialYearFees") val financialYearFees: List<FinancialHistoryYearFees>
) : Serializable, Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<FinancialHistoryYearFees>().apply {
            // Each nested createFromParcel moves the shared parcel past one record. When the loop
            // ends, the read position sits right after the last record.
            repeat(parcel.readInt()) {
                add(FinancialHistoryYearFees.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(financialYearId)
            writeString(financialYearName)
            writeString(financialYearStartDate)
            writeString(financialYearEndDate)
            // The size written here is the loop count that the constructor reads back.
            writeInt(financialYearFees.size)
            financialYearFees.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinancialHistoryYearList> {
        override fun createFromParcel(parcel: Parcel): FinancialHistoryYearList {
            return FinancialHistoryYearList(parcel)
        }

        override fun newArray(size: Int): Array<FinancialHistoryYearList?> {
            return arrayOfNulls(size)
        }
    }
}
