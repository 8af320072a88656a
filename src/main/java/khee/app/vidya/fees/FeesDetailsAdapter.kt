/*
 * Draws one row for each MainHeadingData, holding a heading and a nested list of its sub-entries.
 * A row with no sub-entries shows "No Fees is pending" instead of the nested list. All nested
 * lists share one RecycledViewPool, so child views can be reused across rows. Data arrives only
 * through updateList.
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
import khee.app.vidya.fees.api.MainHeadingData

class FeesDetailsAdapter(private var mContext: Context) :
  RecyclerView.Adapter<FeesDetailsAdapter.MyViewHolder>() {

  private var mainHeadingData = ArrayList<MainHeadingData>()
  private val viewPool = RecyclerView.RecycledViewPool()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val v = LayoutInflater.from(parent.context)
      .inflate(R.layout.view_fees_history_integerated_item, parent, false)
    return MyViewHolder(v)
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    holder.itemView.tag = position
    holder.tvFinancialYear?.text = mainHeadingData[position].mainHeading
    // A new layout manager is made on every bind because one LayoutManager can be attached to only
    // one RecyclerView.
    val layoutManager = LinearLayoutManager(holder.itemView.findViewById<RecyclerView>(
      R.id.rvSub).context, RecyclerView.VERTICAL, false)

    // isNullOrEmpty treats a null list and an empty list alike. Both branches set both
    // visibilities because holders are recycled, and a row that showed a list before must hide it
    // here.
    if (mainHeadingData[position].subData.isNullOrEmpty()){
      holder.itemView.findViewById<RecyclerView>(R.id.rvSub).visibility = View.GONE
      holder.tvStatus.visibility = View.VISIBLE
      holder.tvStatus.text ="No Fees is pending"
    }
    else{
      holder.itemView.findViewById<RecyclerView>(R.id.rvSub).visibility = View.VISIBLE
      holder.tvStatus.visibility = View.GONE

      holder.itemView.findViewById<RecyclerView>(R.id.rvSub).layoutManager = layoutManager
      holder.itemView.findViewById<RecyclerView>(
        R.id.rvSub
      ).adapter = SubDetailsAdapter(mainHeadingData[position])
      holder.itemView.findViewById<RecyclerView>(R.id.rvSub).setRecycledViewPool(viewPool)
    }

  }

  override fun getItemCount(): Int {
    return mainHeadingData.size
  }

  /**
   * Adds to the rows already held rather than replacing them, so passing the same list twice
   * doubles the rows. notifyDataSetChanged then redraws the whole list.
   */
  fun updateList(feesDetailsList: ArrayList<MainHeadingData>) {
    mainHeadingData.addAll(feesDetailsList)
    notifyDataSetChanged()
  }

  inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val tvFinancialYear = v.findViewById<TextView>(R.id.tvMain)
    val tvStatus = v.findViewById<TextView>(R.id.tvStatus)
  }

}
