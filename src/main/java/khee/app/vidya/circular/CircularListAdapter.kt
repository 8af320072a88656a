/*
 * Binds a list of Circular objects to rows built from view_circular_item. updateList swaps in a
 * whole new list and redraws. Each row shows the heading, description, split date, creation time,
 * author, attachment count, and a "new" badge when isRead is 2. Tapping a row opens
 * CircularDetailsActivity with that Circular, sets its isRead to 1 in this list and redraws, which
 * hides the badge.
 */
package khee.app.vidya.circular

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.capitalizeFirstLetter

import khee.app.vidya.R
import khee.app.vidya.circular.api.Circular
import khee.app.vidya.utils.Utils

class CircularListAdapter(
    private val mContext: Context,
) : RecyclerView.Adapter<CircularListAdapter.MyViewHolder>() {
    /**
     * This list is the adapter's own. updateList copies entries into it, so later structural
     * changes to the caller's list do not alter the rows.
     */
    private var mCircularList: ArrayList<Circular> = ArrayList()


    /**
     * The views are looked up once per holder and reused each time the holder is bound.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTitle: TextView = v.findViewById(R.id.tvCircularItemName)
        val tvDescription: TextView = v.findViewById(R.id.tvDescription)
        val tvDate: TextView = v.findViewById(R.id.tvDate)
        val tvMonth: TextView = v.findViewById(R.id.tvMonth)
        val tvCreatedDate: TextView = v.findViewById(R.id.tvCreatedDate)
        val tvCreatedBy: TextView = v.findViewById(R.id.tvCreatedBy)
        val tvNew: TextView = v.findViewById(R.id.tvNew)
        val tvAttachmentCount: TextView = v.findViewById(R.id.tvAttachmentCount)
        val rlCircularItem: LinearLayout = v.findViewById(R.id.rlCircularItem)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.view_circular_item,
                parent, false
            )
        return MyViewHolder(
            v
        )
    }


    override fun onBindViewHolder(h: MyViewHolder, position: Int) {
        val circularItem = mCircularList[position]
        h.tvTitle.text =
            circularItem.heading.capitalizeFirstLetter()
        h.tvDescription.text =
            circularItem.description.capitalizeFirstLetter()
        // The day and the month-year labels come from the same createdOn value. The month-year
        // result is converted with toString.
        h.tvDate.text = Utils.getDate(circularItem.createdOn)
        h.tvMonth.text = Utils.getMonthAndYear(
            circularItem.createdOn
        ).toString()
        // The count label is hidden when there are zero attachments. Its text is still set below
        // either way.
        h.tvAttachmentCount.visibility =
            if (circularItem.attachmentsCount != 0) View.VISIBLE else View.GONE
        // Only isRead equal to 2 shows the badge. A value of 1, or any other value, hides it.
        h.tvNew.visibility = if (circularItem.isRead == 2) View.VISIBLE else View.GONE
        h.tvAttachmentCount.text =
            """${circularItem.attachmentsCount} attachment's"""
        h.tvCreatedDate.text =
            Utils.convertDateFormatIn12HourFormat(
                circularItem.createdOn
            )
        h.tvCreatedBy.setText(circularItem.createdBy)
        // The listener is set again on every bind, so it always captures the item currently shown
        // in this holder.
        h.rlCircularItem.setOnClickListener {
            val intent =
                Intent(
                    mContext, CircularDetailsActivity::class.java
                )
            intent.putExtra(
                CircularDetailsActivity.CIRCULAR_ITEM, circularItem
            )
            mContext.startActivity(intent)
            // The read flag is changed on this adapter's object after the activity starts.
            // notifyDataSetChanged then rebinds every row so the badge disappears.
            circularItem.isRead = 1
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mCircularList.size
    }

    /**
     * Clearing before adding replaces the rows instead of appending to them, and a single full
     * refresh redraws everything.
     */
    fun updateList(circularList: ArrayList<Circular>) {
        mCircularList.clear()
        mCircularList.addAll(circularList)
        notifyDataSetChanged()
    }

}
