/*
 * Shows the current student's upcoming exams. Once the view exists, it attaches an empty
 * StudentUpcomingExamsAdapter, sends a GET_STUDENT_UPCOMING_EXAM_DETAILS request for the student
 * id held in LocalSession, and fills the adapter when the response arrives. The context captured
 * in onCreate is used by both the layout manager and the network handler, so the fragment must
 * have its activity before onViewCreated runs. In the callback, a status of 1 leads to JSON
 * parsing; a non-empty list is appended to the adapter and tvAlert is hidden. Afterwards, if the
 * adapter still holds no rows, tvAlert gets its empty-list text.
 */
package khee.app.vidya.exams.upcoming

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.exams.api.GetInstituteExamTypes
import khee.app.vidya.exams.api.GetUpcomingExamDetails
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class StudentUpcomingExamsFragment : Fragment() {

    /**
     * Set from the hosting activity in onCreate and dereferenced with !! in onViewCreated, so it
     * must be non-null by then or the !! throws.
     */
    private var mContext: Context? = null
    private lateinit var mExamType: GetInstituteExamTypes.ExamType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        arguments?.let {
            mExamType = it.getSerializable(ARG_EXAM_TYPE) as GetInstituteExamTypes.ExamType
        }
    }

    companion object {

        private const val ARG_EXAM_TYPE = "ExamsType"

        /**
         * Factory method to create a new instance of the fragment.
         *
         * @return A new instance of fragment [StudentUpcomingExamsFragment].
         */
        fun newInstance(): StudentUpcomingExamsFragment {
            return StudentUpcomingExamsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_exams_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView: RecyclerView = requireView().findViewById(R.id.rvExamsList)

        // Setup RecyclerView layout manager
        recyclerView.layoutManager = LinearLayoutManagerWithSmoothScroller(
            mContext, LinearLayoutManager.VERTICAL, false
        )

        // The adapter starts empty. The callback finds it again through rvExamsList and casts it,
        // so it must stay a StudentUpcomingExamsAdapter.
        recyclerView.adapter = StudentUpcomingExamsAdapter(mContext!!)

        val mExamRequest = GetUpcomingExamDetails.Request()
        mExamRequest.studentId = LocalSession.getStudentId()


        // The handler is given the exams API path, the GET_STUDENT_UPCOMING_EXAM_DETAILS key and
        // the request built above. execute hands the outcome to the listener below.
        val networkTaskAnnouncements = NetworkOperationService.getNetworkHandler(
            mContext!!, "/api/examsAPI",
            NetworkConfig.GET_STUDENT_UPCOMING_EXAM_DETAILS,
            mExamRequest
        )
        networkTaskAnnouncements.execute(object : NewTaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
                if (view == null) return
                // Only status 1 counts as success. Any other status skips parsing and goes
                // straight to the empty-list check.
                if (status == 1) {
                    val listData = NetworkDataParser.parseJson(
                        response,
                        GetUpcomingExamDetails::class.java
                    )
                    // get the exam list adapter
                    val adapter = requireView().findViewById<RecyclerView>(R.id.rvExamsList).adapter as StudentUpcomingExamsAdapter


                    if (listData != null) {
                        // Access the upcoming exam list
                        val upComingExamList = listData.upComingExamList

                        // Check if the exam list is not null and not empty
                        if (!upComingExamList.isNullOrEmpty()) {
                            // updateList appends rather than replaces. The adapter ends up holding
                            // exactly this list only because it was created empty for this view.
                            adapter.updateList(upComingExamList)
                            requireView()
                                .findViewById<TextView>(R.id.tvAlert)
                                .visibility = View.GONE
                        }

                    }
                }
                // This runs for every status, so a failed call, null data or an empty list all
                // leave "No exams found." in tvAlert. The callback returns early if the view is
                // gone by the time it runs.
                if (requireView().findViewById<RecyclerView>(R.id.rvExamsList)?.adapter?.itemCount == 0) {
                    requireView()
                        .findViewById<TextView>(R.id.tvAlert)
                        .text = "No exams found."
                }
            }
        })
    }

}
