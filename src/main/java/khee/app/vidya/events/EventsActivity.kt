/*
 * Shows a list of events for the current student over a date range, which starts as today through
 * six months ahead. The menu action starts a two-step pick: the From dialog stores its date and
 * opens the To dialog, whose earliest selectable day is that From date, and choosing a To date
 * reloads the list. getEventsList sends the range to the events API and, in its callback, either
 * fills the adapter or hides the list. The toolbar title shows loading, the result, or that
 * nothing was found.
 */
package khee.app.vidya.events

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.events.api.GetEvents
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.Utils
import khee.app.vidya.views.ToolbarColorizeHelper
import kotlinx.android.synthetic.main.activity_events.*

class EventsActivity : BaseActivity() {
    // Holds the same instance set on rvEventsList; the network callback reads the adapter back
    // from the RecyclerView instead of this field.
    var adapter: EventListAdapter? = null
    // Dates are year-month-day strings; both go into every request and, formatted, into the
    // toolbar subtitle.
    private var mFromDate = ""
    private var mToDate = ""

    private fun createToDatePickerDialog() {
        val calendar = Calendar.getInstance()
        // The dialog opens on today's date. The picker's month is zero-based, so one is added
        // before the month is zero-padded.
        val datePickerDialog = DatePickerDialog(this, { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            val finalMonthOfYear = monthOfYear + 1
            mToDate =
                year.toString() + "-" + (if (finalMonthOfYear < 10) "0$finalMonthOfYear" else finalMonthOfYear.toString()) + "-" + dayOfMonth
            getEventsList()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        val datePickerToDate =  datePickerDialog.datePicker
        // Keeps the To date from being earlier than the From date; the !! throws if the helper
        // returns null for mFromDate.
        val calDate = Utils.getMilliSecondsFromDate(mFromDate)!!.toLong()
        datePickerToDate.minDate = calDate
        datePickerDialog.setMessage("To Date")
        datePickerDialog.show()
    }

    private fun createFromDatePickerDialog() {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(this, { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            val finalMonthOfYear = monthOfYear + 1
            // If the To dialog is then dismissed, this new From date stays set but no request is
            // made until the next reload.
            mFromDate =
                year.toString() + "-" + (if (finalMonthOfYear < 10) "0$finalMonthOfYear" else finalMonthOfYear.toString()) + "-" + dayOfMonth
            createToDatePickerDialog()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.setMessage("From Date")
        datePickerDialog.show()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_datepicker, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_save) {
            // Starts the From-then-To sequence; the list only reloads once both dates are chosen.
            createFromDatePickerDialog()

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_events)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        rvEventsList.layoutManager = LinearLayoutManagerWithSmoothScroller(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        adapter = EventListAdapter(this)
        rvEventsList.adapter = adapter
        mFromDate = Utils.getCurrentDate();
        // This default range is used for the first load right away.
        mToDate = Utils.getDateAfterMonths(6)
        getEventsList()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, passing white as the toolbar color.
        ToolbarColorizeHelper.colorizeToolbar(
            findViewById<Toolbar>(R.id.toolbar),
            ContextCompat.getColor(this, R.color.colorWhite),
            this as Activity
        )
    }

    private fun getEventsList() {
        // Subtitle and loading title are set before the request, so the range shows while the call
        // is pending.
        toolbar.subtitle = Utils.getFormatedDate(mFromDate) + " - " + Utils.getFormatedDate(mToDate)
        toolbar.title = "Loading.."
        val request = GetEvents.Request()
        request.startDate = mFromDate
        request.endDate = mToDate
        request.pageSize = 0
        request.studentId = LocalSession.getStudentId()

        NetworkOperationService.getNetworkHandler(
            this@EventsActivity,
            "/api/eventsAndNotificationsAPI",
            NetworkConfig.GET_EVENTS,
            request
        ).execute(object : NewTaskCompleteListener {
            override fun onTaskCompleted(
                intent: Intent,
                apiUrl: String?,
                apiKey: Int,
                response: String?,
                status: Int
            ) {
                // Status 1 is the only success path; any other status hides the list. A success
                // with a different apiKey leaves the views as they are, so the title stays
                // "Loading..".
                if (status == 1) {
                    if (apiKey == NetworkConfig.GET_EVENTS) {
                        val result =
                            NetworkDataParser.parseJson(response, GetEvents::class.java)
                        val adapter = rvEventsList.adapter as EventListAdapter
                        // With no events, the list is hidden and the title changes.
                        if (result.eventList == null || result.eventList.isEmpty()) {
                            rvEventsList.visibility = View.GONE
                            toolbar.title = "No Events found"
                        } else {
                            rvEventsList.visibility = View.VISIBLE
                            adapter.updateSelectedList(result.eventList)
                            // The adapter receives the range that produced this list along with
                            // the events.
                            adapter.setDate(mFromDate, mToDate)
                            toolbar.title = "Events"
                        }
                    }
                } else {
                    rvEventsList.visibility = View.GONE
                    toolbar.title = "No Events found"
                }
            }
        })
    }
}
