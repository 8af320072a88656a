/*
 * Shows a student's attendance for one month in a sliding calendar, next to a fragment that shows
 * the day picked. Each time the calendar slides to another page, the activity keeps that page's
 * view and asks the server for attendance between the page's first and last dates. It then marks
 * absent or leave days on the page from the reply and updates the toolbar subtitle and the
 * fragment. The picked month and year are also written to companion fields as 1-based month
 * numbers.
 */
package khee.app.vidya.user.student

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.Toolbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.student.api.GetStudentAttendance
import khee.app.vidya.views.CustomCalendarView
import khee.app.vidya.views.SlideCalendarView
import khee.app.vidya.views.adapters.DateAdapter

class StudentCalendarActivity : BaseActivity() {
    private val TAG = "StudentViewAttendance"
    private var mGetStudentAttendance: GetStudentAttendance? = null
    private var mCustomCalendarView: CustomCalendarView? = null

    companion object {
        /**
         * Month here is 1-based (1 to 12), unlike the 0-based month the calendar view passes to
         * setSubtitle.
         */
        var mSelectedMonth = 0
        var mSelectedYear = 0
        const val VIEW_STUDENT_ATTENDANCE = "Attendance"
        const val VIEW_TYPE = "ViewType"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_attandance_student)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Passing -1 makes the subtitle show the current month before the calendar reports its
        // first page.
        setSubtitle(-1, -1)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val fragmentAttendance = supportFragmentManager.findFragmentById(R.id.studentAttendanceFragment) as StudentViewAttendanceFragment?

        val slideCalendarView = findViewById<SlideCalendarView>(R.id.slideCalendarView)
        slideCalendarView.show(6, 1)
        slideCalendarView.setCalendarChangeListener(object : SlideCalendarView.OnCalendarChangeListener {
            override fun onCalendarChanged(customCalendarView: CustomCalendarView?) {
                if (customCalendarView == null) {
                    return
                }
                Log.i(TAG, "onCalendarChanged ====> selected:"
                        + customCalendarView.selectedDate + ", min:"
                        + customCalendarView.minDate + ", max:"
                        + customCalendarView.maxDate)
                // Stored before the request is built, since getStudentAttendance reads the start
                // and end dates from this view and checks the reply against it.
                mCustomCalendarView = customCalendarView
                getStudentAttendance()
                if (fragmentAttendance != null) {
                    fragmentAttendance.setDate(customCalendarView.selectedDate)
                }
                setSubtitle(customCalendarView.month, customCalendarView.year)
                // The listener is set on each new calendar page, so a date tapped on any page is
                // passed on to the fragment.
                customCalendarView.setDateSelectListener(object : DateAdapter.DateSelectListener {
                    override fun onDateSelected(day: Int, monthName: String, date: String) {
                        if (fragmentAttendance != null) {
                            fragmentAttendance.setDate(customCalendarView.selectedDate)
                        }
                    }
                })
            }
        })
    }

    private fun setSubtitle(month: Int, year: Int) {
        // The calendar's month is 0-based, so 4 becomes 5. The string "5-" plus the year then
        // parses with MM-yyyy and is shown as the month name and the year, such as May followed by
        // the year.
        val monthInt = month + 1
        var mothYearString = "$monthInt-$year"
        mSelectedMonth = monthInt
        mSelectedYear = year
        val formatedDate = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
        val dateFormat = SimpleDateFormat("MM-yyyy")

        // -1 means no month selected yet: fall back to the current month
        if (month == -1 || year == -1) {
            val calendar = Calendar.getInstance()
            val nYear = calendar[Calendar.YEAR]
            val nMonth = calendar[Calendar.MONTH] + 1
            mSelectedMonth = nMonth
            mSelectedYear = nYear
            mothYearString = "$nMonth-$nYear"
        }
        val date = dateFormat.parse(mothYearString)
        findViewById<Toolbar>(R.id.toolbar).subtitle = formatedDate.format(date)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun getStudentAttendance() {
        val params = GetStudentAttendance.Request()
        // A parent account asks for the stored student's institute and id. For other logins these
        // fields stay at the request's defaults.
        if (LocalSession.getLoginType() == LocalSession.USER_PARENT) {
            params.instituteId = LocalSession.getStudentInstituteId()
            params.userId = LocalSession.getStudentId()
        }
        params.startDate = mCustomCalendarView?.minDate as String
        params.endDate = mCustomCalendarView?.maxDate as String
        val networkHandler = NetworkOperationService.getNetworkHandler(
                this,
                "/api/studentAPI",
                NetworkConfig.STUDENT_GET_MONTH_ATTENDANCE,
                params)
        networkHandler.execute(object : TaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
                // If the calendar has slid to another month while the request was running, minDate
                // no longer matches and the reply is dropped, so a late response never marks days
                // on the wrong month.
                if (params.startDate != mCustomCalendarView?.minDate)
                    return
                if (!response.isNullOrEmpty()) {
                    mGetStudentAttendance = NetworkDataParser.parseJson(response, GetStudentAttendance::class.java)
                    mCustomCalendarView?.setEventList(mGetStudentAttendance!!.getAbsentOrLeaveDates())
                }
            }
        })
    }
}
