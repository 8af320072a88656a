/*
 * Lists leave applications from the leave API in a vertical RecyclerView, swapping it with a
 * status panel and animation. Each resume sends a request, and onTaskCompleted rebuilds the staff,
 * student and combined lists from the reply and passes only the staff list to the adapter.
 * updateStatus then sets which views are visible. onCreate must run first, since later steps read
 * mContext with !!.
 */
package khee.app.vidya.leave

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import khee.app.vidya.R
import khee.app.vidya.leave.api.GetLeaveApplications
import khee.app.vidya.leave.api.Leave
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class LeaveStaffApplicationsFragment : Fragment(), NewTaskCompleteListener {
    private var mContext: Context? = null
    private var mStaffLeaveApplications = ArrayList<Leave>()
    private var mStudentLeaveApplications = ArrayList<Leave>()
    /**
     * Holds staff entries followed by student entries; this object is cleared and refilled on each
     * load, so repeated resumes add no duplicates.
     */
    private var mAllLeaveApplications = ArrayList<Leave>()

    private fun getLeaveApplications() {
        val request = GetLeaveApplications.Request()
        // 1 shl 4 is 16; both values match the Request defaults.
        request.pageLimit = 1 shl 4
        request.pageSize = 0
        // With an empty adapter this shows the panel with No Data Found, then overwrites the text
        // with Loading..; if rows remain from an earlier load, the list stays visible alongside
        // the shown panel.
        updateStatus("Loading..");
        // API key 4 marks the leave applications request in onTaskCompleted
        NetworkOperationService.getNetworkHandler(mContext!!, "/api/leaveAPI", NetworkConfig.GET_LEAVE_APPLICATIONS, request).execute(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mContext = activity
    }

    override fun onResume() {
        super.onResume()
        getLeaveApplications()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_leave_applications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before any reply arrives, so onTaskCompleted can find it by
        // cast.
        this.requireView().findViewById<RecyclerView>(R.id.rvLeaveApplicationList).layoutManager = LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)
        val adapter = LeaveApplicationAdapter(mContext!!)
        this.requireView().findViewById<RecyclerView>(R.id.rvLeaveApplicationList).adapter = adapter
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // Other keys, failed statuses and null bodies are ignored, which leaves the Loading.. text
        // in place.
        if (status == 1 && apiKey == NetworkConfig.GET_LEAVE_APPLICATIONS && response != null) {
            val leaveApplications = NetworkDataParser.parseJson(response, GetLeaveApplications::class.java)
            // Any other response value leaves the lists and views unchanged.
            if (leaveApplications.response == 1) {
                mStaffLeaveApplications.clear()
                mStudentLeaveApplications.clear()
                mAllLeaveApplications.clear()


                // These fields now reference the parsed lists themselves, not copies.
                mStaffLeaveApplications = leaveApplications.staffLeaveList
                mStudentLeaveApplications = leaveApplications.studentLeaveList

                mAllLeaveApplications.addAll(mStaffLeaveApplications)
                mAllLeaveApplications.addAll(mStudentLeaveApplications)



                // When both lists are empty the adapter is cleared of its previous rows. Only the
                // staff list reaches the adapter.
                val adapter = this.view?.findViewById<RecyclerView>(R.id.rvLeaveApplicationList)?.adapter as? LeaveApplicationAdapter
                if (adapter != null) {
                    adapter.updateSelectedTypeList(mStaffLeaveApplications)
                }

                // With no status text, an empty adapter gives No Data Found; otherwise only the
                // list shows.
                updateStatus()
            }
        }
    }

    /**
     * Exceptions, such as requireView failing when no view exists, are caught and printed, so a
     * reply that arrives after the view is destroyed changes nothing.
     */
    private fun updateStatus(status: String ="") {
        try {
            val adapter = this.requireView().findViewById<RecyclerView>(R.id.rvLeaveApplicationList).adapter
            // A null adapter makes this comparison false, so the list branch runs.
            if (adapter?.itemCount == 0) {
                this.requireView().findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
                this.requireView().findViewById<LinearLayout>(R.id.animationView).visibility = View.VISIBLE
                this.requireView().findViewById<RecyclerView>(R.id.rvLeaveApplicationList).visibility = View.GONE
                this.requireView().findViewById<TextView>(R.id.tvStatus).text = "No Data Found"
            } else {
                this.requireView().findViewById<LinearLayout>(R.id.animationView).visibility = View.GONE
                this.requireView().findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
                this.requireView().findViewById<RecyclerView>(R.id.rvLeaveApplicationList).visibility = View.VISIBLE

            }
            // A non-empty status re-shows the panel with that text and keeps the animation and
            // list visibility set above.
            if(status.isNotEmpty()){
                this.requireView().findViewById<LinearLayout>(R.id.animationView).visibility = View.VISIBLE
                this.requireView().findViewById<TextView>(R.id.tvStatus).text = status
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
