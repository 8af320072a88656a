/*
 * Shows a staff member's upcoming exams in a RecyclerView, one item_staff_exam_view row per Exam.
 * Data comes in through setExamsList, which swaps in a new list, or updateList, which appends to
 * the current one. Both then redraw every row. onBindViewHolder reads the exam at the row's
 * position and fills the seven TextViews that MyViewHolder looked up once, when the row was
 * created.
 */
package khee.app.vidya.exams.upcoming

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.exams.api.Exam
import khee.app.vidya.utils.Utils

class StaffUpcomingExamAdapter(var mContext: Context) : RecyclerView.Adapter<StaffUpcomingExamAdapter.MyViewHolder>() {
    private var mUpcomingExamsList: ArrayList<Exam> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val mView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_staff_exam_view, parent, false)
        mContext = parent.context
        return MyViewHolder(mView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val exam = mUpcomingExamsList[position]
        // Start and end times go through the same 12-hour formatter and are joined with a dash.
        // Note that tvTiming is bound to the view with id tvDate.
        holder.tvTiming.text = "${Utils.convertTimeIn12HourFormat(exam.startTime)} - ${Utils.convertTimeIn12HourFormat(exam.endTime)}"
        // Both day and month/year are taken from startTime only, so an exam whose end falls on a
        // later date still shows its start date.
        holder.tvDay.text = Utils.getDate(exam.startTime)
        holder.tvMonth.text = Utils.getMonthAndYear(exam.startTime)
        holder.tvSemesterName.text = exam.semesterSectionName
        holder.tvSubjectName.text = exam.subjectFullName
        holder.tvMaxMarks.text = exam.maxMarks.toString()
        holder.tvExamType.text = exam.examTypeName

    }

    override fun getItemCount(): Int {
        return mUpcomingExamsList.size
    }

    /**
     * Keeps the passed list object itself, not a copy, so a later updateList also appends into the
     * caller's list.
     */
    fun setExamsList(examsTypesList: ArrayList<Exam>) {
        this.mUpcomingExamsList = examsTypesList
        notifyDataSetChanged()
    }

    fun updateList(examsTypesList: ArrayList<Exam>) {
        this.mUpcomingExamsList.addAll(examsTypesList)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvTiming: TextView = v.findViewById(R.id.tvDate)
        var tvDay: TextView = v.findViewById(R.id.tvDay)
        var tvMonth: TextView = v.findViewById(R.id.tvMonth)
        var tvSubjectName: TextView = v.findViewById(R.id.tvSubjectName)
        var tvSemesterName: TextView = v.findViewById(R.id.tvSemesterName)
        var tvMaxMarks: TextView = v.findViewById(R.id.tvMaxMarks)
        var tvExamType: TextView = v.findViewById(R.id.tvExamType)
    }

}
