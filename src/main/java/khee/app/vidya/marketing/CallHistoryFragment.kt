/*
 * Shows the call history for a single caller. newInstance packs a tab name and a MissedCall into
 * the arguments, and onCreate reads them back. onViewCreated attaches an empty
 * CallHistoryListAdapter and then sends the history request keyed on the caller's fromNumber.
 * onTaskCompleted parses the reply and replaces the adapter's rows. The request goes out only
 * after the adapter is attached, so the reply handler can always cast the list's adapter.
 */
package khee.app.vidya.marketing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.marketing.api.GetCallHistoryList
import khee.app.vidya.marketing.api.MissedCall
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class CallHistoryFragment : Fragment(), NewTaskCompleteListener {

    private var mTabName: String? = null
    private var mContext: Context? = null
    private var mMissedCall: MissedCall? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        setHasOptionsMenu(true)
        if (arguments != null) {
            mTabName = arguments?.getString(ARG_TAB_NAME)
            // getSerializable yields null when the key is absent, and the nullable cast keeps it
            // null instead of throwing.
            mMissedCall = arguments?.getSerializable(ARG_MISSED_CALL_OBJ) as MissedCall?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_call_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The RecyclerView is looked up again at every use rather than held in a field.
        requireView().findViewById<RecyclerView>(R.id.rvHistoryList).layoutManager =
            LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvHistoryList).adapter = CallHistoryListAdapter()

        // This must stay after the adapter is set, because onTaskCompleted casts the list's
        // adapter to CallHistoryListAdapter without a null check.
        getCallHistory()
    }


    private fun getCallHistory() {

        val request = GetCallHistoryList.Request()
        // When no MissedCall was passed, the safe call leaves fromNumber null and the request is
        // still sent.
        request.fromNumber =  mMissedCall?.fromNumber

        // mContext comes from the host activity in onCreate, which runs before onViewCreated; the
        // !! throws if the fragment was never attached.
        val service = NetworkOperationService.getNetworkHandler(
            mContext!!,
            "/api/marketingAPI",
            NetworkConfig.GET_CALL_HISTORY,
            request
        )
        service.execute(this)
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {

        if (response == null) return
        val list = NetworkDataParser.parseJson(response, GetCallHistoryList::class.java)
        // Rows change only for a parsed reply whose response code is 1. The view check drops
        // replies that arrive after the view is destroyed, where requireView would throw.
        if (list != null && list.response == 1 && view != null) {
            (requireView().findViewById<RecyclerView>(R.id.rvHistoryList).adapter as CallHistoryListAdapter).updateSelectedList(
                list.historyList
            )
            (requireView().findViewById<RecyclerView>(R.id.rvHistoryList).adapter as CallHistoryListAdapter).notifyDataSetChanged()
        }
    }

    companion object {

        private const val ARG_TAB_NAME = "TabName"
        private const val ARG_MISSED_CALL_OBJ = "MissedCallObj"

        /**
         * param1 becomes the tab name and missedCallObj may be null. Passing values through the
         * arguments Bundle lets them be restored when the system recreates the fragment.
         */
        fun newInstance(param1: String, missedCallObj: MissedCall?): CallHistoryFragment {
            val fragment = CallHistoryFragment()
            val args = Bundle()
            args.putString(ARG_TAB_NAME, param1)
            args.putSerializable(ARG_MISSED_CALL_OBJ, missedCallObj)
            fragment.arguments = args
            return fragment
        }
    }
}
