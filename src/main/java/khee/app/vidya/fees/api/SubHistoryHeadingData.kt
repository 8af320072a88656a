/*
 * Serializable wrapper for one required FinancialHistoryYearFees value, with no default.
 */
package khee.app.vidya.fees.api

import java.io.Serializable

data class SubHistoryHeadingData(
    var subHeading:FinancialHistoryYearFees,
):Serializable
