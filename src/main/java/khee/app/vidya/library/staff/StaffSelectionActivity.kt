/*
 * Shows a list of staff accounts and hands the one tapped back to the calling activity. onCreate
 * attaches an empty StaffListAdapter, with this activity as its selection callback, then requests
 * the list from "/api/staffAPI". onTaskCompleted puts the parsed accounts into that same adapter.
 * Picking an account returns it with RESULT_OK under the extra "selectedStaffItem". Up navigation
 * returns RESULT_CANCELED with no extra.
 */
package khee.app.vidya.library.staff

import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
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
import khee.app.vidya.user.staff.StaffListAdapter
import khee.app.vidya.user.staff.api.GetStaffList
import khee.app.vidya.user.staff.api.StaffAccount
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import kotlinx.android.synthetic.main.activity_staff_list_library.*

class StaffSelectionActivity : AppCompatActivity(), NewTaskCompleteListener,
    StaffListAdapter.StaffSelected {
    // Replaced with the list from each successful response.
    private var mStaffList = ArrayList<StaffAccount>()

    override fun onStaffSelected(mStaffAccount: StaffAccount) {
        val intent = Intent()
        // The cast to Serializable throws at run time if StaffAccount does not implement it.
        intent.putExtra("selectedStaffItem",mStaffAccount as Serializable)
        setResult(RESULT_OK,intent)
        finish()
    }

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
        setContentView(R.layout.activity_staff_list_library)

        setSupportActionBar(toolbaruserid)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)


        rvStaffList.layoutManager =
            LinearLayoutManagerWithSmoothScroller(this, RecyclerView.VERTICAL, false)
        // The adapter starts empty. onTaskCompleted later casts rvStaffList.adapter back to
        // StaffListAdapter, which relies on this assignment.
        rvStaffList.adapter = StaffListAdapter(this, this)
        // Sent only after the adapter is attached, so the reply always finds it in place.
        getStaffList()
    }


    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Only a status-1 reply to STAFF_GET_STAFF_LIST with a body is handled; anything else is
        // ignored silently.
        if (status == 1 && apiKey == NetworkConfig.STAFF_GET_STAFF_LIST && response != null) {
            val getStaffList =
                    NetworkDataParser.parseJson(response, GetStaffList::class.java)
            if (getStaffList.response == 1) {
                val staffListAdapter = rvStaffList.adapter as StaffListAdapter
                rvStaffList.adapter = staffListAdapter
                // This unchecked cast throws if the parsed list is not an ArrayList.
                mStaffList =
                    getStaffList.staffAccountList as ArrayList<StaffAccount>
                staffListAdapter.updateList(getStaffList.staffAccountList)
            } else {
                // Any response code other than 1 gets a generic toast, and the list keeps what it
                // showed before.
                Toast.makeText(
                        this,
                    "Response Failed",
                        Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns RESULT_CANCELED with no extra, so the caller finds no selection.
        setResult(RESULT_CANCELED,Intent())
        finish()
        return true
    }

    private fun getStaffList() {
        val staffListRequest = GetStaffList.Request()
        // The request carries the student id held in LocalSession.
        staffListRequest.studentId = LocalSession.getStudentId()


        val getStaffListApiCall =
                NetworkOperationService.getNetworkHandler(
                        this,
                        "/api/staffAPI",
                        NetworkConfig.STAFF_GET_STAFF_LIST,
                        staffListRequest
                )
        getStaffListApiCall.execute(this)
    }

}
