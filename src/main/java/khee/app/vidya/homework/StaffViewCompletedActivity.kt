/*
 * Shows one class-and-subject pair's homework list, fetched from the homework API with type 2,
 * using the StaffClassesWithSubjects passed in the launching intent. onCreate reads that extra,
 * wires the list adapter and sends the request with this activity as listener. The network handler
 * then calls onTaskCompleted, which fills the header labels and either hands the list to the
 * adapter or shows a status message in tvStaffError.
 */
package khee.app.vidya.homework

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.homework.api.GetStudentHomeworkList
import khee.app.vidya.homework.api.StaffClassesWithSubjects
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.genericError
import khee.app.vidya.utils.parseJson
import khee.app.vidya.utils.setStatusMessage
import khee.app.vidya.views.ToolbarColorizeHelper
import com.lorsavan.utlis.hide
import kotlinx.android.synthetic.main.activity_staff_view_completed.*

class StaffViewCompletedActivity : BaseActivity(), NewTaskCompleteListener {

    var adapter: StaffViewCompleHomeworkListAdapter? = null
    var mViewDetails:StaffClassesWithSubjects? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_view_completed)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The launching intent must carry a Serializable of this type under "Details"; the cast
        // throws if it is absent or of another type.
        mViewDetails = intent.getSerializableExtra("Details") as StaffClassesWithSubjects
        rvViewStafHomeWork.layoutManager = LinearLayoutManagerWithSmoothScroller(this, RecyclerView.VERTICAL, false)
        adapter = StaffViewCompleHomeworkListAdapter(this)
        rvViewStafHomeWork.adapter= adapter
        // Runs only after mViewDetails and the adapter are set, because the request reads the ids
        // and the callback casts the RecyclerView's adapter.
        GetClassHomeWorkList()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()

        // Recolors the toolbar items white on every resume, not only at creation.
        ToolbarColorizeHelper.colorizeToolbar(toolbar, ContextCompat.getColor(this, R.color.colorWhite), this)
    }

    private fun GetClassHomeWorkList() {
        val getReport: GetStudentHomeworkList.Request = GetStudentHomeworkList.Request()
        getReport.subjectId = mViewDetails?.subjectId.toString()
        getReport.classId = mViewDetails?.classId.toString()
        // This type 2 matches the 2 passed to updateList in onTaskCompleted.
        getReport.homeWorkType = 2
        NetworkOperationService.getNetworkHandler(this, "/api/homeworkAPI", NetworkConfig.GET_CLASS_HOMEWORK_LIST, getReport).execute(this)
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        try {

            // A null response gives a null parseData, so the list and message below receive null
            // rather than failing here.
            val parseData: GetStudentHomeworkList? =
                if (response  != null) parseJson(response, GetStudentHomeworkList::class.java)else null

            // The header labels are written on every callback, whatever the status.
            tvViewClass.text = "Class : "+ mViewDetails?.className.toString()
            tvSubject.text = "Subject : "+ mViewDetails?.subjectName.toString()
            if (status == 1) {
                (rvViewStafHomeWork.adapter!! as StaffViewCompleHomeworkListAdapter).updateList(parseData?.homeworkList,2,  mViewDetails?.subjectId.toString(), mViewDetails?.classId.toString())
                tvStaffError.hide()
            } else {
                // Any status other than 1 shows the parsed message; apiKey is not checked because
                // this screen sends only one request.
                tvStaffError.setStatusMessage(parseData?.message)
            }
        } catch (ex: Exception) {
            // Any exception from parsing or view updates shows the generic error text instead of
            // crashing.
            tvStaffError.genericError()
        }
    }
}
