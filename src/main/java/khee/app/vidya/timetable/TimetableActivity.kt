/*
 * Shows the logged-in user's timetable as one tab per week entry. onCreate requests the staff or
 * student timetable from the network, and the reply arrives in onTaskCompleted, where DataHandler
 * stores it. Only after that store finishes is a TimetableFragmentPagerAdapter attached, and the
 * adapter then loads the stored weeks itself. A listener set on that adapter selects today's tab
 * and shows the server message when no weeks exist.
 */
package khee.app.vidya.timetable

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.database.room.DataHandler
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.staff.api.GetStaffTimeTable
import khee.app.vidya.user.student.api.GetStudentTimeTable
import org.json.JSONObject

class TimetableActivity : BaseActivity(), TaskCompleteListener {
    /**
     * Tab index picked from today's weekday; it is set only inside the update listener.
     */
    private var mWeekNumber: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_timetable_student)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTaskCompleteListener(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The staff call sends no extra fields, while students and parents send the stored student
        // id. Any other login type makes no request, so tvStatus keeps its layout text.
        if (LocalSession.getLoginType() == LocalSession.USER_STAFF) {
            NetworkOperationService.makeStaffCall(
                this,
                apiKey = NetworkConfig.STAFF_GET_TIMETABLE,
                body = GetStaffTimeTable.Request()
            )
        } else if (LocalSession.getLoginType() == LocalSession.USER_STUDENT || LocalSession.getLoginType() == LocalSession.USER_PARENT) {
            val request = GetStudentTimeTable.Request()
            request.studentId = LocalSession.getStudentId()
            NetworkOperationService.makeStudentCall(
                this,
                apiKey = NetworkConfig.STUDENT_GET_TIMETABLE,
                body = request
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Receives the network result registered through setTaskCompleteListener; a null response
     * shows a fixed message and builds no pager.
     */
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?
    ) {

        Log.i("onTaskCompleted", "response = $response")

        if (response == null) {

            findViewById<TextView>(R.id.tvStatus).text = "No data found."
        } else {
            findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
            // The message is read before saving so that the update listener can show it if the
            // loaded week list turns out empty.
            val message = JSONObject(response).getString("Message")

            // The adapter is created inside the save callback because it reads its weeks from
            // DataHandler, so it is built only after this response has been stored.
            DataHandler.saveData().execute(
                apiUrl, apiKey, response,
                object : DataHandler.DataQueryListener {
                    override fun onQueryComplete(data: Any?) {
                        val mPagerAdapter = TimetableFragmentPagerAdapter(
                            this@TimetableActivity,
                            supportFragmentManager
                        )
                        findViewById<ViewPager>(R.id.viewpager).adapter = mPagerAdapter
                        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
                        // Registered right after the adapter is built so that the adapter's
                        // week-load callback can reach it.
                        setUpdateListener(message)
                    }
                })
        }
    }

    private fun setUpdateListener(message: String) {
        val adapter: TimetableFragmentPagerAdapter? =
            findViewById<ViewPager>(R.id.viewpager)?.adapter as TimetableFragmentPagerAdapter?
        adapter?.setUpdateListener(object : DataHandler.DataQueryListener {
            override fun onQueryComplete(data: Any?) {

                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Monday through
                // Saturday map to tabs 0 to 5, and Sunday falls back to tab 0. For example,
                // Thursday gives 5, so tab 3 is selected.
                val calendar = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                when {
                    2 == calendar -> {
                        //MONDAY
                        //Current Day is Monday So take 1st Position from ArrayList and apply to view pager
                        mWeekNumber = 0
                    }
                    3 == calendar -> {
                        //TUESDAY
                        mWeekNumber = 1
                    }
                    4 == calendar -> {
                        //WEDNESDAY
                        mWeekNumber = 2

                    }
                    5 == calendar -> {
                        //THURSDAY
                        mWeekNumber = 3

                    }
                    6 == calendar -> {
                        //FRIDAY
                        mWeekNumber = 4

                    }
                    7 == calendar -> {
                        //Saturday
                        mWeekNumber = 5
                    }
                    1 == calendar -> {
                        //Sunday
                        mWeekNumber = 0
                    }
                }

                val count = adapter.count
                // getTabAt returns null when there are fewer tabs than the chosen index, and in
                // that case no tab is selected.
                val tabAt: TabLayout.Tab? = findViewById<TabLayout>(R.id.tabs).getTabAt(mWeekNumber)
                tabAt?.select()
                findViewById<ViewPager>(R.id.viewpager).currentItem = mWeekNumber

                // An empty week list shows tvStatus again with the server message instead of
                // leaving a blank pager.
                if (count == 0) {
                    findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvStatus).text = message
                }
            }
        })

    }
}
