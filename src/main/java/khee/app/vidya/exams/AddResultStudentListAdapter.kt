/*
 * Lists the students of an exam so marks can be entered, and collects the entered marks in
 * mResultList, which callers read through resultList. updateStudentList supplies the students and
 * the subject's maximum marks. Each bind restores a row's state from mResultList, matched by
 * studentId. The absent checkbox and the marks field both write through createStudentList, which
 * keeps at most one entry per student. An absent student is stored with -1 marks, and their marks
 * field is hidden.
 */
package khee.app.vidya.exams

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.view.CircleImageView

import khee.app.vidya.R
import khee.app.vidya.exams.api.GetStudentToAddExamResult
import khee.app.vidya.exams.api.SaveExamResult
import khee.app.vidya.uiutils.ImageLoader

class AddResultStudentListAdapter(private val mContext: Context) :
    RecyclerView.Adapter<AddResultStudentListAdapter.MyViewHolder>() {
    private var mResultList = ArrayList<SaveExamResult.StudentResult>()
    private var maxMarksSubject = 0
    private var mStudentList = ArrayList<GetStudentToAddExamResult.Student>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_add_result_student_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val student = mStudentList[position]
        // result is null when the student has no entry yet. isAbsent compares the string form of
        // result, so -1 gives "-1" and true, while null gives "null" and false.
        val result = mResultList.firstOrNull { it.studentId == student.studentId }?.marksObtained
        val isAbsent = result.toString() == "-1"

        holder.imgProfilePic.setBorderWidth(3)
        ImageLoader.loadAccountImage(student.profilePic,holder.imgProfilePic)

        holder.tvStudenttName.text = "${student.firstName} ${student.lastName}"
        holder.tvRollNo.text = "Roll No : ${student.rollNo}"
        holder.tvMaxMarks.text = "/ $maxMarksSubject"
        holder.cbAbsent.isChecked = isAbsent
        if(result != null) {
            holder.etAddMarks.setText(if(isAbsent) "-1" else result.toString())
        } else {
            holder.etAddMarks.setText("")
        }

        // The field's visibility follows the checkbox state that was just restored, so an absent
        // student's marks field is hidden.
        holder.etAddMarks.visibility = if(holder.cbAbsent.isChecked) View.GONE else View.VISIBLE

        // Checking the box stores -1. Unchecking it stores 0, so a student unmarked as absent
        // starts at 0 marks. The redraw is posted so that it runs after the click callback
        // returns, and every row then rebinds with the new visibility.
        holder.cbAbsent.setOnCheckedChangeListener { buttonView, isChecked ->
            createStudentList(if(isChecked) "-1" else "0", student.studentId)
            buttonView.post {
                notifyDataSetChanged()
            }
        }

        holder.etAddMarks.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit replaces the student's entry. Clearing the field removes the entry
            // altogether.
            override fun afterTextChanged(marks: Editable?) {
                createStudentList(marks.toString(), student.studentId)
            }
        })

    }

    /**
     * Returns the live list, so it reflects edits made after it is read.
     */
    val resultList get() = mResultList

    /**
     * Removing before adding keeps one entry per studentId. Empty text leaves the student with no
     * entry, and text that is not an integer makes toInt throw.
     */
    private fun createStudentList(marksObtained : String, studentId: Int) {
        mResultList.removeIf { it.studentId  ==  studentId}
        if(marksObtained.isNotEmpty()) {
            mResultList.add(SaveExamResult.StudentResult(
                studentId = studentId,
                marksObtained = marksObtained.toInt()))
        }
    }


    /**
     * mResultList is not cleared here, so entries for students from an earlier list remain in
     * resultList.
     */
    fun updateStudentList(studentList : ArrayList<GetStudentToAddExamResult.Student>, maxMarks : Int) {
        this.mStudentList = studentList
        maxMarksSubject = maxMarks
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mStudentList.size
    }

    /**
     * Every position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        internal var etAddMarks: EditText = v.findViewById(R.id.etAddMarks)
        internal var rlStudentItem: RelativeLayout = v.findViewById(R.id.itemStudent)
        internal var tvStudenttName: TextView = v.findViewById(R.id.tvStudenttName)
        internal var tvRollNo: TextView = v.findViewById(R.id.tvRollNo)
        internal var imgProfilePic: CircleImageView = v.findViewById(R.id.img_user)
        internal var tvMaxMarks: TextView = v.findViewById(R.id.tvMaxMarks)
        internal var cbAbsent: CheckBox = v.findViewById(R.id.cbAbsent)
    }

}
