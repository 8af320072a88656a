/*
 * Loads leave applications from the leave API each time the fragment resumes and shows them in a
 * list. onViewCreated installs an empty LeaveApplicationAdapter. getLeaveApplications posts the
 * request, and onTaskCompleted merges the staff and student lists into allLeaveApplications and
 * hands the merged list to that adapter. updateStatus then switches between the list and an
 * empty-state animation based on the adapter's item count.
 */
package khee.app.vidya.leave

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.show

import khee.app.vidya.R
import khee.app.vidya.leave.api.GetLeaveApplications
import khee.app.vidya.leave.api.Leave
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.genericError
import khee.app.vidya.utils.parseJson
import khee.app.vidya.utils.setStatusMessage

import kotlinx.android.synthetic.main.fragment_leave_applications.*

class LeaveApplicationsFragment : Fragment(), NewTaskCompleteListener {
    // This one list is reused for every response and cleared before it is refilled.
    private val allLeaveApplications = ArrayList<Leave>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // The list is refetched on every resume, including when the user comes back from another
        // screen.
        getLeaveApplications()
    }

    private fun getLeaveApplications() {
        val request = GetLeaveApplications.Request()
        request.pageLimit = 16
        request.pageSize = 0
        // The loading text stays up until onTaskCompleted clears or replaces it.
        tvStatus.setStatusMessage("Loading..")
        val networkHandler = NetworkOperationService.getNetworkHandler(
            requireContext(),
            "/api/leaveAPI",
            NetworkConfig.GET_LEAVE_APPLICATIONS,
            request
        )
        networkHandler.execute(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leave_applications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager =
            LinearLayoutManagerWithSmoothScroller(requireContext(), RecyclerView.VERTICAL, false)
        rvLeaveApplicationList.layoutManager = layoutManager
        // onTaskCompleted casts the adapter to this type, so it must stay a
        // LeaveApplicationAdapter.
        val adapter = LeaveApplicationAdapter(requireContext())
        rvLeaveApplicationList.adapter = adapter
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // A response can arrive after the view is destroyed, when the synthetic view references
        // would be unusable.
        if (view == null) return
        tvStatus.setStatusMessage()
        // The status argument is never checked. A null response leaves parseJson null, the list
        // ends up empty, and updateStatus shows "No Data Found".
        var parseJson: GetLeaveApplications? = null
        try {
            if (response!=null)
            {
                parseJson =
                    parseJson(response, GetLeaveApplications::class.java)
            }
            // A response code of 2 shows the server's message and returns early, leaving the
            // adapter's current items in place.
            if(parseJson!=null && parseJson.response==2)
            {
                tvStatus.setStatusMessage(parseJson.message)
                return
            }
            allLeaveApplications.clear()
            // Staff leaves are added before student leaves, which fixes their order in the list.
            parseJson?.staffLeaveList?.run {
                allLeaveApplications.addAll(this)
            }
            parseJson?.studentLeaveList?.run {
                allLeaveApplications.addAll(this)
            }
            // An empty result also reaches the adapter, so its previous items are replaced.
            (rvLeaveApplicationList.adapter as LeaveApplicationAdapter).apply {
                updateSelectedTypeList(allLeaveApplications)
            }
            updateStatus()
        }catch (e: Exception)
        {
            tvStatus.genericError()
        }


    }

    private fun updateStatus() {
        try {
            val adapter = rvLeaveApplicationList.adapter
            // An item count of 0 shows both animations and the "No Data Found" text and hides the
            // list. A missing adapter falls into the else branch.
            if (adapter != null && adapter.itemCount == 0) {
                animationView.visibility = View.VISIBLE
                rvLeaveApplicationList.visibility = View.GONE
                tvStatus.show()
                tvStatus.text = "No Data Found"
                lottie.visibility = View.VISIBLE
            } else {
                animationView.visibility = View.GONE
                rvLeaveApplicationList.visibility = View.VISIBLE
                lottie.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
