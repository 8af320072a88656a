/*
 * Shows leave applications in a RecyclerView, binding each Leave's applicant, dates, type, status
 * and half-day details into a row and opening a status screen when the row is tapped. Rows arrive
 * through updateList, which appends, or updateSelectedTypeList, which replaces the list and resets
 * pagination. Binding a row six places from the end calls doPaginationCall, which requests the
 * next page using the current list size as the offset. onTaskCompleted appends the returned page
 * through updateList and also shows toasts for leave status changes. lastPaginationPosition is the
 * shared state that limits requests to one per list size.
 */
package khee.app.vidya.leave

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.utlis.capitalizeFirstLetter
import com.lorsavan.view.CircleImageView
import java.io.Serializable
import khee.app.vidya.R
import khee.app.vidya.leave.api.ChangeLeaveStatus
import khee.app.vidya.leave.api.GetLeaveApplications
import khee.app.vidya.leave.api.Leave
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.uiutils.setStatusIcon
import khee.app.vidya.utils.Utils

class LeaveApplicationAdapter(private val mContext: Context) : RecyclerView.Adapter<LeaveApplicationAdapter.MyViewHolder>(), NewTaskCompleteListener {

    /**
     * Backing list for the rows; each change to it is followed by notifyDataSetChanged.
     */
    private var mLeaveApplicationList: ArrayList<Leave> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewItem = MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_leave_application_item, parent, false))
        return viewItem
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val leaveItem = mLeaveApplicationList.get(position)
        holder.tvApplicant.text = leaveItem.applicantName
        holder.tvApplicant.capitalizeFirstLetter()
        // Null or empty creation dates clear the applied-date text.
        if(leaveItem.createdAt != null && leaveItem.createdAt!!.isNotEmpty()){
            holder.tvAppliedDate.text = Utils.convertDate_yyyymmdd(leaveItem.createdAt!!)
        } else {
            holder.tvAppliedDate.text = ""
        }
        holder.tvReason.text = leaveItem.subject
        holder.tvLeaveTypeName.text = leaveItem.leaveTypeName
        holder.tvPeriod.text = leaveItem.startDate + " - " + leaveItem.endDate

        holder.tvStatus.setStatusIcon(leaveItem.status)

        // Only the value 2 shows the half-day row; any other value hides it. Setting visibility in
        // both branches keeps a rebound holder from showing the previous state.
        if (leaveItem.isHalfDay == 2) {
            holder.trHalfDay.visibility = View.VISIBLE
            holder.tvHalfDay.text = leaveItem.morningOrAfternoon
        } else {
            holder.trHalfDay.visibility = View.GONE
        }



        // The whole Leave goes to the status screen as a Serializable extra, with location set to
        // "Application".
        holder.itemLeave.setOnClickListener {
            val intent = Intent(mContext, LeaveApplicationStatusActivity::class.java)
            intent.putExtra("leaveItem", leaveItem as Serializable)
            intent.putExtra("location", "Application")
            mContext.startActivity(intent)
        }

        // Fires when the bound position equals itemCount minus the buffer. For example, with 16
        // items, binding position 10 triggers a request. A list of fewer than 6 items gives a
        // negative target, so it never paginates from here.
        if (itemCount - mPaginationBuffer == position) {
            doPaginationCall()
        }

        // applicantType 2 gets a yellow STAFF label; any other value gets a green STUDENT label.
        if (leaveItem.applicantType == 2) {
            holder.tvApplicantType.text = "STAFF"
            holder.tvApplicantType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow))
        } else {
            holder.tvApplicantType.text = "STUDENT"
            holder.tvApplicantType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green))
        }

        ImageLoader.loadAccountImage(leaveItem.applicantImage, holder.imgApplicant)

    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return mLeaveApplicationList.size
    }


    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvApplicant = v.findViewById(R.id.tvApplicant) as TextView
        var tvLeaveTypeName = v.findViewById(R.id.tvLeaveType) as TextView
        var itemLeave = v.findViewById(R.id.itemLeave) as RelativeLayout
        var tvReason = v.findViewById(R.id.tvReason) as TextView
        var tvAppliedDate = v.findViewById(R.id.tvTime) as TextView
        var tvPeriod = v.findViewById(R.id.tvDate) as TextView
        var tvStatus = v.findViewById(R.id.tvStatus) as TextView
        var imgApplicant: ImageView = v.findViewById<CircleImageView>(R.id.img_user)
        var trHalfDay = v.findViewById(R.id.trHalfDay) as TableRow
        var tvHalfDay = v.findViewById(R.id.tvHalfDay) as TextView
        var tvApplicantType = v.findViewById(R.id.tvApplicantType) as TextView
    }

    /**
     * Starting at -1 lets the first request go out at any list size, including 0.
     */
    private var lastPaginationPosition: Int = -1

    private var mPaginationBuffer: Int = 6      // trigger pagination limit
    /**
     * Appends rather than replaces; pagination results arrive here.
     */
    fun updateList(leaveList: ArrayList<Leave>) {
        mLeaveApplicationList.addAll(leaveList)
        notifyDataSetChanged()
    }

    fun updateSelectedTypeList(leaveList: ArrayList<Leave>) {
        // Resetting the marker lets pagination start again for the newly selected list.
        lastPaginationPosition = -1
        mLeaveApplicationList.clear()
        mLeaveApplicationList.addAll(leaveList)
        notifyDataSetChanged()
    }

    /**
     * Requests the next page of 16 applications, offset by pageLimit. The offset is always the
     * full list size, e.g. 26 loaded gives offset 26.
     */
    fun doPaginationCall() {
        val pageSize = 16
        val currentPosition = mLeaveApplicationList.size
        Log.i("NewsAdapter", "currentPosition:" + currentPosition)
        // This check reduces to lastPaginationPosition < currentPosition. For example, with a
        // marker of 16 and a size of 16, nothing is sent. Once a page grows the size to 32, a
        // request with offset 32 goes out.
        if (lastPaginationPosition != currentPosition && lastPaginationPosition < currentPosition) {
            lastPaginationPosition = currentPosition

            val getLeaveApplication = GetLeaveApplications.Request()
            getLeaveApplication.pageSize = pageSize
            getLeaveApplication.pageLimit = currentPosition
            val networkManager = NetworkOperationService.getNetworkHandler(
                    mContext, "/api/leaveAPI", NetworkConfig.GET_LEAVE_APPLICATIONS, getLeaveApplication)
            // The result is delivered to this adapter's onTaskCompleted.
            networkManager.execute(this)
        }

    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {

        when {
            // A list result is used only when status is 1 and the parsed response is 1; any other
            // response value is ignored.
            status == 1 && apiKey == NetworkConfig.GET_LEAVE_APPLICATIONS && response != null -> {
                val getLeaveApplications = NetworkDataParser.parseJson(response, GetLeaveApplications::class.java)
                when (getLeaveApplications.response) {
                    1 -> {
                        updateList(getLeaveApplications.staffLeaveList)
                    }
                }
            }
        }

        when {

            // A successful status change shows the server's message.
            status == 1 && apiKey == NetworkConfig.CHANGE_LEAVE_STATUS && response != null -> {
                val changeLeave = NetworkDataParser.parseJson(response, ChangeLeaveStatus::class.java)
                when (changeLeave.response) {
                    1 -> {
                        Toast.makeText(mContext, changeLeave.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        when {

            // Status 2 for a status change shows a fixed failure message instead of the server
            // response.
            status == 2 && apiKey == NetworkConfig.CHANGE_LEAVE_STATUS && response != null -> {
                Toast.makeText(mContext, "Failed to change leave status", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
