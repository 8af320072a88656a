/*
 * Supplies a RecyclerView calendar grid for one month: one cell per day, blank cells before day 1
 * so it lands in its weekday column, and the same number of blanks after the last day. setDate
 * builds the cells and selects today or day 1. setSelectedDay, the three-argument setDate and cell
 * clicks change the selection afterwards. The selection is kept as a day-of-month number that
 * onBindViewHolder compares with each cell, and every change is reported to the
 * DateSelectListener. When LocalSession.getTakeAttendance() is true, a click changes the selection
 * only if the attendance rules in the click handler allow that day.
 */
package khee.app.vidya.views.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import khee.app.vidya.R
import khee.app.vidya.session.LocalSession

class DateAdapter(private val mContext: Context) : RecyclerView.Adapter<DateAdapter.MyViewHolder>() {

    private val TAG = "DateAdapter"
    /**
     * Grid cells in display order: leading blank Days (day 0), the month's days, then as many
     * trailing blanks.
     */
    private lateinit var daysList: ArrayList<Day>
    /**
     * Day-of-month numbers whose cells show the event dot.
     */
    private var eventList: ArrayList<Int> = ArrayList()
    /**
     * Holds a day-of-month number, not a list index; onBindViewHolder selects the cell whose day
     * equals it.
     */
    private var selectedPosition: Int = 0
    private var maxDays = 0
    /**
     * Today's day-of-month when the shown month is the current one, otherwise 0.
     */
    private var mIsToday = 0
    /**
     * Shown year and 0-based Calendar month, read back by shownMonthOffset.
     */
    private var mShownYear = 0
    private var mShownMonth = 0
    private var mDateSelectListener: DateSelectListener? = null

    val maxDay: Int
        get() = maxDays

    val todayDate: Int
        get() = mIsToday

    /**
     * Copies the given days into the adapter's own list, so later changes to the caller's list
     * have no effect; null just clears the dots.
     */
    fun setEventList(events: ArrayList<Int>?) {
        eventList.clear()
        if (events != null) {
            eventList.addAll(events)
        }
        notifyDataSetChanged()
    }

    init {
        // Starts empty, so getItemCount is 0 until setDate runs.
        daysList = ArrayList()
    }

    fun setDate(year: Int, month: Int) {
        daysList = ArrayList()
        var mCurrentCalendar = Calendar.getInstance()
        val mTodayYear = mCurrentCalendar.get(Calendar.YEAR)
        val mTodayMonth = mCurrentCalendar.get(Calendar.MONTH)
        val mTodayDateDayOfMonth = mCurrentCalendar.get(Calendar.DAY_OF_MONTH)
        // Today's fields were read above, before the calendar moves to day 1 of the requested
        // month.
        mCurrentCalendar.set(Calendar.MONTH, month)
        mCurrentCalendar.set(Calendar.YEAR, year)
        mCurrentCalendar.set(Calendar.DAY_OF_MONTH, 1)

        maxDays = mCurrentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in 1..maxDays) {
            mCurrentCalendar.set(Calendar.DAY_OF_MONTH, i)
            // Day names are formatted in English, the names getIndex matches.
            val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
            val day = Day()
            day.day = i
            day.dayName = sdf.format(mCurrentCalendar.timeInMillis)
            daysList.add(day)
        }

        // getIndex gives day 1's weekday with Sunday as 0. For a 31-day month starting on a
        // Wednesday it is 3, so three blanks go in front and three at the end, 37 cells in all.
        val startingPosition = getIndex(daysList[0].dayName)
        Log.i(TAG, "====> startingPosition $startingPosition, Size:${daysList.size}")
        for (j in 0 until startingPosition) {
            Log.i(TAG, "====> $j, Size:${daysList.size}")
            val day = Day()
            day.day = 0
            daysList.add(0, day)
            daysList.add(day)
        }

        mShownYear = mCurrentCalendar.get(Calendar.YEAR)
        mShownMonth = mCurrentCalendar.get(Calendar.MONTH)
        // Today's number can be found only in the current month; blanks hold 0 and never match it.
        if(mCurrentCalendar.get(Calendar.YEAR) == mTodayYear && mCurrentCalendar.get(Calendar.MONTH) == mTodayMonth) {
            for(d in daysList){
                if (d.day == mTodayDateDayOfMonth) {
                    selectedPosition = d.day
                    mIsToday = d.day
                    Log.i(TAG, "====> Today's Date $selectedPosition")
                }
            }
        } else {
            selectedPosition = 1
            mIsToday = 0
        }

        // The listener must be set before setDate to hear this initial selection.
        mDateSelectListener?.onDateSelected(selectedPosition, "","")

