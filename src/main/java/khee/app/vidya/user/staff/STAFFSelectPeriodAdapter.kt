/*
 * Lists the periods of one section for one date, showing a zero-padded period number, the subject,
 * the subject staff name and an attendance status. updatePeriods must supply both the periods and
 * the date, and it filters the list to one period per index before redrawing. Tapping a period
 * that requires attendance either opens a chooser of elective subjects or goes straight to
 * StaffTakeAttendanceActivity. The extras sent come from the tapped period, the chosen elective,
 * the date, mClassName and mSection's semSecID.
 */
package khee.app.vidya.user.staff

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.showToast

import java.util.ArrayList
import java.util.HashMap

import khee.app.vidya.R
import khee.app.vidya.user.staff.api.GetPeriods.ElectiveSubject
import khee.app.vidya.user.staff.api.GetPeriods.Period
import khee.app.vidya.user.staff.api.GetRegulationAndSemesters.Section
import khee.app.vidya.utils.Utils

class STAFFSelectPeriodAdapter internal constructor(
    private val mContext: Context,
    var mSection: Section,
    var mClassName: String
) :
    RecyclerView.Adapter<STAFFSelectPeriodAdapter.MyViewHolder>() {
    private var mPeriodList: ArrayList<Period>
    /**
     * Empty until updatePeriods runs. It is read when a row is tapped, not when the row is bound,
     * so the date sent is the one current at click time.
     */
    private var mDate: String

    init {
        mPeriodList = ArrayList<Period>()
        mDate = ""
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        internal var tvPeriodIndex: TextView
        internal var tvSubjectName: TextView
        internal var tvSubStaffName: TextView
        internal var tvStatus: TextView
        internal var imgStatus: ImageView
        internal var rlPeriodLayout: RelativeLayout

        init {
            tvPeriodIndex = v.findViewById(R.id.tvPeriodIndex)
            tvSubjectName = v.findViewById(R.id.tvSubjectName)
            tvSubStaffName = v.findViewById(R.id.tvSubStaffName)
            tvStatus = v.findViewById(R.id.tvStatus)
            imgStatus = v.findViewById(R.id.imgStatus)
            rlPeriodLayout = v.findViewById(R.id.rlPeriodLayout)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): STAFFSelectPeriodAdapter.MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_period_item, parent, false)
        return MyViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: STAFFSelectPeriodAdapter.MyViewHolder, position: Int) {
        val period: Period = mPeriodList[position]
        // Pads single-digit indexes to two characters: index 7 shows "07", and index 12 shows
        // "12".
        val index: String =
            if (period.index < 10) "0" + period.index else period.index.toString()
        holder.tvPeriodIndex.setText(index)
        holder.tvSubjectName.setText(period.subjectName)
        holder.tvSubStaffName.setText(period.subStaffName)
        val statusImage: Int
        // When takeAttendance is 1, the icon is a green or gray check depending on
        // isAttendanceTaken. Any other value shows the yellow icon and clears tvStatus.
        if (period.takeAttendance == 1) {
            if (period.isAttendanceTaken == 1) {
                val takenBy: String = "Taken by " + period.attendanceTakenBy + ", " + Utils.getFormatedDate(
                    period.attendanceTakenAt
                )
                holder.tvStatus.setText(takenBy)
                statusImage = R.drawable.ic_check_green
            } else {
                holder.tvStatus.setText("Pending")
                statusImage = R.drawable.ic_check_gray
            }
        } else {
            holder.tvStatus.setText("")
            statusImage = R.drawable.ic_circle_error_yellow
        }
        holder.imgStatus.setImageResource(statusImage)
        // Runs after the subject name was set above, so an elective period shows "Elective
        // Subjects" instead of period.subjectName.
        if (period.isElective == 1) {
            holder.tvSubjectName.setText("Elective Subjects")
        }
        // A period not requiring attendance only shows a toast. An elective period with a
        // non-empty elective list asks which subject to use. An elective with an empty list, and
        // any other period, opens the attendance screen with the period's own subject.
        holder.rlPeriodLayout.setOnClickListener { view: View ->
            if (period.takeAttendance != 1) {
                showToast(view.context, "Attendance not required for this period.")
                return@setOnClickListener
            }
            if (period.isElective == 1 && !period.electiveSubjects.isEmpty()) {
                showElectiveSubjectsList(period)
            } else {
                startAttendanceActivity(period)
            }
        }
    }

    private fun showElectiveSubjectsList(period: Period) {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("Choose a Subject")
        val electiveSubjects: List<ElectiveSubject> = period.electiveSubjects
        val list: MutableList<String> = ArrayList()
        // Names are added in the same order as electiveSubjects, so the tapped item index i in the
        // dialog callback picks the matching ElectiveSubject.
        for (electiveSubject in electiveSubjects)
            list.add(electiveSubject.subjectFullName)
        val subjects: Array<String> = list.toTypedArray()
        builder.setItems(subjects) { dialogInterface: DialogInterface?, i: Int ->
            val es: ElectiveSubject = electiveSubjects[i]
            startAttendanceActivity(period, es)
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Builds the intent from the period first. When an elective is chosen, the intent is rebuilt
     * with the same date, class and period extras but with the subject name, subject id, subject
     * staff id and taken-already flag taken from the elective. ATTENDANCE_TAKEN_BY_ID comes from
     * the period in both cases.
     */
    private fun startAttendanceActivity(period: Period, es: ElectiveSubject? = null) {
        var intent: Intent = Intent(mContext, StaffTakeAttendanceActivity::class.java)
            .putExtra("Date", mDate)
            .putExtra("ClassName", mClassName)
            .putExtra("ClassId", mSection.semSecID)
            .putExtra("PERIOD_INDEX", period.index)
            .putExtra("PERIOD_ID", period.id)
            .putExtra("IS_ELECTIVE", period.isElective)
            .putExtra("SUBJECT", period.subjectName)
            .putExtra("SUBJECT_ID", period.subjectId)
            .putExtra("SUBJECT_STAFF_ID", period.subStaffId)
            .putExtra("IS_ATTENDANCE_TAKEN_ALREADY", period.isAttendanceTaken == 1)
            .putExtra("ATTENDANCE_TAKEN_BY_ID", period.attendanceTakenById)
        if (es != null)
            intent = Intent(mContext, StaffTakeAttendanceActivity::class.java)
                .putExtra("Date", mDate)
                .putExtra("ClassName", mClassName)
                .putExtra("ClassId", mSection.semSecID)
                .putExtra("PERIOD_INDEX", period.index)
                .putExtra("PERIOD_ID", period.id)
                .putExtra("IS_ELECTIVE", period.isElective)
                .putExtra("SUBJECT", es.subjectFullName)
                .putExtra("SUBJECT_ID", es.subjectId)
                .putExtra("SUBJECT_STAFF_ID", es.subStaffId)
                .putExtra("IS_ATTENDANCE_TAKEN_ALREADY", es.isAttendanceTaken == 1)
                .putExtra("ATTENDANCE_TAKEN_BY_ID", period.attendanceTakenById)
        mContext.startActivity(intent)
    }

    fun updatePeriods(periodList: ArrayList<Period>, date: String) {
        // The date is set before the redraw so taps on the new rows send it.
        mDate = date
        mPeriodList = removeDuplicates(periodList)
        notifyDataSetChanged()
    }

    // Keeps one period per index, then drops non-elective periods and type-2 periods without a subject name
    private fun removeDuplicates(periodList: ArrayList<Period>): ArrayList<Period> {
        // A later period with the same index overwrites an earlier one: two periods with index 3
        // leave only the last. Row order then follows the HashMap's iteration over its keys, not
        // the order of periodList.
        val map: MutableMap<Int, Period> = HashMap()
        for (period in periodList)
            map[period.index] = period
        val values: MutableCollection<Period> = map.values
        // A period with isElective 1 is always kept. One with isElective 2 is kept only if its
        // subject name is non-null and non-empty. A period with any other isElective value, such
        // as 0, is removed.
        return ArrayList<Period>(
            values
                .filter { period: Period -> (period.isElective == 1) || (period.isElective == 2 && !period.subjectName.isNullOrEmpty()) }
        )
    }

    override fun getItemCount(): Int {
        return mPeriodList.size
    }
}
