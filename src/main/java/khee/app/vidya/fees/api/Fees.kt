/*
 * Holds one fee record read from JSON, where each @SerializedName gives the JSON key for its
 * property. @Parcelize makes it passable between Android components, and Serializable allows Java
 * serialization as well. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor for the class.
 */
package khee.app.vidya.fees.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * totalFee and balenceFee are Doubles with nonzero defaults: a Fees() built without them reports
 * 10000.0 total and 8000.0 balance, not zero. dueDate and the financial-year dates stay as the raw
 * JSON strings and are not parsed here.
 */
@Parcelize
data class Fees(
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
     * TotalFee
     */
    @SerializedName("TotalFee")
    val totalFee: Double = 10000.0,
    /**
     * Balence Fee
     */
    @SerializedName("BalenceFee")
    val balenceFee: Double = 8000.0,
    /**
     * Last Date of Payment
     */
    @SerializedName("DueDate")
    val dueDate: String = "",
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
