/*
 * Shows the circulars for the logged-in student, or for a parent's linked student, in a vertical
 * list. onCreate sets up the toolbar, layout manager and adapter, and only then sends the request.
 * The reply comes back to onTaskCompleted, because this activity is passed in as the listener. A
 * successful, non-empty reply goes into the adapter; an empty or failed reply shows the noCircular
 * view instead.
 */
package khee.app.vidya.user.student

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.circular.CircularListAdapter
import khee.app.vidya.circular.api.GetCircularsList
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.views.ToolbarColorizeHelper

import kotlinx.android.synthetic.main.activity_student_library.*

class StudentLibraryActivity : BaseActivity(), NewTaskCompleteListener {
    // This is the same object that onCreate installs on rvCircularList, and it is null until
    // onCreate runs.
    var adapter: CircularListAdapter? = null

    // Only GET_CIRCULARS_LIST replies are handled; replies with other keys are ignored whatever
    // their status.
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        if (status == 1) {
            if (apiKey == NetworkConfig.GET_CIRCULARS_LIST) {
                val getCircularsList = NetworkDataParser.parseJson(
                    response, GetCircularsList::class.java
                )
                // An empty list skips updateList, so any rows already in the adapter stay on
                // screen under the noCircular view.
                if (getCircularsList.circularList.size > 0) {
                    noCircular.visibility = View.GONE
                    (rvCircularList.adapter as CircularListAdapter).updateList(
                        getCircularsList.circularList
                    )
                }
                else
                {
                    noCircular.visibility = View.VISIBLE
                }
            }
        } else {
            if (status!=1 && apiKey == NetworkConfig.GET_CIRCULARS_LIST) {
                noCircular.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_library)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        rvCircularList.layoutManager = LinearLayoutManagerWithSmoothScroller(
            this, RecyclerView.VERTICAL, false
        )
        adapter = CircularListAdapter(this)
        // This must be set before getCircularsList below, because onTaskCompleted casts
        // rvCircularList.adapter to CircularListAdapter.
        rvCircularList.adapter = adapter
        getCircularsList()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only once in onCreate, so the toolbar gets colorWhite
        // again each time the activity comes back to the foreground.
        ToolbarColorizeHelper.colorizeToolbar(
            findViewById(R.id.toolbar),
            ContextCompat.getColor(this, R.color.colorWhite),
            this
        )

    }

    private fun getCircularsList() {
        val request = GetCircularsList.Request()
        // Student logins send their own user id, and parent logins send the stored student id; any
        // other login type leaves studentId at the Request default.
        if (LocalSession.getLoginType() == LocalSession.USER_STUDENT) {
            request.studentId =LocalSession.getUserId()
        }
        else if (LocalSession.getLoginType() == LocalSession.USER_PARENT) {
            request.studentId = LocalSession.getStudentId()
        }
        request.pageSize = 0

        NetworkOperationService.getNetworkHandler(
            this,
            "/api/circularsAPI",
            NetworkConfig.GET_CIRCULARS_LIST, request
        ).execute(this)
    }
}
