/*
 * Looks up the four TextViews of a fee-details row once per inflated view, so that
 * SubDetailsAdapter can fill them on each bind.
 */
package khee.app.vidya.fees

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R

class ViewDetailsHolder(view: View) : RecyclerView.ViewHolder(view) {

    val feesType: TextView = view.findViewById(R.id.tvFeesType)
    val tvDate: TextView = view.findViewById(R.id.tvFeesDate)
    val tvDueAmount: TextView = view.findViewById(R.id.tvDueAmount)
    val tvTotalFee: TextView = view.findViewById(R.id.tvTotalFee)
}
