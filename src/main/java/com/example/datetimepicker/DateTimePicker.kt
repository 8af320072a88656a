/*
 * Shows a dialog with a date picker and a time picker, switched by tapping the date and time
 * labels, and passes the chosen moment to a listener as a "yyyy-MM-dd HH:mm:00" string.
 * Constructing it builds the layout, starts both pickers at the current time and shows the dialog
 * at once, so setMinDate, setMaxDate and setListener are chained onto a dialog that is already
 * visible. Each picker change runs updateText, which rebuilds both labels and the dateTime field
 * that the Okay button hands out.
 */
package com.example.datetimepicker

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateTimePicker(val mContext: Context):Dialog(mContext) {
    /**
     * Always "yyyy-MM-dd HH:mm:ss" with seconds fixed at 00; it is first set by updateText in
     * init, before anything reads it.
     */
    private lateinit var dateTime: String
    private var mListener: OnDateTimeSelectListener? = null
    private var maxDateTime: Long? = null
    private var minDateTime: Long? = null
    init{
        setContentView(R.layout.datetime_picker)
        updateText()
        setListeners()
        showDateLayout()
        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The full-width, content-height size is applied only after show().
        show()
        window?.attributes = params
    }
    /**
     * For example, day 5, month index 2 and 9:07 give "05.03.<year>" and "09:07". The month gets
     * +1 because DatePicker months run from 0 to 11.
     */
    private fun updateText(){
        findViewById<TextView>(R.id.tvDate)?.let {
            it.text = dd(findViewById<DatePicker>(R.id.datePicker).dayOfMonth) + "." + dd(findViewById<DatePicker>(R.id.datePicker).month + 1) + "." + findViewById<DatePicker>(R.id.datePicker).year
        }
        findViewById<TextView>(R.id.tvTime)?.let {
            it.text = dd(findViewById<TimePicker>(R.id.timePicker).currentHour) + ":" + dd(findViewById<TimePicker>(R.id.timePicker).currentMinute)
        }
        val year = findViewById<DatePicker>(R.id.datePicker).year
        val month = dd(findViewById<DatePicker>(R.id.datePicker).month + 1)
        val day = dd(findViewById<DatePicker>(R.id.datePicker).dayOfMonth)
        val hour = dd(findViewById<TimePicker>(R.id.timePicker).currentHour)
        val min = dd(findViewById<TimePicker>(R.id.timePicker).currentMinute)
        dateTime = year.toString() + "-" + month + "-" + day + " " + hour + ":" + min + ":00"
    }

    /**
     * Okay passes dateTime to the listener if one is set, and closes the dialog in either case.
     */
    private fun setListeners(){
        val c = Calendar.getInstance()
        c.timeInMillis = System.currentTimeMillis()
        setDate(c)
        findViewById<TextView>(R.id.tvDate).setOnClickListener{
            showDateLayout()
        }
        findViewById<TextView>(R.id.tvTime).setOnClickListener{
            showTimeLayout()
        }
        findViewById<TextView>(R.id.btnOkay).setOnClickListener{
            mListener?.onDateTimeSelected(dateTime)
            dismiss()
        }
    }

    /**
     * Moves both pickers to c and registers the listeners that keep the labels in step. The hour
     * and minute are set before the time listener is attached, so the final updateText is what
     * refreshes the text.
     */
    private fun setDate(c:Calendar){
        findViewById<DatePicker>(R.id.datePicker)
            .init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)) { _, year, month, dayOfMonth ->
                updateText()
                Log.d("DateTimePicker", "Year=$year Month=${month+1} day=$dayOfMonth")
            }
        findViewById<TimePicker>(R.id.timePicker).currentHour = c.get(Calendar.HOUR_OF_DAY)
        findViewById<TimePicker>(R.id.timePicker).currentMinute = c.get(Calendar.MINUTE)
        findViewById<TimePicker>(R.id.timePicker).setOnTimeChangedListener { _, hourOfDay, minute ->
            Log.d("DateTimePicker", "hourOfDay=$hourOfDay minute=$minute")
            updateText()
        }
        updateText()
    }

    /**
     * Parses the string in the default time zone, moves the pickers there and makes it the
     * earliest selectable date. Null or empty input changes nothing, and an unparsable string
     * throws ParseException.
     */
    fun setMinDate(datetime:String?): DateTimePicker {
        if(datetime == null || datetime.isEmpty()){
            return this
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date: Date = sdf.parse(datetime)
        val c = Calendar.getInstance()
        c.timeInMillis = date.time
        setDate(c)
        findViewById<DatePicker>(R.id.datePicker).minDate = c.timeInMillis
        minDateTime = c.timeInMillis
        return this
    }

    /**
     * This is the same as setMinDate, but for the latest date. Both methods move the pickers, so
     * the one called last decides the date shown.
     */
    fun setMaxDate(datetime:String): DateTimePicker {
        if(datetime.isEmpty()){
            return this
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date: Date = sdf.parse(datetime)
        val c = Calendar.getInstance()
        c.timeInMillis = date.time
        setDate(c)
        findViewById<DatePicker>(R.id.datePicker).maxDate = c.timeInMillis
        maxDateTime = c.timeInMillis
        return this
    }

    /**
     * Parses dateTime back into epoch milliseconds, using the same pattern and the default time
     * zone.
     */
    private fun getDateTimeInMilliseconds():Long{
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date: Date = sdf.parse(dateTime)
        return date.time
    }

    /**
     * The active tab is bold and opaque, the other is half transparent, and only its picker is
     * visible. showTimeLayout is the mirror image of this.
     */
    private fun showDateLayout(){
        findViewById<TextView>(R.id.tvDate).setTypeface(findViewById<TextView>(R.id.tvDate).typeface,Typeface.BOLD)
        findViewById<TextView>(R.id.tvTime).setTypeface(findViewById<TextView>(R.id.tvDate).typeface,Typeface.NORMAL)
        findViewById<TextView>(R.id.tvDate).alpha = 1F
        findViewById<TextView>(R.id.tvTime).alpha = 0.5F
        findViewById<DatePicker>(R.id.datePicker).visibility = View.VISIBLE
        findViewById<TimePicker>(R.id.timePicker).visibility = View.GONE
    }

    private fun showTimeLayout(){
        findViewById<TextView>(R.id.tvDate).setTypeface(findViewById<TextView>(R.id.tvDate).typeface,Typeface.NORMAL)
        findViewById<TextView>(R.id.tvTime).setTypeface(findViewById<TextView>(R.id.tvDate).typeface,Typeface.BOLD)
        findViewById<TextView>(R.id.tvDate).alpha = 0.5F
        findViewById<TextView>(R.id.tvTime).alpha = 1F
        findViewById<DatePicker>(R.id.datePicker).visibility = View.GONE
        findViewById<TimePicker>(R.id.timePicker).visibility = View.VISIBLE
    }

    /**
     * Pads to two digits: 7 becomes "07", and 12 stays "12".
     */
    fun dd(value:Int):String{
        return if(value.toString().length==1){
            "0" + value.toString()
        }else{
            value.toString()
        }
    }

    fun setListener(listener: OnDateTimeSelectListener):DateTimePicker{
        mListener = listener
        return this
    }


    public interface OnDateTimeSelectListener {
        fun onDateTimeSelected(dateTime: String)
    }
}
