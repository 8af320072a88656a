/*
 * Shows one route's stops and its live location points in a single RecyclerView, with a bottom
 * navigation switching between the two lists. setRouteInfo stores the route id and sends two
 * transport calls. Their answers come back through onTaskCompleted, which replaces mStopList or
 * mLiveLocationList and then calls refreshList. refreshList rebuilds whichever list is on screen
 * and scrolls to its last row. A notification answer with key 100 adds live points to the list
 * instead of replacing it. setRouteInfo needs the context set in onCreateView, and answers need
 * the view, because mContext!! and requireView() throw without them.
 */
package khee.app.vidya.transport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView

import khee.app.vidya.BaseFragment
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.transport.api.GetLiveLocation
import khee.app.vidya.transport.api.GetStopList
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class RouteInfoFragment() : BaseFragment(), View.OnClickListener, TaskCompleteListener {
    private val TAG = "RouteInfoFragment"
    private var mContext: Context? = null
    private var mTransportStopListAdapter: TransportStopListAdapter? = null
    private var mTransportLiveRouteAdapter: TransportLiveRouteAdapter? = null
    private var mStopList: ArrayList<GetStopList.StopItem> = arrayListOf()
    private var mLiveLocationList: ArrayList<GetLiveLocation.LocationItem> = arrayListOf()
    private var mRouteId: Int? = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContext = activity
        return inflater.inflate(R.layout.fragment_route_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTaskCompleteListener(this, true)
        // The layout manager is set once here; later adapter swaps reuse it.
        requireView().findViewById<RecyclerView>(R.id.rvCardList).layoutManager = LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)
        // Returning true from the lambda tells the bottom navigation to mark the tapped item as
        // selected.
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_stops -> showActualRouteList()
                R.id.action_live -> {
                    showLiveRouteList()
                }
            }
            true
        }
    }

    /**
     * Both calls go out at once without waiting for each other, so their answers may arrive in
     * either order; each answer refreshes only the list on screen.
     */
    fun setRouteInfo(routeId: Int) {
        mRouteId = routeId
        getActualRouteList()
        getLiveLocationList()
    }

    fun getActualRouteList() {
        val getStopListApi = GetStopList()
        val request: GetStopList.Request = getStopListApi.Request()
        // The route id is set after the request is built here, while the live-location request
        // takes it through its constructor.
        request.RouteId = mRouteId
        NetworkOperationService.makeTransportCall(mContext!!,
                NetworkConfig.TRANSPORT_GET_STOPS_LIST, request)
    }

    fun showActualRouteList() {
        // A new adapter is built on every call because a stops answer swaps mStopList for a new
        // list object, and an older adapter would still hold the previous list.
        mTransportStopListAdapter = TransportStopListAdapter(mContext, mStopList)
        requireView().findViewById<RecyclerView>(R.id.rvCardList).adapter = mTransportStopListAdapter
    }

    fun getLiveLocationList() {
        val getLiveLocationApi = GetLiveLocation()
        val request: GetLiveLocation.Request = getLiveLocationApi.Request(mRouteId!!)
        NetworkOperationService.makeTransportCall(mContext!!,
                NetworkConfig.TRANSPORT_GET_LIVE_LOCATION, request)
    }

    private fun showLiveRouteList() {
        mTransportLiveRouteAdapter = TransportLiveRouteAdapter(mContext, mLiveLocationList)
        requireView().findViewById<RecyclerView>(R.id.rvCardList).adapter = mTransportLiveRouteAdapter
    }

    /**
     * The list on screen is judged by the current adapter's type. Anything else, including no
     * adapter yet, falls back to the stop list, so an answer that comes before any tab is picked
     * shows the stops.
     */
    private fun refreshList() {
        if (requireView().findViewById<RecyclerView>(R.id.rvCardList).adapter is TransportLiveRouteAdapter) {
            showLiveRouteList()
        } else {
            showActualRouteList()
        }
        // The scroll is skipped for an empty list, where itemCount - 1 would be -1; with 5 rows it
        // scrolls to position 4.
        if (requireView().findViewById<RecyclerView>(R.id.rvCardList).adapter!!.itemCount > 0) {
            requireView().findViewById<RecyclerView>(R.id.rvCardList).smoothScrollToPosition(
                    requireView().findViewById<RecyclerView>(R.id.rvCardList).adapter!!.itemCount - 1)
        }
    }

    override fun onClick(view: View) {}
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
        Log.e(TAG, "Response : " + response)
        // A null or empty answer is dropped, so the lists keep their current data.
        if (response == null || response.isNullOrEmpty())
            return

        if (apiUrl.equals("/api/transportAPI")) {
            when (apiKey) {
                NetworkConfig.TRANSPORT_GET_STOPS_LIST -> {
                    // A stops answer replaces the whole list; if the live tab is on screen, the
                    // new stops are stored but not shown until that tab is left.
                    mStopList = NetworkDataParser.parseJson(response, GetStopList::class.java).StopList
                    refreshList()
                }
                NetworkConfig.TRANSPORT_GET_LIVE_LOCATION -> {
                    val getLiveLocation = NetworkDataParser.parseJson(response, GetLiveLocation::class.java)
                    mLiveLocationList = getLiveLocation.locationList
                    refreshList()
                }
                else -> {
                }
            }
        } else if (apiUrl.equals("app.vidya.network.fcm.Notification")) {
            when (apiKey) {
                100 -> {
                    val getLiveLocation = NetworkDataParser.parseJson(response, GetLiveLocation::class.java)
                    // A notification adds its points after the points already held instead of
                    // replacing them, so the live list grows with each push until the next full
                    // live-location answer replaces it.
                    mLiveLocationList.addAll(getLiveLocation.locationList)
                    refreshList()
                }
            }
        }
    }
}
