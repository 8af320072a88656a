/*
 * Holds one fee due in a financial year, with its total, the balance still owed and the due date,
 * as Gson maps them from JSON. Writing and reading the parcel both follow the same order: int,
 * string, int, double, double, string.
 */
package khee.app.vidya.fees.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FinancialYearFees(
    @SerializedName("FeesId") val feesId: Int,
    @SerializedName("FeesName") val feesName: String,
    @SerializedName("FeeType") val feeType: Int,
    @SerializedName("TotalFee") val totalFee: Double,
    @SerializedName("BalenceFee") val balenceFee: Double,
    @SerializedName("DueDate") val dueDate: String
) : Serializable, Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(feesId)
            writeString(feesName)
            writeInt(feeType)
            writeDouble(totalFee)
            writeDouble(balenceFee)
            writeString(dueDate)
        }
    }

    /**
     * Returns 0 because the parcel holds only plain values and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinancialYearFees> {
        override fun createFromParcel(parcel: Parcel): FinancialYearFees {
            return FinancialYearFees(parcel)
        }

        /**
         * Gives an array of nulls of the requested size, which the framework fills when it
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<FinancialYearFees?> {
            return arrayOfNulls(size)
        }
    }
}
