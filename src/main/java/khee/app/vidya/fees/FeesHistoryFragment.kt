/*
 * Turns the financial-year list passed in through the arguments into display headings and shows
 * them in a single RecyclerView through FeesHistoryAdapter. newInstance stores the list as a
 * parcelable argument, and onCreate reads it back and calls setData. setData builds mainArrayList
 * once, before onViewCreated hands that list to the adapter. A status text shows a no-results
 * message when no heading was added. backPressed sends the original list back through the listener
 * given to the constructor.
 */
package khee.app.vidya.fees

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.fees.api.FinancialHistoryYearList
import khee.app.vidya.fees.api.MainHistoryHeadingData
import khee.app.vidya.fees.api.SubHistoryHeadingData
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.Utils

class FeesHistoryFragment(secondPageListener: FeesPagerAdapter.SecondPageListener) :
    Fragment() {

    private var activityTaskCompleteListener: NewTaskCompleteListener? = null
    private var mContext: Context? = null
    private var mFeesDetailsList: ArrayList<FinancialHistoryYearList>? = null
    /**
     * Holds the constructor argument; in this code, backPressed is the only place that calls it.
     */
    private var firstPageListener = secondPageListener
    /**
     * Filled by setData during onCreate and given to the adapter in onViewCreated, so the headings
     * are complete before the list view first binds.
     */
    private var mainArrayList: ArrayList<MainHistoryHeadingData> =
        ArrayList()

    companion object {

        private val ARG_PARAM1 = "param1"
        fun newInstance(
            param: ArrayList<FinancialHistoryYearList>,
            secondPageListener: FeesPagerAdapter.SecondPageListener
        ): FeesHistoryFragment {
            val fragment = FeesHistoryFragment(secondPageListener)
            val args = Bundle()
            args.putParcelableArrayList(ARG_PARAM1, param)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        if (context is NewTaskCompleteListener) {
            activityTaskCompleteListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mFeesDetailsList = arguments?.getParcelableArrayList<FinancialHistoryYearList>(ARG_PARAM1)
        }
        // Must run after the argument is read, because setData indexes into mFeesDetailsList with
        // !!.
        setData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    /**
     * Passes the same year list that came in the arguments to the listener; if no list was read,
     * nothing is sent.
     */
    fun backPressed(){
        mFeesDetailsList?.let {
            firstPageListener.onSwitchToNextFragment(it)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManagerWithSmoothScroller(
            mContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        // mContext!! relies on onAttach having set it, and the fragment lifecycle runs onAttach
        // before onViewCreated.
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter =
            FeesHistoryAdapter(mContext!!)
        val adapter =
            requireView().findViewById<RecyclerView>(R.id.rvList).adapter as FeesHistoryAdapter
        if (mFeesDetailsList != null) {
            adapter.updateList(mainArrayList)
        }

        // Checked after updateList: an empty year list leaves zero rows and shows the message, and
        // otherwise the status text is cleared.
        if (adapter.itemCount == 0) {
            requireView().findViewById<TextView>(R.id.tvStatus).text = "No results found."
        } else {
            requireView().findViewById<TextView>(R.id.tvStatus).text = ""
        }
    }

    fun setData(){
        // For an empty list the range is 0..-1, which has no values, so no heading is built and
        // mainArrayList stays empty.
        for (parentPosition : Int in 0..mFeesDetailsList!!.size-1) {
           val subHeadingList = ArrayList<SubHistoryHeadingData>()
            for (childPosition : Int in 0..mFeesDetailsList!![parentPosition].financialYearFees.size-1) {
                subHeadingList.add(SubHistoryHeadingData(mFeesDetailsList!![parentPosition].financialYearFees[childPosition]))
            }
            // Each heading is the year name followed by its short-form start and end dates in
            // parentheses, so name N with short dates S and E gives "N (S-E)". The year's fee
            // entries, wrapped as SubHistoryHeadingData in their original order, become its
            // children.
            mainArrayList.add(MainHistoryHeadingData(mFeesDetailsList!![parentPosition].financialYearName+" ("+Utils.getFormatedDateInshortform(mFeesDetailsList!![parentPosition].financialYearStartDate)+"-"+Utils.getFormatedDateInshortform(mFeesDetailsList!![parentPosition].financialYearEndDate)+")",subHeadingList))
        }

    }
}
