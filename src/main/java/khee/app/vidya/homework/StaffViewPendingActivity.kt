/*
 * Shows the homework list for one class and subject with request type 1, reusing the same list
 * adapter as the completed-homework screen. onCreate reads the StaffClassesWithSubjects extra,
 * installs the adapter and sends one request. onTaskCompleted then routes by status and apiKey: it
 * fills the list on success or shows the parsed message on status 2. In both cases it titles the
 * toolbar with the subject name and subtitles it with the class name.
 */
package khee.app.vidya.homework

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.homework.api.GetStudentHomeworkList
import khee.app.vidya.homework.api.StaffClassesWithSubjects
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.views.ToolbarColorizeHelper
import kotlinx.android.synthetic.main.activity_staff_view_pending.*

class StaffViewPendingActivity : BaseActivity(), NewTaskCompleteListener {

    var adapter: StaffViewCompleHomeworkListAdapter? = null
    var mViewDetails: StaffClassesWithSubjects? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_view_pending)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The launching intent must carry this Serializable under "Details", or the cast throws
        // before the screen is built.
        mViewDetails = intent.getSerializableExtra("Details") as StaffClassesWithSubjects

        rvViewStafHomeWork.layoutManager = LinearLayoutManagerWithSmoothScroller(this, RecyclerView.VERTICAL, false)
        adapter = StaffViewCompleHomeworkListAdapter(this)
        rvViewStafHomeWork.adapter = adapter
        // Called last, after the ids and the adapter exist, since both the request and the
        // callback depend on them.
        GetClassHomeWorkList()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        ToolbarColorizeHelper.colorizeToolbar(toolbar, ContextCompat.getColor(this, R.color.colorWhite), this)
    }

    private fun GetClassHomeWorkList() {
        val getReport: GetStudentHomeworkList.Request = GetStudentHomeworkList.Request()
        getReport.subjectId = mViewDetails?.subjectId.toString()
        getReport.classId = mViewDetails?.classId.toString()
        // pageSize is sent as 0 here, while the completed screen leaves it unset.
        getReport.pageSize = 0
        // This type 1 matches the 1 passed to updateList below.
        getReport.homeWorkType = 1
        NetworkOperationService.getNetworkHandler(
            this, "/api/homeworkAPI",
            NetworkConfig.GET_CLASS_HOMEWORK_LIST,
            getReport
        )
            .execute(this)
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // The success path needs all three conditions: status 1, this request's key and a non-null
        // body. A status 1 with a null body matches neither branch and changes nothing.
        if (status == 1 && apiKey == NetworkConfig.GET_CLASS_HOMEWORK_LIST && response != null) {

            val parseData: GetStudentHomeworkList =
                NetworkDataParser.parseJson(response, GetStudentHomeworkList::class.java)

            (rvViewStafHomeWork.adapter!! as StaffViewCompleHomeworkListAdapter).updateList(
                parseData.homeworkList,
                1,
                mViewDetails?.subjectId.toString(),
                mViewDetails?.classId.toString()
            )
            // Titles are set only once a status 1 or 2 response arrives, so until then the toolbar
            // keeps whatever title it had.
            toolbar.subtitle = mViewDetails?.className
            toolbar.title = mViewDetails?.subjectName
            tvStaffError.visibility = View.GONE
        } else if (status == 2 && apiKey == NetworkConfig.GET_CLASS_HOMEWORK_LIST) {
            // This is the status 2 branch; statuses other than 1 and 2 leave the screen unchanged.
            // The error view is made visible before parsing, so it shows even if the message is
            // empty.
            tvStaffError.visibility = View.VISIBLE
            val parseData: GetStudentHomeworkList =
                NetworkDataParser.parseJson(response, GetStudentHomeworkList::class.java)
            tvStaffError.text = parseData.message
            toolbar.subtitle = mViewDetails?.className
            toolbar.title = mViewDetails?.subjectName
        }
    }
}
