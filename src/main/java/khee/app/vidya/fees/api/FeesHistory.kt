/*
 * Holds one payment transaction read from JSON, keyed by each @SerializedName, with the same
 * institute and financial-year fields as Fees. Like Fees, it can travel between Android components
 * through @Parcelize or through Java serialization.
 */
package khee.app.vidya.fees.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Unlike Fees, paidAmount and balenceFee are Int, so a fractional amount in the JSON will not fit
 * them. The balenceFee property reads the JSON key "BalenceAmount", not "BalenceFee".
 * TransactionId, TransactionType and Date keep capitalised names that match their JSON keys.
 */
@Parcelize
data class FeesHistory(
    /**
     * Fees Id
     */
    @SerializedName("FeesId")
    val feesId: Int = 0,
    /**
     * Fees Name
     */
    @SerializedName("FeesName")
    val feesName: String = "",
    /**
     * Fees Type
     */
    @SerializedName("FeeType")
    val feeType: Int = 1,
    /**
     * Paid Amount
     */
    @SerializedName("PaidAmount")
    val paidAmount: Int = 10000,
    /**
     * Balence Fee
     */
    @SerializedName("BalenceAmount")
    val balenceFee: Int = 8000,
    @SerializedName("TransactionId")
    val TransactionId: String = "",
    @SerializedName("TransactionType")
    val TransactionType: String = "",
    @SerializedName("Date")
    val Date: String = "",
    /**
     * Full Name of Institute
     */
    @SerializedName("InstituteFullName")
    val instituteFullName: String = "",
    @SerializedName("InstituteShortName")
    val instituteShortName: String = "",
    @SerializedName("FinancialYearName")
    val financialYearName: String = "",
    @SerializedName("FinancialYearStartDate")
    val financialYearStartDate: String = "",
    @SerializedName("FinancialYearEndDate")
    val financialYearEndDate: String = ""
) : Serializable, Parcelable
