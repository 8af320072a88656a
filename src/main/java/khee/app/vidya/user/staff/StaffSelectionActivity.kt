/*
 * Shows a searchable list of staff fetched from the network and returns the one the user taps to
 * the calling activity. onCreate installs the adapter and sends the request, and onTaskCompleted
 * stores the parsed list in mStaffList and pushes it to the adapter. Each edit of the search box
 * filters that cached list locally. A tap puts the chosen StaffAccount into the result intent,
 * while the up button returns a cancelled result.
 */
package khee.app.vidya.user.staff

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import java.io.Serializable

import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.staff.api.GetStaffList
import khee.app.vidya.user.staff.api.StaffAccount
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

import kotlinx.android.synthetic.main.activity_staff_list_custom.*

class StaffSelectionActivity : AppCompatActivity(), NewTaskCompleteListener,
        StaffListAdapter.StaffSelected {

    // Holds the full list from the last successful response, so filtering reads from memory
    // instead of the network.
    private var mStaffList: ArrayList<StaffAccount> = ArrayList()

    companion object {
        // Extra key under which the caller reads the chosen StaffAccount from the result intent.
        const val SELECTED_STAFF = "selectedStaffItem"
    }

    // Passes the account as a Serializable extra, sets RESULT_OK and closes this screen.
    override fun onStaffSelected(mStaffAccount: StaffAccount) {
        val intent = Intent()
        intent.putExtra(SELECTED_STAFF, mStaffAccount as Serializable?)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // The adapter must be set before getStaffList runs, because onTaskCompleted casts
    // rvStaffList.adapter to StaffListAdapter.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_list_custom)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        rvStaffList.layoutManager = LinearLayoutManagerWithSmoothScroller(this, LinearLayoutManager.VERTICAL, false)
        rvStaffList.adapter = StaffListAdapter(this, this)
        getStaffList()

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Runs on every edit. For an empty box every name matches, since contains with an
                // empty sequence is true, so the full cached list is shown before the refetch.
                filter(s.toString())
                // An empty search box reloads the full staff list
                if ( etSearch.text.isEmpty()){
                    getStaffList()
                }
            }
        })
    }

       // Keeps each account whose firstName contains the search box text, case-sensitive. For
       // example, "An" matches "Anna" but not "anna".
       fun filter(text: String) {
            val list = ArrayList<StaffAccount>()
            if (mStaffList == null) return
            for (name in mStaffList) {
                if (name.firstName.contains(etSearch.text)) {
                    list.add(name)
                }
            }
            val lAdapter: StaffListAdapter = rvStaffList.adapter as StaffListAdapter
            lAdapter.updateAutoSuggestionList(list)
        }

    // Handles only status 1 for the staff-list key. A null response is ignored, and a response
    // field other than 1 shows a toast.
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        if (status == 1 && apiKey == NetworkConfig.STAFF_GET_STAFF_LIST) {
            if (response != null) {
                val responseBean = NetworkDataParser.parseJson(response, GetStaffList::class.java)
                if (responseBean.response == 1) {
                    val lAdapter: StaffListAdapter = rvStaffList.adapter as StaffListAdapter
                    rvStaffList.adapter = lAdapter
                    // Replaces the cache, so later filtering works on the newest data.
                    mStaffList = responseBean.staffAccountList as ArrayList<StaffAccount>
                    lAdapter.updateList(responseBean.staffAccountList)
                } else {
                    Toast.makeText(this, "Response Failed", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // Returns RESULT_CANCELED with an empty intent, so the caller gets no selection.
    override fun onSupportNavigateUp(): Boolean {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
        return true
    }

    // Passing this as the listener routes the reply to onTaskCompleted.
    private fun getStaffList() {
        val getStaffListRequest: GetStaffList.Request = GetStaffList.Request()
        getStaffListRequest.studentId = LocalSession.getStudentId()
        NetworkOperationService.getNetworkHandler(this, "/api/staffAPI", NetworkConfig.STAFF_GET_STAFF_LIST, getStaffListRequest).execute(this)
    }

}
