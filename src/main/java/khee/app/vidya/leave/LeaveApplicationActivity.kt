/*
 * Collects a leave request (subject, message, date range, leave type, half-day flag and shift, and
 * a staff member) and posts it to the leave API. onCreate wires the click listeners, sets both
 * dates from the LEAVE_DATE extra or the current date, and requests the leave types. Both network
 * replies come back through onTaskCompleted, which branches on the api key. The two date pickers
 * share mFromDate, mToDate, the scratch date parts and mNoOfDays. The staff member is picked in
 * StaffSelectionActivity and returned through onActivityResult, and submitLeave checks the form
 * and asks for confirmation before it sends anything.
 */
package khee.app.vidya.leave

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import java.util.Calendar
import khee.app.vidya.R
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.leave.api.ApplyLeave
import khee.app.vidya.leave.api.GetLeaveType
import khee.app.vidya.leave.api.Leave
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.staff.StaffSelectionActivity
import khee.app.vidya.user.staff.api.StaffAccount
import khee.app.vidya.utils.Utils
import khee.app.vidya.utils.parseJson
import kotlinx.android.synthetic.main.activity_apply_leave.*

class LeaveApplicationActivity : AppCompatActivity(), View.OnClickListener, NewTaskCompleteListener {

    // Holds the LEAVE_DATE extra; when it is non-empty, both ends of the range start on that date.
    private var mLeaveDate: String?           = null
    // Full-day count for the current range; the half-day display shows half of it, and it is never
    // sent in the request.
    private var mNoOfDays: Double             = 1.0
    // Scratch year, month and day shared by both date pickers; mMonth is zero-based like the
    // picker's. Each listener assigns these before reading them, so the starting values are never
    // used.
    private var mFromYear: Int                = 1
    private var mMonth: Int                   = 2
    private var mDay: Int                     = 5
    // Leave type id sent when no leave types load and the user never opens the leave-type popup.
    private var mLeaveTypeId: Int             = 1
    // The pickers store these as zero-padded year-month-day strings, and they are sent as
    // startDate and endDate.
    private var mFromDate                     = Utils.getCurrentDate()
    private var mToDate                       = Utils.getCurrentDate()
    // Sent as morningOrAfternoon only when the half-day box is checked; a radio selection replaces
    // it with the chosen button's text.
    private var mHalfDayShift                 = "Morning"
    // Replaced when a staff result arrives; its id is the staffId in the request.
    private var mSelectedStaffAccountItem     = StaffAccount()
    // Filled from the leave-type reply; it supplies the popup entries and the name-to-id lookup.
    private val leaveList                     = ArrayList<Leave>()

    // APPLY_LEAVE_OPERATION is also the request code for staff selection; the two uses never meet,
    // because one comes back through onActivityResult and the other through onTaskCompleted.
    companion object {
        private const val APPLY_LEAVE_OPERATION = 1
        private const val GET_LEAVE_TYPE        = 6
    }

