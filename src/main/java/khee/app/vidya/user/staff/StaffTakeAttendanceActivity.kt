/*
 * Shows one class's students for a single period and lets a staff member mark and submit their
 * attendance. onCreate reads the class, period, subject and date from the intent extras and
 * decides between view mode and edit mode. It then ties the adapter's change listener to the
 * absent counter and the all-present switch, and loads the list through getStudentsList. Both the
 * list request and the save request go through NetworkOperationService, built from the fields set
 * in onCreate. Picking another subject replaces the subject id and elective flag and reloads the
 * list, and a successful save closes the activity from the success dialog.
 */
package khee.app.vidya.user.staff

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.utlis.changeFormat
import com.lorsavan.utlis.getCurrentDate
import com.lorsavan.utlis.showToast
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.staff.api.GetStudentList
import khee.app.vidya.user.staff.api.SaveStudentAttendance
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.Utils
import khee.app.vidya.videoclasses.SelectSemesterClassActivity
import khee.app.vidya.videoclasses.datamodel.GetStaffSubject
import khee.app.vidya.views.CustomToast
import khee.app.vidya.views.ProgressDialog
import kotlinx.android.synthetic.main.activity_take_attandence.*

class StaffTakeAttendanceActivity : BaseActivity(), View.OnClickListener {

    internal lateinit var mContext: Context
    // Created in onCreate before any listener or menu action can reach it, which the later `!!`
    // uses depend on.
    private var staffTakeAttendanceAdapter: STAFFTakeAttendanceAdapter? = null
    // May be null or empty when the caller sends no date; that case forces view mode, and the list
    // request then uses today's date instead.
    private var mDate: String? = ""

    private var mSubjectId: Int? = 0

    private var mPeriodId: Int? = 0
    private var mPeriodIndex: Int? = 0
    private var mSubStaffId: Int? = 0
    private var mSemSecID: Int? = 0
    private var isElective: Int? = 0
    // Comes from the intent; when true it disables the subject picker, keeps view mode on and
    // hides the save menu.
    private var isAttendanceTakenAlready = false
    // Starts true and is set false only in onCreate, when a date is present and attendance is not
    // already taken.
    private var isViewMode = true

    // Intent extra keys shared with the callers that start this activity.
    companion object {
        const val CLASS_NAME: String = "ClassName"
        const val CLASS_SUBJECT: String = "SUBJECT"
        const val DATE: String = "Date"
        const val ATTENDANCE_TAKEN_BY_ID: String = "ATTENDANCE_TAKEN_BY_ID"
        const val PERIOD_ID: String = "PERIOD_ID"
        const val PERIOD_INDEX: String = "PERIOD_INDEX"
        const val IS_ATTENDANCE_TAKEN_ALREADY: String = "IS_ATTENDANCE_TAKEN_ALREADY"
        const val SUBJECT_STAFF_ID = "SUBJECT_STAFF_ID"
        const val SUBJECT_ID = "SUBJECT_ID"
        const val CLASS_ID = "ClassId"
        const val IS_ELECTIVE = "IS_ELECTIVE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_attandence)


        setSupportActionBar(toolbar)

        mContext = this
        val mClassName = intent.getStringExtra(CLASS_NAME)
        var mSubject = intent.getStringExtra(CLASS_SUBJECT)
        mDate = intent?.getStringExtra(DATE)
        // Any int extra that is missing defaults to 0.
        mPeriodId = intent?.getIntExtra(PERIOD_ID, 0)
        mPeriodIndex = intent?.getIntExtra(PERIOD_INDEX, 0)
        mSemSecID = intent?.getIntExtra(CLASS_ID, 0)
        mSubjectId = intent.getIntExtra(SUBJECT_ID, 0)
        mSubStaffId = intent.getIntExtra(SUBJECT_STAFF_ID, 0)
        isElective = intent.getIntExtra(IS_ELECTIVE, 0)
        isAttendanceTakenAlready = intent.getBooleanExtra(IS_ATTENDANCE_TAKEN_ALREADY, false)



        collapsingToolbar.title = mClassName



        if (!mDate.isNullOrEmpty()) {
            // For example, period index 3 gives a first line of "3 Period," followed by the date
            // converted by Utils on the next line.
            tvSubtitle.text = "${mPeriodIndex} Period,\n${Utils.convertDate_yyyymmdd(mDate)}"
        }
        tvSubject.isEnabled = !isAttendanceTakenAlready
        tvSubject.text = mSubject

        tvSubject.setOnClickListener { selectOtherSubject() }



        rvAttendanceList.layoutManager =
            LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)
        // The adapter receives the date and the already-taken flag together with the context.
        staffTakeAttendanceAdapter = STAFFTakeAttendanceAdapter(mContext, mDate, isAttendanceTakenAlready)

