/*
 * Lists the calls that match one status. The request is sent from onCreate, before any view
 * exists, so the reply may arrive before or after the list is built. The parsed reply is kept in
 * mCallList. onViewCreated fills its new adapter from that cache, and onTaskCompleted fills
 * whichever adapter is attached at that moment, so rows appear in either order. The request is
 * sent once per fragment instance. A view rebuilt later reuses the cache instead of asking again.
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
import khee.app.vidya.marketing.api.GetMissedCallList
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class CallListFragment : Fragment(), NewTaskCompleteListener {

    private var mContext: Context? = null
    private var mStatus: String? = null
    private var mCallList: GetMissedCallList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set before getMissedCallList below, which dereferences it with !!.
        mContext = activity
        setHasOptionsMenu(true)
        if (arguments != null) {
            mStatus = arguments?.getString(ARG_STATUS)
        }

        // Runs once per fragment instance, not per view. A view rebuilt after the pager drops it
        // is filled only from mCallList.
        getMissedCallList(mStatus)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_missed_call, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvCallList).layoutManager = mLayoutManager
        // Each view creation gets a new adapter. Rows are filled in by updateSelectedList, here
        // from a reply already received, or later in onTaskCompleted.
        val adapter = MissedCallListAdapter(mContext!!, mStatus)
        requireView().findViewById<RecyclerView>(R.id.rvCallList).adapter = adapter
        mCallList?.let { adapter.updateSelectedList(it.missedCallList) }

        adapter.notifyDataSetChanged()
    }


    /**
     * status may be null if the fragment was created without arguments. It is sent unchanged as
     * callStatus.
     */
    private fun getMissedCallList(status: String?) {

        val request = GetMissedCallList.Request()
        request.callStatus = status
        // Fixed at "2" for every request from this screen, whatever the status.
        request.formSubmitted = "2"

        val service = NetworkOperationService.getNetworkHandler(
            mContext!!,
            "/api/marketingAPI",
            NetworkConfig.GET_MISSED_CALL,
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
        // Only successful replies to this fragment's own request are used. Any other status, key
        // or null body leaves the cache and the rows unchanged.
        if (status == 1 && apiKey == NetworkConfig.GET_MISSED_CALL && response != null) {
            val list = NetworkDataParser.parseJson(response, GetMissedCallList::class.java)
            if (list.response == 1) {
                // The cache is stored before the adapter is updated, so a view created later can
                // still show this reply even when no adapter is attached now.
                mCallList = list
                (view?.findViewById<RecyclerView>(R.id.rvCallList)?.adapter as? MissedCallListAdapter)?.updateSelectedList(
                    list.missedCallList
                )
            }
        }
    }

    companion object {

        private const val ARG_STATUS = "status"

        /**
         * status is kept in the arguments Bundle so it survives fragment recreation.
         * MarketingPagerAdapter passes "1" or "2".
         */
        fun newInstance(status: String): CallListFragment {
            val fragment = CallListFragment()
            val args = Bundle()
            args.putString(ARG_STATUS, status)
            fragment.arguments = args
            return fragment
        }
    }
}
