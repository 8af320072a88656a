/*
 * Lists the current semester sections from "/api/staffAPI" for staff to pick from. onCreate reads
 * the boolean extra "isUploadPhoto" (default false), attaches an empty CustomStaffSemListAdapter
 * and sends the request. onTaskCompleted fills the adapter and then passes the flag on to it. When
 * a child activity started with request code 1 finishes with RESULT_OK, and the flag is false,
 * mStudenntSem goes back to the caller under "selectedStudenntItem". In upload-photo mode that
 * result is ignored and the activity stays open. Up navigation also reports RESULT_OK, but with no
 * extra.
 */
package khee.app.vidya.library.staff

import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable
import java.util.ArrayList

import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.staff.CustomStaffSemListAdapter
import khee.app.vidya.user.student.api.GetSemesterSectionsList
import khee.app.vidya.user.student.api.SemSection
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import kotlinx.android.synthetic.main.activity_staff_sem_selection_list_library.*

class StaffSemSectionActivity : AppCompatActivity(), NewTaskCompleteListener {

    // Replaced with the section list from each successful response.
    private var mStaffList = ArrayList<GetSemesterSectionsList>()
    // Set from the UPLOAD_PHOTO extra in onCreate. It decides whether a request-code-1 result
    // closes this activity.
    private var isUploadPhoto = false
    // Extra key the caller uses to pass the upload-photo flag.
    val UPLOAD_PHOTO = "isUploadPhoto"
    // Object returned to the caller as "selectedStudenntItem" in onActivityResult.
    private var mStudenntSem = SemSection()

    private var nameTV: AutoCompleteTextView? = null

    private val onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                Toast.makeText(
                    this,
                    "Clicked item from auto completion list " + parent.getItemAtPosition(position),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_sem_selection_list_library)

        setSupportActionBar(toolbaruserid)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)


        rvSemSelectionList.layoutManager =
            LinearLayoutManagerWithSmoothScroller(this, RecyclerView.VERTICAL, false)
        // Read before the request goes out, so the flag is ready when onTaskCompleted passes it to
        // the adapter.
        isUploadPhoto = intent.getBooleanExtra(UPLOAD_PHOTO, false)
        // onTaskCompleted casts the adapter back to CustomStaffSemListAdapter, which relies on
        // this assignment.
        rvSemSelectionList.adapter = CustomStaffSemListAdapter(this)
        getStaffSemList()
    }


    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Only a status-1 reply to CURRENT_SEMESTER_SELECTIONN_LIST with a body is handled; other
        // replies are ignored silently.
        if (status == 1 && apiKey == NetworkConfig.CURRENT_SEMESTER_SELECTIONN_LIST && response != null) {
            val staffSemesterList =
                    NetworkDataParser.parseJson(response, GetSemesterSectionsList::class.java)
            if (staffSemesterList.response == 1) {
                val semListAdapter = rvSemSelectionList.adapter as CustomStaffSemListAdapter
                rvSemSelectionList.adapter = semListAdapter
                // This unchecked cast throws if the parsed semSection value is not an ArrayList.
                mStaffList =
                    staffSemesterList.semSection as ArrayList<GetSemesterSectionsList>
                semListAdapter.updateList(staffSemesterList.semSection)
                // Called after every successful update, so the adapter always gets the flag this
                // activity was opened with.
                semListAdapter.isUploadPhotoStudent(isUploadPhoto)
            } else {
                // Any response code other than 1 gets a generic toast, and the list keeps its
                // previous contents.
                Toast.makeText(
                        this,
                    "Response Failed",
                        Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Reports RESULT_OK, but without "selectedStudenntItem", so the caller must check for the
        // extra rather than the result code alone.
        setResult(RESULT_OK,Intent())
        finish()
        return true
    }

    private fun getStaffSemList() {
        val semesterSectionListRequest = GetSemesterSectionsList.Request()
        // The request carries the student id held in LocalSession.
        semesterSectionListRequest.studentId = LocalSession.getStudentId()


        val getStaffSemListApiCall =
                NetworkOperationService.getNetworkHandler(
                        this,
                        "/api/staffAPI",
                        NetworkConfig.CURRENT_SEMESTER_SELECTIONN_LIST,
                        semesterSectionListRequest
                )
        getStaffSemListApiCall.execute(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is acted on. Results with any other code, or a code-1 result that is
        // not RESULT_OK, leave the activity open.
        when (requestCode) {
            1 -> {
                if (!isUploadPhoto) {
                    if (resultCode == RESULT_OK) {
                        val intent = Intent()
                        intent.putExtra("selectedStudenntItem", mStudenntSem as Serializable)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

}
