/*
 * Binds one row for each sub-heading of a single MainHeadingData. Each row shows the fee name,
 * balance, due date and total, with amounts and dates formatted by Utils. Rows are inflated from
 * view_fees_details_item into ViewDetailsHolder.
 */
package khee.app.vidya.fees

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.fees.api.MainHeadingData
import khee.app.vidya.fees.api.SubHeadingData
import khee.app.vidya.utils.Utils

class SubDetailsAdapter(val subHeadingData: MainHeadingData) : RecyclerView.Adapter<ViewDetailsHolder>() {

    override fun getItemCount() = subHeadingData.subData.size

    override fun onBindViewHolder(holder: ViewDetailsHolder, position: Int) {
        // Each subData entry is cast to SubHeadingData, so an entry of any other type throws
        // ClassCastException while binding.
        val subHeading = (subHeadingData.subData[position] as SubHeadingData).subHeading

        holder.feesType.text = subHeading.feesName
        holder.tvDueAmount.text = Utils.getStringInMoneyFormat(subHeading.balenceFee)
        holder.tvDate.text = Utils.convertDate_yyyymmdd(subHeading.dueDate)
        holder.tvTotalFee.text = Utils.getStringInMoneyFormat(subHeading.totalFee)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDetailsHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_fees_details_item, parent, false)

        return ViewDetailsHolder(view)
    }
}
