/*
 * Hosts the leave history screen: it sets up the list with a LeaveHistoryAdapter, loads the first
 * page of history each time it resumes, and switches between the list and an empty-state
 * animation. getLeaveHistory sends the request with this fragment as the callback. onTaskCompleted
 * hands a successful result to the adapter's updateSelectedList, which replaces the list and
 * resets its paging marker, and updateStatus then picks which views show. The adapter has to exist
 * before the first reply, which holds because onViewCreated runs before onResume.
 */
package khee.app.vidya.leave

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import khee.app.vidya.R
import khee.app.vidya.leave.api.GetLeaveHistory
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.genericError
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.parseJson
import khee.app.vidya.utils.setStatusMessage

class LeaveHistoryFragment : Fragment(), NewTaskCompleteListener  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called, which adds the apply-leave action.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the apply or detail screens reloads the first
        // page and replaces whatever pages were loaded.
        getLeaveHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leave_history, container, false)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_leave_activity, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_apply_leave) {
            startActivity(Intent(requireContext(),LeaveApplicationActivity::class.java))
            true
        } else
            super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvLeaveHistoryList).layoutManager = LinearLayoutManagerWithSmoothScroller(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )

        requireView().findViewById<RecyclerView>(R.id.rvLeaveHistoryList).adapter = LeaveHistoryAdapter(requireContext())
    }

    private fun getLeaveHistory() {
        val tvStatus: TextView = requireView().findViewById(R.id.tvStatus)
        tvStatus.setStatusMessage("Loading..")

        var request = GetLeaveHistory.Request()
        request.applicantId = LocalSession.getUserId()
        request.applicantType = LocalSession.getLoginType()
        // The first page is asked for with pageLimit 16 and pageSize 0. The adapter's later pages
        // send pageSize 16 and the current list size as pageLimit.
        request.pageLimit = 16
        request.pageSize = 0
        request.studentId = LocalSession.getStudentId()

        NetworkOperationService.getNetworkHandler(
            requireContext(),
            "/api/leaveAPI",
            NetworkConfig.GET_LEAVE_HISTORY,
            request
        ).execute(this)
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // The reply can arrive after the view is destroyed, and without this check requireView
        // would throw.
        if (view == null) return
        val tvStatus: TextView = requireView().findViewById(R.id.tvStatus)
        tvStatus.setStatusMessage()
        try {
            var data: GetLeaveHistory? = null

            if (response != null) {
                data = parseJson(response, GetLeaveHistory::class.java)
            }

            // A null body, a parse failure caught below, or a response other than 1 keeps the
            // current list and shows the server message, if any, or a generic error.
            if (data != null && data.response == 1) {

                val mParentAdapter = requireView().findViewById<RecyclerView>(R.id.rvLeaveHistoryList).adapter as LeaveHistoryAdapter
                mParentAdapter.updateSelectedList(data.leaveList)

            } else {
                val tvStatus: TextView = requireView().findViewById(R.id.tvStatus)
                tvStatus.setStatusMessage(data?.message)
            }
        } catch (e: Exception) {
            requireView().findViewById<TextView>(R.id.tvStatus).genericError()
        }

        // Runs after every reply. When the list is empty it writes No Data Found into the status
        // text, which replaces any message set above.
        updateStatus()

    }

    private fun updateStatus() {

        try {
            // The check reads the adapter's item count, so a reply that fails while rows are
            // already loaded still shows the list.
            if (requireView().findViewById<RecyclerView>(R.id.rvLeaveHistoryList).adapter!= null && requireView().findViewById<RecyclerView>(R.id.rvLeaveHistoryList).adapter!!.itemCount == 0) {
                // show no data.
                requireView().findViewById<LinearLayout>(R.id.animationView).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvLeaveHistoryList).visibility = View.GONE
                requireView().findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvStatus).text = ("No Data Found")
            } else {
                // show list
                requireView().findViewById<LinearLayout>(R.id.animationView).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvLeaveHistoryList).visibility = View.VISIBLE
                requireView().findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }
}
