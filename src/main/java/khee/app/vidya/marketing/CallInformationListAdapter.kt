/*
 * Binds CallHistoryItem records into view_call_info rows, showing only the student name, father
 * name and address. The list belongs to the adapter. updateList appends to it and
 * updateSelectedList replaces it, and both redraw every row with notifyDataSetChanged because no
 * changed range is tracked.
 */
package khee.app.vidya.marketing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.marketing.api.CallHistoryItem

class CallInformationListAdapter(private val mContext: Context) : RecyclerView.Adapter<CallInformationListAdapter.MyViewHolder>() {

    private var mCallHistoryList: ArrayList<CallHistoryItem> = arrayListOf()

    /**
     * The three TextViews are looked up once per inflated row and reused each time the row is
     * rebound.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvStudentName: TextView = v.findViewById(R.id.tvStudentName)
        var tvFatherName: TextView = v.findViewById(R.id.tvFatherName)
        var tvAddress: TextView = v.findViewById(R.id.tvAddress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_call_info, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val history = mCallHistoryList[position]
        holder.tvStudentName.text = history.studentName
        holder.tvFatherName.text = history.fatherName
        holder.tvAddress.text = history.address
    }

    override fun getItemCount(): Int {
        return mCallHistoryList.size
    }

    /**
     * Existing rows are kept and no duplicate check is made.
     */
    fun updateList(callHistoryList: ArrayList<CallHistoryItem>) {
        mCallHistoryList.addAll(callHistoryList)
        notifyDataSetChanged()
    }

    /**
     * Replacing with an empty list clears the view.
     */
    fun updateSelectedList(callHistoryList: ArrayList<CallHistoryItem>) {
        mCallHistoryList.clear()
        mCallHistoryList.addAll(callHistoryList)
        notifyDataSetChanged()
    }
}
