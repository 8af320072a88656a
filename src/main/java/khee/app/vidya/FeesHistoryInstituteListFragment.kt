/*
 * Shows a student's fee transaction history as a vertical list. onAttach keeps the context and,
 * when it implements NewTaskCompleteListener, the host as a listener; onViewCreated installs the
 * list's layout manager and adapter, then sends the history request with this fragment as the
 * callback. onTaskCompleted first forwards every result to the host, then fills the adapter from
 * the parsed reply and toggles a "No results found." status text. onAttach must run before
 * onViewCreated, because both the setup and the request read mContext.
 */
package khee.app.vidya

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.fees.AdapterItemClick
import khee.app.vidya.fees.FeesHistoryInstituteDetailsAdapter
import khee.app.vidya.fees.FeesPagerAdapter
import khee.app.vidya.fees.api.GetFeesHistory
import khee.app.vidya.fees.api.GetFeesTransctionHistory
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class FeesHistoryInstituteListFragment(listener : FeesPagerAdapter.SecondPageListener)
    : Fragment(), NewTaskCompleteListener,
    AdapterItemClick{
    /**
     * Stays null unless the host context implements NewTaskCompleteListener, and then receives
     * every result before this fragment handles it.
     */
    private var activityTaskCompleteListener: NewTaskCompleteListener? = null
    /**
     * Lateinit, assigned in onAttach; reading it before attachment throws.
     */
    private lateinit var mContext: Context
    /**
     * Handed to the adapter with each list update, not used by the fragment itself.
     */
    private var firstpgaeFragmentListner = listener
    companion object
    {
        fun newInstance(listener : FeesPagerAdapter.SecondPageListener): FeesHistoryInstituteListFragment {
            val fragment = FeesHistoryInstituteListFragment(listener)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        if (context is NewTaskCompleteListener) {
            this.activityTaskCompleteListener = context
        }
    }

    override fun OnAdapterItemClick() {
        TODO("not implemented")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_fees_instiute, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the request goes out, because onTaskCompleted casts it
        // back to FeesHistoryInstituteDetailsAdapter.
        requireView().findViewById<RecyclerView>(R.id.rvInstituteList).layoutManager = LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvInstituteList).adapter = (FeesHistoryInstituteDetailsAdapter(mContext))
        getFeesHistory()

    }

    /**
     * Builds a request with feeType 0; a parent login asks for the selected student's id, and any
     * other login asks for its own user id.
     */
    private fun getFeesHistory() {
        val api = GetFeesTransctionHistory.Request()
        api.feeType = 0
        if (LocalSession.isParentLogin())
        {
            api.studentId = LocalSession.getStudentId()
        }
        else
        {
            api.studentId = LocalSession.getUserId()
        }
        // apiKey 2 comes back as argReqType, which is the value the `NetworkConfig.FEES_GET_TRANSACTION_HISTORY ->` branch matches.
        val request = NetworkOperationService.getNetworkHandler(mContext, apiUrl = "/api/feesAPI", apiKey = NetworkConfig.FEES_GET_TRANSACTION_HISTORY, apiValue = api)
        request.execute(this)
    }

    override fun onTaskCompleted(
        arg1: Intent,
        argApi: String?,
        argReqType: Int,
        jsonResponse: String?,
        status: Int
    )
    {
        activityTaskCompleteListener?.onTaskCompleted(arg1, argApi, argReqType, jsonResponse, status)
        val noResult = "No results found."
        // A reply can arrive after the view is gone; returning here keeps requireView from
        // throwing, although the host has already been notified.
        if (view == null) return
        if (status == 1)
        {
            when (argReqType) {
                NetworkConfig.FEES_GET_TRANSACTION_HISTORY -> {
                    val response = NetworkDataParser.parseJson(jsonResponse, GetFeesHistory::class.java)
                    val adapter = requireView().findViewById<RecyclerView>(R.id.rvInstituteList).adapter as FeesHistoryInstituteDetailsAdapter
                    adapter.updateList(response.historyList,firstpgaeFragmentListner)
                    val tvStatus = requireView().findViewById<TextView>(R.id.tvStatus)
                    // An empty string clears the status once the adapter holds rows; zero rows
                    // shows the no-results text.
                    tvStatus.text = if (adapter.itemCount != 0) "" else noResult
                }
                else -> {
                }
            }
        }
        else {

            // Any status other than 1 shows the no-results text, whatever the request type.
            val  tvStatus = requireView().findViewById<TextView>(R.id.tvStatus)
            tvStatus.text = noResult
        }
    }
}