    // Shared callback for both network calls. A status of 2 shows an error dialog; any other
    // status is handled by api key, and unknown keys are ignored. Any exception thrown while
    // parsing or updating views becomes a generic error dialog.
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {

        try {

            // status 2 means the request failed; the body carries the error message
            if(status == 2) {
                var errorResponse: BaseResponse? = null
                if(response != null) {
                    errorResponse = parseJson(response, BaseResponse::class.java)
                }

                // If the error body is missing, unparsable or has no message, a generic error is
                // shown and the method still returns.
                showErrorDialog(errorResponse?.message ?: "Something went wrong!")
                return
            }

            when(apiKey) {

                // A successful submission shows a toast and closes the screen.
                APPLY_LEAVE_OPERATION ->  {
                    Toast.makeText(
                        this,
                        "Leave Applied Successfully",
                        Toast.LENGTH_LONG)
                        .show()
                    finish()
                }

                // A null body, failed parse or missing list skips the update silently. New types
                // are appended without clearing the list, and the first entry becomes the
                // displayed default and the id to send.
                GET_LEAVE_TYPE -> {
                    response?.run {
                        parseJson(response, GetLeaveType::class.java)?.run {
                            leaveTypeList?.run {
                                leaveList.addAll(this)
                                if(leaveList.isNotEmpty()) {
                                    tvLeaveType.text = leaveList[0].leaveRequestType
                                    mLeaveTypeId = leaveList[0].leaveType
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            showErrorDialog("Something went wrong!")
        }
    }

    private fun showErrorDialog(message: String) {
        MaterialStyledDialog.Builder(this).apply{
            setTitle("Error !")
            setDescription(message)
            setPositiveText ("Ok")
            setCancelable(true)
            onPositive { _, _ -> this@apply.autoDismiss(true) }
            withDialogAnimation (true)
            setHeaderColor(R.color.colorPrimary)
            show()
        }
    }

    // The layout must be set before any synthetic view is touched, and the listeners are
    // registered before the leave-type request is started.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_leave)
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        tvToDate.setOnClickListener(this)
        tvFromDate.setOnClickListener(this)
        tvLeaveType.setOnClickListener(this)
        tvSubmit.setOnClickListener(this)
        tvSelectStaff.setOnClickListener(this)
        switchBtn.setOnClickListener(this)

        // With a non-empty extra, both dates equal it, so the range starts as a single day,
        // matching the count of "1".
        mLeaveDate = intent.getStringExtra("LEAVE_DATE")
        mLeaveDate?.run {
            if(isNotEmpty()) {
                mToDate = this
                mFromDate = this
            }
        }

        tvFromDate.text = Utils.getFormatedDate(mFromDate)
        tvToDate.text = Utils.getFormatedDate(mToDate)
        tvNoOfDays.text = "1"

        getLeaveType()

        // The shift choice stays hidden until the half-day box is checked.
        halfDayShift.visibility = View.GONE

        // Only the displayed count changes and mNoOfDays stays as it is: a count of 3.0 shows
        // "1.5" when checked and "3.0" again when unchecked.
        chHalfDay?.run {
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    halfDayShift.visibility = View.VISIBLE
                    val days = mNoOfDays / 2
                    tvNoOfDays.text = days.toString()
                } else {
                    halfDayShift.visibility = View.GONE
                    tvNoOfDays.text = mNoOfDays.toString()
                }
            }
        }

        // Stores the checked button's text as the shift to send.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val radio: RadioButton = findViewById(checkedId)
            mHalfDayShift = radio.text.toString()
        }

    }

    // Up navigation behaves like the back button.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // Sends each registered view's click to its handler; clicks with other ids do nothing.
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvFromDate -> createFromDatePickerDialog()
            R.id.tvToDate -> createToDatePickerDialog()
            R.id.tvLeaveType -> showLeaveTypePopup(view)
            R.id.tvSubmit -> submitLeave()
            R.id.tvSelectStaff -> selectStaff()
            R.id.switchBtn -> removeSelectedStaff(view)
        }
    }

    // Hiding the staff card makes submitLeave refuse until staff is chosen again;
    // mSelectedStaffAccountItem keeps the old account.
    private fun removeSelectedStaff(view: View?) {
        selectedStaffItem.visibility = View.GONE
    }

    // onActivityResult accepts the result only under this request code.
    private fun selectStaff() {
        val intent = Intent(this, StaffSelectionActivity::class.java)
        startActivityForResult(intent, LeaveApplicationActivity.APPLY_LEAVE_OPERATION)
    }

