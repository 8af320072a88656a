/*
 * Lists the circulars for the student who is logged in, or for the stored student when a parent is
 * logged in. onCreate attaches an empty CircularListAdapter and then sends the list request.
 * onTaskCompleted either replaces the adapter's rows with the reply or shows the noCircular
 * placeholder when the list is empty or the call fails. onResume recolors the toolbar white each
 * time the screen comes to the front.
 */
package khee.app.vidya.circular

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.circular.api.GetCircularsList
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.views.ToolbarColorizeHelper

import kotlinx.android.synthetic.main.activity_circular.*

class CircularListActivity : BaseActivity(), NewTaskCompleteListener {


    // This is the same instance that onCreate attaches to rvCircularList. onTaskCompleted reaches
    // it by casting rvCircularList.adapter rather than through this field.
    var adapter: CircularListAdapter? = null


    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        if (status == 1) {
            when (apiKey) {
                NetworkConfig.GET_CIRCULARS_LIST -> {
                    val circularListResponse =
                        NetworkDataParser.parseJson(
                            response,
                            GetCircularsList::class.java
                        )
                    // A non-empty list hides the placeholder and replaces every row. An empty list
                    // shows the placeholder and leaves any earlier rows as they are.
                    if (circularListResponse.circularList.size > 0) {
                        noCircular.visibility = View.GONE
                        (rvCircularList.adapter as CircularListAdapter).updateList(
                            circularListResponse.circularList
                        )
                    } else {
                        noCircular.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // When the list request fails, the placeholder is shown.
            if (status != 1) {
                when (apiKey) {
                    NetworkConfig.GET_CIRCULARS_LIST -> {
                        noCircular.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circular)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        rvCircularList.layoutManager =
            LinearLayoutManagerWithSmoothScroller(this, LinearLayoutManager.VERTICAL, false)
        // The adapter must be attached before getCircularsList runs, because the reply handler
        // casts rvCircularList.adapter and would fail on null.
        adapter = CircularListAdapter(this)
        rvCircularList.adapter = adapter
        getCircularsList()
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    override fun onResume() {
        super.onResume()
        // The recoloring runs in onResume rather than onCreate, so it is applied again every time
        // the activity returns to the foreground.
        ToolbarColorizeHelper.colorizeToolbar(
            toolbar,
            ContextCompat.getColor(this, R.color.colorWhite),
            this
        )
    }


    private fun getCircularsList() {
        val circularsListRequest = GetCircularsList.Request()
        // A student sends their own user id and a parent sends the stored student id. Any other
        // login type leaves studentId at the request's default.
        if (LocalSession.getLoginType() == LocalSession.USER_STUDENT) {
            circularsListRequest.studentId = LocalSession.getUserId()
        } else if (LocalSession.getLoginType() == LocalSession.USER_PARENT) {
            circularsListRequest.studentId = LocalSession.getStudentId()
        }
        circularsListRequest.pageSize = 0
        NetworkOperationService.getNetworkHandler(
            this, "/api/circularsAPI", NetworkConfig.GET_CIRCULARS_LIST,
            circularsListRequest
        ).execute(this)
    }
}
