/*
 * Callback the first pager page uses to swap fragments, passing fee data.
 */
package khee.app.vidya.fees

import khee.app.vidya.fees.api.FinancialYearList

interface FirstPageFragmentListener {
    fun onSwitchToNextFragment(feesList: List<FinancialYearList>)
}
