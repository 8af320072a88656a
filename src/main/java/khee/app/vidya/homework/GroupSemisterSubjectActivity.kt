/*
 * Screen that loads the staff member's classes with subjects from the homework API and lists them.
 * onCreate installs the adapter with the caller's VIEW_HOMEWORK extra, then fires a request with
 * key 4. onTaskCompleted fills that adapter on success or shows an error text on failure.
 */
package khee.app.vidya.homework

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.homework.api.GetStaffClassesWithSubjects
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import kotlinx.android.synthetic.main.activity_semister_subject.*

class GroupSemisterSubjectActivity : BaseActivity(), NewTaskCompleteListener {
    // Passed unchanged to the adapter; it is null when the extra is absent.
    private var mRequestFrom: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_semister_subject)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.setDisplayShowHomeEnabled(true)
        mRequestFrom = intent.getStringExtra(VIEW_HOMEWORK)

        recyclerView.adapter = StaffViewClassHomeWorkListAdapter(this, mRequestFrom)
        getStaffClassesWith()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun getStaffClassesWith() {
        val request = GetStaffClassesWithSubjects.Request()
        NetworkOperationService.getNetworkHandler(this, "/api/homeworkAPI", 4, request).execute(this)
    }

    // status: -1 local success, 1 success, 2 failure
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // A local result closes the screen with RESULT_OK and hands the given intent back to the
        // caller; execution still continues through the checks below.
        if (status == -1)
         {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        if (status == 1) {
            val result: GetStaffClassesWithSubjects = NetworkDataParser.parseJson(response, GetStaffClassesWithSubjects::class.java)

            // The cast relies on onCreate having installed this adapter type.
            val adapter = recyclerView.adapter as StaffViewClassHomeWorkListAdapter
            adapter.updateList(result.mStaffClassesWithSubjects)
        } else if (status == 2 && apiKey == 4) {
            recyclerView.visibility = View.GONE
            tvSemError.text = "Failed to classes. Please try again later!"
        }
        // Runs for every status, so any result other than 2 hides the error text, including a
        // failure with another api key.
        tvSemError.visibility = (if (status == 2) View.VISIBLE else View.GONE)
    }

    companion object {
        const val VIEW_HOMEWORK = "view_homework"
        const val SELECTED_CLASS = "selected_class"
    }
}
