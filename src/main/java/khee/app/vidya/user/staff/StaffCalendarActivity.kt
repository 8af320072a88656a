/*
 * Shows a month calendar above a pager of per-day pages for a staff member, and the view type
 * passed in the intent decides which data fills them. The slide calendar reports each month change
 * through onCalendarChanged. That method gives the month to the pager adapter, retitles the
 * toolbar and, one second later, runs the load chosen by the view type. Pager page and calendar
 * day stay in step both ways, with page n standing for day n + 1. The selected month and year live
 * in companion fields shared by every instance.
 */
package khee.app.vidya.user.staff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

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
import khee.app.vidya.user.staff.api.GetStaffAttendance
import khee.app.vidya.user.staff.api.GetStaffTimeTable
import khee.app.vidya.views.CustomCalendarView
import khee.app.vidya.views.SlideCalendarView
import khee.app.vidya.views.adapters.DateAdapter

class StaffCalendarActivity : BaseActivity(), SlideCalendarView.OnCalendarChangeListener {

    companion object {
        const val VIEW_ATTENDANCE = "View Attendance"
        const val TAKE_ATTENDANCE = "Take Attendance"
        const val VIEW_EVENTS = "Events"
        const val VIEW_MY_ATTENDANCE = "My Attendance"
        const val VIEW_MY_DIARY = "My Diary"
        const val VIEW_TYPE = "ViewType"

        /**
         * 1-based month (1 to 12), written only by setSubtitle; because it sits in the companion
         * object, every instance shares it and other classes can read it.
         */
        var mSelectedMonth: Int = 0
        /**
         * Year paired with mSelectedMonth, also written only by setSubtitle.
         */
        var mSelectedYear: Int = 0
    }

    private val TAG = "StaffViewAttendance"

    private var mContext: Context? = null

    private var mBottomPagerAdapter: STAFFAttendancePagerAdapter? = null

    /**
     * Null until the first onCalendarChanged call; the pager listener and getCardData reach it
     * through safe calls, but getStaffAttendance needs it to be set.
     */
    var mCustomCalendarView: CustomCalendarView? = null

    private var mGetStaffAttendance: GetStaffAttendance? = null

