/*
 * Renders one flat list of Course items in which some entries act as section headers and the rest
 * as clickable branch rows. Each row inflates the same layout, which holds both a header part and
 * a course part. onBindViewHolder shows one part and hides the other according to isHeader.
 * updateCourseList swaps in a whole new list and redraws every row. Taps on branch rows go to the
 * hosting context, which must implement ClickListener.
 */
package khee.app.vidya.videoclasses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import khee.app.vidya.R
import khee.app.vidya.user.staff.api.GetCourseAndBranches.Course

class StaffVideosCoursesAndBranchesAdapter(private val mContext: Context) :
    RecyclerView.Adapter<StaffVideosCoursesAndBranchesAdapter.MyViewHolder>() {
    /**
     * updateCourseList replaces this with the caller's list reference, so edits the caller makes
     * later appear only after a notify call.
     */
    private var mCourseList = ArrayList<Course>()
    /**
     * Set in init by casting mContext; a context that does not implement ClickListener throws
     * ClassCastException when the adapter is constructed.
     */
    private val clickListener: ClickListener

    interface ClickListener {
        fun onClickListener(item: Course)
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_class_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val course = mCourseList[position]
        // Both branches set visibility and clickability because a recycled holder may still carry
        // the other row type's state.
        if (course.isHeader) {
            holder.rlCourseLayout.visibility = View.GONE
            holder.llHeaderLayout.visibility = View.VISIBLE
            holder.tvHeader.text = course.courseShortName
            holder.rlCourseLayout.isClickable = false
        } else {
            holder.rlCourseLayout.visibility = View.VISIBLE
            holder.llHeaderLayout.visibility = View.GONE
            holder.tvTitle.text = course.branchFullName
            holder.tvSubtitle.text = course.branchShortName
            holder.rlCourseLayout.isClickable = true
            // The lambda captures this row's course; rebinding the holder replaces it.
            holder.rlCourseLayout.setOnClickListener { clickListener.onClickListener(course) }
        }
    }

    fun updateCourseList(courseList: ArrayList<Course>) {
        mCourseList = courseList
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Header entries count as rows too.
        return mCourseList.size
    }

    init {
        // The hosting context is expected to implement ClickListener
        clickListener = mContext as ClickListener
    }
}
