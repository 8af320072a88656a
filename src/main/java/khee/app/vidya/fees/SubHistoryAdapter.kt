/*
 * Binds one row for each sub-heading of a MainHistoryHeadingData. Each row shows the fee name,
 * paid amount, collection date and collector, with amounts and dates formatted by Utils. Rows are
 * inflated from view_fees_history_item into ViewHolder.
 */
package khee.app.vidya.fees

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.fees.api.MainHistoryHeadingData
import khee.app.vidya.fees.api.SubHistoryHeadingData
import khee.app.vidya.utils.Utils

class SubHistoryAdapter(val subHeadingData: MainHistoryHeadingData) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount() = subHeadingData.subData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Entries must be SubHistoryHeadingData, or the cast throws ClassCastException here.
        val subHeading = (subHeadingData.subData[position] as SubHistoryHeadingData).subHeading

        holder.title.text = subHeading.feesName
        holder.paidAmount.text = Utils.getStringInMoneyFormat(subHeading.paidAmount)
        holder.tvDate.text = Utils.convertDate_yyyymmdd(subHeading.collectedDate)
        holder.tvPayer.text = subHeading.collectedBy
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_fees_history_item, parent, false)

        return ViewHolder(view)
    }
}
