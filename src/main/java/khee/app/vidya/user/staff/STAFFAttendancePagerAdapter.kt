/*
 * Feeds a ViewPager with one attendance fragment per day of a month, titled by weekday name.
 * setDate with a day rebuilds daysList for that month and moves selectedPosition; setData supplies
 * attendance records keyed by day of month, which getItem attaches to the matching page. Each data
 * change recreates every page, since positions are reported as gone and no state is saved.
 */
package khee.app.vidya.user.staff

import android.content.Context
import android.os.Parcelable
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import khee.app.vidya.user.staff.api.GetStaffAttendance

/**
 * This viewPager will provide days of specified month with calender
 */

class STAFFAttendancePagerAdapter(private val mContext: Context, fm: FragmentManager, viewType: String?) : FragmentStatePagerAdapter(fm) {
    private val TAG = "AttendancePagerAdapter"
    private var daysList = ArrayList<Day>()
    private var mViewType: String? = ""
    private var mYear = 2018
    /**
     * Months here are Calendar's 0-based values, as init passes Calendar.MONTH straight through.
     */
    private var mMonth = 1
    var selectedPosition: Int = 0
    /**
     * Stored as the 0-based index, one less than the day of month.
     */
    private var mDay: Int = 1

    /**
     * Keyed by day of month only, so the records must belong to the month currently shown.
     */
    var dataMap: HashMap<Int, GetStaffAttendance.Attendance>? = null
    /**
     * Throws IndexOutOfBoundsException if selectedPosition lies outside daysList.
     */
    val selectedDay: Day
        get() = daysList[selectedPosition]


    init {

        mViewType = viewType
        val calendar = Calendar.getInstance()
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }


    fun setDate(year: Int, month: Int, selectedDate: Int) {
        Log.i(TAG, "================================> $year/$month/$selectedDate")
        if (year == mYear) {
            if (month == mMonth) {
                // Same year, month and day returns early, skipping a rebuild; for example,
                // selecting day 15 twice stores position 14 once.
                if (mDay == selectedDate - 1) {
                    return
                }
            }
        }
        mYear = year
        mMonth = month
        mDay = selectedDate - 1
        // A negative day still stores year and month but leaves daysList and selectedPosition as
        // they were.
        if (selectedDate >= 0) {
            this.selectedPosition = mDay
            setDate(year, month)
        }

    }

    fun setData(data: Any?) {
        // Precondition: data must be a non-null HashMap; only the map type is checked here, not
        // its key or value types.
        dataMap = data as HashMap<Int, GetStaffAttendance.Attendance>
        notifyDataSetChanged()
    }


    /**
     * Returns the month's day count, for example 28 to 31.
     */
    fun setDate(year: Int, month: Int): Int {
        daysList = ArrayList()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in 1..daysInMonth) {
            calendar.set(Calendar.DAY_OF_MONTH, i)
            // "EEEE" gives the full weekday name in the default locale, used as the page title.
            val sdf = SimpleDateFormat("EEEE")
            val date = sdf.format(calendar.timeInMillis)
            val day = Day(i, month, year)
            day.dayName = date
            daysList.add(day)
        }
        notifyDataSetChanged()
        return daysInMonth

    }

    override fun getItem(position: Int): Fragment {
        val day = daysList[position]

        // A day with no record still gets a page, built with null attendance.
        if (dataMap!=null && dataMap!!.containsKey(day.day)){
            val attendance= dataMap!![day.day]
            return StaffViewAttendanceFragment.newInstance(day.day, day.month, day.year, mViewType, attendance)
        }
        Log.i("STAFF","========> "+day.year + " = null")

        return StaffViewAttendanceFragment.newInstance(day.day, day.month, day.year, mViewType, null)
    }

    override fun getCount(): Int {
        return daysList.size
    }


    override fun getPageTitle(position: Int): CharSequence? {
        val day = daysList[position]
        return day.dayName
    }

    /**
     * Together with saveState returning null, no fragment state survives a restore, and pages are
     * rebuilt from daysList.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Saved page state is ignored; pages are rebuilt from daysList
    }

    override fun getItemPosition(obj: Any): Int {
        // Makes the pager discard and recreate every page on notifyDataSetChanged, so a new month
        // or new data shows at once.
        return PagerAdapter.POSITION_NONE
    }

    override fun saveState(): Parcelable? {
        return null
    }

    inner class Day(val day: Int, val month: Int, val year: Int) {

        var dayName: String? = null
    }

}