    /**
     * Holds the VIEW_TYPE extra; null, or a value with no branch such as VIEW_EVENTS, skips both
     * the show(...) call below and the data load in getCardData.
     */
    private var mViewType: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_attandance_staff)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Passing -1, -1 titles the toolbar with the current month and sets the companion month
        // and year before any calendar callback arrives.
        setSubtitle(-1, -1)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }


        mViewType = intent?.extras?.getString(VIEW_TYPE)
        mContext = this
        findViewById<Toolbar>(R.id.toolbar).setTitle(mViewType)
        mBottomPagerAdapter = STAFFAttendancePagerAdapter(mContext!!, supportFragmentManager, mViewType)

        findViewById<ViewPager>(R.id.bottomViewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the adapter's selectedPosition current so that later reloads restore this
            // page, and moves the calendar highlight to the same index.
            override fun onPageSelected(position: Int) {
                mBottomPagerAdapter?.selectedPosition = position
                mCustomCalendarView?.setSelectedDay(position)
            }
        })


        findViewById<SlideCalendarView>(R.id.slideCalendarView).setCalendarChangeListener(this)

        mViewType?.let {
            when (it) {
                VIEW_ATTENDANCE -> findViewById<SlideCalendarView>(R.id.slideCalendarView).show(12, 12)
                // Calendar.DATE is the day of the month, so days 16 onward use show(0, 0) and days
                // 1 to 15 use show(1, 0).
                TAKE_ATTENDANCE -> if (Calendar.getInstance().get(Calendar.DATE) > 15) {
                    findViewById<SlideCalendarView>(R.id.slideCalendarView).show(0, 0)
                } else {
                    findViewById<SlideCalendarView>(R.id.slideCalendarView).show(1, 0)
                }
                VIEW_MY_ATTENDANCE -> findViewById<SlideCalendarView>(R.id.slideCalendarView).show(6, 1)
                VIEW_MY_DIARY -> findViewById<SlideCalendarView>(R.id.slideCalendarView).show(12, 12)
            }
        }

    }

    /**
     * Takes a 0-based month, as Calendar uses, and a year, and does nothing if either is null.
     * Example: month 0 builds the text "1-" plus the year, which is parsed with MM-yyyy and shown
     * as "January" plus the year, and mSelectedMonth becomes 1.
     */
    private fun setSubtitle(month: Int?, year: Int?) {
        month?.let {
            year?.let {
                var subTitle = (month + 1).toString() + "-" + year

                mSelectedMonth = month + 1

                mSelectedYear = year

                // Locale.ENGLISH keeps the shown month name in English whatever the device locale
                // is.
                var df = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
                var outputformat = SimpleDateFormat("MM-yyyy")

                // -1 stands for the current month and year
                if (month == -1 || year == -1) {
                    // If either value is -1, both are replaced with today's month and year, so a
                    // mixed pair such as (3, -1) also gives the current month.
                    var ca = Calendar.getInstance();

                    mSelectedYear = ca.get(Calendar.YEAR)
                    mSelectedMonth = ca.get(Calendar.MONTH) + 1

                    subTitle = mSelectedMonth.toString() + "-" + mSelectedYear.toString()
                }
                var date = outputformat.parse(subTitle);
                findViewById<Toolbar>(R.id.toolbar).setSubtitle(df.format(date))
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Runs on each month change: stores the view, gives its month to the day pages, schedules the
     * data load, rewinds the pager to the first day and retitles.
     */
    override fun onCalendarChanged(customCalendarView: CustomCalendarView?) {
        // Stored before the delayed load so that getStaffAttendance reads the min and max dates of
        // the month now shown.
        this.mCustomCalendarView = customCalendarView
        customCalendarView?.let { mBottomPagerAdapter?.setDate(it.year, it.month) }
        getCardData()
        findViewById<ViewPager>(R.id.bottomViewpager).currentItem = 0
        // Runs after setDate so the companion month and year match the shown month before any date
        // tap saves them.
        setSubtitle(mCustomCalendarView?.month, mCustomCalendarView?.year)
        if (mCustomCalendarView != null) {
            // The listener is attached again on every month change, to the view received in this
            // call.
            mCustomCalendarView?.setDateSelectListener(object : DateAdapter.DateSelectListener {
                override fun onDateSelected(day: Int, monthName: String, date: String) {
                    // The tapped day is 1-based and pages are 0-based, so day 5 opens page 4, and
                    // the pager listener then stores 4 as selectedPosition.
                    findViewById<ViewPager>(R.id.bottomViewpager).setCurrentItem(day - 1)
                    // Saves the 1-based month and year that setSubtitle last set, as strings.
                    LocalSession.saveSelectedMonth(mSelectedMonth.toString())
                    LocalSession.saveSelectedYear(mSelectedYear.toString())


                }
            })
        }
    }

    /**
     * Posts the load one second later on the calling thread's looper. Each month change queues its
     * own run, and each run reads mViewType and mCustomCalendarView as they are when it fires.
     * Afterwards the calendar highlight moves to the adapter's selectedPosition, so the adapter
     * must exist.
     */
    private fun getCardData() {
        Handler().postDelayed({
            mViewType?.let {
                when (it) {
                    VIEW_ATTENDANCE -> getStaffTimeTable()
                    TAKE_ATTENDANCE -> getStaffTimeTable()
                    VIEW_MY_ATTENDANCE -> getStaffAttendance()
                    VIEW_MY_DIARY -> getDiaryDetails()
                }
            }
            Log.i(TAG, "================================> 55555 " + mBottomPagerAdapter?.selectedPosition)

            mCustomCalendarView?.setSelectedDay(mBottomPagerAdapter?.selectedPosition!!)

        }, 1000)
    }

    /**
     * Diary pages use no network reply here: the adapter is reattached, the stored page restored
     * and the pages refreshed.
     */
    private fun getDiaryDetails() {
        findViewById<ViewPager>(R.id.bottomViewpager).adapter = mBottomPagerAdapter
        findViewById<ViewPager>(R.id.bottomViewpager).currentItem = mBottomPagerAdapter?.selectedPosition!!
        mBottomPagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Sends a timetable request with no fields set here. A null or empty reply returns early and
     * leaves the pager as it was; any other reply reattaches the adapter, restores the stored page
     * and refreshes the pages.
     */
    private fun getStaffTimeTable() {
        val timeTableHandler = NetworkOperationService.getNetworkHandler(this, "/api/staffAPI", NetworkConfig.STAFF_GET_TIMETABLE, GetStaffTimeTable.Request())
        timeTableHandler.execute(object : TaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
                if (response == null || response.length <= 0)
                    return
                val getPeriod = NetworkDataParser.parseJson(response, GetStaffTimeTable::class.java)
                findViewById<ViewPager>(R.id.bottomViewpager).adapter = mBottomPagerAdapter
                findViewById<ViewPager>(R.id.bottomViewpager).currentItem = mBottomPagerAdapter?.selectedPosition!!
                mBottomPagerAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Detaches the adapter first so the pager is empty while the month's attendance loads; the
     * request spans the calendar's minDate to maxDate.
     */
    private fun getStaffAttendance() {
        findViewById<ViewPager>(R.id.bottomViewpager).adapter = null
        val getStaffAttendanceRequest = GetStaffAttendance.Request()
        getStaffAttendanceRequest.startDate = mCustomCalendarView?.minDate!!
        getStaffAttendanceRequest.endDate = mCustomCalendarView?.maxDate!!

        val timeTableHandler = NetworkOperationService.getNetworkHandler(this, "/api/staffAPI", NetworkConfig.STAFF_GET_ATTENDANCE, getStaffAttendanceRequest)
        timeTableHandler.execute(object : TaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
                if (response == null || response.length <= 0)
                    return
                // Drops a reply whose start date no longer matches the calendar, as happens when
                // the month changed before the reply came back.
                if (getStaffAttendanceRequest.startDate != mCustomCalendarView?.minDate)
                    return
                mGetStaffAttendance = NetworkDataParser.parseJson(response, GetStaffAttendance::class.java)
                // Absent or leave dates go to the calendar as events, and the full attendance goes
                // to the day pages before the adapter is reattached.
                mCustomCalendarView?.setEventList(mGetStaffAttendance!!.getAbsentOrLeaveDates())
                mBottomPagerAdapter?.setData(mGetStaffAttendance?.getAttendance())
                findViewById<ViewPager>(R.id.bottomViewpager).adapter = mBottomPagerAdapter
                findViewById<ViewPager>(R.id.bottomViewpager).currentItem = mBottomPagerAdapter?.selectedPosition!!
                mBottomPagerAdapter?.notifyDataSetChanged()
            }
        })

    }

}
