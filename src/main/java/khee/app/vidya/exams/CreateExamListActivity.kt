/*
 * Shows in a list the semester sections fetched for the ID held by the local session. onCreate
 * installs an empty adapter and sends the request, and onTaskCompleted fills the screen with a
 * server message, a generic error or the returned sections. The status view is cleared on every
 * reply before one of these is written.
 */
package khee.app.vidya.exams

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.staff.CustomStaffSemListExamAdapter
import khee.app.vidya.user.student.api.GetSemesterSectionsList
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.views.ToolbarColorizeHelper

class CreateExamListActivity : BaseActivity(), NewTaskCompleteListener {
    /**
     * Created in onCreate and reused for every result; onTaskCompleted reaches it through the
     * RecyclerView rather than through this field.
     */
    var adapter: CustomStaffSemListExamAdapter? = null
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        findViewById<TextView>(R.id.tvStatus).text = ""
        // The status argument is not checked, so any non-null reply for this key is parsed. A
        // reply for another key, or a null body, shows the generic error.
        if (apiKey == NetworkConfig.CURRENT_SEMESTER_SELECTIONN_LIST && response != null) {
            val mGetSemesterSectionsList = NetworkDataParser.parseJson(response, GetSemesterSectionsList::class.java)
            // A response code of 2 means the server sent a message to show instead of a list, and
            // the list is left as it was.
            if(mGetSemesterSectionsList.response == 2) {
                findViewById<TextView>(R.id.tvStatus).text = mGetSemesterSectionsList.message
                return
            }
            (findViewById<RecyclerView>(R.id.rvSemSelectionList).adapter as CustomStaffSemListExamAdapter)
                .run {
                    findViewById<RecyclerView>(R.id.rvSemSelectionList).adapter = this
                    updateList(mGetSemesterSectionsList.semSection)
                }
        } else {
            findViewById<TextView>(R.id.tvStatus).text = "Something went wrong, Please try again."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_examlist)
        //toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        findViewById<RecyclerView>(R.id.rvSemSelectionList).layoutManager = LinearLayoutManagerWithSmoothScroller(this, LinearLayoutManager.VERTICAL, false)
        adapter = CustomStaffSemListExamAdapter(this)
        findViewById<RecyclerView>(R.id.rvSemSelectionList).adapter = adapter
        getStaffSemList()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the toolbar is recolored with colorWhite every time the screen
        // returns, not only when it is first created.
        ToolbarColorizeHelper.colorizeToolbar(
            findViewById<Toolbar>(R.id.toolbar),
            ContextCompat.getColor(this, R.color.colorWhite),
            this
        )
    }

    private fun getStaffSemList() {
        NetworkOperationService.getNetworkHandler(this, "/api/staffAPI", NetworkConfig.CURRENT_SEMESTER_SELECTIONN_LIST, GetSemesterSectionsList.Request().apply {
            // The request carries the student ID held by LocalSession for the current session.
            studentId = LocalSession.getStudentId()
        })
            .execute(this)
    }
}
