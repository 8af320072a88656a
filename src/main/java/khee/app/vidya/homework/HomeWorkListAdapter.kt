/*
 * Shows a student's homework entries in a RecyclerView and loads further pages as the user
 * scrolls. The host passes the first page to updateList. onBindViewHolder fills each row, and when
 * the bound row is mPaginationBuffer rows from the end it calls doPaginationCall. That sends a
 * request with the adapter itself as listener, and onTaskCompleted appends the parsed reply
 * through updateList. mHomeworkList only grows, and lastPaginationPosition allows at most one
 * request per list size.
 */
package khee.app.vidya.homework

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import khee.app.vidya.R
import khee.app.vidya.homework.api.GetStudentHomeworkList
import khee.app.vidya.homework.api.HomeWorkList
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.Utils

class HomeWorkListAdapter(private val mContext: Context) : RecyclerView.Adapter<HomeWorkListAdapter.MyViewHolder>(),NewTaskCompleteListener {

    /**
     * Rows in display order. Entries are only appended and never removed, so a row keeps its
     * position as new pages arrive.
     */
    private var mHomeworkList = ArrayList<HomeWorkList>()
    /**
     * How far from the end the next page is requested: with 20 rows, binding position 14 triggers
     * it. With fewer than 6 rows, itemCount minus 6 is negative, so no position matches and no
     * page is requested.
     */
    private var mPaginationBuffer = 6
    /**
     * List size sent with the last page request, or -1 when none has been sent or the last one
     * failed.
     */
    private var lastPaginationPosition = -1

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // Only successful responses for API key 1 are used; a failed page request clears the
        // recorded position so the page is requested again on a later bind.
        if (status == 1 && apiKey == NetworkConfig.GET_STUDENT_HOME_WORK_LIST && response != null) {
            val homeWorkResponse = NetworkDataParser.parseJson(response, GetStudentHomeworkList::class.java)
            updateList(homeWorkResponse.homeworkList)
        } else if (apiKey == NetworkConfig.GET_STUDENT_HOME_WORK_LIST) {
            lastPaginationPosition = -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_home_work_item, parent, false))
    }


    /**
     * Every position gets its own view type, so a holder created for one row is only ever rebound
     * to that same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    /**
     * Each bind shows or hides the due-date, completed-date and remark lines depending on whether
     * the item's strings are empty.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = mHomeworkList[position]
        holder.tvTitle.text = item.heading
        holder.tvSubName.text = "Subject Name : "+item?.subjectName
        holder.tvStaffName.text = "Staff Name : "+item?.staffName
        holder.tvDueDate.text = "Due Date : " + item?.dueDate
        holder.tvCompletedDate.text = "Completed Date : " + item?.studentSubmittedDate
        holder.tvRemark.text = "Remark : " + item?.remarks

        //Change Date color if the date is over

        try {
            // Both dates are parsed with the same day-only pattern, so a due date equal to today
            // is not after it and keeps its color. A due date that does not match the pattern
            // throws, is logged, and leaves the color unchanged.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val oldDate = format.parse(item?.dueDate)
            val currentDate = format.parse(Utils.getCurrentDate())
            if (currentDate.after(oldDate))
                holder.tvDueDate.setTextColor(Color.RED)
        }catch (e:Exception){ e.printStackTrace()}

        // The due date and completed date never show together: an empty submitted date means the
        // homework is still open, so only the due date shows.
        if(item.studentSubmittedDate.length==0){
            holder.tvDueDate.visibility = View.VISIBLE
        }
        else {
            holder.tvDueDate.visibility = View.GONE
        }


        //Condition to check student HomeWork is complete or Not

        if(item.studentSubmittedDate.length>0){
            holder.tvCompletedDate.visibility = View.VISIBLE
        }
        else{
            holder.tvCompletedDate.visibility = View.GONE
        }

        //Condition to check student HomeWork Remark

        if(item.remarks.length>0){
            holder.tvRemark.visibility = View.VISIBLE
        }
        else{
            holder.tvRemark.visibility = View.GONE
        }

        //Condition to check student HomeWork Document is Exist Or Not

        if(item.attachmentURL.length>0){

            holder.llattachment.visibility = View.VISIBLE

            holder.tvAttachment.paintFlags = holder.tvAttachment.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            holder.tvAttachment.text = "Click "
            // Tapping the underlined label hands the URL to whichever app handles ACTION_VIEW for
            // it.
            holder.tvAttachment.setOnClickListener(View.OnClickListener {
                val uri = Uri.parse(item.attachmentURL)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                mContext.startActivity(intent)
            })


        }

        // The uploads row appears only when the student has uploads, and it shows their count.
        holder.showAttachmentIcon(item.studentUploads)

        // Opens the detail screen, passing the item's homeWorkId under the extra key HomeWorkId.
        holder.llEventLayout.setOnClickListener {
            mContext.startActivity(
                Intent(mContext,HomeworkDetailsActivity::class.java)
                    .putExtra("HomeWorkId",item.homeWorkId)
            )


        }

        // With 20 rows loaded, binding position 14 calls doPaginationCall; the guard there stops
        // repeated binds of row 14 from sending a second request.
        if (itemCount - mPaginationBuffer == position) {
            doPaginationCall()
        }
    }

    fun doPaginationCall() {
        // The full size is used, so the next page starts right after the loaded rows.
        val currentPosition = mHomeworkList.size

        Log.i("NewsAdapter", "currentPosition:$currentPosition")

        // The request goes out only when the list is larger than at the last request. With 20
        // rows, a request records 20 and later binds at 20 rows do nothing. Once a page brings the
        // list to 30, the next trigger sends 30.
        if (lastPaginationPosition != currentPosition && lastPaginationPosition < currentPosition) {
            lastPaginationPosition = currentPosition

            val request = GetStudentHomeworkList.Request().apply {
                studentId = LocalSession.getStudentId()
                // pageSize carries the number of rows already loaded; the activity sends 0 for the
                // first page.
                pageSize = currentPosition
                // the completed screen pages through completed homework
                homeWorkType = if (mContext is HomeWorkCompleteParentStudentActivity) 2 else 1
            }
            // The adapter is the listener here, so this reply reaches onTaskCompleted above and
            // not the hosting activity.
            NetworkOperationService.getNetworkHandler(mContext,
                "/api/homeworkAPI",
                NetworkConfig.GET_STUDENT_HOME_WORK_LIST, request)
                .execute(this)
        }
    }

    override fun getItemCount(): Int {
        return mHomeworkList.size
    }


    /**
     * Appends rather than replaces. A null list is ignored, while any non-null list, even an empty
     * one, triggers a full notifyDataSetChanged.
     */
    fun updateList(homeworkList: ArrayList<HomeWorkList>?) {
        homeworkList?.run {
            mHomeworkList.addAll(this)
            notifyDataSetChanged()
        }
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
        val tvSubName = v.findViewById<TextView>(R.id.tvSubName)
        val tvStaffName = v.findViewById<TextView>(R.id.tvStaffName)
        val tvDueDate = v.findViewById<TextView>(R.id.tvDueDate)
        val tvAttachment = v.findViewById<TextView>(R.id.tvAttachment)
        val llEventLayout = v.findViewById<RelativeLayout>(R.id.llEventLayout)
        val llattachment = v.findViewById<LinearLayout>(R.id.llattachment)
        val tvRemark = v.findViewById<TextView>(R.id.tvRemark)
        val tvCompletedDate = v.findViewById<TextView>(R.id.tvCompletedDate)


        val trUploads = v.findViewById<TableRow>(R.id.trUploads)
        val tvFileCount = v.findViewById<TextView>(R.id.tvFileCount)

        /**
         * The count text is set even when the row is hidden.
         */
        fun showAttachmentIcon(list: List<Any>){

            trUploads.visibility =  if (list.isEmpty()) View.GONE else View.VISIBLE

            tvFileCount.text = list.size .toString()

        }




    }
}
