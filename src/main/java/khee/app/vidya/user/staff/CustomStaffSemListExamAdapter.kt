/*
 * Lists semester sections for exam setup and opens exam creation for the tapped one. Each row
 * shows semester, branch, course and regulation, and a click passes the whole SemSection to
 * CreateExamActivity. Rows accumulate through updateList, and the list stays open after launching.
 */
package khee.app.vidya.user.staff

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable
import java.util.ArrayList

import khee.app.vidya.R
import khee.app.vidya.exams.CreateExamActivity
import khee.app.vidya.user.student.api.SemSection

class CustomStaffSemListExamAdapter(private val mContext: Context) : RecyclerView.Adapter<CustomStaffSemListExamAdapter.MyViewHolder>() {
    private var mSectionList: ArrayList<SemSection> = ArrayList()

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val semSection: SemSection
        // A null entry returns before any text or listener is set, so the recycled row keeps
        // whatever it showed before.
        semSection = mSectionList[position] ?: return

        if (semSection != null) {
            holder.tvSemesterName.setText(semSection.semistersName)
            holder.tvBranchName.setText(semSection.branchFullName)
            holder.tvCourseName.setText(semSection.courseFullName)
            holder.tvRegulation.setText(semSection.regulation)

        }

        holder.itemSemester.setOnClickListener { v ->
            var intent: Intent? = null
            intent = Intent(mContext, CreateExamActivity::class.java)
            // The full section object travels as the SEMESTER_ITEM extra; the cast throws
            // ClassCastException if SemSection is not Serializable.
            intent.putExtra("SEMESTER_ITEM",semSection as Serializable)

            mContext.startActivity(intent)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_staff_sem_exam_item, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Appends to the current rows; nothing is cleared, so repeated calls with the same sections
     * produce duplicates.
     */
    fun updateList(staffSem: List<SemSection>) {
        mSectionList.addAll(staffSem)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mSectionList.size
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var  tvSemesterName = v.findViewById<TextView>(R.id.tvSemesterName)
        /**
         * The whole row container is the click target, not the individual text views.
         */
        var itemSemester=v.findViewById<LinearLayout>(R.id.llItemSemester)
        var tvRegulation = v.findViewById<TextView>(R.id.tvRegulation)
        var tvBranchName = v.findViewById<TextView>(R.id.tvBranchName)
        var tvCourseName = v.findViewById<TextView>(R.id.tvCourseName)
    }
}
