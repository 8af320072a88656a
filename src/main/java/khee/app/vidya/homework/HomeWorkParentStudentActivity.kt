/*
 * Screen that lists a student's open homework. It attaches a HomeWorkListAdapter to the
 * RecyclerView, requests the first page, and offers a button to the completed-homework screen. The
 * first reply arrives at this activity's onTaskCompleted, which passes the rows to the adapter.
 * Later pages are requested and received by the adapter itself, so this activity handles only the
 * first load and its error text.
 */
package khee.app.vidya.homework

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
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

class HomeWorkParentStudentActivity : BaseActivity(),NewTaskCompleteListener {

    /**
     * Set in onCreate before the first request; onTaskCompleted reads the adapter back from the
     * RecyclerView rather than from this field.
     */
    var adapter: HomeWorkListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_work)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val layoutManager = LinearLayoutManagerWithSmoothScroller(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvHomeWorkList).layoutManager = layoutManager
        adapter = HomeWorkListAdapter(this)
        findViewById<RecyclerView>(R.id.rvHomeWorkList).adapter = adapter
        // Called after the adapter is attached, so the reply always finds an adapter to fill.
        getHomeworkList()

        // The adapter requests homework type 2 when its context is the screen opened here.
        findViewById<Button>(R.id.tvViewCompleteHomeWork).setOnClickListener{
            var intent = Intent(this , HomeWorkCompleteParentStudentActivity::class.java)
            startActivity(intent)
        }


    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Recolors the toolbar white on every resume, not only when the screen is created.
        ToolbarColorizeHelper.colorizeToolbar(findViewById<Toolbar>(R.id.toolbar), ContextCompat.getColor(this, R.color.colorWhite), this)
    }

    private fun getHomeworkList(){
        val request = GetStudentHomeworkList.Request().apply {
            studentId = LocalSession.getStudentId()
            // pageSize 0 asks for the first page, and type 1 selects homework that is not
            // completed.
            pageSize = 0
            homeWorkType = 1
        }
        NetworkOperationService.getNetworkHandler(this,
            "/api/homeworkAPI",
            NetworkConfig.GET_STUDENT_HOME_WORK_LIST, request)
            .execute(this)
    }


    /**
     * apiKey is not checked because this activity sends only one kind of request. The reply is
     * parsed before the status check so that a failure reply can still supply its message; a null
     * response gives a null message.
     */
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        var homeWorkResponse: GetStudentHomeworkList? = null
        try {
            homeWorkResponse = if (response != null)
                parseJson(response, GetStudentHomeworkList::class.java)
            else null

            if (status == 1) {
                val adapter = findViewById<RecyclerView>(R.id.rvHomeWorkList).adapter as HomeWorkListAdapter
                adapter.updateList(homeWorkResponse?.homeworkList)
                findViewById<TextView>(R.id.tvError).hide()
            } else {
                findViewById<TextView>(R.id.tvError).setStatusMessage(homeWorkResponse?.message)
            }
        } catch (e: Exception) {
            // Any exception, whether from parsing or from the adapter cast, shows the generic
            // error instead.
            findViewById<TextView>(R.id.tvError).genericError()
        }
    }
}
