/*
 * Shows one InboxListItem row per student so staff can mark attendance with a switch, or only view
 * it with an arrow. The caller loads rows with updateStudentList, which sets each student's
 * checked flag from attendanceStatus. Switch toggles and checkAll then change those flags. Each of
 * these three steps notifies mAttendanceChangeListener so counts can be refreshed. getAbsentCount
 * and getPresetCount read the flags, and getStudentAttendance turns them back into statuses 1 or 2
 * for saving. Tapping a row opens that student's profile.
 */
package khee.app.vidya.user.staff

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.view.InboxListItem
import java.io.Serializable
import khee.app.vidya.R
import khee.app.vidya.api.UserAccount
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.UserProfileActivity
import khee.app.vidya.user.staff.api.GetStudentList
import khee.app.vidya.user.staff.api.SaveStudentAttendance

class STAFFTakeAttendanceAdapter
// Provide a suitable constructor (depends on the kind of dataset)
(private val mContext: Context, private val date: String?, private val isAttendanceTakenAlready: Boolean) : RecyclerView.Adapter<STAFFTakeAttendanceAdapter.MyViewHolder>() {
    var mAttendanceChangeListener: View.OnClickListener? = null
    // Applied to every row through setEnable on bind, and changed only by updateStudentList.
    private var mDisableAll: Boolean = false
    private var mStudentList: ArrayList<GetStudentList.Student> = ArrayList()

    // Provide a reference to the views for each data item// Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val item: InboxListItem = v as InboxListItem

        init {
            // A row gets an arrow when no date is given (null or empty), when attendance was
            // already taken, or when LocalSession.viewAttendance is set. Otherwise it gets a
            // switch. This is decided once per holder, not per bind.
            val isOnlyView = date == null || date.isEmpty()
            if (isOnlyView || isAttendanceTakenAlready || LocalSession.viewAttendance) {
                item.setActionType("arrow")
            } else {
                item.setActionType("switch")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(InboxListItem(parent.context))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val student = mStudentList[position]
        holder.item.setEnable(!mDisableAll)
        holder.item.setChecked(student.isChecked)
        // Replaced on each bind so the switch writes into the student now bound to this row.
        holder.item.getSwitchView().setOnCheckedChangeListener { buttonView, isChecked ->
            student.isChecked = holder.item.getSwitchView().isChecked
            mAttendanceChangeListener?.onClick(holder.item.getSwitchView())
        }
        if (isAttendanceTakenAlready) {
            // Status 2 shows a cross and every other status shows a tick.
            holder.item.setArrowImage(if (student.attendanceStatus == 2) R.drawable.ic_cross else R.drawable.ic_tick)
        }
        holder.item.loadImageUrl(student.profilePic)
        holder.item.setTitle(student.firstName + " " + student.lastName)
        holder.item.setSubtitle(student.rollNo)
        holder.item.setOnClickListener {
            val userAccount = UserAccount()
            userAccount.id = student.studentId
            userAccount.firstName = student.firstName
            userAccount.lastName = student.lastName
            userAccount.gender = student.gender
            userAccount.profilePic = student.profilePic
            userAccount.userAccountType = 1
            // The cast makes Kotlin pick the Serializable overload of putExtra.
            mContext.startActivity(Intent(mContext, UserProfileActivity::class.java).putExtra("USER_ACCOUNT", userAccount as Serializable))
        }
    }

    fun checkAll(isCheckAll: Boolean) {
        for (s in mStudentList) {
            s.isChecked = isCheckAll
        }
        // The listener gets a fresh, detached View here, so listeners must not depend on which
        // view is passed.
        mAttendanceChangeListener?.onClick(View(mContext))
        notifyDataSetChanged()
    }

    fun updateStudentList(studentList: ArrayList<GetStudentList.Student>, disableAll: Boolean) {
        mStudentList = studentList
        mDisableAll = disableAll
        for (s in mStudentList) {
            // Status 1 starts checked (present), while 2 or any other value starts unchecked.
            s.isChecked = s.attendanceStatus == 1
        }
        mAttendanceChangeListener?.onClick(View(mContext))
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position
    }

    override fun getItemCount(): Int {
        return mStudentList.size
    }

    fun getAbsentCount(): Int {
        return mStudentList.count { student -> !student.isChecked }
    }

    fun getPresetCount(): Int {
        // Present is derived, not counted: with 30 students and 4 unchecked, it returns 26.
        return itemCount - getAbsentCount()
    }

    fun setAttendanceChangeListener(attendanceChangeListener: View.OnClickListener) {
        mAttendanceChangeListener = attendanceChangeListener
    }

    fun getStudentAttendance(): ArrayList<SaveStudentAttendance.StudentAttendance> {
        val studentAttendanceList = ArrayList<SaveStudentAttendance.StudentAttendance>()
        for (student in mStudentList) {
            val studentAttendance = SaveStudentAttendance().StudentAttendance()
            studentAttendance.studentId = student.studentId
            // This mirrors updateStudentList, so an untouched student with a status other than 1
            // is saved as 2.
            studentAttendance.attendanceStatus = if (student.isChecked) 1 else 2
            studentAttendanceList.add(studentAttendance)
        }
        return ArrayList(studentAttendanceList)
    }
}
