/*
 * Shows a student's fees in a RecyclerView. Once the view exists it sends a fees-details request
 * for the session's student, and the response callback fills the adapter and sets a status
 * message. Each network result is first passed to the host activity when that activity implements
 * the same listener. The result is then handled here only if this fragment's view still exists.
 * The pager listener given to the constructor is handed to the adapter together with each list it
 * receives.
 */
package khee.app.vidya.fees

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.fees.api.GetFeesDetails
import khee.app.vidya.fees.api.GetStudentFeesDetails
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

/**
 * A simple [Fragment] subclass.
 * Use the [FeesInstituteListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FeesInstituteListFragment(private val firstPageFragmentListener: FeesPagerAdapter.FirstPageListener) : Fragment(), NewTaskCompleteListener, AdapterItemClick {
    /**
     * Set in onAttach. It must be assigned before onViewCreated builds the layout manager and
     * adapter with it.
     */
    private lateinit var mContext : Context
    /**
     * Stays null unless the host context implements NewTaskCompleteListener; results are forwarded
     * to it only when set.
     */
    private var activityTaskCompleteListener: NewTaskCompleteListener? = null


    companion object {
        fun newInstance(listener: FeesPagerAdapter.FirstPageListener): FeesInstituteListFragment {
            return FeesInstituteListFragment(listener)
        }

     }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext=context

        if (context is NewTaskCompleteListener) {
            activityTaskCompleteListener = context
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fees_instiute, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvInstituteList).layoutManager = LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL,false)
        // The adapter is installed empty here. onTaskCompleted later fetches it by casting back to
        // FeesInstituteDetailsAdapter, so an adapter of another type would fail that cast.
        requireView().findViewById<RecyclerView>(R.id.rvInstituteList).adapter=FeesInstituteDetailsAdapter(mContext) as RecyclerView.Adapter<*>
        // The request is sent only after the RecyclerView and its adapter exist, because the
        // response handler reads them.
        getFeesDetails()
    }

    private fun getFeesDetails(){
        // The two constructor zeros are followed by an explicit pageSize of 0 and the student id
        // read from LocalSession.
        var getFeeData=GetStudentFeesDetails.Request(0,0)
        getFeeData.pageSize = 0
        getFeeData.studentId=LocalSession.getStudentId()

        // context!! throws if the fragment is detached when this runs. The result comes back
        // through onTaskCompleted on this fragment.
        NetworkOperationService.getNetworkHandler(
            context!!,
            "/api/feesAPI",
            NetworkConfig.FEES_GET_STUDENT_FEES_DETAILS,
            getFeeData
        ).execute(this)
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        json: String?,
        responseCode: Int
    ) {
        // Forwarding comes before the view check, so the activity still gets the result after this
        // fragment's view is gone.
        activityTaskCompleteListener?.onTaskCompleted(intent, apiUrl, apiKey, json, responseCode)
        // Returns once the view is destroyed, because the requireView calls below would otherwise
        // throw.
        if (view == null) return

        // A responseCode of 1 is the only success case handled; any other code just shows the
        // no-results message.
        if (responseCode == 1) {
            when (apiKey) {
                NetworkConfig.FEES_GET_STUDENT_FEES_DETAILS -> {
                    val obj=NetworkDataParser.parseJson(json, GetFeesDetails::class.java)
                    val adapter: FeesInstituteDetailsAdapter =requireView().findViewById<RecyclerView>(R.id.rvInstituteList).adapter as FeesInstituteDetailsAdapter
                    adapter.updateList(obj.feesList,firstPageFragmentListener)

                    // An itemCount of 3 clears the status text, while an itemCount of 0 shows the
                    // no-results text.
                    requireView().findViewById<TextView>(R.id.tvStatus).text=if(adapter.itemCount!=0){""}else{"No results found."}
                }
            }
        }else{
            requireView().findViewById<TextView>(R.id.tvStatus).text="No results found."
        }
    }

    override fun OnAdapterItemClick() {
        TODO("not implemented")
    }

}
