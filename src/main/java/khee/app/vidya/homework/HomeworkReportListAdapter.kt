/*
 * Binds homework report rows, with subject, staff and status counts, to a RecyclerView and asks
 * the homework API for more rows as scrolling nears the end. onBindViewHolder spots the row six
 * from the end, and doPaginationCall then sends a request sized to the current list.
 * onTaskCompleted parses the reply and passes it to updateList, which replaces the whole list and
 * redraws. lastPaginationPosition is shared across these calls so that the same list size is not
 * requested twice.
 */
package khee.app.vidya.homework

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.view.CircleImageView
import khee.app.vidya.R
import khee.app.vidya.homework.api.GetStudentHomeworkList
import khee.app.vidya.homework.api.HomeWorkList
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.uiutils.ImageLoader

class HomeworkReportListAdapter (private val mContext:Context) : RecyclerView.Adapter<HomeworkReportListAdapter.MyViewHolder>(), NewTaskCompleteListener {
    /**
     * This is the distance from the end of the list at which binding a row triggers the next
     * request.
     */
    private var mPaginationBuffer: Int = 6
    private var mHomeworkList: ArrayList<HomeWorkList> = ArrayList()
    /**
     * This holds the largest list size already requested; -1 lets the first check pass for any
     * size, including zero.
     */
    private var lastPaginationPosition = -1

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvSubjectFullName: TextView = v.findViewById(R.id.tvSubjectFullName)
        val tvSubjectShortName: TextView = v.findViewById(R.id.tvSubjectShortName)
        val tvStaffFullName: TextView = v.findViewById(R.id.tvStaffFullName)
        val tvTotal: TextView = v.findViewById(R.id.tvTotal)
        val tvCompleted: TextView = v.findViewById(R.id.tvCompleted)
        val tvInCompleted: TextView = v.findViewById(R.id.tvInCompleted)
        val tvCancelled: TextView = v.findViewById(R.id.tvCancelled)
        val imgProfileImage: CircleImageView = v.findViewById(R.id.imgProfileImage)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeworkReportListAdapter.MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_homework_report, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: HomeworkReportListAdapter.MyViewHolder, position: Int) {
        val data = mHomeworkList[position]
        holder.tvSubjectFullName.text = "Subject Name: ${data.subjectsFullName}"
        holder.tvSubjectShortName.text = "Subject Name : ${data.subjectShortName}"
        holder.tvStaffFullName.text = "Staff Name : ${data.staffName}"
        holder.tvTotal.text = "Total : ${data.total}"
        holder.tvCompleted.text = "Completed : ${data.completed}"
        holder.tvInCompleted.text = "InCompleted : ${data.inCompleted}"
        holder.tvCancelled.text = "Cancelled : ${data.cancelled}"
        ImageLoader.loadAccountImage(data.staffProfilePic, holder.imgProfileImage)
        // Call Pagination Listener
        if (itemCount - mPaginationBuffer == position) {
            // This fires only when the bound position is exactly itemCount minus 6: with 20 rows,
            // binding row 14 fires it, and lists under 6 rows never reach it.
            doPaginationCall()
        }
    }

    fun doPaginationCall() {
        // The request size is the list size, so the next page starts right after the loaded rows.
        val currentPageNumber = mHomeworkList.size
        Log.i("NewsAdapter", "currentPosition:"+ currentPageNumber)
        // The second comparison alone decides: after a request at size 20, binding row 14 again
        // skips the call until the list grows past 20.
        if (lastPaginationPosition != currentPageNumber  && lastPaginationPosition < currentPageNumber ) {
            lastPaginationPosition = currentPageNumber
            val request = GetStudentHomeworkList.Request()
            request.studentId = LocalSession.getStudentId()
            request.pageSize = currentPageNumber
            request.homeWorkType = 1
            NetworkOperationService.getNetworkHandler(
                mContext, "/api/homeworkAPI", NetworkConfig.HOMEWORK_REPORT_BY_SEMID,
                request).execute(this)
        }
    }

    override fun getItemCount(): Int {
        return mHomeworkList.size
    }

    fun updateList(mhomeworklistt: ArrayList<HomeWorkList>) {
        // The reply replaces the current rows rather than being appended, so whatever it holds
        // becomes the whole list.
        mHomeworkList.clear()
        mHomeworkList.addAll(mhomeworklistt)
        notifyDataSetChanged()
    }
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        when {
            // Failed statuses are ignored, and the list keeps its current rows.
            status != 1 -> {
                return
            }
            apiKey == NetworkConfig.HOMEWORK_REPORT_BY_SEMID && response != null -> {
                val result = NetworkDataParser.parseJson(response, GetStudentHomeworkList::class.java)
                // The notifyDataSetChanged inside updateList rebinds rows, which can call
                // doPaginationCall again against the new list size.
                updateList(result.mClassHomeWorkReport)
            }
        }
    }

}
