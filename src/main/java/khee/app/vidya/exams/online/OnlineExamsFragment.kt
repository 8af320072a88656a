/*
 * Fetches the logged-in student's online exams when the view is created and lists them. getExams
 * builds a request with the student id from LocalSession and passes it, with the exams API path
 * and key, to the network handler; the anonymous listener handles the reply. On status 1 it parses
 * the response, saves the server time and installs a StudentOnlineExamsAdapter. On any status, if
 * the view still exists and the adapter has no items, the alert text is shown. mContext is set in
 * onAttach, before getExams can run.
 */
package khee.app.vidya.exams.online

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.utlis.hide
import com.lorsavan.utlis.show
import khee.app.vidya.R
import khee.app.vidya.exams.api.GetOnlineExamsForStudent
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.uiutils.saveServerTime

class OnlineExamsFragment : Fragment() {
    private lateinit var mContext: Context
    companion object {
        fun newInstance(): OnlineExamsFragment {
            return OnlineExamsFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getExams uses this for both the network handler and the adapter; it works because
        // onAttach runs before onViewCreated.
        mContext = context
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exams_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a fragment whose view is rebuilt fetches the list again.
        getExams()
    }

    private fun getExams() {
        val request = GetOnlineExamsForStudent.Request()
        request.studentId = LocalSession.getStudentId()

        NetworkOperationService.getNetworkHandler(mContext, "/api/examsAPI", NetworkConfig.GET_ONLINE_EXAMS_FOR_STUDENT, request).execute(object : NewTaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
                println("OnlineExamsFragment status:$status response : $response")
                // Only status 1 counts as success; any other status skips parsing and leaves any
                // earlier adapter in place.
                if (status == 1) {
                    val student = NetworkDataParser.parseJson(response, GetOnlineExamsForStudent::class.java)
                    // Saved before the view check, so the server time is kept even when the view
                    // is already gone.
                    saveServerTime(student.serverTime)
                    // The reply can arrive after the view is destroyed; returning here stops
                    // requireView from throwing IllegalStateException.
                    if (this@OnlineExamsFragment.view == null) return

                    requireView().findViewById<RecyclerView>(R.id.rvExamsList)?.adapter = StudentOnlineExamsAdapter(mContext, student.onlineExamList!!)

                    // The alert is hidden only for a non-empty list; the empty case is handled
                    // below.
                    if (student?.onlineExamList?.size!! > 0) {
                        requireView().findViewById<TextView>(R.id.tvAlert)?.hide()
                    }
                }

                // Repeated because failed requests reach here without passing the check above.
                if (this@OnlineExamsFragment.view == null) return
                // Show the alert when the list ended up empty
                val showAlert = requireView().findViewById<RecyclerView>(R.id.rvExamsList)?.adapter?.itemCount == 0
                // If rvExamsList never got an adapter, itemCount is null, the comparison is false,
                // and no alert is shown.
                if (showAlert) {
                    requireView().findViewById<TextView>(R.id.tvAlert)?.show()
                    requireView().findViewById<TextView>(R.id.tvAlert)?.text = "No online exams available"
                }
            }
        })
    }
}
