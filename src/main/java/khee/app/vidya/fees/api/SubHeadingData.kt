/*
 * Serializable wrapper for one required FinancialYearFees; serializing needs that value
 * serializable too.
 */
package khee.app.vidya.fees.api

import java.io.Serializable

data class SubHeadingData(
    var subHeading:FinancialYearFees,
):Serializable
