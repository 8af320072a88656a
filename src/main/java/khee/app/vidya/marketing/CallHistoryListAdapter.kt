/*
 * Binds CallHistoryItem records into view_call_history rows. The adapter owns its list, and
 * callers change it only through updateList, which appends, or updateSelectedList, which replaces.
 * Both then refresh every row with notifyDataSetChanged, because neither reports which positions
 * changed.
 */
package khee.app.vidya.marketing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.marketing.api.CallHistoryItem

class CallHistoryListAdapter : RecyclerView.Adapter<CallHistoryListAdapter.MyViewHolder>() {

    private var mCallHistoryList: ArrayList<CallHistoryItem> = arrayListOf()

    /**
     * Each inflated row looks up its six TextViews once, so rebinding a recycled row skips the
     * findViewById calls.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvCallerName: TextView = v.findViewById(R.id.tvStudentName)
        var tvDuration: TextView = v.findViewById(R.id.tvDuration)
        var tvDate: TextView = v.findViewById(R.id.tvDate)
        var tvComments: TextView = v.findViewById(R.id.tvComments)
        var tvCourseDetails: TextView = v.findViewById(R.id.tvCourseDetails)
        var tvStatus: TextView = v.findViewById(R.id.tvStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_call_history, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // position comes from RecyclerView and stays below getItemCount, so the index is in range.
        val history = mCallHistoryList[position]

        holder.tvCallerName.text = history.callerName
        holder.tvDuration.text = history.callDuration
        holder.tvDate.text = history.scheduleDate
        holder.tvComments.text = history.comments

        // Course and branch are joined with a comma, so "BSc" and "Physics" show as "BSc,
        // Physics". A null field appears as the text null.
        holder.tvCourseDetails.text = "${history.course}, ${history.branch}"

        holder.tvStatus.text = history.callStatus
    }

    override fun getItemCount(): Int {
        return mCallHistoryList.size
    }

    /**
     * Appends without checking for duplicates, so sending the same list twice shows each row
     * twice.
     */
    fun updateList(callHistoryList: ArrayList<CallHistoryItem>) {
        mCallHistoryList.addAll(callHistoryList)
        notifyDataSetChanged()
    }

    /**
     * Clears the rows before copying, so an empty list leaves the view blank.
     */
    fun updateSelectedList(callHistoryList: ArrayList<CallHistoryItem>) {
        mCallHistoryList.clear()
        mCallHistoryList.addAll(callHistoryList)
        notifyDataSetChanged()
    }
}
