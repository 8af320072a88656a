/*
 * Lists the homework report for one class and subject, which reach this screen in the launching
 * intent. onCreate sets up an empty HomeworkReportListAdapter, requests the duration held in item,
 * and wires a period spinner whose choices update item and send another request. Each reply
 * reaches onTaskCompleted. On success it hands the class report list to the adapter and shows the
 * class and subject names; on failure it hides the list and shows the message from the reply.
 */
package khee.app.vidya.homework

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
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

class HomeWorkReportBySemSecIDActivity : BaseActivity(), NewTaskCompleteListener {
    /**
     * List adapter, created once in onCreate and given a new list after each successful reply.
     */
    var adapter: HomeworkReportListAdapter?=null
    /**
     * The class and subject chosen on the previous screen. They supply the classId for requests
     * and the names in the headers.
     */
    var mViewDetails:  StaffClassesWithSubjects?=null
    /**
     * The one-based duration of the current request. Its start value of 4 matches spinner position
     * 3, "Six Months".
     */
    var item =4
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The cast requires the launching intent to carry a StaffClassesWithSubjects under
        // "Details"; without it, onCreate throws.
        mViewDetails = intent.getSerializableExtra("Details") as StaffClassesWithSubjects
        val mLayoutManager = LinearLayoutManagerWithSmoothScroller(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.rvViewStafHomeWork).layoutManager = mLayoutManager
        adapter = HomeworkReportListAdapter(this)
        findViewById<RecyclerView>(R.id.rvViewStafHomeWork).adapter = adapter

        HomeWorkReportBySemSecID(item)

        // This local spinner adapter shadows the adapter field. The field keeps the report-list
        // adapter, which onTaskCompleted reaches through the RecyclerView.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, listOf(
            "One Week",
            "One Month",
            "Three Months",
            "Six Months",
            "One Year"
        ))
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.positionSpinner).adapter = adapter
        findViewById<Spinner>(R.id.positionSpinner).setSelection(3)
        findViewById<Spinner>(R.id.positionSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Stores the one-based duration so that item follows the spinner; for example,
                    // position 0, "One Week", sends 1.
                    item =position+1
                    HomeWorkReportBySemSecID(item)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is recoloured white on every resume, not only on creation.
        ToolbarColorizeHelper.colorizeToolbar(
            findViewById(R.id.toolbar),
            ContextCompat.getColor(this, R.color.colorWhite), this
        )
    }

    private fun HomeWorkReportBySemSecID(it: Int) {
        val request = GetStudentHomeworkList.Request()
        request.duration = it
       // Only duration and classId are set here; the institute-wide request in
       // HomeWorkReportActivity sets showInstituteHomeWorkReport instead.
       request.classId= mViewDetails?.classId.toString()
        // 13 is the API key of the class homework report request
        NetworkOperationService.getNetworkHandler(
            this,
            "/api/homeworkAPI",
            NetworkConfig.HOMEWORK_REPORT_BY_SEMID, request
        ).execute(this)
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Only replies for this screen's key are handled. Status 1 needs a non-null body, and any
        // other status leaves the screen unchanged.
        if (status == 1 && apiKey == NetworkConfig.HOMEWORK_REPORT_BY_SEMID && response != null) {

            val session = NetworkDataParser.parseJson(
                response,
                GetStudentHomeworkList::class.java
            )
            (findViewById<RecyclerView>(R.id.rvViewStafHomeWork).adapter as HomeworkReportListAdapter).updateList(
                session.mClassHomeWorkReport
            )
            // The class and subject headers are set in both branches, so the screen names the
            // class even when only an error is shown.
            findViewById<TextView>(R.id.tvViewClass).text = "Class : " + mViewDetails?.className
            findViewById<TextView>(R.id.tvSubject).text = "Subject : " + mViewDetails?.subjectName

            findViewById<TextView>(R.id.tvStaffError).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvViewStafHomeWork).visibility = View.VISIBLE
        }else if (status == 2 && apiKey == NetworkConfig.HOMEWORK_REPORT_BY_SEMID) {

            // On failure the list is hidden but the adapter keeps its earlier list until a later
            // success replaces it.
            findViewById<TextView>(R.id.tvStaffError).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvViewStafHomeWork).visibility = View.GONE
            val nText = NetworkDataParser.parseJson(
                response,
                GetStudentHomeworkList::class.java
            )
            findViewById<TextView>(R.id.tvStaffError).text = nText.message
            findViewById<TextView>(R.id.tvViewClass).text = "Class : " + mViewDetails?.className
            findViewById<TextView>(R.id.tvSubject).text = "Subject : " + mViewDetails?.subjectName
        }
    }

}
