/*
 * A RecyclerView adapter that shows a staff member's periods for one week, each with its
 * attendance status and actions. On construction it asks DataHandler for the week's periods, sorts
 * them by start time and stores their ids in mPeriod. Each time a view holder is created,
 * getStaffTimeTable sends those ids and mDate to the server, and the returned per-period flags
 * fill isAttendanceTaken before a refresh. Rows then open the online class, video upload or
 * attendance screens, depending on mViewType and the login type.
 */
package khee.app.vidya.timetable

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.showToast

import java.io.Serializable

import khee.app.vidya.R
import khee.app.vidya.database.room.DataHandler
import khee.app.vidya.database.room.entities.StaffTimetable
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.staff.StaffTakeAttendanceActivity
import khee.app.vidya.user.staff.api.GetStaffAttendance
import khee.app.vidya.utils.Utils
import khee.app.vidya.videoclasses.OnlineClassActivity
import khee.app.vidya.videoclasses.UploadVideoActivity

/**
 * tvAlert stays visible until a non-empty list arrives, and rvTimetable is hidden when the week
 * has no periods.
 */
class ViewTimetableAdapter(
    weekId: Int?,
    tvAlert: View,
    rvTimetable: RecyclerView,
    viewType: String?
) : RecyclerView.Adapter<ViewTimetableAdapter.MyViewHolder>() {

    private var timeTableList = arrayListOf<StaffTimetable>()
    private var mContext: Context? = null
    private var mDate: String = ""
    /**
     * Period ids in display order, joined into the attendance-check request.
     */
    var mPeriod = arrayListOf<String>()
    private var mViewType: String? = null
    /**
     * One flag per adapter position, where 1 means attendance was taken; it stays empty until the
     * server responds.
     */
    var isAttendanceTaken = arrayListOf<Int>()

    init {
        tvAlert.visibility = View.VISIBLE

        mViewType = viewType
        DataHandler.getData().execute(
            "/api/staffAPI",
            NetworkConfig.STAFF_GET_TIMETABLE,
            weekId,
            object : DataHandler.DataQueryListener {
                override fun onQueryComplete(data: Any?) {
                    // Unchecked cast: the query result must be an ArrayList of StaffTimetable, or
                    // this throws.
                    timeTableList = data as ArrayList<StaffTimetable>
                    //sort by start time
                    if (timeTableList.size > 1) {
                        // Sorting before ids are collected keeps mPeriod, row positions and the
                        // attendance flags in one order.
                        timeTableList.sortBy { it.startTime }
                    }
                    if (timeTableList.size == 0) {
                        mPeriod.clear()
                        isAttendanceTaken.clear()
                        timeTableList.clear()
                        rvTimetable.visibility = View.GONE
                    }
                    // For example, sorted periods with ids 7 and 3 append "7" and "3" to mPeriod.
                    for (i in 0 until timeTableList.size) {
                        mPeriod.add(timeTableList[i].id.toString())
                    }
                    if (!timeTableList.isNullOrEmpty()) {
                        tvAlert.visibility = View.GONE
                    }
                    notifyDataSetChanged()
                }
            })
    }

    /**
     * The date is read when the attendance check is built and when the attendance screen opens, so
     * it should be set before either happens.
     */
    fun setDate(date: String) {
        mDate = date
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_timetable_item,
                parent,
                false
            )
        ).also {
            // Kept for the click handlers, which start activities from this context.
            mContext = parent.context
            // Runs for every new holder, using whatever mPeriod and mDate hold at that moment.
            getStaffTimeTable(parent.context)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = timeTableList[position]
        //Populate the item
        holder.tvPeriodNumber.text = item.periodIndex.toString()
        holder.tvTitle.text = item.className
        holder.tvSubTitle.text = item.subject
        holder.tvTime.text = item.branchShortName
        holder.tvshowtime.text =
            Utils.convertTimeConvertion(item.startTime) + " - " + Utils.convertTimeConvertion(item.endTime)

        // The status icon appears only in the two attendance modes.
        if (mViewType == "Take Attendance" || mViewType == "View Attendance") {
            holder.imgStatus.visibility = View.VISIBLE
        } else {
            holder.imgStatus.visibility = View.GONE
        }

        //online class
        if (!item.onlineClassURL.isNullOrEmpty()) {
            holder.btnOnlineClass.visibility = View.VISIBLE
        } else {
            holder.btnOnlineClass.visibility = View.GONE
        }

        // Captures this row's item, so the click opens the online class for the period bound here.
        holder.btnOnlineClass.setOnClickListener {
            OnlineClassActivity.start(
                mContext,
                item.subject + " \nwith " + item.className,
                item.onlineClassURL,
                item.onlineClassSource,
                item.startTime
            )
        }

        // The upload icon is hidden only in "View Attendance" mode.
        if (mViewType == "View Attendance") {
            holder.imgUpload.visibility = View.GONE
        } else {
            holder.imgUpload.visibility = View.VISIBLE
        }

        holder.imgUpload.setOnClickListener {
            mContext?.startActivity(
                Intent(mContext, UploadVideoActivity::class.java)
                    .putExtra("STAFF_TIMETABLE", item as Serializable)
            )
        }
        // With takeAttendance 1, the icon is green when the flag is 1 and gray otherwise, or blank
        // before flags load; periods not needing attendance get the yellow error icon.
        if (item.takeAttendance == 1) {
            if (isAttendanceTaken.isNotEmpty()) {
                holder.imgStatus.setImageResource(
                    if (isAttendanceTaken[position] == 1)
                        R.drawable.ic_check_green else R.drawable.ic_check_gray
                )
            } else {
                holder.imgStatus.setImageDrawable(null)
            }
        } else {
            holder.imgStatus.setImageResource(R.drawable.ic_circle_error_yellow)
        }

        holder.rlView.setOnClickListener {

            // Only staff logins react to a row tap; for other login types the tap does nothing.
            if (LocalSession.getLoginType() == LocalSession.USER_STAFF) {
                if (item.takeAttendance != 1) {
                    showToast(it.context, "Attendance not required for this period.")
                    return@setOnClickListener
                }
                mContext?.startActivity(
                    Intent(mContext, StaffTakeAttendanceActivity::class.java)
                        .putExtra(
                            "IS_ATTENDANCE_TAKEN_ALREADY",
                            (if (isAttendanceTaken.isEmpty()) null else isAttendanceTaken[position]?.equals(
                                1
                            )) ?: false
                        )
                        .putExtra("Date", mDate)
                        .putExtra("ClassName", item.className)
                        .putExtra("ClassId", item.classID)
                        .putExtra("SUBJECT_ID", item.subjectId)
                        .putExtra("SUBJECT", item.subject)
                        .putExtra("PERIOD_ID", item.id)
                        .putExtra("IS_ELECTIVE", item.isElective)
                        .putExtra("PERIOD_INDEX", item.periodIndex)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return timeTableList.size
    }

    private fun getStaffTimeTable(mContext: Context) {
        val request = GetStaffAttendance.Request()
        request.apply {
            // The list's text "[7, 3]" with its brackets removed gives "7, 3".
            periodIds =
                mPeriod.toString().replace("[", "").replace("]", "")
            dateToCheck = mDate
        }
        NetworkOperationService
            .getNetworkHandler(
                mContext,
                "/api/staffAPI",
                NetworkConfig.CHECK_ATTENDANCE_IS_TAKEN,
                request
            ).execute(object : TaskCompleteListener {
                override fun onTaskCompleted(
                    intent: Intent,
                    apiUrl: String?,
                    apiKey: Int,
                    response: String?
                ) {
                    // A null or empty response, or one with no periods, leaves the existing flags
                    // and rows untouched.
                    if (response != null && response.isNotEmpty()) {
                        val data = NetworkDataParser.parseJson(
                            response,
                            GetStaffAttendance::class.java
                        ) as GetStaffAttendance

                        //Getting list of attendance
                        if (data.periodList.size > 0) {
                            // Replaces all flags at once; position i takes the i-th period of the
                            // response, so it matches the rows only if the server answers in
                            // request order.
                            isAttendanceTaken.clear()
                            for (i in 0 until data.periodList.size) {
                                isAttendanceTaken.add(data.periodList.get(i).isAttendanceTaken)
                            }
                            notifyDataSetChanged()
                        }
                    }
                }
            })
    }


    /**
     * Looks up each row's views once when the row is inflated, so binding only sets values.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var tvSubTitle: TextView = v.findViewById(R.id.tvSubtitle)
        var tvTime: TextView = v.findViewById(R.id.tvTime)
        var tvshowtime: TextView = v.findViewById(R.id.tvshowtime)
        var imgStatus: ImageView = v.findViewById(R.id.imgStatus)
        var imgUpload: ImageView = v.findViewById(R.id.imgUpload)
        var btnOnlineClass: Button = v.findViewById(R.id.btnOnlineClass)
        var tvPeriodNumber: TextView = v.findViewById(R.id.tvPeriod)
        var rlView: RelativeLayout = v.findViewById(R.id.rlView)
    }
}
