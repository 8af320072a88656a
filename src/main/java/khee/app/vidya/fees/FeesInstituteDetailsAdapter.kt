/*
 * Lists institutes from FeesList entries, with the full name as the title and the short name as
 * the subtitle. It works the same way as FeesHistoryInstituteDetailsAdapter, but it reports clicks
 * to a FirstPageListener. updateList supplies both the rows and the listener, and tapping a row
 * forwards that institute's financialYearList.
 */
package khee.app.vidya.fees

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.view.ListItem

import khee.app.vidya.R
import khee.app.vidya.fees.api.FeesList
import khee.app.vidya.publicmodule.fragments.RecommendedFragment

class FeesInstituteDetailsAdapter(private var mContext: Context) : RecyclerView.Adapter<FeesInstituteDetailsAdapter.MyViewHolder>() {
    private var mFeesDetailsList: ArrayList<FeesList> = ArrayList()
    private var mFragment: RecommendedFragment? = null
    /**
     * Set in updateList before any row can exist, so the click handler below never finds it
     * uninitialised.
     */
    private lateinit var firstPageFragmentListener: FeesPagerAdapter.FirstPageListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_fees_institute_details, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Read at bind time, so each click forwards the year list of the entry bound to that
        // holder.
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
     * Adds to the current entries rather than replacing them, and notifyDataSetChanged rebinds
     * every row so each click handler picks up the latest listener.
     */
    fun updateList(feesDetailsList: List<FeesList>, firstPageFragmentListener: FeesPagerAdapter.FirstPageListener) {
        mFeesDetailsList.addAll(feesDetailsList)
        this.firstPageFragmentListener = firstPageFragmentListener
        notifyDataSetChanged()
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvInstituteName: ListItem = v.findViewById(R.id.tvInstituteName)


    }
}
