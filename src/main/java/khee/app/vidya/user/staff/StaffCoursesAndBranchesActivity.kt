/*
 * Lists the staff member's course groups in a vertical RecyclerView. On creation it builds the
 * adapter and sends one request to the staff API for courses and branches. When the reply parses
 * with a response code of 1, the course groups go to the adapter; otherwise the list is left
 * unchanged. Up navigation acts like back, and the options menu is shown without inflating any
 * items.
 */
package khee.app.vidya.user.staff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.user.staff.api.GetCourseAndBranches
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class StaffCoursesAndBranchesActivity : BaseActivity(), View.OnClickListener {

    var mContext: Context? = null

    var adapterSTAFF: STAFFCoursesAndBranchesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_class)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        findViewById<RecyclerView>(R.id.rvAttendanceList).layoutManager = LinearLayoutManagerWithSmoothScroller(this, RecyclerView.VERTICAL, false)
        adapterSTAFF = STAFFCoursesAndBranchesAdapter(this)
        findViewById<RecyclerView>(R.id.rvAttendanceList).adapter = adapterSTAFF


        // Sent from onCreate, so the request goes out again each time the activity is created
        // anew, for example after rotation.
        val timeTableHandler = NetworkOperationService.getNetworkHandler(this, "/api/staffAPI", NetworkConfig.STAFF_GET_COURSE_AND_BRANCHES, GetCourseAndBranches().Request())
        timeTableHandler.execute(object : TaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
                // Logs the raw reply, even when it is null, before parsing.
                Log.i("FCM_KEY", "Response : " + response)
                var getCourseAndBranches = NetworkDataParser.parseJson(response, GetCourseAndBranches::class.java)

                // Only a parsed reply whose response field equals 1 updates the list; a null parse
                // result leaves the list as it is.
                if (getCourseAndBranches != null && getCourseAndBranches?.response!! == 1) {
                    var coursesGroup = getCourseAndBranches.coursesGroup
                    adapterSTAFF?.updateCourseList(coursesGroup)
                }
            }
        })


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The settings item is consumed here with no action.
        if (id == R.id.action_settings) {
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClick(v: View?) {

    }

    /**
     * Returns true without inflating a menu resource, so this activity adds no items to the menu
     * it shows.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

}
