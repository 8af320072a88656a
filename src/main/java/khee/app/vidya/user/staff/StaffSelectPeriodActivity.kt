/*
 * Lets staff pick a date and see the periods of one semester section for that day. The selected
 * day, month and year live in LocalSession as strings, with the month zero-based. onCreate copies
 * them into the fields, and onResume passes them to setDate, which formats the header, works out
 * the weekday index and requests the periods from the staff API. The date dialog writes its choice
 * back to LocalSession and calls onResume, so the saved values and the list stay in step. Replies
 * either fill the STAFFSelectPeriodAdapter or show the server message in tvStatus.
 */
package khee.app.vidya.user.staff

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.CollapsingToolbarLayout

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
import khee.app.vidya.user.staff.api.GetPeriods
import khee.app.vidya.user.staff.api.GetRegulationAndSemesters
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.Utils

class StaffSelectPeriodActivity : BaseActivity(), View.OnClickListener {

    var mContext: Context? = null
    var adapter: STAFFSelectPeriodAdapter? = null

    /**
     * Starting values for the date dialog, with the month zero-based as in Calendar. setDate works
     * on its own locals and never writes these.
     */
    var mYear = 0
    var mMonth = 0
    var mDay = 0
    /**
     * Weekday sent with the period request: 1 for Monday through 7 for Sunday, and 0 if the name
     * is not recognised. setDate sets it just before getPeriods reads it.
     */
    var mWeekIndex = 0
    /**
     * Section id taken from the intent and sent with every period request.
     */
    var mSemSecID = 0

    companion object {
        /**
         * Intent extra key for a Serializable GetRegulationAndSemesters.Section, which onCreate
         * casts directly.
         */
        const val SECTION = "Section"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_period)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val section = intent.getSerializableExtra(SECTION) as GetRegulationAndSemesters.Section
        mSemSecID = section.semSecID

        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).title = "${section.regulationAlias}, ${section.sectionName}"
        findViewById<RecyclerView>(R.id.rvAttendanceList).layoutManager = LinearLayoutManagerWithSmoothScroller(
            this,
            RecyclerView.VERTICAL,
            false
        )

        // The adapter receives the section and the toolbar title built above, so alias R and
        // section A give the class name 'R, A'.
        adapter = STAFFSelectPeriodAdapter(
            mContext = this,
            mSection = section,
            mClassName = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).title.toString()
        )
        findViewById<RecyclerView>(R.id.rvAttendanceList).adapter = adapter
        // The fields are filled here only to seed the dialog. The first request comes from
        // onResume, which runs after onCreate.
        mDay = LocalSession.selectedDate.toInt()
        mMonth = LocalSession.selectedMonth.toInt()
        mYear = LocalSession.selectedYear.toInt()

        findViewById<TextView>(R.id.changeDate).setOnClickListener {
            changeDate()
        }
    }

    override fun onResume() {
        super.onResume()
        setDate(
            LocalSession.selectedYear.toInt(),
            LocalSession.selectedMonth.toInt(),
            LocalSession.selectedDate.toInt()
        )
    }

    private fun changeDate() {

        val dialog = DatePickerDialog(this@StaffSelectPeriodActivity, { datePicker, year, month, day ->

            mYear = year
            // The month stays zero-based, the same form setDate and the dialog expect.
            mMonth = month
            mDay = day

            LocalSession.saveSelectedDate(mDay.toString())
            LocalSession.saveSelectedMonth(month.toString())
            LocalSession.saveSelectedYear(mYear.toString())
            // Calling onResume directly reloads the header and periods from the values just saved.
            onResume()

        }, mYear, mMonth, mDay)

        // Selection is limited to 15 days either side of today
        val currentTimeMillis = System.currentTimeMillis()
        // The offset is 15 × 24 × 3600 × 1000 = 1,296,000,000 ms, which still fits in an Int.
        dialog.datePicker.maxDate = currentTimeMillis + (15 * 24 * 3600 * 1000)
        dialog.datePicker.minDate = currentTimeMillis - (15 * 24 * 3600 * 1000)
        dialog.show()
    }

    fun setDate(year: Int, month: Int, day: Int) {
        var mYear = year
        var mMonth = month
        var mDay = day
        // Month is zero-based, so only year and day mark an unset date
        if (mYear == 0 || mDay == 0) {
            // Falls back to today's date from the device calendar. The fields stay unchanged
            // because these are local copies.
            val calendar = Calendar.getInstance()
            mYear = calendar[Calendar.YEAR]
            mMonth = calendar[Calendar.MONTH]
            mDay = calendar[Calendar.DAY_OF_MONTH]

        }

        // The month index is shifted to one-based before parsing, so day 5 with month index 2
        // gives '5/3/' followed by the year.
        val date = "$mDay/${mMonth + 1}/$mYear"
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        // The parse accepts the unpadded day and month. The result is re-formatted as short
        // weekday, two-digit day, short month and two-digit year in the default locale.
        val formattedDate = sdf.parse(date)
        val dateFormat = SimpleDateFormat("EEE, dd-MMM-yy")
        val mStartDate = dateFormat.format(formattedDate!!)

        findViewById<TextView>(R.id.changeDate).text = mStartDate.toUpperCase()
        findViewById<TextView>(R.id.subtitle).text = mStartDate.toUpperCase()

        // The weekday is read from the English day name of the date, whatever the device
        // language.
        mWeekIndex = getDayIndex(SimpleDateFormat("EEE", Locale.ENGLISH).format(formattedDate))
        // The API date is year-month-day with no zero padding, so month index 0 and day 7 end the
        // string in '-1-7'.
        getPeriods("${mYear}-${mMonth + 1}-${mDay}")
    }

    private fun getPeriods(date: String) {
        val request = GetPeriods().Request()
        request.semSecID = mSemSecID
        // An empty date falls back to Utils.getCurrentDate(). setDate always passes a non-empty
        // one.
        request.date = if (date.isEmpty()) Utils.getCurrentDate() else date
        request.day = mWeekIndex
        NetworkOperationService.getNetworkHandler(
            this@StaffSelectPeriodActivity,
            "/api/staffAPI",
            NetworkConfig.STAFF_GET_PERIODS,
            request
        )
            .execute(object : TaskCompleteListener {
                override fun onTaskCompleted(
                    intent: Intent,
                    apiUrl: String?,
                    apiKey: Int,
                    response: String?
                ) {
                    val responseData = NetworkDataParser.parseJson(
                        response,
                        GetPeriods::class.java
                    )
                    if (responseData != null && responseData.response == 1) {
                        // The adapter changes only on success, so a failed reply leaves the
                        // previous day's periods on screen under the status message.
                        adapter?.updatePeriods(responseData.periodList, date)
                        findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                        // responseData is null when parsing fails, and the status text is then set
                        // to null.
                        findViewById<TextView>(R.id.tvStatus).text = responseData?.message
                    }
                }
            })
    }

    private fun getDayIndex(day: String): Int {
        // Matches on the first three letters, upper-cased with Locale.ROOT, so the input must have
        // at least three characters. setDate passes an English short name such as 'Wed', which
        // gives 3.
        return when (day.subSequence(0, 3).toString().toUpperCase(Locale.ROOT)) {
            "MON" -> 1
            "TUE" -> 2
            "WED" -> 3
            "THU" -> 4
            "FRI" -> 5
            "SAT" -> 6
            "SUN" -> 7
            else -> 0
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts as back and closes this screen.
        onBackPressed()
        return true
    }

    override fun onClick(v: View) {
    }
}
