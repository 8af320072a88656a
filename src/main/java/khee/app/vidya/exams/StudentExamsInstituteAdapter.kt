/*
 * Lists institutes, each as a titled row holding a nested vertical list of its semester sections.
 * Each bind gives the row's nested RecyclerView a new SubDetailsInstituteAdapter over that
 * institute's data. All rows share one RecycledViewPool, so semester item views scrolled out of
 * one row can be reused by another. Data only enters through updateList, which replaces the whole
 * list and redraws.
 */
package khee.app.vidya.exams

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.view.ListItem

import khee.app.vidya.R
import khee.app.vidya.fees.api.MainHeadingInstitueData

class StudentExamsInstituteAdapter(private var mContext: Context) : RecyclerView.Adapter<StudentExamsInstituteAdapter.MyViewHolder>() {
    /**
     * Owned by the adapter and only changed through updateList, so the caller's list is copied
     * rather than kept.
     */
    private var mainHeadingData: ArrayList<MainHeadingInstitueData>? = ArrayList()
    private val viewPool = RecyclerView.RecycledViewPool()

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvInstituteName: ListItem

        init {
            tvInstituteName = v.findViewById(R.id.tvInstituteName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_student_institute_integerated_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.tag = position
        // A null heading or regulation clears whatever title or subtitle an earlier bind put on
        // this recycled view.
        if (mainHeadingData!![position].mainHeading != null) {
            holder.tvInstituteName.setTitle(mainHeadingData!![position].mainHeading)
        } else {
            holder.tvInstituteName.setTitle("")
        }
        if (mainHeadingData!![position].regulation != null) {
            holder.tvInstituteName.setSubtitle(mainHeadingData!![position].regulation)
        } else {
            holder.tvInstituteName.setSubtitle("")
        }
        // A recycled row keeps its old nested list until the new layout manager and adapter below
        // replace it.
        val rv1 = holder.itemView.findViewById<RecyclerView>(R.id.rvSub)
        val llManager = LinearLayoutManager(rv1.context, RecyclerView.VERTICAL, false)
        rv1.layoutManager = llManager
        val adapter = SubDetailsInstituteAdapter(mainHeadingData!![position])
        rv1.adapter = adapter
        // The shared pool lets nested lists reuse each other's semester item views instead of
        // inflating new ones per row.
        rv1.setRecycledViewPool(viewPool)
    }

    override fun getItemCount(): Int {
        return mainHeadingData!!.size
    }

    /**
     * Clearing before addAll is safe here because the argument is never this adapter's own list.
     * The fragment passes its separate mainArrayList.
     */
    fun updateList(instituteDetailsList: ArrayList<MainHeadingInstitueData>) {
        mainHeadingData!!.clear()
        mainHeadingData!!.addAll(instituteDetailsList)
        notifyDataSetChanged()
    }

}
