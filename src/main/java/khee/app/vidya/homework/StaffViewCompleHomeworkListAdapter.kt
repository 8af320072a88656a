/*
 * Shows a paged list of homework rows in a RecyclerView and runs the staff actions on each row
 * against the homework API. Rows arrive through updateList. As the user scrolls near the end,
 * doPaginationCall requests more rows, and onTaskCompleted appends the response. The remark,
 * mark-completed and delete actions share one input dialog. Each action records a code in
 * mCheckApi before its request runs, and removals also record their id in mActionHomeWorkId;
 * onTaskCompleted checks that code together with the request code to decide what a response does,
 * so the outcome depends on the last action started.
 */
package khee.app.vidya.homework

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.capitalizeFirstLetter
import com.lorsavan.utlis.loadImage
import com.lorsavan.utlis.showToast

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import khee.app.vidya.R
import khee.app.vidya.homework.api.GetStudentHomeworkList
import khee.app.vidya.homework.api.HomeWorkList
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.Utils

/**
 * Acts as its own network listener: every request it builds is executed with this adapter as the
 * callback, so all responses arrive in onTaskCompleted.
 */
class StaffViewCompleHomeworkListAdapter(
    private val mContext: Context
) : RecyclerView.Adapter<StaffViewCompleHomeworkListAdapter.MyViewHolder>(), NewTaskCompleteListener {

    /**
     * Number of rows from the end at which binding triggers the next page request; with 20 rows
     * loaded, binding position 14 fires it.
     */
    private var mPaginationBuffer = 6
    /**
     * List size at which the last page request was sent; it starts at -1 so the first check passes
     * even for an empty list.
     */
    private var lastPaginationPosition = -1

    /**
     * Mode set by updateList; value 1 shows the remark, complete and delete actions on each row,
     * and the value is sent as homeWorkType with page requests.
     */
    var mHomeWorkType = 0

    /**
     * Date shown in the completion dialog; it starts as today's date from Utils and, being a
     * field, keeps the last picked date for later dialogs.
     */
    private var mFromDate = Utils.getCurrentDate()

    private var mFromYear = 1
    private var mMonth = 2
    private var mDay = 5
    /**
     * Subject and class filters taken from updateList and reused by every page request.
     */
    private var mSubjectId = ""
    private var mClassId = ""
    var mPosition = 0
    /**
     * Homework id and student name of the row whose remarks were requested, read back when the
     * remark response opens the dialog.
     */
    private var mHomeWorkId = 0
    /**
     * Id of the homework sent for completion or cancellation; the success response removes every
     * row with this id.
     */
    private var mActionHomeWorkId = 0
    private var mHomeworkList = ArrayList<HomeWorkList>()
    private var mStudentFullName = ""
    /**
     * Code of the last action started: 1 fetch remarks, 2 save remarks, 3 mark completed, 4
     * cancel. Page requests leave it unchanged.
     */
    var mCheckApi = 0


    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvStudentName: TextView = v.findViewById(R.id.tvStudentName)
        val tvHeading: TextView = v.findViewById(R.id.tvHeading)
        val tvDueDate: TextView = v.findViewById(R.id.tvDueDate)
        /**
         * Captured from the inflated layout before any bind changes it, so a reused holder can
         * restore the colour before the overdue check.
         */
        val dueDateDefaultColors = tvDueDate.textColors
        val tvCompleted: TextView = v.findViewById(R.id.tvCompleted)
        val tvRemark: TextView = v.findViewById(R.id.tvRemark)
        val tvMarkCompleted: TextView = v.findViewById(R.id.tvMarkCompleted)
        val tvDelete: TextView = v.findViewById(R.id.tvDelete)
        val tvSubtitle: TextView = v.findViewById(R.id.tvSubtitle)
        val llHomeworkLayout: RelativeLayout = v.findViewById(R.id.llHomeworkLayout)
        val cvMediaItem1: CardView = v.findViewById(R.id.cvMediaItem1)
        val ivMediaItem1: ImageView = v.findViewById(R.id.ivMediaItem1)

        val trAttachments: TableRow = v.findViewById(R.id.trAttachment)
        val tvAttachmentCount: TextView = v.findViewById(R.id.tvAttachmentCount)


        /**
         * Hides the attachment row for an empty list; the count text is set either way, so three
         * uploads show 3.
         */
        fun showAttachmentIcon(list: List<Any>) {

            trAttachments.visibility = if(list.isEmpty()) View.GONE else View.VISIBLE
            tvAttachmentCount.text = list.size.toString()

        }

    }

    /**
     * This method inflates a layout from xml and returns the MyViewHolder.
     * It is called when the adapter used by recyclerView needs a new {@link ViewHolder} of the given type to represent an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        val myView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_staff_homework_completed, parent, false)
        return MyViewHolder(myView)
    }

    /**
     * Binds the homework item at the given position to the holder and
     * sets up the click actions for it.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mCurrentList = mHomeworkList[position]
        // Both dates are parsed with the same yyyy-MM-dd pattern. after() is strict, so homework
        // due today is not marked. A parse failure leaves the default colour.
        holder.tvDueDate.setTextColor(holder.dueDateDefaultColors)
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            val date1 = inputFormat.parse(mCurrentList.dueDate)
            val datetime = inputFormat.parse(Utils.getCurrentDate())

            if (datetime.after(date1) )
            {
             Log.e("app","Date1 is after Date2")
                // Replaces the default colour with a fixed colour value for overdue rows; the
                // reset before the check undoes it on the next bind.
                holder.tvDueDate.setTextColor(-65536)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }



        // Only type 1 shows the three action buttons; any other type hides them, leaving the row
        // click as the only action.
        val showCheck = mHomeWorkType == 1

        holder.tvRemark.visibility = if (showCheck) View.VISIBLE else View.GONE
        holder.tvMarkCompleted.visibility = if (showCheck) View.VISIBLE else View.GONE
        holder.tvDelete.visibility = if (showCheck) View.VISIBLE else View.GONE

        holder.tvStudentName.text = mCurrentList.studentFullName
        holder.tvHeading.text = mCurrentList.heading
        // The subtitle is hidden for null or empty remarks, but its text is still set from the
        // current item.
        holder.tvSubtitle.visibility = if (mCurrentList.remarks.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.tvSubtitle.text = mCurrentList.remarks.capitalizeFirstLetter()
        // An empty URL hides the media card, though the image load is still called with it.
        holder.cvMediaItem1.visibility = if (mCurrentList.attachmentURL.isNotEmpty()) View.VISIBLE else View.GONE
        holder.ivMediaItem1.loadImage(mCurrentList.attachmentURL)


        // The completion line appears only when a staff name is present.
        holder.tvCompleted.visibility = if (mCurrentList.staffName.isNullOrEmpty()) View.GONE else View.VISIBLE

        holder.tvCompleted.text = "Completed : " + mCurrentList.staffName
        holder.tvDueDate.text = "Due Date : " + mCurrentList.dueDate
        holder.showAttachmentIcon(mCurrentList.studentUploads)

        // Each listener captures the row data and position from this bind, so it acts on the item
        // shown when the row was bound.
        holder.llHomeworkLayout.setOnClickListener {
            mStudentFullName = mCurrentList.studentFullName
            mHomeWorkId = mCurrentList.homeWorkId
            mPosition = position

            // Only the homework id is passed to the details screen.
            mContext.startActivity(Intent(mContext, HomeworkDetailsActivity::class.java)
                    .putExtra("HomeWorkId", mCurrentList.homeWorkId))

        }

        holder.tvRemark.setOnClickListener {
            mPosition = position
            mHomeWorkId = mCurrentList.homeWorkId
            mStudentFullName = mCurrentList.studentFullName
            // Remarks are fetched first; the dialog opens only when the response returns in
            // onTaskCompleted.
            getRemarksByHomeWorkId(mCurrentList.homeWorkId)
        }

        holder.tvMarkCompleted.setOnClickListener {
            mPosition = position

            // Opens the dialog with no remark text in mode 3, which adds the date field and sends
            // a completion request.
            showInputDialog(mCurrentList.homeWorkId, mCurrentList.studentFullName,"",3)
      }

        holder.tvDelete.setOnClickListener {
            mPosition = position

            // Mode 4 titles the dialog for deletion, and the text typed in becomes the removal
            // reason.
            showInputDialog(mCurrentList.homeWorkId, mCurrentList.studentFullName,"",4)
      }

        /**
         * Load more items when the pagination threshold is reached
         */
        if (itemCount - mPaginationBuffer == position) {
            // The check needs an exact position match, so a list of fewer than six rows never
            // requests another page; with 4 rows the target is -2.
            doPaginationCall()
        }
    }

    /**
     * Requests the next page of homework
     */
    fun doPaginationCall() {
        // pageSize is the whole list size, so the next page starts right after the loaded rows.
        val currentPosition: Int = mHomeworkList.size
        Log.i("NewsAdapter", "currentPosition:$currentPosition")
        // Sends at most one request per list size. Once a request goes out for 20 rows, binding
        // the trigger row again does nothing until appended rows grow the list. A failed response
        // leaves lastPaginationPosition advanced, so that size is not requested again.
        if (lastPaginationPosition != currentPosition && lastPaginationPosition < currentPosition) {
            lastPaginationPosition = currentPosition
            val mGetStudentHomeworkListRequest = GetStudentHomeworkList.Request()
            mGetStudentHomeworkListRequest.subjectId = mSubjectId
            mGetStudentHomeworkListRequest.classId = mClassId
            mGetStudentHomeworkListRequest.pageSize = currentPosition
            mGetStudentHomeworkListRequest.homeWorkType = mHomeWorkType
            val context = mContext
            val request = NetworkOperationService.getNetworkHandler(context, "/api/homeworkAPI",
                    NetworkConfig.GET_CLASS_HOMEWORK_LIST
                    , mGetStudentHomeworkListRequest)
            // The response comes back to onTaskCompleted under GET_CLASS_HOMEWORK_LIST and is
            // passed to updateList.
            request.execute(this)
        }
    }

    /** method which return get item count of arraylist  */
    override fun getItemCount(): Int {
        return mHomeworkList.size
    }

    /**
     * This method. Update the array list with data retrieved from the API call
     */
    fun updateList(homeworkList: ArrayList<HomeWorkList>?,mType: Int, subjectId: String, classId: String) {
        // Filters are stored even when the list is null, so later page requests still use them.
        mSubjectId = subjectId
        mClassId = classId
        if (homeworkList != null) {
            // Appends rather than replaces, so the first load and later pages build up one list.
            mHomeworkList.addAll(homeworkList)
            notifyDataSetChanged()
        }
        // The type is set even when no list was given.
        this.mHomeWorkType = mType
    }



    /**
     * Every position is its own view type, so a holder is only reused for the same position. The
     * due-date colour is reset on every bind.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }



    /**
     * Builds the dialog used by all three actions. The mCheckApi parameter shadows the field: 1 or
     * 2 gives "Add Remark", 3 adds the date field, and any other value titles it for deletion.
     */
    private fun showInputDialog(
        homeWorkId: Int,
        studentFullName: String,
        remarks: String,
        mCheckApi: Int
    ) {

        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_homework_remark, null)

        val dialog = AlertDialog.Builder(mContext)
            .setView(dialogView)

        var str = "Add Remark"
        if (mCheckApi == 3) {
            dialogView.findViewById<LinearLayout>(R.id.dateLayout).visibility= View.VISIBLE
        } else if (mCheckApi != 1 && mCheckApi != 2) {
            str = "Delete Home Work"
        }

        dialog.setTitle(str)

        dialogView.findViewById<TextView>(R.id.tvSubject).text = "Student Name : " + studentFullName
        dialogView.findViewById<EditText>(R.id.etRemark).setText(remarks)
        // Prefills the date with mFromDate, so the completion path normally starts with a
        // non-empty date.
        dialogView.findViewById<TextView>(R.id.tvDuebate).text = mFromDate

        // show() returns the AlertDialog, which is kept so the custom buttons can dismiss it; the
        // builder sets no buttons of its own.
        val title = dialog.show()

        dialogView.findViewById<Button>(R.id.dialogSaveBtn).setOnClickListener {

            // A non-empty remark is required in every mode, including deletion, where it becomes
            // the reason.
            if (dialogView.findViewById<EditText>(R.id.etRemark).text.isNotEmpty()) {
                // Mode 1 comes from the remark fetch; saving in mode 1 or 2 sends a save request.
                if (mCheckApi == 1 || mCheckApi == 2) {
                    saveRemarks(homeWorkId, dialogView.findViewById<EditText>(R.id.etRemark).text.toString())
                }
                else if(mCheckApi == 3){
                    if(dialogView.findViewById<TextView>(R.id.tvDuebate).text.isNotEmpty()) {
                        markHomeWorkAsCompleted(homeWorkId, dialogView.findViewById<EditText>(R.id.etRemark).text.toString(), dialogView.findViewById<TextView>(R.id.tvDuebate).text)
                    }else{
                        showToast(mContext, "Enter the Due Date field")
                    }
                }
                else if(mCheckApi == 4){
                    CancelHomeWork(homeWorkId, dialogView.findViewById<EditText>(R.id.etRemark).text.toString())
                }
                title.dismiss()
            } else {
                showToast(mContext, "Enter the Remark field")
            }
        }

        dialogView.findViewById<Button>(R.id.dialogCancelBtn).setOnClickListener {
            title.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.tvDuebate).setOnClickListener {
            val cal = Calendar.getInstance()
            // Builds the date as year-month-day without zero padding; month index 2 and day 5 give
            // year-3-5.
            val datePickerDialog = DatePickerDialog(mContext, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                mFromDate = (year.toString() + "-" + (monthOfYear + 1) + "-"
                        + dayOfMonth)
                dialogView.findViewById<TextView>(R.id.tvDuebate).text = mFromDate
                mFromYear = year
                mMonth = monthOfYear
                mDay = dayOfMonth
            }, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE])
            // Dates more than 15 days from now cannot be picked, and no lower limit is set.
            datePickerDialog.datePicker.maxDate = getNextMonth().time
            datePickerDialog.show()
        }
    }


    /**
     * Returns the moment 15 days from now, used only as the picker's upper bound.
     */
    private fun getNextMonth(): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 15)
        return calendar.time
    }


    private fun getRemarksByHomeWorkId(homeWorkId: Int) {
        // Set before executing so that onTaskCompleted reopens the dialog with the fetched
        // remarks.
        mCheckApi = 1
        val mGetStudentHomeworkListRequest = GetStudentHomeworkList.Request()
        mGetStudentHomeworkListRequest.homeWorkId = homeWorkId.toString()
        val context = mContext
        val request = NetworkOperationService.getNetworkHandler(context,
                "/api/homeworkAPI",
                NetworkConfig.GET_REMARKS_BY_HOMEWORKID
                , mGetStudentHomeworkListRequest)
        request.execute(this)
    }

    private fun saveRemarks(homeWorkId: Int, remarks: String) {
        // Code 2 makes the success response show only a toast; the list is left unchanged.
        mCheckApi = 2
        val mGetStudentHomeworkListRequest = GetStudentHomeworkList.Request()
        mGetStudentHomeworkListRequest.homeWorkId = homeWorkId.toString()
        mGetStudentHomeworkListRequest.remarks = remarks
        val context = mContext
        val request = NetworkOperationService.getNetworkHandler(context,
                "/api/homeworkAPI",
                NetworkConfig.SAVE_REMARKS
                , mGetStudentHomeworkListRequest)
        request.execute(this)
    }

    private fun markHomeWorkAsCompleted(homeWorkId: Int, remarks: String, mdueDate: CharSequence) {
        mCheckApi = 3
        // Stored so the success response knows which rows to remove; starting another action
        // before the reply replaces it.
        mActionHomeWorkId = homeWorkId
        val mGetStudentHomeworkListRequest = GetStudentHomeworkList.Request()
        mGetStudentHomeworkListRequest.homeWorkId = homeWorkId.toString()
        mGetStudentHomeworkListRequest.remarks = remarks
        // The date from the dialog is sent as studentSubmittedDate.
        mGetStudentHomeworkListRequest.studentSubmittedDate = mdueDate.toString()
        val context = mContext
        val request = NetworkOperationService.getNetworkHandler(context,
                "/api/homeworkAPI",
                NetworkConfig.MARK_HOMEWORK_AS_COMPLETED
                , mGetStudentHomeworkListRequest)
        request.execute(this)
    }

    private fun CancelHomeWork(homeWorkId: Int,removeReason:String) {
        mCheckApi =4
        // The removal reason is the dialog's remark text.
        mActionHomeWorkId = homeWorkId
        val mGetStudentHomeworkListRequest = GetStudentHomeworkList.Request()
        mGetStudentHomeworkListRequest.homeWorkId = homeWorkId.toString()
        mGetStudentHomeworkListRequest.removeReason = removeReason
        val context = mContext
        val request = NetworkOperationService.getNetworkHandler(context,
                "/api/homeworkAPI",
                NetworkConfig.CANNCLE_HOMEWORK
                , mGetStudentHomeworkListRequest)
        request.execute(this)
    }


    /**
     * This is the call back method for API response
     */
    override fun onTaskCompleted(context: Intent, requestType: String?, requestCode: Int, data: String?, status: Int) {
        // Any status other than 1 shows the same error toast, whatever the request was.
        if (status == 1) {
            // A branch runs only when the stored code and the request code agree; a page response
            // reaches the last branch whatever mCheckApi holds.
            if (mCheckApi == 1 && requestCode == NetworkConfig.GET_REMARKS_BY_HOMEWORKID && data != null) {
                val mResponse = NetworkDataParser.parseJson(data, GetStudentHomeworkList::class.java)
                // Reopens the dialog in mode 1 with the server's remarks prefilled, so saving
                // sends a save request.
                showInputDialog(mHomeWorkId, mStudentFullName, mResponse.remarks, mCheckApi)
            } else if (mCheckApi == 2 && requestCode == NetworkConfig.SAVE_REMARKS) {
                showToast(mContext, "Remarks saved.")
            } else if (mCheckApi == 3 && requestCode == NetworkConfig.MARK_HOMEWORK_AS_COMPLETED) {
                // Removes the row of the homework the request was sent for.
                mHomeworkList.removeAll { it.homeWorkId == mActionHomeWorkId }
                notifyDataSetChanged()
                showToast(mContext, "Marked as completed.")
            } else if (mCheckApi == 4 && requestCode == NetworkConfig.CANNCLE_HOMEWORK) {
                // Same removal as completion, keyed on the id sent with the cancel request.
                mHomeworkList.removeAll { it.homeWorkId == mActionHomeWorkId }
                notifyDataSetChanged()
                showToast(mContext, "Marked as canceled.")
            } else if (requestCode == NetworkConfig.GET_CLASS_HOMEWORK_LIST) {
                val mResponse = NetworkDataParser.parseJson(data, GetStudentHomeworkList::class.java)
                // Each page is appended with the list's type, keeping the current subject and class.
                updateList(mResponse.homeworkList,mHomeWorkType, mSubjectId, mClassId)
            }
        } else {
            showToast(mContext, "Something went wrong!")
        }
    }
}