    // The checks run in order: subject, staff, then half-day shift. The first failure shows a
    // message and stops, and the request is sent only after the user confirms.
    private fun submitLeave() {

        if(etSubject.text.toString().isEmpty()) {
            etSubject.error = "Subject cannot be empty"
            return
        }

        if(selectedStaffItem.visibility == View.GONE) {
            Toast.makeText(this, "Please select staff", Toast.LENGTH_SHORT).show()
            return
        }

        if(chHalfDay.isChecked) {
            if(radioGroup.checkedRadioButtonId == -1) {
                Toast.makeText(this, "Please select Half Day shift", Toast.LENGTH_SHORT).show()
                return
            }
        }

        MaterialStyledDialog.Builder(this).apply {
            setTitle  ("Apply Leave !")
            setDescription("Do you want to apply the Leave")
            setPositiveText("Apply")
            onPositive  { _, _ ->

                val request = ApplyLeave.Request()

                request.description     = etLeaveMessage.text.toString()
                request.subject         = etSubject.text.toString()
                request.startDate       = mFromDate
                request.endDate         = mToDate
                request.leaveType       = mLeaveTypeId
                request.studentId       = LocalSession.getStudentId()
                request.staffId         = mSelectedStaffAccountItem.id

                // isHalfday is 2 for a half day with a shift and 1 for a full day.
                if(chHalfDay.isChecked){
                    request.isHalfday   = 2
                    request.morningOrAfternoon  = mHalfDayShift

                }else{
                    request.isHalfday   = 1
                }

                // The reply reaches onTaskCompleted under APPLY_LEAVE_OPERATION.
                NetworkOperationService.getNetworkHandler(
                    this@LeaveApplicationActivity,
                    "/api/leaveAPI",
                    LeaveApplicationActivity.APPLY_LEAVE_OPERATION,
                    request
                ).execute(this@LeaveApplicationActivity)
            }
            withDialogAnimation(true)
            setHeaderColor(R.color.colorPrimary)
            show()
        }
    }

    // Opens on today's date, but minDate stops the end from falling before mFromDate. A pick
    // stores the new end date and recomputes the day count from the start date shown on screen.
    private fun createToDatePickerDialog() {

        val c = Calendar.getInstance()

        val datePickerDialog = android.app.DatePickerDialog(
            this,
            android.app.DatePickerDialog.OnDateSetListener { _, year, month, day ->

                val monthPlus = month + 1
                // Pads to two digits: picker month index 2 becomes "03", and day 7 becomes "07".
                val monthStr = if(monthPlus < 10) {
                    "0$monthPlus"
                    } else
                    monthPlus.toString()
                val dayStr = if(day < 10) "0$day" else day.toString()

                mToDate = "$year-$monthStr-$dayStr"

                tvToDate.text = Utils.getFormatedDate(mToDate)

                // Reads the start date back from the label's text; a null conversion makes the !!
                // throw.
                val fromDate = Utils.getConvertFormatedDate(tvFromDate.text.toString())

                val split = fromDate!!.split("-")
                mFromYear = split[0].toInt()
                // Subtracting 1 puts the start month in the same zero-based form as the picker's
                // month, so both formatDate calls use one convention.
                mMonth = split[1].toInt() - 1
                mDay = split[2].toInt()

                mNoOfDays = Utils.getDaysBetweenTwoDates(
                    Utils.formatDate(mFromYear,mMonth, mDay),
                    Utils.formatDate(year,month, day)).toDouble()

                if(chHalfDay.isChecked){
                    val days = mNoOfDays / 2
                    tvNoOfDays.text = days.toString()
                }else{
                    tvNoOfDays.text = mNoOfDays.toString()
                }
                // After the count is computed, the scratch parts hold the chosen end date.
                mFromYear = year
                mMonth = month
                mDay = day

            },
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH))

        // The !! throws if mFromDate cannot be turned into milliseconds.
        datePickerDialog.datePicker.minDate = Utils.getMilliSecondsFromDate(mFromDate)!!

