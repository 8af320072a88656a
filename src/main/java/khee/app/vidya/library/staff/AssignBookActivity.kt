/*
 * Issues a library book to a student or staff member in two round trips to "/api/libraryAPI".
 * onCreate wires the views and requests the institute settings (API key 9), whose renewal days set
 * the default due date. The assignee comes back from a selection activity as a serializable extra,
 * and the book number can come from a barcode scan. While the button reads VERIFY_DETAILS,
 * pressing it sends ISSUE_BOOK with verified=2; a reply carrying assignee details fills the
 * preview, locks the form and relabels the button ASSIGN, so the next press sends verified=1. The
 * Edit menu item unlocks the form again.
 */
package khee.app.vidya.library.staff

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.lorsavan.view.InboxListItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import khee.app.barcode.BarcodeCaptureActivity
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.library.model.AssignBook
import khee.app.vidya.library.model.InstituteSetting
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.user.staff.StaffDashboardActivity
import khee.app.vidya.user.staff.api.StaffAccount
import khee.app.vidya.user.student.StudentAccount
import khee.app.vidya.utils.Utils
import khee.app.vidya.views.CustomTextField

class AssignBookActivity : BaseActivity(), NewTaskCompleteListener, View.OnClickListener {

    /**
     * Compared against the button's current text in onCreate to choose verified=2 over verified=1,
     * so it must match exactly the label enableEdit writes back.
     */
    private val VERIFY_DETAILS: String = "VERIFY DETAILS"
    private val ASSIGN_BOOK: String = "ASSIGN"
    /**
     * Request code for the barcode scanner; it must differ from REQUEST_CODE_STUDENT (100) and
     * REQUEST_CODE_STAFF (101), because onActivityResult tells the three results apart only by
     * this code.
     */
    private val RC_BARCODE_CAPTURE: Int = 9001
    private var selectedStudentAccount: StudentAccount? = null
    /**
     * 0 until a radio button is handled, 1 for student, 2 for staff; assignBook treats any value
     * other than 2 as a student, including 0.
     */
    private var selectedUserType: Int = 0
    private var selectedStaffAccount: StaffAccount? = null
    /**
     * Holds the date in two shapes: the picker writes unpadded "year-M-d" (month index 2, day 5
     * gives "year-3-5"), while dueDateFromServer writes zero-padded yyyy-MM-dd.
     */
    private var mDueDate: String = ""
    private var mRenewalDays: Int = 0


    /**
     * Both when blocks run on every callback, but each matches only one apiKey. The `and` operator
     * does not short-circuit, so every condition is evaluated.
     */
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        when {
            ((status == 1) and (apiKey == 9) and (response != null)) -> {
                val commonReponse = response?.let { NetworkDataParser.parseJson(it, InstituteSetting::class.java) }
                when {
                    (commonReponse!!.response == 1) -> {
                        when {
                            (commonReponse.libraryConfigDetails != null) -> {
                                // Renewal days come only from a successful settings reply that
                                // includes library config; otherwise the value stays 0 and no
                                // default due date is computed.
                                mRenewalDays = commonReponse.libraryConfigDetails!!.renewalDays
                                dueDateFromServer()
                            }
                            else -> Toast.makeText(this, commonReponse.message, Toast.LENGTH_LONG).show()
                        }

                    }
                    else -> Toast.makeText(this, commonReponse.message, Toast.LENGTH_LONG).show()
                }
            }
            ((status == 2) and (apiKey == 9)) -> Toast.makeText(this, "No records Found", Toast.LENGTH_LONG).show()
        }

