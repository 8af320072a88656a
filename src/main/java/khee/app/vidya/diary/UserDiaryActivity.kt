/*
 * Hosts a SlideCalendarView and a DiaryListView and keeps them in step. On each calendar change it
 * loads the notes between the calendar's min and max dates and sets the toolbar subtitle to the
 * month shown. It passes the selected date to the DiaryListView and forwards later taps through a
 * DateAdapter listener. setSubtitle turns a 0-based month and a year into "MMMM yyyy" and uses the
 * current month when either argument is -1. onResume asks the DiaryListView to reload its last
 * range.
 */
package khee.app.vidya.diary

import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.widget.Toolbar
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.views.CustomCalendarView
import khee.app.vidya.views.SlideCalendarView
import khee.app.vidya.views.adapters.DateAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UserDiaryActivity : BaseActivity(), SlideCalendarView.OnCalendarChangeListener {

    companion object {
        /**
         * Shared by all instances; holds the 1-based month and year from the latest setSubtitle
         * call.
         */
        var mSelectedMonth = 0
        var mSelectedYear = 0
    }

    private val TAG = "UserDiaryActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_diary)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // -1 forces the current-month fallback until the calendar reports a month.
        setSubtitle(-1,-1)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        //Init SlideCalendarView
        findViewById<SlideCalendarView>(R.id.scv).setCalendarChangeListener(this)
        findViewById<SlideCalendarView>(R.id.scv).show(12,12)
    }

    private fun setSubtitle(month: Int, year: Int) {
        // The month arrives 0-based; for example month 11 of year y gives "12-y", which is parsed
        // and formatted as "December y".
        var date = "${month + 1}-$year"
        mSelectedMonth = month + 1
        mSelectedYear = year

        val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
        val input = SimpleDateFormat("MM-yyyy")

        // Calendar.MONTH is also 0-based, hence the +1 before building "M-yyyy".
        if (month == -1 || year == -1) {    //fallback date
            val calendar = Calendar.getInstance()
            mSelectedYear = calendar.get(Calendar.YEAR)
            mSelectedMonth = calendar.get(Calendar.MONTH) + 1
            date = "$mSelectedMonth-$mSelectedYear"
        }

        // The "MM" pattern in SimpleDateFormat also parses a single-digit month such as "3".
        val output = input.parse(date)

        findViewById<Toolbar>(R.id.toolbar).subtitle = dateFormat.format(output) //format output
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips the reload if the layout has no diaryView.
        findViewById<DiaryListView>(R.id.diaryView)?.onResume()
    }

    /*CALLBACKS FROM SLIDE CALENDAR*/
    override fun onCalendarChanged(customCalendarView: CustomCalendarView?) {
        if (customCalendarView == null) return
        Log.i(TAG, "onCalendarChanged ====> selected:" + customCalendarView.selectedDate + ", min:" + customCalendarView.minDate
                        + ", max:" + customCalendarView.maxDate)
        // The range is loaded through a delayed post, so the notes may appear after the subtitle
        // has already changed.
        getCardData(customCalendarView.minDate, customCalendarView.maxDate)
        setSubtitle(customCalendarView.month, customCalendarView.year)
        findViewById<DiaryListView>(R.id.diaryView)?.setSelectedDate(customCalendarView.selectedDate)
        // A new listener replaces the old one on every change; it ignores its parameters and reads
        // selectedDate from the calendar view.
        customCalendarView.setDateSelectListener(object : DateAdapter.DateSelectListener {
            override fun onDateSelected(day: Int, monthName: String, date: String) { //callback from DateAdapter
                Log.i(TAG, "onDateSelected ====> day:" + customCalendarView.selectedDate + ", monthName:" + customCalendarView.minDate
                                + ", date:" + customCalendarView.maxDate)
                // Selected date
                findViewById<DiaryListView>(R.id.diaryView)?.setSelectedDate(customCalendarView.selectedDate)
            }
        })
    }

    private fun getCardData(minDate: String, maxDate: String) {
        // Each call posts its own load one second later on this thread's looper. Rapid calendar
        // changes queue one load per change, and the last one to run decides the final list.
        Handler().postDelayed({
            findViewById<DiaryListView>(R.id.diaryView)?.setDate(minDate,maxDate)
        }, 1000)
    }

}
