/*
 * Shows one row per attendance entry in a RecyclerView, with the subject, the staff name, a
 * 1-based serial number and a status icon in each row. The list lives inside the adapter and is
 * replaced as a whole through updateList, after which every row is bound again.
 */
package khee.app.vidya.user.student

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.user.student.api.GetStudentAttendance

/**
 * The context is used only to load the tick and cross drawables, so when it is null both icons
 * come out empty.
 */
class StudentAttandanceListAdapter(private val mContext: Context?) :
    RecyclerView.Adapter<StudentAttandanceListAdapter.MyViewHolder>() {
    private var mStudentList: ArrayList<GetStudentAttendance.Attendance> = ArrayList()

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvStudenttName: TextView = v.findViewById(R.id.tvStudenttName)
        var mIndication: ImageView = v.findViewById(R.id.indication)
        var tvid: TextView = v.findViewById(R.id.tvid)
        var tvStaffName: TextView = v.findViewById(R.id.tvStaffName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_student_item, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mStudentList[position]
        holder.tvStudenttName.text = data.subject
        holder.tvStaffName.text = "by " + data.staffName
        // The serial number is the row position plus one, so the first row reads 1.
        holder.tvid.text = (position + 1).toString()
        // Status 2 shows a cross and status 1 a tick; for any other value the icon is cleared.
        if (data.isAbsent == 2) {
            holder.mIndication.setImageDrawable(mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_cross) })
        } else if (data.isAbsent == 1) {
            holder.mIndication.setImageDrawable(mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_tick) })
        } else {
            holder.mIndication.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int {
        return mStudentList.size
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * don't reach the rows until updateList is called again.
     */
    fun updateList(mediaList: List<GetStudentAttendance.Attendance>) {
        mStudentList.clear()
        notifyItemRangeRemoved(0, mStudentList.size)
        mStudentList.addAll(mediaList)
        notifyDataSetChanged()
    }

}
