/*
 * Screen that lists the user's notifications. onCreate sets up the toolbar with an up button and a
 * vertical list backed by NotificationsListAdapter, then requests one page from the events and
 * notifications endpoint. The activity is its own listener, so the reply arrives in
 * onTaskCompleted. A successful reply with entries fills the list, while an empty list or a
 * response code other than 1 shows the animation view instead. A failed status or a null body
 * leaves the views as they are.
 */
package khee.app.vidya.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.views.ToolbarColorizeHelper
import kotlinx.android.synthetic.main.activity_notifications.*

class NotificationsActivity : AppCompatActivity(), NewTaskCompleteListener {
    private lateinit var adapter: NotificationsListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        rvNotificationList.layoutManager = LinearLayoutManagerWithSmoothScroller(this, RecyclerView.VERTICAL, false)
        adapter = NotificationsListAdapter(this)
        rvNotificationList.adapter = adapter
        // The request is sent only after the adapter is attached, because onTaskCompleted casts
        // rvNotificationList.adapter to NotificationsListAdapter.
        getNotifications()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves like back and returns to the previous screen rather than a
        // declared parent.
        onBackPressed()
        return true
    }

    private fun getNotifications() {
        val requestData = GetNotifications.Request()
        // These values are the reverse of the Request defaults and are serialized as PageLimit 0
        // and PageSize 16.
        requestData.pageLimit = 0
        requestData.pageSize = 16
        // The GET_NOTIFICATIONS key is passed back in onTaskCompleted and selects the branch that
        // parses the reply.
        NetworkOperationService.getNetworkHandler(this,
                "/api/eventsAndNotificationsAPI",
                NetworkConfig.GET_NOTIFICATIONS,
                requestData).execute(this)
    }

    override fun onResume() {
        super.onResume()
        // Recolors the toolbar icons and title white on every resume.
        ToolbarColorizeHelper.colorizeToolbar(toolbar, ContextCompat.getColor(this, R.color.colorWhite), this)

    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // Only status 1 is handled; any other network status leaves the screen unchanged.
        if (status == 1) {
            when (apiKey) {
                NetworkConfig.GET_NOTIFICATIONS -> {
                    if (response != null) {
                        val responseParsed = NetworkDataParser.parseJson(response, GetNotifications::class.java)
                        // The response code comes from BaseResponse, and only 1 counts as a usable
                        // result.
                        when (responseParsed.response) {
                            1 -> {
                                // This local value is the same adapter object that onCreate stores
                                // in the field.
                                val adapter = rvNotificationList.adapter as NotificationsListAdapter
                                val notificationsList = responseParsed.notificationsList

                                if (notificationsList.isEmpty()) {
                                    animationView.visibility = View.VISIBLE
                                    rvNotificationList.visibility = View.GONE
                                } else {
                                    animationView.visibility = View.GONE
                                    rvNotificationList.visibility = View.VISIBLE
                                    // The adapter receives the whole page as parsed.
                                    adapter.updateSelectedList(responseParsed.notificationsList)
                                }
                            }
                            else -> {
                                // Any response code other than 1 shows the same empty-state
                                // animation as an empty list.
                                animationView.visibility = View.VISIBLE
                                rvNotificationList.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}
