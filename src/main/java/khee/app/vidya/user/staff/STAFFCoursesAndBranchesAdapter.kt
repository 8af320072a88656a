/*
 * Shows a staff member's courses and branches in one list, where rows flagged as headers display
 * the course short name and all other rows display a branch's full and short names. Every row
 * inflates view_class_item, which holds both a header part and a course part, and binding shows
 * one part and hides the other. updateCourseList replaces the whole list and redraws it. Tapping a
 * branch row opens StaffRegulationsAndSemestersActivity with that Course as the Serializable extra
 * "CourseAndBranch".
 */
package khee.app.vidya.user.staff

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable
import java.util.ArrayList

import khee.app.vidya.R
import khee.app.vidya.user.staff.api.GetCourseAndBranches.Course

class STAFFCoursesAndBranchesAdapter internal constructor(private val mContext: Context) :
    RecyclerView.Adapter<STAFFCoursesAndBranchesAdapter.MyViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until updateCourseList is called.
     */
    private var mCourseList: ArrayList<Course>

    init {
        mCourseList = ArrayList()
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var llHeaderLayout: LinearLayout
        var tvHeader: TextView
        var tvTitle: TextView
        var tvSubtitle: TextView
        var llSectionLayout: LinearLayout
        var rlCourseLayout: RelativeLayout
        var imgStatus: ImageView

        init {
            llHeaderLayout = v.findViewById(R.id.llHeaderLayout)
            tvHeader = v.findViewById(R.id.tvHeader)
            tvTitle = v.findViewById(R.id.tvTitle)
            tvSubtitle = v.findViewById(R.id.tvSubtitle)
            llSectionLayout = v.findViewById(R.id.sectionLayout)
            rlCourseLayout = v.findViewById(R.id.rlCourseLayout)
            imgStatus = v.findViewById(R.id.imgStatus)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): STAFFCoursesAndBranchesAdapter.MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_class_item, parent, false)
        return MyViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: STAFFCoursesAndBranchesAdapter.MyViewHolder, position: Int) {
        val course: Course = mCourseList[position]
        // Both branches set both visibilities because holders are recycled: a row that last showed
        // a header must hide it when reused for a branch, and the reverse.
        if (course.isHeader) {
            holder.rlCourseLayout.setVisibility(View.GONE)
            holder.llHeaderLayout.setVisibility(View.VISIBLE)
            holder.tvHeader.setText(course.courseShortName)
            holder.rlCourseLayout.setClickable(false)
        } else {
            holder.rlCourseLayout.setVisibility(View.VISIBLE)
            holder.llHeaderLayout.setVisibility(View.GONE)
            holder.tvTitle.setText(course.branchFullName)
            holder.tvSubtitle.setText(course.branchShortName)
            holder.rlCourseLayout.setClickable(true)
            // The lambda captures this position's course, and each rebind of a branch row replaces
            // the listener, so a tap opens the course that row currently shows.
            holder.rlCourseLayout.setOnClickListener(View.OnClickListener { v: View ->
                mContext.startActivity(
                    Intent(mContext, StaffRegulationsAndSemestersActivity::class.java).putExtra("CourseAndBranch", course as Serializable)
                )
            })
        }
    }

    fun updateCourseList(courseList: ArrayList<Course>) {
        // The caller's list is kept by reference, so later changes to it appear only after another
        // notify call.
        mCourseList = courseList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCourseList.size
    }
}