        rvAttendanceList.adapter = staffTakeAttendanceAdapter



        // Only the user's own toggle reaches checkAll; the change listener below detaches this
        // listener before it sets the switch.
        val onSwitchAll = CompoundButton.OnCheckedChangeListener { compoundButton, b ->
            staffTakeAttendanceAdapter?.checkAll(b)
        }
        switchAll.setOnCheckedChangeListener(onSwitchAll)


        // Edit mode needs both a date and attendance not yet taken. LocalSession.viewAttendance
        // only hides the switch here; isViewMode still becomes false, and the save menu is blocked
        // separately in onCreateOptionsMenu.
        if (!mDate.isNullOrEmpty() && !isAttendanceTakenAlready) {
            if (LocalSession.viewAttendance){
                switchAll.visibility = View.GONE
            }else{
                switchAll.visibility = View.VISIBLE
            }
            isViewMode = false
        } else {
            isViewMode = true
            switchAll.visibility = View.GONE
        }

        // This check runs only in edit mode. The return after finish skips the listener setup and
        // the list load for a closing activity.
        if (!isViewMode && isFutureDate()) {
            showToast(mContext, "Can not take attendance for future date.")
            finish()
            return
        }

        staffTakeAttendanceAdapter?.setAttendanceChangeListener {
            // The count is visible in every case except view mode when attendance was not already
            // taken.
            tvAbsentCount.visibility =
                if (isViewMode && isAttendanceTakenAlready)
                    View.VISIBLE
                else if (isViewMode)
                    View.GONE
                else
                    View.VISIBLE
            // For example, 3 absent rows out of 40 shows "Absents : 3/40".
            tvAbsentCount.text =
                "Absents : ${staffTakeAttendanceAdapter?.getAbsentCount()}/${staffTakeAttendanceAdapter?.itemCount}"
            // the switch follows the count; only the user's own toggle of it marks every row
            switchAll.setOnCheckedChangeListener(null)
            // The switch is on whenever at least one row is not absent; with 40 rows it is off at
            // 40 absent and on at 39.
            switchAll.isChecked =
                staffTakeAttendanceAdapter?.itemCount != staffTakeAttendanceAdapter?.getAbsentCount()
            switchAll.setOnCheckedChangeListener(onSwitchAll)
        }