        when {
            ((status == 1) and (apiKey == NetworkConfig.ISSUE_BOOK) and (response !=  null)) -> {
                val commonReponse = response?.let { NetworkDataParser.parseJson(it, AssignBook::class.java) }
                when {
                    (commonReponse!!.response == 1) -> {
                        // Assignee details in an issue reply fill in the user and book preview,
                        // then lock the form so the next button press performs the actual
                        // assignment.
                        commonReponse.assigneeDetails?.let {
                            when {
                                ((it.image != null) && ((it.image?.length!! > 0))) -> {
                                    ImageLoader.loadImage(it.image, findViewById(R.id.imgProfileImage))
                                }
                            }

                            when {
                                ((commonReponse.bookDetails.image != null) && ((commonReponse.bookDetails?.image?.length!! > 0))) -> {
                                    ImageLoader.loadImage(commonReponse.bookDetails.image, findViewById(R.id.imgBookCaver))
                                }
                            }

                            findViewById<TextView>(R.id.tvBookName).text = commonReponse.bookDetails.name
                            findViewById<TextView>(R.id.tvUserName).text = it.name
                            disableEdit()
                        } ?: run {
                            Toast.makeText(this, commonReponse.message, Toast.LENGTH_LONG).show()
                            startActivity(Intent(this, StaffDashboardActivity::class.java))
                        }

                    }
                    else -> Toast.makeText(this, commonReponse.message, Toast.LENGTH_LONG).show()
                }
            }
            ((status == 2) and (apiKey == NetworkConfig.ISSUE_BOOK) and (response != null)) -> {
                val commonReponse = response?.let { NetworkDataParser.parseJson(it, AssignBook::class.java) }
                Toast.makeText(this, commonReponse!!.message, Toast.LENGTH_LONG).show()
            }
        }

    }


    /**
     * Runs when either radio button is tapped. Both accounts stay in memory, so switching type
     * shows the account already picked for that type, or a prompt if none has been chosen.
     */
    fun onRadioButtonClicked(v: View) {
        when {
            (findViewById<RadioButton>(R.id.rbStudent).isChecked) -> {
                selectedUserType = 1
                updateWithStudentDetails()
            }
        }
        when {
            (findViewById<RadioButton>(R.id.rbStaff).isChecked) -> {
                selectedUserType = 2
                updateWithStaffDetails()
            }
        }
    }

    private fun updateWithStudentDetails() {
        when {
            (selectedStudentAccount != null) -> {
                findViewById<InboxListItem>(R.id.selectedUser).setTitle(selectedStudentAccount?.firstName)
                // The roll number is turned into text only when it is present; a missing roll
                // number passes null as the subtitle.
                findViewById<InboxListItem>(R.id.selectedUser).setSubtitle(selectedStudentAccount?.rollNo.let { if (it != null) it.toString() else null })
                findViewById<InboxListItem>(R.id.selectedUser).loadImageUrl(selectedStudentAccount?.profilePic)
            }
            else -> {
                findViewById<InboxListItem>(R.id.selectedUser).setTitle("Select Student")
                findViewById<InboxListItem>(R.id.selectedUser).setSubtitle("Click here to select.")
                findViewById<InboxListItem>(R.id.selectedUser).setIcon(R.drawable.img_avatar)
            }
        }
    }


    private fun updateWithStaffDetails() {
        when {
            (selectedStaffAccount != null) -> {
                findViewById<InboxListItem>(R.id.selectedUser).setTitle(selectedStaffAccount?.firstName)
                findViewById<InboxListItem>(R.id.selectedUser).setSubtitle(selectedStaffAccount?.role)
                findViewById<InboxListItem>(R.id.selectedUser).loadImageUrl(selectedStaffAccount?.profilePic)
            }
            else -> {
                findViewById<InboxListItem>(R.id.selectedUser).setTitle("Select Staff")
                findViewById<InboxListItem>(R.id.selectedUser).setSubtitle("Click here to select.")
                findViewById<InboxListItem>(R.id.selectedUser).setIcon(R.drawable.img_avatar)
            }
        }

    }

    /**
     * Tapping the selected-user row opens the picker for whichever type is checked; if neither
     * radio button is checked, nothing happens.
     */
    override fun onClick(view: View?) {
        when {
            (findViewById<RadioButton>(R.id.rbStudent).isChecked) -> {
                selectedUserType = 1
                selectStudent()
            }
        }
        when {
            (findViewById<RadioButton>(R.id.rbStaff).isChecked) -> {
                selectedUserType = 2
                selectStaff()
            }
        }
    }

    private fun selectStaff() {
        startActivityForResult(Intent(this, StaffSelectionActivity::class.java), REQUEST_CODE_STAFF)
    }

    private fun selectStudent() {
        // The result comes back under REQUEST_CODE_STUDENT and is read from the "STUDENT_ITEM"
        // extra.
        startActivityForResult(Intent(this, StaffSemSectionActivity::class.java), REQUEST_CODE_STUDENT)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assign_book)
        findViewById<Toolbar>(R.id.toolbar).let {
            setSupportActionBar(it)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The button's label is the only record of which step the form is in, so the request's
        // verified flag follows whatever text disableEdit or enableEdit last set.
        findViewById<Button>(R.id.btnVerify).setOnClickListener {
            when (findViewById<Button>(R.id.btnVerify).text) {
                VERIFY_DETAILS -> assignBook(2)
                else -> assignBook(1)
            }
        }

        findViewById<InboxListItem>(R.id.selectedUser).setOnClickListener(this)
        // A scan is offered only when ISBN is chosen. assignBook still always sends bookNumberType
        // 2, whichever number type is checked.
        findViewById<CustomTextField>(R.id.cvBookNumber).setButtonClickListener(onClick = {
            when {
                (findViewById<RadioButton>(R.id.rbIsbn).isChecked) -> startActivityForResult(Intent(this, BarcodeCaptureActivity::class.java), RC_BARCODE_CAPTURE)
                else -> Toast.makeText(this, "Select Book ISBN for scan", Toast.LENGTH_SHORT).show()
            }
        })

        findViewById<TextView>(R.id.tvDueDate).setOnClickListener {
            createDueDatePickerDialog()
        }

        // The settings request is made on every create; its reply, via onTaskCompleted, fills the
        // default due date.
        getInstituteSetting()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick keeps the previous selection. Each source
     * activity uses its own extra key: "STUDENT_ITEM", "selectedStaffItem" or "Barcode".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == RESULT_OK -> when (requestCode) {
                REQUEST_CODE_STUDENT -> {
                    selectedStudentAccount = data?.getSerializableExtra("STUDENT_ITEM") as StudentAccount?
                    updateWithStudentDetails()
                }
                REQUEST_CODE_STAFF -> {
                    selectedStaffAccount = data?.getSerializableExtra("selectedStaffItem") as StaffAccount?
                    updateWithStaffDetails()
                }
                RC_BARCODE_CAPTURE -> findViewById<CustomTextField>(R.id.cvBookNumber).setText(data?.getStringExtra("Barcode"))
            }
        }
    }

    /**
     * Opens on today's date. The selectable range runs from today to one month ahead.
     */
    private fun createDueDatePickerDialog() {
        val currentDate = Calendar.getInstance()
        val mYear = currentDate.get(Calendar.YEAR)
        val mMonth = currentDate.get(Calendar.MONTH)
        val mDay = currentDate.get(Calendar.DAY_OF_MONTH)
        /*
         * Initiate Date Picker dialog
         */
        val datePickerDialog = DatePickerDialog(this@AssignBookActivity, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            mDueDate = "$year-${monthOfYear + 1}-$dayOfMonth"
            findViewById<TextView>(R.id.tvDueDate).text = Utils.getFormatedDate(mDueDate)
        }, mYear, mMonth, mDay)

        datePickerDialog.datePicker.maxDate = getNextMonth().time
        // Subtracting one second keeps the present moment, and so today, inside the allowed range.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    /**
     * The due date is today plus the renewal days, so 14 renewal days give the date two weeks from
     * now as yyyy-MM-dd. It is shown unformatted, unlike the picker path, which goes through
     * Utils.getFormatedDate.
     */
    private fun dueDateFromServer() {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DATE, mRenewalDays)
        val newdate = cal.getTime()
        Calendar.getInstance()
        val dateString = dateFormat.format(newdate)
        mDueDate = dateString
        findViewById<TextView>(R.id.tvDueDate).text = mDueDate

    }

    //gives maximum next month date
    private fun getNextMonth(): Date {
        val calendar = Calendar.getInstance()
        // Calendar.add clamps the day when the next month is shorter, so the 31st moves to that
        // month's last day.
        calendar.add(Calendar.MONTH, 1)
        return calendar.time
    }

    /**
     * Freezes every input of the verified request so the assignment matches what was checked,
     * switches the button to ASSIGN and shows the preview images. enableEdit must undo exactly
     * these changes.
     */
    private fun disableEdit() {
        findViewById<RadioButton>(R.id.rbIsbn).isEnabled = false
        findViewById<RadioButton>(R.id.rbLibraryNo).isEnabled = false
        findViewById<RadioButton>(R.id.rbStaff).isEnabled = false
        findViewById<RadioButton>(R.id.rbStudent).isEnabled = false
        findViewById<InboxListItem>(R.id.selectedUser).isEnabled = false
        findViewById<CustomTextField>(R.id.cvBookNumber).setEnable(false)
        findViewById<CheckBox>(R.id.cbRenewal).isEnabled = false
        findViewById<Button>(R.id.btnVerify).text = ASSIGN_BOOK
        findViewById<TextView>(R.id.tvDueDate).isEnabled = false
        findViewById<RelativeLayout>(R.id.rlImageIcon).visibility = View.VISIBLE
    }

    /**
     * Restores editing and the VERIFY_DETAILS label, so the next press verifies again before any
     * assignment.
     */
    private fun enableEdit() {
        findViewById<RadioButton>(R.id.rbIsbn).isEnabled = true
        findViewById<RadioButton>(R.id.rbLibraryNo).isEnabled = true
        findViewById<RadioButton>(R.id.rbStaff).isEnabled = true
        findViewById<RadioButton>(R.id.rbStudent).isEnabled = true
        findViewById<InboxListItem>(R.id.selectedUser).isEnabled = true
        findViewById<CustomTextField>(R.id.cvBookNumber).setEnable(true)
        findViewById<CheckBox>(R.id.cbRenewal).isEnabled = true
        findViewById<Button>(R.id.btnVerify).text = VERIFY_DETAILS
        findViewById<TextView>(R.id.tvDueDate).isEnabled = true
        findViewById<RelativeLayout>(R.id.rlImageIcon).visibility = View.GONE
    }

    private fun getInstituteSetting() {
        val request = InstituteSetting.Request()
        // The literal 9 must match the apiKey that onTaskCompleted checks for settings replies.
        NetworkOperationService.getNetworkHandler(this, "/api/libraryAPI", 9, request).execute(this)
    }

    /**
     * verified is 2 for the check step and 1 for the real assignment. If nothing has been picked
     * for the chosen type, asigneeId is null and the request is still sent.
     */
    private fun assignBook(verified: Int) {
        val request = AssignBook.Request()
        when {
            (selectedUserType == 2) -> request.asigneeId = selectedStaffAccount?.accountNo
            else -> request.asigneeId = selectedStudentAccount?.accountNumber
        }
        request.asigneeType = selectedUserType
        request.bookNumberType = 2
        request.bookNumber = findViewById<CustomTextField>(R.id.cvBookNumber).text
        request.dueDate = mDueDate
        // The renewal flag is 1 when the box is checked and 2 otherwise, never 0.
        when {
            (findViewById<CheckBox>(R.id.cbRenewal).isChecked) -> request.renual = 1
            else -> request.renual = 2
        }
        request.verified = verified

        NetworkOperationService.getNetworkHandler(this, "/api/libraryAPI", NetworkConfig.ISSUE_BOOK, request).execute(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_edit_details_options, menu)
        // Assumes the Edit action is the first item in the inflated menu; its title is recoloured
        // white through a span over the whole text.
        val editMenu = menu.getItem(0)
        val s = SpannableString("Edit")
        s.setSpan(ForegroundColorSpan(Color.WHITE), 0, s.length, 0)
        editMenu.title = s
        return true
    }

    /**
     * Edit unlocks the form without clearing any selection, so the user can change fields and
     * verify again.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                enableEdit()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Request codes for the two assignee pickers; onActivityResult uses them to decide which
         * extra to read.
         */
        const val REQUEST_CODE_STUDENT = 100
        const val REQUEST_CODE_STAFF = 101
    }
}
