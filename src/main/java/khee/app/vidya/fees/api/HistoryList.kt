/*
 * Holds one institute's id, full and short names and its financial years, read from JSON by Gson,
 * and writes itself to an Android Parcel by hand. writeToParcel and createFromParcel share one
 * field order: id, full name, short name, year count, then each year's own data.
 */
package khee.app.vidya.fees.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HistoryList (

    @SerializedName("InstituteId")
    val instituteId: Int,

    @SerializedName("InstituteFullName")
    val instituteFullName: String,

    @SerializedName("InstituteShortName")
    val instituteShortName: String,

    @SerializedName("FinancialYearList")
    val financialYearList: List<FinancialHistoryYearList>

) : Serializable, Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(instituteId)
        dest.writeString(instituteFullName)
        dest.writeString(instituteShortName)
        // The count comes before the entries so the reader knows how many to rebuild; an empty
        // list writes 0 and nothing after it.
        dest.writeInt(financialYearList.size)
        financialYearList.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<HistoryList> {
        override fun createFromParcel(source: Parcel): HistoryList {
            val instituteId = source.readInt()
            val instituteFullName = source.readString()!!
            val instituteShortName = source.readString()!!
            val financialYearListSize = source.readInt()
            val financialYearList = mutableListOf<FinancialHistoryYearList>()
            for (i in 0 until financialYearListSize) {
                // Each year is rebuilt by FinancialHistoryYearList.CREATOR, which must read
                // exactly what that type's writeToParcel wrote.
                financialYearList.add(FinancialHistoryYearList.CREATOR.createFromParcel(source))
            }

            return HistoryList(instituteId,instituteFullName,instituteShortName,financialYearList)
        }

        override fun newArray(size: Int): Array<HistoryList?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryList> = Creator()
    }
}
