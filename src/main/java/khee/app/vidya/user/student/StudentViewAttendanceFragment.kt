/*
 * Loads and shows the attendance records for one date. newInstance stores the date in the
 * arguments, and onViewCreated reads it back and calls setDate. setDate switches the view to a
 * loading message, sends the request and fills cvStudentAttendance from the reply. Because setDate
 * is public, it can be called again for another date while the view exists, and each successful
 * reply builds a fresh StudentAttandanceListAdapter.
 */
package khee.app.vidya.user.student

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lorsavan.utlis.hide
import com.lorsavan.utlis.show

import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.student.api.GetStudentAttendance

import kotlinx.android.synthetic.main.fragment_view_attandance_student.view.*

class StudentViewAttendanceFragment : Fragment() {

    companion object {
        /**
         * Argument key shared by newInstance and onViewCreated.
         */
        const val DATE = "Date"
        fun newInstance(date: String): StudentViewAttendanceFragment {
            val fragment = StudentViewAttendanceFragment()
            val bundle = Bundle()
            bundle.putString(DATE, date)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_view_attandance_student, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            // A missing date becomes an empty string, which is still sent as the request date.
            val date = args.getString(DATE) ?: ""
            setDate(date)
        }
    }

    // This must only run while the fragment has a view, since requireView throws
    // IllegalStateException otherwise.
    fun setDate(selectedDate: String) {

        requireView().cvStudentAttendance.hide()
        requireView().studentanimationView.show()
        requireView().studentanimationView.text = "Loading.."

        val request = GetStudentAttendance.Request()

        // Only parent logins set the institute and user ids, both taken from the stored student;
        // other logins send just the date.
        if (LocalSession.getLoginType() == LocalSession.USER_PARENT) {
            request.instituteId = LocalSession.getStudentInstituteId()
            request.userId = LocalSession.getStudentId()
        }
        request.date = selectedDate
        NetworkOperationService.getNetworkHandler(
            requireView().studentanimationView.context,
            "/api/studentAPI",
            NetworkConfig.STUDENT_GET_DAY_ATTENDANCE, request
        ).execute(object : TaskCompleteListener {
            override fun onTaskCompleted(
                intent: Intent,
                apiUrl: String?,
                apiKey: Int,
                response: String?
            ) {
                // The reply can arrive after the view has been destroyed, and without this check
                // the requireView calls below would throw.
                if (this@StudentViewAttendanceFragment.view == null) return
                if (response != null && response.isNotEmpty()) {
                    val attendanceReponse =
                        NetworkDataParser.parseJson(response, GetStudentAttendance::class.java)
                    // Only response == 1 counts as success; a null parse result or any other code
                    // keeps the list hidden and replaces the loading text with the not-found
                    // message.
                    if (attendanceReponse != null && attendanceReponse.response == 1) {
                        requireView().cvStudentAttendance.show()
                        requireView().studentanimationView.hide()
                        val adapter = StudentAttandanceListAdapter(activity)
                        adapter.updateList(attendanceReponse.attendanceList)
                        requireView().cvStudentAttendance.adapter = adapter
                        requireView().cvStudentAttendance.invalidate()
                    } else {
                        requireView().studentanimationView.text = "No attendance found..!"
                    }
                } else {
                    // A null or empty body leaves the list hidden from the earlier hide call.
                    requireView().studentanimationView.text = "Something went wrong..!"
                }
            }

        })

    }
}
