/*
 * Shows a staff member's classes, one row each with the class name as title and the subject as
 * subtitle. Tapping a row acts on that row's item according to mRequestFrom. The four known values
 * each open a different activity, passing the item under the "Details" extra. Any other value
 * hands the item back to the hosting context through NewTaskCompleteListener. The list starts
 * empty, and updateList must be called to fill it.
 */
package khee.app.vidya.homework

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.view.ListItem

import java.io.Serializable

import khee.app.vidya.homework.api.StaffClassesWithSubjects
import khee.app.vidya.network.NewTaskCompleteListener

/**
 * mRequestFrom is fixed for the adapter's life; leaving it null, or passing any unmatched string,
 * sends every tap to the listener branch.
 */
class StaffViewClassHomeWorkListAdapter(
        private val mContext: Context,
        private val mRequestFrom: String? = null
) : RecyclerView.Adapter<StaffViewClassHomeWorkListAdapter.MyViewHolder>() {

    /**
     * The adapter owns this list; updateList copies elements into it, so later changes to the
     * caller's list are not shown until updateList runs again.
     */
    private var mMyActiveClassesWithSubjects: ArrayList<StaffClassesWithSubjects> = ArrayList()
    private var listener: NewTaskCompleteListener? = null

    init {
        // The listener is set only when the host context implements NewTaskCompleteListener;
        // otherwise taps in the fallback branch do nothing because of the safe call.
        if (mContext is NewTaskCompleteListener) listener = mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ListItem(parent.context))
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * This cast holds because onCreateViewHolder always builds a ListItem.
         */
        val view: ListItem = v as ListItem
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mMyActiveClassesWithSub = mMyActiveClassesWithSubjects[position]
        holder.view.setTitle(mMyActiveClassesWithSub.className)
        holder.view.setSubtitle(mMyActiveClassesWithSub.subjectName)
        // The click lambda captures the item bound at this position, and a later rebind replaces
        // it.
        holder.view.setOnClickListener {

            when (mRequestFrom) {
                "ADD_HOMEWORK" -> {
                    // Every branch casts the item to Serializable at tap time, so the item type
                    // must implement it or the cast throws ClassCastException.
                    mContext.startActivity(
                            Intent(mContext, StaffCreateNewHomeActivity::class.java).putExtra(
                                    "Details",
                                    mMyActiveClassesWithSub as Serializable
                            )
                    )
                }
                "VIEW_BY_CLASS" -> {
                    mContext.startActivity(
                            Intent(mContext, HomeWorkReportBySemSecIDActivity::class.java).putExtra(
                                    "Details",
                                    mMyActiveClassesWithSub as Serializable
                            )
                    )
                }
                "COMPLETE_HOMEWORK" -> {
                    mContext.startActivity(
                            Intent(
                                    mContext,
                                    StaffViewCompletedActivity::class.java
                            ).putExtra(
                                    "Details",
                                    mMyActiveClassesWithSub as Serializable
                            )
                    )
                }
                "PENDING_HOMEWORK" -> {
                    mContext.startActivity(
                            Intent(
                                    mContext,
                                    StaffViewPendingActivity::class.java
                            ).putExtra(
                                    "Details",
                                    mMyActiveClassesWithSub as Serializable
                            )
                    )
                }
                // No known request source: hand the selected class back to the hosting listener
                else -> listener?.onTaskCompleted(
                        Intent().putExtra(
                                "selected_class",
                                mMyActiveClassesWithSub as Serializable
                        ),
                        null,
                        0,
                        null,
                        -1
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return mMyActiveClassesWithSubjects.size
    }

    /**
     * Passing an empty list clears every row.
     */
    fun updateList(mStaffClasse: ArrayList<StaffClassesWithSubjects>) {
        mMyActiveClassesWithSubjects.clear()
        mMyActiveClassesWithSubjects.addAll(mStaffClasse)
        // Every visible row is rebound, since no per-item change is reported.
        notifyDataSetChanged()
    }
}