        datePickerDialog.show()
    }

    // Clears the count as soon as the picker opens, so dismissing it without a pick leaves the
    // count blank. On a pick, it compares the new start with the end date and either moves the end
    // date up or recomputes the count.
    private fun createFromDatePickerDialog() {

        tvNoOfDays.text = ""
        val c = Calendar.getInstance()

        val datePickerDialog = android.app.DatePickerDialog(
            this,
            android.app.DatePickerDialog.OnDateSetListener { _, year, month, day ->

                val toDate = Utils.getConvertFormatedDate(tvToDate.text.toString())

                // The scratch parts first take the end date, read back from its label, for the
                // count below.
                val split = toDate!!.split("-")
                mFromYear = split[0].toInt()
                mMonth = split[1].toInt() - 1
                mDay = split[2].toInt()

                val monthPlus = month + 1
                val monthStr = if(monthPlus < 10) {
                    "0$monthPlus"
                } else
                    monthPlus.toString()
                val dayStr = if(day < 10) "0$day" else day.toString()

                // The comparison is textual, so it follows date order only while both strings
                // share this zero-padded year-month-day form.
                mFromDate = "$year-$monthStr-$dayStr"
                // a start date after the end date moves the end date along with it
                if (mFromDate.compareTo(mToDate) > 0) {
                    mToDate = mFromDate
                    tvFromDate.text = Utils.getFormatedDate(mFromDate)
                    tvToDate.text = Utils.getFormatedDate(mToDate)
                    tvNoOfDays.text = "1"
                    mNoOfDays = 1.0
                } else {
                    // Otherwise the count runs from the picked start to the current end.
                    mNoOfDays = Utils.getDaysBetweenTwoDates(
                        Utils.formatDate(year,month, day),
                        Utils.formatDate(mFromYear,mMonth, mDay)).toDouble()
                }

                if(chHalfDay.isChecked){
                    val days = mNoOfDays / 2
                    tvNoOfDays.text = days.toString()
                }else{
                    tvNoOfDays.text = mNoOfDays.toString()
                }

                // The scratch parts then hold the chosen start date.
                tvFromDate.text = Utils.getFormatedDate(mFromDate)
                mFromYear = year
                mMonth = month
                mDay = day
            },
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH))

        datePickerDialog.show()
    }

    // The menu resource is inflated first, and the loaded type names are appended in list order. A
    // click shows the item's title, then the loop searches leaveList for that name: if names
    // repeat, the last match sets the id, and with no match the previous id stays.
    private fun showLeaveTypePopup(view: View) {

        val popup = PopupMenu(this, view)
        popup.inflate(R.menu.menu_leave_types)

        var i = 0
        val size = leaveList.size
        while (i < size) {
            popup.menu.add(leaveList[i].leaveRequestType)
            i += 1
        }

        popup.setOnMenuItemClickListener { item ->
            tvLeaveType.text = item.toString()

            var i = 0
            val size = leaveList.size
            while (i < size) {

                if (tvLeaveType.text.equals(leaveList[i].leaveRequestType)) {
                    mLeaveTypeId = leaveList[i].leaveType
                }
                i += 1
            }
            true
        }
        popup.show()
    }

    // Acts only on the staff request code, RESULT_OK and a present extra. It shows the staff card
    // with the full name and checks the switch; the !! throws if the extra is not a StaffAccount.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == LeaveApplicationActivity.APPLY_LEAVE_OPERATION) {
            if (resultCode == Activity.RESULT_OK) {
                data?.run {
                    getSerializableExtra("selectedStaffItem")?.run{

                        mSelectedStaffAccountItem = (getSerializableExtra("selectedStaffItem") as? StaffAccount)!!
                        selectedStaffItem.visibility = View.VISIBLE
                        tvStudenttName.text = "${mSelectedStaffAccountItem.firstName} ${mSelectedStaffAccountItem.lastName}"

                        switchBtn.isChecked = true

                    }
                }
            }
        }
    }

    // Sends an empty leave-type request, and the reply arrives in onTaskCompleted under
    // GET_LEAVE_TYPE.
    private fun getLeaveType() {

        val request = GetLeaveType.Request()

        NetworkOperationService.getNetworkHandler(
            this@LeaveApplicationActivity,
            "/api/leaveAPI",
            LeaveApplicationActivity.GET_LEAVE_TYPE,
            request
        ).execute(this@LeaveApplicationActivity)
    }

}
