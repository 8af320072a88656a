/*
 * Callback that asks the host to move to the next fragment with the chosen sub-heading data. Being
 * Serializable, it fits in a Bundle.
 */
package khee.app.vidya.exams

import java.io.Serializable

import khee.app.vidya.fees.api.SubHeadingInstituteData

interface FirstPageStudentFragmentListener: Serializable {

    // Move to next fragment
    fun onSwitchToNextFragment(subheadingData: SubHeadingInstituteData)
}
