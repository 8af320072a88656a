/*
 * Shows notifications in a RecyclerView, opens the screen that matches a tapped item's type, and
 * marks that item as read both locally and on the server. More items are loaded while scrolling:
 * binding a row near the end calls doPaginationCall, which sends a GET_NOTIFICATIONS request with
 * this adapter as listener. onTaskCompleted then parses the reply and appends the items through
 * updateList. lastPaginationPosition is the shared state that stops the same list size from being
 * requested twice.
 */
package khee.app.vidya.notification

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.setHtmlText

import khee.app.vidya.R
import khee.app.vidya.circular.CircularListActivity
import khee.app.vidya.events.EventsActivity
import khee.app.vidya.events.api.Notification
import khee.app.vidya.exams.StudentExamViewPagerActivity
import khee.app.vidya.homework.HomeWorkParentStudentActivity
import khee.app.vidya.leave.LeavePagerActivity
import khee.app.vidya.library.staff.BooksIssuedActivity
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.student.StudentCalendarActivity
import khee.app.vidya.user.student.StudentFeesDetailsActivity
import khee.app.vidya.utils.Utils

class NotificationsListAdapter(private val mContext: Context) :
    RecyclerView.Adapter<NotificationsListAdapter.MyViewHolder>(), NewTaskCompleteListener {

    private var mNotificationList = ArrayList<Notification>()

    /**
     * Largest list size already requested; it starts at -1 so the first call, even with an empty
     * list, passes the check.
     */
    private var lastPaginationPosition = -1
    /**
     * Number of rows from the end at which binding starts the next page load.
     */
    private var mPaginationBuffer = 6

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var tvNotificationTitle: TextView = v.findViewById(R.id.tvTitle)
        var rlEventLayout: RelativeLayout = v.findViewById(R.id.rlEventLayout)
        var tvNotificationDate: TextView = v.findViewById(R.id.tvNotificationDate)
        var tvNotificationDesc: TextView = v.findViewById(R.id.tvNotificationDesc)
        var verticalLine: View = v.findViewById(R.id.verticalLine)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_notification_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val notificationItem = mNotificationList[position]
        holder.tvNotificationTitle.text = notificationItem.notificationHeading
        holder.tvNotificationDate.text = Utils.convertDateFormatIn12HourFormat(notificationItem.createdOn)

        holder.tvNotificationDesc.setHtmlText(notificationItem.notificationDescription)

        holder.rlEventLayout.setOnClickListener {
            handleNotificationNavigation(notificationItem)

            // Only the local flag changes here, using the same "1.0" string that the last line of
            // onBindViewHolder compares to hide the unread marker; the full refresh redraws the
            // row.
            notificationItem.isRead = "1.0"

            notifyDataSetChanged()
        }

        // With 16 items, binding position 10 (16 - 6) loads more; with fewer than 6 items the left
        // side is negative, no position matches, and nothing is fetched.
        if (itemCount - mPaginationBuffer == position) {
            doPaginationCall()
        }

        // Set on every bind because row views are recycled and would otherwise keep the previous
        // item's marker.
        holder.verticalLine.visibility = if (notificationItem.isRead == "1.0") View.GONE else View.VISIBLE
    }

    private fun handleNotificationNavigation(notificationItem: Notification) {
        callNotificationReadApi(notificationItem)

        //as notification item clicked will show details according to selected child,
        // so we need to update profile pic and child name according to selected notification item
        if (LocalSession.isParentLogin()) {
            // The id goes through Double to Int, so a value such as 12.0 becomes 12.
            LocalSession.saveUserName(notificationItem.studentName)
                    .saveProfilePic(notificationItem.profilePic)
                    .saveStudentId(notificationItem.studentId.toDouble().toInt())
        }

        // Types 1 and 9 both open exams and 2 and 10 both open leave; 8 opens the calendar in
        // attendance mode, and any other value gives null, so nothing opens.
        val intent: Intent? = when (notificationItem.notificationTypeValue) {
            1 -> Intent(mContext, StudentExamViewPagerActivity::class.java)
            2 -> Intent(mContext, LeavePagerActivity::class.java)
            3 -> Intent(mContext, StudentFeesDetailsActivity::class.java)
            4 -> Intent(mContext, HomeWorkParentStudentActivity::class.java)
            5 -> Intent(mContext, CircularListActivity::class.java)
            6 -> Intent(mContext, BooksIssuedActivity::class.java)
            7 -> Intent(mContext, EventsActivity::class.java)
            8 -> Intent(mContext, StudentCalendarActivity::class.java).putExtra("ViewType", "Attendance")
            9 -> Intent(mContext, StudentExamViewPagerActivity::class.java)
            10 -> Intent(mContext, LeavePagerActivity::class.java)
            else -> null
        }

        if (intent != null) {
            mContext.startActivity(intent)
        }
    }

    private fun callNotificationReadApi(item: Notification) {
        // Sends 2 instead of the Request default of 1, together with this item's id; execute gets
        // no listener, so the reply is never handled.
        val request = UpdateNotificationReadStatus.Request().apply {
            allNotificationAsRead = 2
            notificationId = item.notificationId
        }

        NetworkOperationService.getNetworkHandler(mContext,
                "/api/eventsAndNotificationsAPI", NetworkConfig.UPDATE_NOTIFICATION_READ, request).execute()
    }


    override fun getItemCount(): Int {
        return mNotificationList.size
    }

    /**
     * Appends, as paging needs; updateSelectedList clears the list first instead.
     */
    fun updateList(notificationList: ArrayList<Notification>) {
        mNotificationList.addAll(notificationList)
        notifyDataSetChanged()
    }

    fun updateSelectedList(leaveList: ArrayList<Notification>) {
        mNotificationList.clear()
        mNotificationList.addAll(leaveList)
        notifyDataSetChanged()
    }

    fun doPaginationCall() {
        // The whole size is sent, so 16 items gives 16 and 32 gives 32.
        val currentPosition: Int = mNotificationList.size

        Log.i("NewsAdapter", "currentPosition:$currentPosition")

        // The second test already implies the first; a request goes out only once the list has
        // grown. For example, size 16 sends pageLimit 16, and the next request waits until size
        // 32. An empty reply leaves the size unchanged, so paging stops.
        if (lastPaginationPosition != currentPosition && lastPaginationPosition < currentPosition) {
            lastPaginationPosition = currentPosition
            val request = GetNotifications.Request().apply {
                pageSize = 16
                pageLimit = currentPosition
            }
            NetworkOperationService.getNetworkHandler(mContext,
                    "/api/eventsAndNotificationsAPI", NetworkConfig.GET_NOTIFICATIONS, request).execute(this@NotificationsListAdapter)
        }
    }

    override fun onTaskCompleted(
            intent: Intent,
            apiUrl: String?,
            apiKey: Int,
            response: String?,
            status: Int
    ) {
        // Only successful GET_NOTIFICATIONS replies with a body count, and items are appended only
        // when the parsed response field is 1.
        if (status == 1 && apiKey == NetworkConfig.GET_NOTIFICATIONS && response != null) {
            val notifications: GetNotifications = NetworkDataParser.parseJson(response, GetNotifications::class.java)
            if (notifications.response == 1) {
                updateList(notifications.notificationsList)
            }
        }
    }
}
