/*
 * Shows fee details grouped by financial year. newInstance stores the FinancialYearList items in
 * the arguments. onCreate reads them back and calls setData, which builds mainArrayList with one
 * heading per year and one SubHeadingData per fee. onViewCreated hands mainArrayList to a new
 * FeesDetailsAdapter and shows "No results found." when the list ends up empty. backPressed passes
 * the original list back through firstPageListener.
 */
package khee.app.vidya.fees

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.fees.api.FinancialYearList
import khee.app.vidya.fees.api.MainHeadingData
import khee.app.vidya.fees.api.SubHeadingData
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.Utils

class FeesDetailsFragment(
    private var firstPageListener: FeesPagerAdapter.FirstPageListener
) : Fragment() {

  private var activityTaskCompleteListener: NewTaskCompleteListener? = null
  private lateinit var mContext: Context
  private var mFeesDetailsList: ArrayList<FinancialYearList>? = null
  private var mainArrayList = ArrayList<MainHeadingData>()
  companion object {
    fun newInstance(param: ArrayList<FinancialYearList>,
        listener: FeesPagerAdapter.FirstPageListener

    ) =
      FeesDetailsFragment(
          listener
      )
          .apply {
            arguments = Bundle().apply {
              putParcelableArrayList(ARG_PARAM1, param)
            }
          }

    private const val ARG_PARAM1 = "param1"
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
      mFeesDetailsList = it.getParcelableArrayList(ARG_PARAM1)
    }
    // setData runs in onCreate, before onViewCreated, so mainArrayList is ready when the adapter
    // is filled. setData dereferences the list with !!, so the arguments must carry it.
    setData()
  }



  fun backPressed(){
    // The listener is called only when the arguments supplied a list.
    if(mFeesDetailsList!=null){
      firstPageListener.onSwitchToNextFragment(mFeesDetailsList!!)
    }
  }


  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_fees_details, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager =
      LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)
    requireView().findViewById<RecyclerView>(R.id.rvList).adapter = FeesDetailsAdapter(mContext)
    val adapter =
      requireView().findViewById<RecyclerView>(R.id.rvList).adapter as FeesDetailsAdapter

    if (this.mFeesDetailsList != null) {
      // A fresh adapter is made every time the view is created, so refilling it from mainArrayList
      // does not repeat rows.
      adapter.updateList(mainArrayList)
    }
    // The status is worked out after the update: an empty year list gives itemCount 0 and the "No
    // results found." message.
    requireView().findViewById<TextView>(R.id.tvStatus).text = if (adapter.itemCount == 0) {
      // Show empty list message
      "No results found."
    } else {
      ""
    }


  }
   fun setData() {
    // A size of 0 gives an empty range, so no headings are added. For a year named "FY A", with
    // start and end dates shortened by Utils to S and E, the heading becomes "FY A (S-E)".
    for (i in 0..mFeesDetailsList!!.size - 1) {
      val arrayList = ArrayList<SubHeadingData>()
      for (j in 0..mFeesDetailsList!![i].financialYearFees.size - 1) {

        arrayList.add(
            SubHeadingData(mFeesDetailsList!![i].financialYearFees[j]))
      }
      mainArrayList.add(
          MainHeadingData(
              mFeesDetailsList!![i].financialYearName+" ("+ Utils
                  .getFormatedDateInshortform(mFeesDetailsList!![i].financialYearStartDate) + "-" + Utils
                  .getFormatedDateInshortform(mFeesDetailsList!![i].financialYearEndDate) + ")", arrayList))
    }
  }


}
