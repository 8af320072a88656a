/*
 * Shows staff accounts in a scrolling list where each row is an InboxListItem with the person's
 * full name, role and profile picture. Tapping a row hands that account to the StaffSelected
 * callback given at construction. The adapter holds the list itself: updateList adds to it and
 * updateAutoSuggestionList replaces it.
 */
package khee.app.vidya.user.staff

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.view.InboxListItem

import khee.app.vidya.user.staff.api.StaffAccount

class StaffListAdapter(
    private val mContext: Context,
    private val mStaffSelected: StaffSelected) :
    RecyclerView.Adapter<StaffListAdapter.MyViewHolder>() {

    /**
     * Backing list that onBindViewHolder reads by position. Only the two update methods change it,
     * and both redraw every row afterwards.
     */
    private val mStaffList = ArrayList<StaffAccount>()

    interface StaffSelected {
        fun onStaffSelected(mStaffAccount: StaffAccount)
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var staffItem: InboxListItem = v as InboxListItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The row view is built in code here, which is why MyViewHolder can cast its view to
        // InboxListItem.
        return MyViewHolder(InboxListItem(parent.context))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mStaffAccount = mStaffList[position]
        // The full name is the first and last name joined by one space, so 'A' and 'B' give 'A B'.
        holder.staffItem.setTitle(mStaffAccount.firstName +' '+mStaffAccount.lastName)
        holder.staffItem.setSubtitle(mStaffAccount.role)
        holder.staffItem.loadImageUrl(mStaffAccount.profilePic)

        // The listener captures the account bound at this position, so a recycled holder gets a
        // fresh listener on each bind.
        holder.staffItem.setOnClickListener {
            mStaffSelected.onStaffSelected(mStaffAccount)
        }
    }

    override fun getItemCount() = mStaffList.size

    fun updateList(staffAccountList: List<StaffAccount>) {
        // Appends without clearing, so passing the same list twice shows each account twice.
        mStaffList.addAll(staffAccountList)
        notifyDataSetChanged()
    }

    fun updateAutoSuggestionList(staffAccountList: List<StaffAccount>) {
        mStaffList.clear()
        mStaffList.addAll(staffAccountList)
        notifyDataSetChanged()
    }
}
