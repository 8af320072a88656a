/*
 * Lists a student's exams. Each row shows subject, exam type, time range, maximum and pass marks,
 * obtained marks, and a Pass/Fail verdict. Data arrives through setExamsList, which replaces the
 * list, or updateList, which appends to it, and both redraw every row. The verdict compares the
 * obtained marks, converted with toInt, against passMarks.
 */
package khee.app.vidya.exams

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import khee.app.vidya.R
import khee.app.vidya.exams.api.Exam
import khee.app.vidya.uiutils.green
import khee.app.vidya.uiutils.red
import khee.app.vidya.utils.Utils

/**
 * Adapter class for showing exams list specific for student
 */
class StudentExamDetailsListAdapter(var mContext: Context) : RecyclerView.Adapter<StudentExamDetailsListAdapter.MyViewHolder>() {
    /**
     * Starts empty, so no rows show until one of the setters is called.
     */
    private var mExamsList = ArrayList<Exam>()

    /**
     * Views of the View Holder Class
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        lateinit var tvSubject: TextView
        lateinit var tvObtainedMarks: TextView
        lateinit var tvPassMarks: TextView
        lateinit var tvPass: TextView
        lateinit var tvStartTime: TextView
        lateinit var tvMaxMarks: TextView
        lateinit var tvExamType: TextView
        init {
            // The subject and maximum-marks ids come from apps.khee.vidya.R, and the other ids
            // come from khee.app.vidya.R.
            tvSubject = v.findViewById(apps.khee.vidya.R.id.tvSubjectName)
            tvObtainedMarks = v.findViewById(R.id.tvObtainedMarks)
            tvPassMarks = v.findViewById(R.id.tvPassMarks)
            tvPass = v.findViewById(R.id.tvPass)
            tvStartTime = v.findViewById(R.id.tvStartTime)
            tvMaxMarks = v.findViewById(apps.khee.vidya.R.id.tvMaxMarks)
            tvExamType = v.findViewById(R.id.tvExamType)
        }

    }

    /**
     * Use LayoutInflater to load the layout for RecyclerView items and
     * return a ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val subjectSpinnerDialogBox = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_student_exam_item, parent, false)
        // The constructor's context is replaced by the parent's context each time a row view is
        // created.
        mContext = parent.context
        return MyViewHolder(subjectSpinnerDialogBox)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val exam = mExamsList[position]
        holder.tvSubject.text = exam.subjectFullName
        // A null mark shows "??" and skips the pass/fail block below, so tvPass is cleared for
        // that row.
        holder.tvObtainedMarks.text = exam.marksObtained?.toString() ?: "??"
        // Shows the start in date-and-12-hour form, then " - ", then the end time in 12-hour form.
        holder.tvStartTime.text = Utils.convertDateFormatIn12HourFormat(exam.startTime) + " - " + Utils.convertTimeIn12HourFormat(exam.endTime)
        holder.tvMaxMarks.text = exam.maxMarks.toString()
        holder.tvPassMarks.text = "Pass marks : "+exam.passMarks
        holder.tvExamType.text = exam.examTypeName
        if (exam.marksObtained != null) {
            // If marksObtained is fractional, toInt drops the fraction. For example, 34.9 against
            // a pass mark of 35 becomes 34 and shows Fail.
            exam.marksObtained?.toInt()?.let {
                if (it >= exam.passMarks) {
                    holder.tvPass.text = "Pass"
                    holder.tvPass.green()
                }
                else {
                    holder.tvPass.text = "Fail"
                    holder.tvPass.red()
                }
            }
        } else {
            holder.tvPass.text = ""
        }
    }

    override fun getItemCount(): Int {
        return mExamsList.size
    }


    /**
     * set data of all exams
     */
    fun setExamsList(examsTypesList: ArrayList<Exam>) {
        // Keeps the caller's list object itself, so later updateList calls append into that same
        // list.
        mExamsList = examsTypesList
        notifyDataSetChanged()
    }

    /**
     * update data of all exams
     */
    fun updateList(examsTypesList: ArrayList<Exam>) {
        // New exams go after the existing rows, and the whole list is redrawn, not just the added
        // range.
        mExamsList.addAll(examsTypesList)
        notifyDataSetChanged()
    }
}
