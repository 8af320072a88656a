/*
 * Shows one row per financial-year heading, and each row holds its own nested vertical list of
 * that year's fee entries, drawn by SubHistoryAdapter. Headings arrive through updateList, which
 * appends them to the backing list and redraws everything. onBindViewHolder then reads the heading
 * at the bound position and wires a child RecyclerView to it. All nested lists take their child
 * views from one shared pool.
 */
package khee.app.vidya.fees

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.fees.api.MainHistoryHeadingData

class FeesHistoryAdapter(private var mContext: Context) :
    RecyclerView.Adapter<FeesHistoryAdapter.MyViewHolder>() {
    private var mainHistoryHeadingData: ArrayList<MainHistoryHeadingData> = ArrayList()
    private var lastPaginationPosition = -1
    private var mPaginationBuffer = 6
    private val mIconArray = intArrayOf(
        R.drawable.ic_fees_admission,
        R.drawable.ic_fees_building,
        R.drawable.ic_fees_exams,
        R.drawable.ic_fees_library,
        R.drawable.ic_fees_sports,
        R.drawable.ic_fees_transport,
        R.drawable.ic_fees_tuition,
        R.drawable.ic_fees_rupee)

    /**
     * Shared by every nested rvSub, so child item views dropped from one year's list can be reused
     * by another year's list instead of each row inflating its own.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_fees_history_integerated_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.tag = position
        holder.tvFinancialYear?.setText(mainHistoryHeadingData[position].mainHeading)

        // A new layout manager and a new SubHistoryAdapter are made on every bind, so a recycled
        // row never keeps the children of the year it showed before.
        val layoutManager =
            LinearLayoutManager(holder.itemView.findViewById<RecyclerView>(R.id.rvSub).context,
                LinearLayoutManager.VERTICAL,
                false)

        holder.itemView.findViewById<RecyclerView>(R.id.rvSub).apply {
            this.layoutManager = layoutManager
            adapter = SubHistoryAdapter(mainHistoryHeadingData[position])
            setRecycledViewPool(viewPool)
        }
    }

    override fun getItemCount(): Int {
        return mainHistoryHeadingData.size
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows every heading twice;
     * notifyDataSetChanged rebinds all rows.
     */
    fun updateList(feesHistoryList: ArrayList<MainHistoryHeadingData>) {
        mainHistoryHeadingData.addAll(feesHistoryList)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvFinancialYear: TextView? = v.findViewById(R.id.tvMain)
    }
}
