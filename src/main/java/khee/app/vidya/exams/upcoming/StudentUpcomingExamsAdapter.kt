/*
 * Lists a student's upcoming exams in a RecyclerView using view_student_exam_item rows. Data comes
 * in through setExamsList, which adopts the given list, or updateList, which appends to whatever
 * list is held. Each call redraws all rows. Binding fills in subject, pass marks, obtained marks,
 * time range, max marks and exam type. The pass indicator view is hidden on every row.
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

class StudentUpcomingExamsAdapter(var mContext: Context) : RecyclerView.Adapter<StudentUpcomingExamsAdapter.MyViewHolder>() {
    private var mExamsList: ArrayList<Exam> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val mView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_student_exam_item, parent, false)
        mContext = parent.context
        return MyViewHolder(mView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val itemMenu = mExamsList[position]
        holder.tvSubject.text = itemMenu.subjectFullName
        holder.tvPassMarks.text = "Pass marks : ${itemMenu.passMarks}"
        // A null marksObtained shows "??". A value such as 42 shows "42".
        holder.tvObtainedMarks.text = itemMenu.marksObtained?.toString() ?: "??"
        holder.tvStartTime.text = "${Utils.convertDateFormatIn12HourFormat(itemMenu.startTime)} - ${Utils.convertTimeIn12HourFormat(itemMenu.endTime)}"
        holder.tvMaxMarks.text = itemMenu.maxMarks.toString()
        holder.tvExamType.text = itemMenu.examTypeName
    }

    override fun getItemCount(): Int {
        return mExamsList.size
    }

    /**
     * The given list is held by reference, so any later change the caller makes to it shows up
     * here after the next redraw.
     */
    fun setExamsList(examsTypesList: ArrayList<Exam>) {
        this.mExamsList = examsTypesList
        notifyDataSetChanged()
    }

    fun updateList(examsTypesList: ArrayList<Exam>) {
        // Appends to the held list. After setExamsList this is the caller's own list, so the
        // caller sees the added exams as well.
        this.mExamsList.addAll(examsTypesList)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvSubject: TextView = v.findViewById(R.id.tvSubjectName)
        var tvObtainedMarks: TextView = v.findViewById(R.id.tvObtainedMarks)
        var tvPassMarks: TextView = v.findViewById(R.id.tvPassMarks)
        var tvStartTime: TextView = v.findViewById(R.id.tvStartTime)
        var tvMaxMarks: TextView = v.findViewById(R.id.tvMaxMarks)
        var tvExamType: TextView = v.findViewById(R.id.tvExamType)
        var tvPass: TextView = v.findViewById(R.id.tvPass)

        /**
         * Runs once per holder. onBindViewHolder never touches tvPass, so it stays hidden on
         * recycled rows too.
         */
        init {
            tvPass.visibility = View.GONE
        }
    }

}
