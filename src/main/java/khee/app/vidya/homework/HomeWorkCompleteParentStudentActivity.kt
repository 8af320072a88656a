/*
 * Screen listing a student's completed homework. onCreate sets up the list with a smooth-scrolling
 * vertical layout manager and a HomeWorkListAdapter. It then requests the list for the session's
 * student id and shows a loading message. onTaskCompleted parses the reply and either fills the
 * adapter or shows the server's message, falling back to a generic error if anything throws.
 */
package khee.app.vidya.homework

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.homework.api.GetStudentHomeworkList
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.genericError
import khee.app.vidya.utils.parseJson
import khee.app.vidya.utils.setStatusMessage
import khee.app.vidya.views.ToolbarColorizeHelper
import com.lorsavan.utlis.hide
import kotlinx.android.synthetic.main.activity_student_home_work_complete.*

class HomeWorkCompleteParentStudentActivity : BaseActivity(), NewTaskCompleteListener {

    // Also set as the list's adapter, which onTaskCompleted reaches through rvHomeWorkList rather
    // than through this field.
    var adapter: HomeWorkListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_home_work_complete)
        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        rvHomeWorkList.layoutManager = LinearLayoutManagerWithSmoothScroller(this, RecyclerView.VERTICAL, false)
        adapter = HomeWorkListAdapter(this)
        rvHomeWorkList.adapter = adapter
        getHomeworkList()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()

        // The toolbar is repainted white on every resume.
        ToolbarColorizeHelper.colorizeToolbar(
            toolbar, ContextCompat.getColor(this, R.color.colorWhite), this
        )

    }

    private fun getHomeworkList() {
        val request = GetStudentHomeworkList.Request()
        with(request)
        {
            studentId = LocalSession.getStudentId()
            pageSize = 0
            // completed homework
            homeWorkType = 2
        }
        NetworkOperationService.getNetworkHandler(
            this, "/api/homeworkAPI", NetworkConfig.GET_STUDENT_HOME_WORK_LIST, request
        ).execute(this)
        tvError.setStatusMessage("Loading..")
    }

    override fun onTaskCompleted(
        intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int
    ) {
        try {
            tvError?.hide()
            // A null response gives null data, which falls to the else branch and passes a null
            // message to setStatusMessage.
            val data: GetStudentHomeworkList? = if (response != null) {
                parseJson(response, GetStudentHomeworkList::class.java)
            } else {
                null
            }
            // Only response code 1 counts as success; any other code, such as 0, shows the
            // server's message instead of the list.
            if (data != null && data.response == 1) {
                (rvHomeWorkList.adapter as HomeWorkListAdapter).updateList(data.homeworkList)
            } else {
                tvError.setStatusMessage(data?.message)
            }
        } catch (error: Exception) {
            // Catches parse errors and any failure while updating the views, and replaces the
            // status text with the generic error.
            tvError.genericError()
        }
    }
}
