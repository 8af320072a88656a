/*
 * Shows semester sections as single-text rows and passes the tapped section to the listener given
 * to the constructor. Each view holder registers itself as the click handler for its whole row. On
 * a click it looks up the section at the holder's current adapter position in mDataset, the same
 * list that onBindViewHolder and getItemCount read. Because of this, the list must not change
 * without the adapter being told.
 */
package khee.app.vidya.exams

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import khee.app.vidya.R
import khee.app.vidya.exams.api.GetSemesterSections.SemesterSection

class CustomDialogExamAdapter(
    private val mDataset: ArrayList<SemesterSection>,
    internal var recyclerViewItemClickListener: RecyclerViewItemClickListener
) : RecyclerView.Adapter<CustomDialogExamAdapter.SemesterViewHolder>() {

    /**
     * Clickable elements on the View Holder Class
     */
    inner class SemesterViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        lateinit var mTextView: TextView

        init {
            mTextView = v.findViewById(R.id.textView)
            // One listener object per row, and it covers the whole inflated view, not just the
            // text.
            v.setOnClickListener(this)
        }

        /**
         * On Click of the complete view
         */
        override fun onClick(v: View) {
            // adapterPosition reflects the row's current place, so a recycled holder reports the
            // section it shows now, not the one it was created for.
            recyclerViewItemClickListener.clickOnItem(mDataset[this.adapterPosition])
        }
    }

    /**
     * What happens on click of the item
     */
    interface RecyclerViewItemClickListener {
        fun clickOnItem(data: SemesterSection)
    }

    /**
     * Use LayoutInflater to load the layout for RecyclerView items and
     * return a ViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SemesterViewHolder {
        return SemesterViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_semester, parent, false
            )
        )
    }

    override fun onBindViewHolder(
        semesterViewHolder: SemesterViewHolder,
        position: Int
    ) {
        semesterViewHolder.mTextView.text = mDataset[position].semisterName
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }
}
