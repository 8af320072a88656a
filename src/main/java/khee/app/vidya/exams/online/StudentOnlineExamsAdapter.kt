/*
 * Binds a list of Exam records to rows showing subject, pass marks, obtained and maximum marks, a
 * time range, the exam type and a status label, and opens a screen when a row is tapped.
 * onCreateViewHolder inflates the row, and MyViewHolder looks up its views once; onBindViewHolder
 * fills them from examsList at the given position. A status of "conducted" leads to
 * OnlineExamResultsActivity, and any other value, including null, leads to OnlineExamActivity.
 */
package khee.app.vidya.exams.online

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.exams.api.Exam
import khee.app.vidya.uiutils.green
import khee.app.vidya.uiutils.red
import khee.app.vidya.utils.Utils

class StudentOnlineExamsAdapter(var mContext: Context, val examsList: ArrayList<Exam>)
    : RecyclerView.Adapter<StudentOnlineExamsAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentOnlineExamsAdapter.MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_student_exam_item, parent, false)
        mContext = parent.context
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(h: MyViewHolder, position: Int) {
        val exam: Exam = examsList[position]

        h.tvSubject.text = exam.subjectFullName

        h.tvPassMarks.text  = "Pass marks : ${exam.passMarks}"
        // A null score shows as "??".
        h.tvObtainedMarks.text  = exam.marksObtained?.toString() ?: "??"

        // The start uses the date-and-time formatter and the end uses the time-only formatter,
        // giving one range on a single line.
        h.tvStartTime.text = "${Utils.convertDateFormatIn12HourFormat(exam.startTime)} - ${Utils.convertTimeIn12HourFormat(exam.endTime)}"
        h.tvMaxMarks.text = exam.maxMarks.toString()

        h.tvExamType.text = exam.examTypeName

        exam.status?.also {
            // Underscores become spaces, so a status "a_b" displays as "a b".
            h.tvPass.text = it.replace("_", " ")
            // Only the exact lowercase "conducted" gets green; every other status gets red.
            if(it == "conducted") {
                h.tvPass.green()
            } else {
                h.tvPass.red()
            }
        }

        // Set on every bind, replacing the listener from the row's earlier exam, so a tap always
        // acts on the exam bound now.
        h.rlCircularItem?.setOnClickListener {
            if (exam.status == "conducted") {
                OnlineExamResultsActivity.start(it.context, exam)
            } else {
                OnlineExamActivity.start(it.context, exam)
            }
        }

    }

    /**
     * Read from examsList on each call, so the count follows the list's current size.
     */
    override fun getItemCount(): Int {
        return examsList.size
    }

    /**
     * Views are looked up once per holder here instead of on every bind.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvSubject: TextView
        var tvObtainedMarks: TextView
        var tvPassMarks: TextView
        var tvStartTime: TextView
        var tvMaxMarks: TextView
        var tvExamType: TextView
        var tvPass: TextView

        var rlCircularItem: LinearLayout

        init {
            tvSubject = v.findViewById(apps.khee.vidya.R.id.tvSubjectName)

            tvObtainedMarks = v.findViewById(R.id.tvObtainedMarks)
            tvPassMarks = v.findViewById(R.id.tvPassMarks)

            tvStartTime = v.findViewById(R.id.tvStartTime)
            tvMaxMarks = v.findViewById(apps.khee.vidya.R.id.tvMaxMarks)

            tvExamType = v.findViewById(R.id.tvExamType)
            tvPass = v.findViewById(R.id.tvPass)

            rlCircularItem = v.findViewById(apps.khee.vidya.R.id.rlCircularItem)
        }
    }
}
