/*
 * Lists the regulations of one course and branch. onCreate reads the Course passed under
 * COURSE_BRANCH, titles the collapsing toolbar with the branch's short name, and sends the branch
 * and course ids to the staff API. When the reply parses with response 1, its regulation list goes
 * to the STAFFRegulationsSectionsAdapter already attached to the RecyclerView. Any other reply
 * leaves the list empty.
 */
package khee.app.vidya.user.staff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.CollapsingToolbarLayout

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.user.staff.api.GetCourseAndBranches
import khee.app.vidya.user.staff.api.GetRegulationAndSemesters
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class StaffRegulationsAndSemestersActivity : BaseActivity(), View.OnClickListener {

    var mContext: Context? = null
    /**
     * Created in onCreate before the request is sent, so the network callback finds it set.
     */
    var adapter: STAFFRegulationsSectionsAdapter? = null

    companion object {
        /**
         * Intent extra key under which the caller must place a Serializable
         * GetCourseAndBranches.Course. onCreate casts the extra directly, so a missing extra or
         * one of another type fails there.
         */
        const val COURSE_BRANCH = "CourseAndBranch"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_regulation_semesters)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        findViewById<RecyclerView>(R.id.rvAttendanceList).layoutManager = LinearLayoutManagerWithSmoothScroller(
            this,
            RecyclerView.VERTICAL,
            false
        )

        adapter = STAFFRegulationsSectionsAdapter(
            mContext = this
        )
        findViewById<RecyclerView>(R.id.rvAttendanceList).adapter = adapter

        val course = intent.getSerializableExtra(COURSE_BRANCH) as GetCourseAndBranches.Course
        val request = GetRegulationAndSemesters().Request()
        request.branchId = course.branchId
        request.courseId = course.courseId

        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).title = course.branchShortName
        // The branch full name appears in quotes on a second line: full name X gives "Select
        // regulation from", then "'X' branch".
        findViewById<TextView>(R.id.tvSubtitle).text = "Select regulation from " + "\n" + "'" + course.branchFullName + "' branch"
        NetworkOperationService.getNetworkHandler(
            this@StaffRegulationsAndSemestersActivity,
            "/api/staffAPI",
            NetworkConfig.STAFF_GET_REGULATION_AND_SEMISTERS,
            request
        )
            .execute(object : TaskCompleteListener {
                override fun onTaskCompleted(
                    intent: Intent,
                    apiUrl: String?,
                    apiKey: Int,
                    response: String?
                ) {
                    val responseData = NetworkDataParser.parseJson(
                        response,
                        GetRegulationAndSemesters::class.java
                    )
                    // A null parse result or any response code other than 1 is ignored, and no
                    // message is shown.
                    if (responseData != null && responseData.response == 1) {
                        adapter?.updateRegulationList(responseData.regulationList)
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating any menu resource, so the toolbar adds no menu items of
        // its own.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action. Other items, such as Up, fall
            // through to the default handling.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is routed through onBackPressed, so it behaves like pressing back.
        onBackPressed()
        return true
    }

    override fun onClick(v: View) {
    }
}
