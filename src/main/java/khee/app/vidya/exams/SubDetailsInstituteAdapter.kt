/*
 * Lists the semester sections of one institute, each with its name and a formatted start–end date
 * range. Tapping a row opens StudentExamsFragment as a dialog for that section, with an empty exam
 * type. The dialog is tagged with the semester name.
 */
package khee.app.vidya.exams

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.fees.api.MainHeadingInstitueData
import khee.app.vidya.utils.Utils

class SubDetailsInstituteAdapter(val subHeadingData: MainHeadingInstitueData) : RecyclerView.Adapter<ViewDetailsInstituteHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDetailsInstituteHolder {
        return ViewDetailsInstituteHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_semester_details_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewDetailsInstituteHolder, position: Int) {
        // A null section entry or heading throws here.
        val semister = subHeadingData.subData!![position]!!.subHeading
        holder.tvSemesterName.text = semister!!.semisterName
        // Example: start and end dates become "<formatted start> - <formatted end>", each passed
        // through Utils.getFormatedDate.
        holder.tvDate.text = Utils.getFormatedDate(semister.semisterStartDate) + " - " + Utils.getFormatedDate(semister.semisterEndDate)
        holder.llSemesterItem.setOnClickListener {
            // This cast requires the row's context to be a FragmentActivity, since its support
            // fragment manager hosts the dialog.
            val ft = (holder.tvDate.context as FragmentActivity).supportFragmentManager
            StudentExamsFragment.newInstance("", subHeadingData.subData!![position]).show(ft, semister.semisterName)
        }
    }

    override fun getItemCount(): Int {
        return subHeadingData.subData!!.size
    }
}
