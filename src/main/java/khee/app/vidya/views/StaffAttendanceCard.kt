/*
 * Shows one day's attendance on a card inflated from view_attendance_card and offers an
 * apply-leave action. Tapping that action opens LeaveApplicationActivity with the attendance date
 * under LEAVE_DATE.
 */
package khee.app.vidya.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import khee.app.vidya.R
import khee.app.vidya.leave.LeaveApplicationActivity
import khee.app.vidya.user.staff.api.GetStaffAttendance

class StaffAttendanceCard : CardView {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Called by every constructor; inflates the card layout with this card as the root.
     */
    internal fun init(context: Context) {

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.view_attendance_card, this)
    }

    /**
     * An isAbsent value of 1 shows Present and hides the leave controls. Any other positive
     * value shows Absent with them visible. A null attendance or a value of 0 or less leaves the
     * views as inflated.
     */
    fun setAttendance(attendance: GetStaffAttendance.Attendance?) {

        if (attendance != null && attendance.isAbsent > 0) {

            if (attendance.isAbsent == 1) {

                findViewById<ImageView>(R.id.imgStatus).setImageResource(R.drawable.ic_circle_success_green)
                findViewById<TextView>(R.id.tvStatus).text = "Present"
                findViewById<TextView>(R.id.tvApplyLeave).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llLeaveLayout).visibility = View.GONE

            } else {

                findViewById<ImageView>(R.id.imgStatus).setImageResource(R.drawable.ic_circle_error_red)
                findViewById<TextView>(R.id.tvStatus).text = "Absent"
                findViewById<TextView>(R.id.tvApplyLeave).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llLeaveLayout).visibility = View.VISIBLE
            }
        }

        // Attached on every call, whatever the status branch, so the listener exists even when the
        // Present branch has hidden tvApplyLeave.
        findViewById<TextView>(R.id.tvApplyLeave).setOnClickListener {

            val intent = Intent(context, LeaveApplicationActivity::class.java)
            // With a null attendance the LEAVE_DATE extra is null; otherwise it carries
            // attendanceDate as given.
            intent.putExtra("LEAVE_DATE", attendance?.attendanceDate)

            context.startActivity(intent)
        }
    }
}
