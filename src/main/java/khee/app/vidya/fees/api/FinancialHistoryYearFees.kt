/*
 * Holds one fee entry's paid amount, balance, transaction numbers, and the collection date and
 * collector, as Gson maps them from JSON. It moves between Android components as a flat Parcel of
 * ints, doubles and strings, or through Java serialization.
 */
package khee.app.vidya.fees.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FinancialHistoryYearFees(
    @SerializedName("FeesId") val feesId: Int,
    @SerializedName("FeesName") val feesName: String,
    @SerializedName("FeeType") val feeType: Int,
    @SerializedName("PaidAmount") val paidAmount: Double,
    @SerializedName("BalenceAmount") val balenceAmount: Double,
    @SerializedName("TransactionId") val transactionId: Int,
    @SerializedName("TransactionType") val transactionType: Int,
    @SerializedName("CollectedDate") val collectedDate: String,
    @SerializedName("CollectedBy") val collectedBy: String
) : Serializable, Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them. If the two doubles were
     * swapped, the object would still load without error, but the balance would end up in
     * paidAmount.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(feesId)
            writeString(feesName)
            writeInt(feeType)
            writeDouble(paidAmount)
            writeDouble(balenceAmount)
            writeInt(transactionId)
            writeInt(transactionType)
            writeString(collectedDate)
            writeString(collectedBy)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract looks up this CREATOR field. FinancialHistoryYearList also calls it
     * directly to rebuild each nested entry.
     */
    companion object CREATOR : Parcelable.Creator<FinancialHistoryYearFees> {
        override fun createFromParcel(parcel: Parcel): FinancialHistoryYearFees {
            return FinancialHistoryYearFees(parcel)
        }

        override fun newArray(size: Int): Array<FinancialHistoryYearFees?> {
            return arrayOfNulls(size)
        }
    }
}