        getStudentsList()
    }

    // Builds the request from the current fields, so calling it again after a subject change
    // reloads the list for the new subject.
    private fun getStudentsList() {
        val studentListRequest = GetStudentList().Request().apply {
            semSecID = mSemSecID
            periodID = mPeriodId
            subjectId = mSubjectId
            isElective = this@StaffTakeAttendanceActivity.isElective
            date = if(mDate.isNullOrEmpty()) Utils.getCurrentDate() else mDate
            periodIndex = mPeriodIndex
        }
        NetworkOperationService
            .getNetworkHandler(this, "/api/staffAPI", NetworkConfig.STAFF_GET_STUDENT_LIST, studentListRequest)
            .execute(object : TaskCompleteListener {
                override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
                    // Success needs a parsed body with response 1. Otherwise the status text shows
                    // the server message, or null if parsing gave no object.
                    NetworkDataParser.parseJson(response, GetStudentList::class.java).let {
                        if (it != null && it.response == 1) {
                            val isAttendanceTaken = it.isAttendanceTaken==1
                            // The server's own isAttendanceTaken flag controls the switch,
                            // separately from the intent's IS_ATTENDANCE_TAKEN_ALREADY extra.
                            switchAll.isEnabled = !isAttendanceTaken
                            staffTakeAttendanceAdapter?.updateStudentList(it.studentList,isAttendanceTaken)
                            tvStatus.visibility = View.GONE
                        } else {
                            tvStatus.visibility = View.VISIBLE
                            tvStatus.text = it?.message
                        }
                    }
                }
            })
    }

    override fun onClick(p0: View?) {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        if(!LocalSession.viewAttendance && !isAttendanceTakenAlready && !isViewMode) {
            menuInflater.inflate(R.menu.save, menu)
        }
        // Returning true shows the menu even when nothing was inflated.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                // Both counts are read from the adapter when Save is pressed, so the dialog
                // reflects the rows as currently marked.
                showAlertMessage(
                    staffTakeAttendanceAdapter!!.getAbsentCount(),
                    staffTakeAttendanceAdapter!!.getPresetCount()
                )
            }
            android.R.id.home -> {
                onBackPressed()
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    // Confirms before saving: the total is absent plus present, so 5 absent and 35 present shows
    // 40. Only Submit sends the request; Cancel just closes the dialog.
    private fun showAlertMessage(absent: Int, present: Int) {
        MaterialStyledDialog.Builder(this)
            .setTitle("Attendance !")
            .setDescription(
                "Present : $present \n" +
                        "Absent : $absent\n\n" +
                        "Total : ${absent + present} students.\n\n"+
                        " Attendance Taken By :${LocalSession.getUserName()} \n" +
                        " Date : $mDate"
            )
            .setPositiveText("Submit")
            .onPositive { dialog, which ->
                val saveAttendance = SaveStudentAttendance().apply {
                    semSecID = mSemSecID
                    periodId = mPeriodId
                    date = mDate
                    periodIndex = mPeriodIndex
                    subjectId = mSubjectId
                    subjectStaffId = LocalSession.getUserId()
                    studentAttendance = staffTakeAttendanceAdapter!!.getStudentAttendance()
                }
                // Shown before the request starts and dismissed first thing in the callback,
                // whatever the outcome.
                ProgressDialog.show(mContext);
                NetworkOperationService
                    .getNetworkHandler(this@StaffTakeAttendanceActivity, "/api/staffAPI", NetworkConfig.STAFF_SAVE_STUDENT_ATTENDANCE, saveAttendance)
                    .execute(object : TaskCompleteListener{
                        override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
                            ProgressDialog.dismissDialog()
                            NetworkDataParser.parseJson(response, BaseResponse::class.java).let {
                                if (it != null && it.response == 1) {
                                  showSuccessMessage()
                                } else {
                                  // Falls back to "Failed to save !" when the response has no
                                  // message or cannot be parsed.
                                  CustomToast(mContext,it?.message ?:"Failed to save !" ,3).show()
                                }
                            }
                        }
                    })
            }
            .withDialogAnimation(true)
            .setNegativeText("Cancel")
            .onNegative { dialog, which ->
            }
            .setHeaderColor(R.color.yellow)
            .setIcon(R.drawable.ic_svg_info)
            .show()
    }

    // Compares dates as yyyyMMdd integers, so "2024-03-05" becomes 20240305. A null mDate gives 0,
    // which is never in the future.
    private fun isFutureDate(): Boolean {
        val selectedDate = mDate?.changeFormat("yyyy-MM-dd", "yyyyMMdd")?.toInt() ?: 0
        // Today's date goes through the same yyyyMMdd conversion, so the two integers compare in
        // calendar order.
        val currentDate = Utils.getCurrentDate().changeFormat("yyyy-MM-dd", "yyyyMMdd").toInt()
        return selectedDate > currentDate
    }

    // The activity closes only when OK is pressed here, after a save the server accepted.
    fun showSuccessMessage() {
        MaterialStyledDialog.Builder(this)
            .setTitle("Success !")
            .setDescription("Attendance submitted successfully !!")
            .setPositiveText("OK")
            .onPositive { dialog, which ->
                finish()
            }
            .withDialogAnimation(true)
            .setHeaderColor(R.color.green)
            .setIcon(R.drawable.ic_circle_success)
            .show()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun selectOtherSubject() {
        // Sends the current class id under "semSecId"; the result comes back through
        // resultLauncher.
        val intent = Intent(this, SelectSemesterClassActivity::class.java)
            .putExtra("semSecId", mSemSecID)
        resultLauncher.launch(intent)
    }

    // Registered as a property initializer, so it exists before the activity starts, as the
    // Activity Result API requires.
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            // A missing extra yields null, which leaves mSubjectId and isElective null and the
            // subject text empty before the list reloads.
            var subject = data?.getSerializableExtra("selectedSubject") as GetStaffSubject.Subject?
            mSubjectId = subject?.subjectId;
            isElective = subject?.isElective
            tvSubject.text = subject?.subjectName
            getStudentsList()
        }
    }

}
