/*
 * Month calendar widget: init inflates the layout and shows a DateAdapter in a seven-column grid,
 * registering this view as the adapter's date listener. setDate chooses the month and year and
 * pushes them to the adapter; a picked day comes back through onDateSelected, which records it and
 * forwards it to an optional outside listener. The minDate, maxDate and selectedDate getters build
 * year-month-day strings from the stored zero-based month, year and day.
 */
package khee.app.vidya.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import khee.app.vidya.R
import khee.app.vidya.views.adapters.DateAdapter

import kotlinx.android.synthetic.main.view_custom_calendar.view.*

class CustomCalendarView: RelativeLayout, DateAdapter.DateSelectListener {

    // Zero means no day has been picked, and selectedDate returns an empty string then.
    private var mSelectedDay: Int = 0
    private var mAdapter: DateAdapter? = null
    private var mSelectedMonth: Int = 0
    // Month and year keep these defaults until setDate is called.
    private var mSelectedYear: Int = 2018
    private var mDateSelectListener: DateAdapter.DateSelectListener? = null

    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context) }

    @SuppressLint("WrongViewCast")
    fun init(context: Context) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mInflater.inflate(R.layout.view_custom_calendar, this)

        mAdapter = DateAdapter(context)
        mAdapter?.setDateSelectListener(this)
        // Seven columns give one grid row per week.
        rvCalendarList.layoutManager = GridLayoutManager(context, 7)
        rvCalendarList.adapter = mAdapter
    }

    // Updates the label and the stored day, then passes all three values on unchanged.
    override fun onDateSelected(day: Int, monthName: String, date: String) {
        mSelectedDay = day
        tvSelectedDate.text = day.toString()
        // Also written to the companion field, which every instance of this view shares.
        mSelectedDate = day
        if (mDateSelectListener != null) { mDateSelectListener!!.onDateSelected(day, monthName, date) }
    }

    fun setDateSelectListener(dateSelectListener: DateAdapter.DateSelectListener) {
        this.mDateSelectListener = dateSelectListener
    }

    // Only forwards to the adapter; mSelectedDay itself changes only in onDateSelected.
    fun setSelectedDay(day: Int) {
        mAdapter?.setSelectedDay(day)
    }
    fun getSelectedDay(): Int {
        return mSelectedDay
    }

    fun getTodayDate(): Int? {
        return mAdapter?.todayDate
    }
    val month: Int get() {
        return mSelectedMonth
    }
    val year: Int get() {
        return mSelectedYear
    }

    // The month is zero-based, so it gets 1 added and a leading zero below 10: month index 2 in
    // 2018 gives "2018-03-01".
    val minDate: String get() {
        val monthNumber = mSelectedMonth + 1
        return if (monthNumber < 10) { "$mSelectedYear-0$monthNumber-01" } else { "$mSelectedYear-$monthNumber-01" }
    }

    val maxDate: String get() {
        val monthNumber = mSelectedMonth + 1
        // The day is inserted unpadded from mAdapter.maxDay; with month 1 and 28 it gives
        // "2018-02-28".
        return if (monthNumber < 10) { "$mSelectedYear-0$monthNumber-${mAdapter?.maxDay}" } else { "$mSelectedYear-$monthNumber-${mAdapter?.maxDay}" }
    }

    // Day and month are both zero-padded: day 5 with month index 10 in 2018 gives "2018-11-05".
    val selectedDate: String get() {
        if (mSelectedDay == 0) { return "" }
        val monthNumber = mSelectedMonth + 1
        val monthStr = if (monthNumber < 10) { "0$monthNumber" } else { "$monthNumber" }
        val selectedDayStr = if (mSelectedDay < 10) { "0${mSelectedDay}" } else { "${mSelectedDay}" }
        return "${mSelectedYear}-$monthStr-$selectedDayStr"
    }

  fun setDate(date: Date?) {
        Log.i("CustomCalendarView", "==============> $date")
        val cal: Calendar = Calendar.getInstance()
        cal.time = date
        // SimpleDateFormat here uses the default locale for the short month name.
        tvSelectedMonth.text = SimpleDateFormat("MMM").format(cal.time)
        // Calendar.MONTH counts January as 0, which is why the getters add 1.
        mSelectedMonth = cal.get(Calendar.MONTH)
        mSelectedYear = cal.get(Calendar.YEAR)
      mAdapter?.setDate(mSelectedYear, mSelectedMonth)

    }

    fun setEventList(event: ArrayList<Int>) { mAdapter?.setEventList(event) }

    companion object {
        var mSelectedDate: Int = 0
    }
}
