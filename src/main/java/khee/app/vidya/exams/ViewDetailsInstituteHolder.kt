/*
 * Holds the semester name text, the date text and the clickable row container for
 * SubDetailsInstituteAdapter.
 */
package khee.app.vidya.exams

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R

class ViewDetailsInstituteHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvSemesterName: TextView
    val tvDate: TextView
    val llSemesterItem: RelativeLayout

    init {
        tvSemesterName = view.findViewById(R.id.tvSemesterName)
        tvDate = view.findViewById(R.id.tvDate)
        // The clickable container is looked up by the id rlCourseLayout.
        llSemesterItem = view.findViewById(R.id.rlCourseLayout)
    }
}
