/*
 * Shows a paged list of leave records in a RecyclerView and fetches further pages by itself.
 * Binding a row close to the end of the list calls doPaginationCall, which asks the leave API for
 * more records and registers the adapter as the network callback. onTaskCompleted parses the reply
 * and appends it through updateList. lastPaginationPosition is shared between these steps so that
 * each list size is requested only once, and updateSelectedList replaces the whole list and clears
 * that marker.
 */
package khee.app.vidya.leave

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.capitalizeFirstLetter

import java.io.Serializable

import khee.app.vidya.R
import khee.app.vidya.leave.api.ChangeLeaveStatus
import khee.app.vidya.leave.api.GetLeaveHistory
import khee.app.vidya.leave.api.Leave
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.uiutils.setStatusIcon
import khee.app.vidya.utils.Utils

class LeaveHistoryAdapter(private val mContext: Context) :
    RecyclerView.Adapter<LeaveHistoryAdapter.MyViewHolder>(), NewTaskCompleteListener {


    /**
     * Backing list for the rows. updateList appends to it and updateSelectedList replaces it, and
     * each is followed by a full notifyDataSetChanged.
     */
    private var mLeaveHistoryList = ArrayList<Leave>()
    /**
     * Number of rows before the end at which the next page is requested: with 16 items, binding
     * position 10 triggers the call.
     */
    private var mPaginationBuffer = 6
    /**
     * List size last sent as a page request. -1 means none has been sent yet, so the first check
     * against any size passes.
     */
    private var lastPaginationPosition = -1

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvLeaveTypeName: TextView = v.findViewById(R.id.tvLeaveTypeName)
        var tvReason: TextView = v.findViewById(R.id.tvReason)
        var itemHistoryLeave: LinearLayout = v.findViewById(R.id.itemHistoryLeave)
        var tvAppliedDate: TextView = v.findViewById(R.id.tvAppliedDate)
        var tvStartDate: TextView = v.findViewById(R.id.tvStartDate)
        var tvApprover: TextView = v.findViewById(R.id.tvApprover)
        var tvDate: TextView = v.findViewById(R.id.tvStartDate)
        var tvHalfDay: TextView = v.findViewById(R.id.tvHalfDay)
        var trHalfDay: TableRow = v.findViewById(R.id.trHalfDay)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.view_leave_history_item, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = mLeaveHistoryList[position]
        holder.tvLeaveTypeName.text = item.leaveTypeName
        holder.tvApprover.text = (item.staffName)
        holder.tvAppliedDate.text = (Utils.convertDate_yyyymmdd(item.leaveApplyDate))
        holder.tvReason.text = (item.subject)
        holder.tvStartDate.text = (Utils.convertDateWithoutDay(item.startDate) +" to "+ Utils.convertDateWithoutDay(item.endDate))
        holder.tvReason.capitalizeFirstLetter()
        holder.tvLeaveTypeName.setStatusIcon(item.status)
        // Only the value 2 shows the half-day row and every other value hides it. The GONE branch
        // is needed because a recycled holder may still show the row from an earlier item.
        if(item.isHalfDay==2){
            holder.trHalfDay.visibility = View.VISIBLE
            holder.tvHalfDay.text = (item.morningOrAfternoon)
        }else{
            holder.trHalfDay.visibility = View.GONE
        }

        // The cast requires Leave to be Serializable at run time. The detail screen gets the
        // record plus a location tag of History.
        holder.itemHistoryLeave.setOnClickListener {
            mContext.startActivity(
                Intent(mContext, LeaveApplicationStatusActivity::class.java)
                    .putExtra("leaveItem",item as Serializable)
                    .putExtra("location", "History")
            )
        }

        // Fires only on the exact position of size minus 6, so a list shorter than 6 items never
        // pages. With 16 items position 10 sends a request, and after 16 more arrive position 26
        // does.
        if(itemCount - mPaginationBuffer == position){
            doPaginationCall()
        }

    }

    override fun getItemCount(): Int {
        return mLeaveHistoryList.size
    }

    fun updateList(leaveList : ArrayList<Leave>){
        mLeaveHistoryList.addAll(leaveList)
        notifyDataSetChanged()
    }

    fun updateSelectedList(leaveList : ArrayList<Leave>){
        // Resetting the marker lets the next threshold bind send a request even when the new list
        // has the same size as one already requested.
        lastPaginationPosition = -1
        mLeaveHistoryList.clear()
        mLeaveHistoryList.addAll(leaveList)
        notifyDataSetChanged()
    }

    fun doPaginationCall(){
        // The full list size is used, so 16 gives 16 and 32 gives 32. The result is sent as
        // pageLimit.
        var currentPosition = mLeaveHistoryList.size
        println("LeaveHistoryAdapter doPaginationCall currentPosition:$currentPosition")

        // Skip a position that was already requested
        if(lastPaginationPosition == currentPosition){
            return
        }
        // lastPaginationPosition is never lowered here; a replace of the list resets it.
        if(lastPaginationPosition < currentPosition){
            lastPaginationPosition = currentPosition

            var request = GetLeaveHistory.Request()
            request.pageSize = 16
            request.pageLimit = currentPosition
            request.applicantId = LocalSession.getUserId()
            request.applicantType = LocalSession.getLoginType()
            request.studentId = LocalSession.getStudentId()

            NetworkOperationService.getNetworkHandler(
                mContext,
                "/api/leaveAPI",
                NetworkConfig.GET_LEAVE_HISTORY,
                request
            ).execute(this)
        }
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // A failed status, a null body or a response code other than 1 leaves the list untouched.
        // The marker still holds this size, so the same size is not asked for again until the list
        // is replaced.
        if (status == 1 && apiKey == NetworkConfig.GET_LEAVE_HISTORY) {
            if (response != null) {
                val data: GetLeaveHistory = NetworkDataParser.parseJson(response, GetLeaveHistory::class.java)
                if (data.response == 1) {
                    updateList(data.leaveList)
                }
            }
        }

        // Only a success code shows the server message, and the list does not change.
        if (status == 1 && apiKey == NetworkConfig.CHANGE_LEAVE_STATUS) {
            if (response != null) {
                val data: ChangeLeaveStatus = NetworkDataParser.parseJson(response, ChangeLeaveStatus::class.java)
                if (data.response == 1) {
                    Toast.makeText(mContext, data.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
