/*
 * Callback the history pager page uses to swap fragments, passing history data.
 */
package khee.app.vidya.fees

import khee.app.vidya.fees.api.FinancialHistoryYearList

interface SecondPageFragmentListener {
    fun onSwitchToNextFragment(feesList: List<FinancialHistoryYearList>)
}
