/*
 * Shows the exams a staff member can add results for. onViewCreated installs the list and adapter
 * first, then sends the upcoming-exams request. The callback fills that adapter and uses the alert
 * text for the loading state, the empty state and the failure state. mContext, set in onAttach,
 * serves both the views and the network handler.
 */
package khee.app.vidya.exams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.exams.api.GetUpcomingExamForStaff
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import kotlinx.android.synthetic.main.fragment_exams_list.view.*

class AddExamResultListFragment : Fragment() {
    // Set in onAttach, so it is ready before onViewCreated and the request it starts use it.
    private lateinit var mContext: Context

    companion object {
        /**
         * The returned fragment carries an empty argument Bundle; neither parameter is put into
         * it.
         */
        fun newInstance(examType: String, semisterSecId: Int) =
            AddExamResultListFragment().apply {
                arguments = Bundle()
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exams_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the host this fragment takes part in the options menu.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.rvExamsList.layoutManager =
            LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)
        // The adapter must be attached before the request, because the callback casts the list's
        // adapter to AddResultListAdapter to hand it the exams.
        this.view!!.rvExamsList.adapter =
            AddResultListAdapter(mContext)
        // Stays visible until the response either hides it or replaces it with the no-exams text.
        this.view!!.tvAlert.text = "Loading.."
        getUpcomingExams()
    }

    private fun getUpcomingExams() {
        val requestData = GetUpcomingExamForStaff.Request()
        // The request is sent with addResults set to 1, alongside the exams endpoint and key
        // below.
        requestData.addResults = 1
        val networkOperationService = NetworkOperationService.getNetworkHandler(
            mContext,
            "/api/examsAPI", NetworkConfig.GET_UPCOMING_EXAMS_FOR_STAFF,
            requestData
        )
        networkOperationService.execute(object : NewTaskCompleteListener {
            override fun onTaskCompleted(
                intent: Intent,
                apiUrl: String?,
                apiKey: Int,
                response: String?,
                status: Int
            ) {
                // The response can arrive after the fragment's view is destroyed; returning here
                // keeps the view!! calls below from throwing.
                if (view == null) return
                // Only status 1 is parsed. Any other status gives the same no-exams text as an
                // empty list.
                if (status == 1) {
                    val examData: GetUpcomingExamForStaff =
                        NetworkDataParser.parseJson(response, GetUpcomingExamForStaff::class.java)
                    view!!.rvExamsList?.adapter.let {
                        (it as AddResultListAdapter).updateList(examData.upComingExamList)
                        // The alert is hidden only when at least one exam arrived. With an empty
                        // list it shows the no-exams message.
                        if (examData.upComingExamList!!.size > 0) {
                            view!!.tvAlert.visibility = View.GONE
                        } else {
                            view!!.tvAlert.text = "There are no exams available for you to add results"
                        }
                    }
                } else {
                    view!!.tvAlert.text = "There are no exams available for you to add results"
                }
            }
        })
    }
}
