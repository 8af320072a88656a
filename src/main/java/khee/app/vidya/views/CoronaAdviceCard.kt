/*
 * Attendance status card: init inflates the attendance layout into this CardView, and
 * setAttendance then sets the status icon, label and leave controls from a staff attendance
 * record. The leave button opens LeaveApplicationActivity, passing the record's attendance date as
 * the LEAVE_DATE extra.
 */
package khee.app.vidya.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView

import khee.app.vidya.R
import khee.app.vidya.leave.LeaveApplicationActivity
import khee.app.vidya.user.staff.api.GetStaffAttendance

import kotlinx.android.synthetic.main.view_attendance_card.view.*

class CoronaAdviceCard : CardView {
    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context) }

    @SuppressLint("WrongViewCast")
    internal fun init(context: Context) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mInflater.inflate(R.layout.view_attendance_card, this)
    }

    fun setAttendance(attendance: GetStaffAttendance.Attendance?) {
        // A null record, or an isAbsent of zero or less, leaves every view as it was; only the
        // click listener below is still attached.
        if (attendance != null && attendance.isAbsent > 0) {
            // Exactly 1 is shown as Present with the leave controls hidden; any larger value, such
            // as 2, is shown as Absent and reveals them.
            if (attendance.isAbsent == 1) {
                imgStatus.setImageResource(R.drawable.ic_circle_success_green)
                tvStatus.text = "Present"
                tvApplyLeave.visibility = View.GONE
                llLeaveLayout.visibility = View.GONE
            } else {
                imgStatus.setImageResource(R.drawable.ic_circle_error_red)
                tvStatus.text = "Absent"
                tvApplyLeave.visibility = View.VISIBLE
                llLeaveLayout.visibility = View.VISIBLE
            }
        }
        // Set on every call, replacing the previous listener; with a null record the LEAVE_DATE
        // extra is null.
        tvApplyLeave.setOnClickListener {
            val intent = Intent(context, LeaveApplicationActivity::class.java)
            intent.putExtra("LEAVE_DATE", attendance?.attendanceDate)
            context.startActivity(intent)
        }
    }
}
