/*
 * Lists institutes from the fees-history data, one ListItem per entry, with the full name as the
 * title and the short name as the subtitle. updateList appends entries and also stores the
 * SecondPageListener. Tapping a row sends that institute's financialYearList to the listener. Rows
 * exist only after updateList has run, so the lateinit listener is always set before a click can
 * reach it.
 */
package khee.app.vidya.fees

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.view.ListItem

import khee.app.vidya.R
import khee.app.vidya.fees.api.HistoryList
import khee.app.vidya.publicmodule.fragments.RecommendedFragment

class FeesHistoryInstituteDetailsAdapter(private var mContext: Context) : RecyclerView.Adapter<FeesHistoryInstituteDetailsAdapter.MyViewHolder>() {
    private var mFeesDetailsList: ArrayList<HistoryList> = ArrayList()
    private var mFragment: RecommendedFragment? = null
    private var lastPaginationPosition = -1
    private var mPaginationBuffer = 6
    val mIconArray = intArrayOf(
        R.drawable.ic_fees_admission,
        R.drawable.ic_fees_building,
        R.drawable.ic_fees_exams,
        R.drawable.ic_fees_library,
        R.drawable.ic_fees_sports,
        R.drawable.ic_fees_transport,
        R.drawable.ic_fees_tuition,
        R.drawable.ic_fees_rupee)
    /**
     * Assigned only in updateList, in the same call that adds the rows whose clicks use it.
     */
    private lateinit var firstPageFragmentListener: FeesPagerAdapter.SecondPageListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_fees_institute_details, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Captured per bind, so the click handler sends the year list of the institute this row
        // shows now, even after the holder is recycled and rebound.
        val feesDetails = mFeesDetailsList[position]
        holder.tvInstituteName.setTitle(feesDetails.instituteFullName)
        holder.tvInstituteName.setSubtitle(feesDetails.instituteShortName)
        holder.tvInstituteName.setOnClickListener {
            firstPageFragmentListener.onSwitchToNextFragment(feesDetails.financialYearList)
        }
    }

     fun setFrangmentInstance(fragment: RecommendedFragment) {
        mFragment = fragment
    }

    override fun getItemCount(): Int {
        return mFeesDetailsList.size
    }

    /**
     * Appends, so earlier entries stay; the listener from the latest call replaces any earlier one
     * for every row, including rows added before.
     */
    fun updateList(feesHistoryList: List<HistoryList>, firstPageFragmentListener: FeesPagerAdapter.SecondPageListener) {
        mFeesDetailsList.addAll(feesHistoryList)
        this.firstPageFragmentListener = firstPageFragmentListener
        notifyDataSetChanged()
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvInstituteName: ListItem = v.findViewById(R.id.tvInstituteName)


    }
}
