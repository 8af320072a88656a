/*
 * Shows one row per upcoming exam and lets the user open AddResultActivity for that exam. Each row
 * shows the exam's time range, day, month and year, semester, subject, maximum marks and exam
 * type. Tapping the row's add-result button sends the whole Exam under the extra key "EXAM_ITEM".
 * setExamsList replaces the backing list, and updateList appends to it; both redraw every row.
 */
package khee.app.vidya.exams

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.exams.api.Exam
import khee.app.vidya.utils.Utils

class AddResultListAdapter(var mContext: Context) :
    RecyclerView.Adapter<AddResultListAdapter.MyViewHolder>() {

    private var mUpcomingExamsList = ArrayList<Exam>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_staff_exam_addresult_view, parent, false)
        // mContext is replaced with the RecyclerView's context here. As a result, the click
        // handler below starts the activity from that context rather than the one passed to the
        // constructor.
        mContext = parent.context
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val exam = mUpcomingExamsList[position]
        // The start and end times are each converted by Utils. For example, a 9:00 to 11:00 exam
        // shows as its two 12-hour strings joined by " - ". Day and month come only from
        // startTime.
        holder.tvTimings.text = Utils.convertTimeIn12HourFormat(exam.startTime) + " - " + Utils.convertTimeIn12HourFormat(exam.endTime)
        holder.tvDay.text = Utils.getDate(exam.startTime)
        holder.tvMonth.text = Utils.getMonthAndYear(exam.startTime)
        holder.tvSemesterName.text = exam.semesterSectionName
        holder.tvSubjectName.text = exam.subjectFullName
        holder.tvMaxMarks.text = exam.maxMarks.toString()
        holder.tvExamType.text = exam.examTypeName

        holder.btnAddResult.setOnClickListener {
            val intent = Intent(mContext,AddResultActivity::class.java)
            intent.putExtra("EXAM_ITEM",exam)
            mContext.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        return mUpcomingExamsList.size
    }

    fun setExamsList(examsTypesList: ArrayList<Exam>) {
        // The adapter stores the caller's list reference rather than a copy. Later updateList
        // calls append into that same list object, so the caller sees the added items.
        mUpcomingExamsList = examsTypesList
        notifyDataSetChanged()
    }

    fun updateList(examsTypesList: ArrayList<Exam>) {
        // Items are appended without checking for duplicates, so passing the same exams twice
        // shows them twice.
        mUpcomingExamsList.addAll(examsTypesList)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTimings: TextView = v.findViewById(R.id.tvDate)
        val tvDay: TextView = v.findViewById(R.id.tvDay)
        val tvMonth: TextView = v.findViewById(R.id.tvMonth)

        val tvSubjectName: TextView = v.findViewById(R.id.tvSubjectName)
        val tvSemesterName: TextView = v.findViewById(R.id.tvSemesterName)
        val tvMaxMarks: TextView = v.findViewById(R.id.tvMaxMarks)
        val tvExamType: TextView = v.findViewById(R.id.tvExamType)

        val btnAddResult: TextView = v.findViewById(R.id.btnAddResult)


    }

}