        notifyDataSetChanged()
    }

    /**
     * Shows the month, then selects selectedDate (1-based) in place of the today or day 1 that
     * setDate(year, month) picks.
     */
    fun setDate(year: Int, month: Int, selectedDate: Int) {
        // A negative selectedDate leaves the adapter unchanged. Otherwise the listener fires
        // twice, first for setDate's pick and then for selectedDate; selectedDate 5 passes 4 to
        // setSelectedDay, which stores 5.
        if (selectedDate >= 0) {
            setDate(year, month)
            setSelectedDay(selectedDate - 1)
        }
    }

    /**
     * Takes a 0-based day index and stores day + 1 as the selected day number.
     */
    fun setSelectedDay(day: Int) {
        selectedPosition = day + 1
        mDateSelectListener?.onDateSelected(selectedPosition, "", "")
        notifyDataSetChanged()
    }

    // Months from the current month to the shown month; -1 is the previous month.
    private fun shownMonthOffset(): Int {
        val now = Calendar.getInstance()
        // Example: a shown December while the current month is the next year's January gives -12 +
        // 11 - 0 = -1.
        return (mShownYear - now.get(Calendar.YEAR)) * 12 + mShownMonth - now.get(Calendar.MONTH)
    }

    //Sunday is 0, Monday is 1, and so on.
    private fun getIndex(weekName: String?): Int {
        Log.i(TAG, "====>Starting WeekName : ${weekName?.toLowerCase()?.substring(0, 3)}")
        val weekArray = arrayOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")
        // Only the first three letters are compared, in lower case, so an unmatched or null name
        // gives -1 and setDate then adds no blank cells.
        return weekArray.indexOf(weekName?.toLowerCase()?.substring(0, 3))
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        internal var tvDay: TextView = v.findViewById(R.id.tvDay)
        internal var view: LinearLayout = v.findViewById(R.id.llView)
        internal var eventDot : View = v.findViewById(R.id.vEventDot)
    }

    fun setDateSelectListener(dateSelectListener: DateSelectListener) {
        this.mDateSelectListener = dateSelectListener
    }

    interface DateSelectListener {
        fun onDateSelected(day: Int, monthName: String, date: String)
    }

    override fun getItemCount(): Int {
        return daysList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val day = daysList[position]
        // Blank padding cells (day 0) show no text and are disabled.
        holder.tvDay.text = if(day.day == 0)"" else day.day.toString()
        holder.view.isEnabled = day.day != 0
        holder.view.isActivated = mIsToday == day.day
        holder.view.isSelected = selectedPosition == day.day
        holder.eventDot.visibility = if(eventList.contains(day.day)) View.VISIBLE else View.GONE

        holder.view.setOnClickListener {
            val sdfDay = SimpleDateFormat("dd")
            val sdfMonth = SimpleDateFormat("MM")
            val todaysDate = sdfDay.format(Date())
            val todaysMonth = sdfMonth.format(Date())
            // The day is saved before any attendance check, so it is stored even when the
            // selection below is refused.
            LocalSession.saveSelectedDate("${day.day}")

            if(LocalSession.getTakeAttendance()){
                val today = todaysDate.toInt()
                val selectedDay = "${day.day}".toInt()

                // From the 15th on, only the current month qualifies. Today 20 admits any day from
                // 5 on, and later days give a negative difference, so they pass too.
                if(today >= 15){
                    if(shownMonthOffset() == 0 && today - selectedDay <= 15) {
                        selectedPosition = day.day
                        mDateSelectListener?.onDateSelected(day.day, "", "")
                        notifyDataSetChanged()

                        //Attendance can be taken at most 15 days prior to the current date.
                    }
                } else if(LocalSession.selectedMonth.toInt() == todaysMonth.toInt()){
                    // Reached before the 15th, when LocalSession.selectedMonth equals today's
                    // 1-based "MM" month; today - selectedDay is then at most 14, so every cell
                    // passes.
                    if(today - selectedDay <= 15) {
                        selectedPosition = day.day
                        mDateSelectListener?.onDateSelected(day.day, "", "")
                        notifyDataSetChanged()
                    }
                } else if(shownMonthOffset() == -1 && Math.abs((today + maxDays) - selectedDay) <= 15){
                    selectedPosition = day.day
                    mDateSelectListener?.onDateSelected(day.day, "", "")
                    notifyDataSetChanged()
                }

            }else{
                // Without attendance mode, any clicked cell becomes the selection.
                selectedPosition = day.day
                mDateSelectListener?.onDateSelected(day.day, "", "")
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_calendar_item, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Cell model: day 0 marks a blank padding cell, and dayName is set only for real days.
     */
    inner class Day {
        var day: Int = 0
        var dayName: String? = null
    }
}
