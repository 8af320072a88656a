/*
 * Runs a two-step homework form inside one activity by swapping content views. The form and the
 * student list each rebuild their views and listeners, and whether mStudentListAdapter is null
 * tells the code which step is showing. Confirmed text and the picked file live in fields, so they
 * outlast each swap. Every network reply comes back through onTaskCompleted. A successful create
 * leads into uploadAttachment, and that path ends in either onHomeWorkCreated or an error finish.
 * The picked file comes back from Belvedere through onActivityResult.
 */
package khee.app.vidya.homework

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.view.ListItem

import java.util.Calendar

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.homework.api.CreateHomeWork
import khee.app.vidya.homework.api.GetStudentHomeworkList
import khee.app.vidya.homework.api.StaffClassesWithSubjects
import khee.app.vidya.homework.api.UploadHomeworkFileByStaff
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.network.UploadCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.htmlText
import khee.app.vidya.views.ProgressDialog

import zendesk.belvedere.Belvedere
import zendesk.belvedere.Callback
import zendesk.belvedere.MediaResult

/**
 * Creates a homework for the class and subject passed in "Details", in two steps: heading,
 * description and an optional attachment, then the students of the class with a due date each
 * (all selected, due tomorrow, at first). Submitting creates the homework (key 6), and the
 * attachment is then uploaded against the returned batch id.
 */
class StaffCreateNewHomeActivity : BaseActivity(), NewTaskCompleteListener {
    /**
     * Read once in onCreate. If the extra is missing, the toolbar texts stay empty. Each request
     * then carries the string "null" for its ids, because toString on a null receiver gives that.
     */
    private var mDetails: StaffClassesWithSubjects? = null
    /**
     * Holds at most one picked document. The upload reads its file, and the form row shows its
     * name.
     */
    private var mSelectedFile: MediaResult? = null
    private var mHeading = ""
    private var mDescription = ""
    /**
     * Also marks the current step: it is null while the form shows and set while the list shows.
     * onBackPressed branches on it.
     */
    private var mStudentListAdapter: StudentHomeWorkListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDetails = intent.getSerializableExtra("Details") as StaffClassesWithSubjects?
        showHomeWorkForm()
    }

    private fun setToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = mDetails?.className
        supportActionBar?.subtitle = mDetails?.subjectName
    }

    /**
     * Step 1. Coming back from the student list shows what was typed before.
     */
    private fun showHomeWorkForm() {
        // Clearing the adapter marks the form step, so a later back press leaves the activity.
        mStudentListAdapter = null
        // setContentView replaces every view, so the toolbar, the texts and all listeners must be
        // set again on each visit.
        setContentView(R.layout.activity_new_home_work_view)
        setToolbar()
        htmlText(findViewById(R.id.labelHeader), R.string.homeworkheading)
        htmlText(findViewById(R.id.labelDescription), R.string.homeworkdescription)
        // Refills only values confirmed by an earlier Continue. On first open both are empty
        // strings.
        findViewById<EditText>(R.id.etHeading).setText(mHeading)
        findViewById<EditText>(R.id.etDescription).setText(mDescription)
        // Shows the picked file's name, or the prompt when no file is picked.
        showSelectedFile()

        findViewById<TextView>(R.id.selectedFilePath).setOnClickListener { pickFile() }
        findViewById<View>(R.id.trSelectFile).setOnClickListener { pickFile() }
        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            val etHeading = findViewById<EditText>(R.id.etHeading)
            val etDescription = findViewById<EditText>(R.id.etDescription)
            // The heading is checked first, so one tap flags only the first empty field.
            if (etHeading.text.toString().trim().isEmpty()) {
                etHeading.error = "Heading is Required"
                return@setOnClickListener
            }
            if (etDescription.text.toString().trim().isEmpty()) {
                etDescription.error = "Description is Required"
                return@setOnClickListener
            }
            // The fields are stored only after both checks pass, and they are trimmed: "  Maths "
            // is stored as "Maths".
            mHeading = etHeading.text.toString().trim()
            mDescription = etDescription.text.toString().trim()
            showStudentList()
        }
    }

    private fun pickFile() {
        // The picker result does not return here. It arrives later in onActivityResult.
        Belvedere.from(this).document()
            .allowMultiple(false)
            .open(this)
    }

    private fun showSelectedFile() {
        // If the current layout has no such view, nothing is set. showHomeWorkForm calls this
        // again when the form returns.
        findViewById<TextView>(R.id.selectedFilePath)?.text =
            mSelectedFile?.name ?: "Attach a file (optional)"
    }

    /**
     * Step 2: the students of the class, loaded with key 5.
     */
    private fun showStudentList() {
        setContentView(R.layout.activity_student_home_work_list_view)
        setToolbar()
        findViewById<ListItem>(R.id.tvClassName).setTitle(mDetails?.className)
        findViewById<ListItem>(R.id.tvClassName).setSubtitle(mDetails?.subjectName)

        // A new adapter on each visit drops the selections of any earlier visit, and the list is
        // loaded again below.
        val adapter = StudentHomeWorkListAdapter(this)
        // Setting the field makes back and up return to the form instead of closing.
        mStudentListAdapter = adapter
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewCheckbox)
        recyclerView.layoutManager = LinearLayoutManagerWithSmoothScroller(this)
        recyclerView.adapter = adapter

        findViewById<CheckBox>(R.id.selectAll).setOnClickListener {
            // Applies the checkbox's new state to every row.
            adapter.selectAll((it as CheckBox).isChecked)
        }
        findViewById<ImageView>(R.id.imgDuebateall).setOnClickListener { pickDueDateForAll(adapter) }
        findViewById<Button>(R.id.btnSubmit).setOnClickListener { createHomeWork() }

        val request = GetStudentHomeworkList.Request()
        request.classId = mDetails?.classId.toString()
        request.subjectId = mDetails?.subjectId.toString()
        // Without details the elective flag falls back to 2.
        request.isElective = mDetails?.isElective ?: 2
        // The dialog is dismissed in onTaskCompleted under GET_STUDENTS_BY_SEMSEC_ID, on success
        // and on failure.
        ProgressDialog.show(this)
        NetworkOperationService.getNetworkHandler(this, NetworkConfig.HOMEWORK_API, NetworkConfig.GET_STUDENTS_BY_SEMSEC_ID, request)
            .execute(this)
    }

    /**
     * One date for every selected student, in the same form as the per-student picker.
     */
    private fun pickDueDateForAll(adapter: StudentHomeWorkListAdapter) {
        // The picker opens on tomorrow. Adding to DAY_OF_YEAR rolls over into the next month or
        // year as needed.
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_YEAR, 1)
        // The picker's month is zero-based, hence the +1. There is no zero padding: monthOfYear 2
        // and dayOfMonth 5 give "…-3-5".
        val dpd = DatePickerDialog(this, { _, year, monthOfYear, dayOfMonth ->
            adapter.updateDateForAll("${year}-${monthOfYear + 1}-${dayOfMonth}")
        }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
        // Days before today cannot be picked.
        dpd.datePicker.minDate = System.currentTimeMillis() - 1000
        dpd.show()
    }

    private fun createHomeWork() {
        // If the adapter is missing, the list counts as empty and the error below is shown.
        val selected = mStudentListAdapter?.getSelectedData() ?: emptyList()
        if (selected.isEmpty()) {
            showErrorMessage("Please select students.")
            return
        }
        val request = CreateHomeWork.Request()
        request.classId = mDetails?.classId.toString()
        request.subjectId = mDetails?.subjectId.toString()
        // The stored fields are used because the form's EditTexts no longer exist on this screen.
        request.homeWorkHeading = mHeading
        request.homeWorkDescription = mDescription
        request.studentsList = selected
        // This dialog stays up through both the create and the upload. onHomeWorkCreated, the
        // upload error branch or a failed create dismisses it.
        ProgressDialog.show(this, false)
        NetworkOperationService.getNetworkHandler(this, NetworkConfig.HOMEWORK_API, NetworkConfig.CREATE_NEW_HOMEWORK, request)
            .execute(this)
    }

    private fun uploadAttachment(batchId: String?) {
        // With no attachment the flow finishes straight away, as if an upload had succeeded.
        val file = mSelectedFile?.file
        if (file == null) {
            onHomeWorkCreated()
            return
        }
        val request = UploadHomeworkFileByStaff.Request(batchId)
        NetworkOperationService.getFileUploader(this, file.absolutePath, NetworkConfig.UPLOAD_HOMEWORK_FILE, request)
            .execute(object : UploadCompleteListener {
                override fun onUploadSuccess(response: String?, apiKey: Int) {
                    // Success ends the same way as having no attachment.
                    onHomeWorkCreated()
                }

                // The homework already exists; only its attachment is missing.
                override fun onUploadError(message: String, apiKey: Int) {
                    ProgressDialog.dismissDialog()
                    showErrorMessage("Homework created, but the attachment upload failed.")
                    // Finishing without setResult leaves the caller with the default
                    // RESULT_CANCELED.
                    finish()
                }

                override fun onUploadProgress(status: Int, apiKey: Int) {
                    // Progress only goes to standard output. The UI does not show it.
                    println("Uploading.. $status%")
                }
            })
    }

    private fun onHomeWorkCreated() {
        ProgressDialog.dismissDialog()
        showSuccessMessage("Homework created.")
        // RESULT_OK reaches the activity that started this one.
        setResult(RESULT_OK)
        finish()
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // Replies with any other apiKey are ignored.
        when (apiKey) {
            NetworkConfig.GET_STUDENTS_BY_SEMSEC_ID -> {
                ProgressDialog.dismissDialog()
                // A status of 1 is the only value treated as success.
                if (status == 1) {
                    val result = NetworkDataParser.parseJson(response, GetStudentHomeworkList::class.java)
                    // updateList selects every student with the default date.
                    mStudentListAdapter?.updateList(result.studentsList)
                    findViewById<CheckBox>(R.id.selectAll)?.isChecked = true
                } else {
                    // The server's message is shown when the body parses with one. A null response
                    // or a missing message falls back to the fixed text.
                    val message = response?.let { NetworkDataParser.parseJson(it, GetStudentHomeworkList::class.java).message }
                    showErrorMessage(message ?: "Failed to load students.")
                }
            }
            NetworkConfig.CREATE_NEW_HOMEWORK -> {
                if (status == 1) {
                    val result = NetworkDataParser.parseJson(response, CreateHomeWork::class.java)
                    // The dialog is left open on purpose, because the upload continues the same
                    // flow.
                    uploadAttachment(result.batchId)
                } else {
                    ProgressDialog.dismissDialog()
                    val message = response?.let { NetworkDataParser.parseJson(it, CreateHomeWork::class.java).message }
                    showErrorMessage(message ?: "Failed to create homework.")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Belvedere.from(this).getFilesFromActivityOnResult(requestCode, resultCode, data, object : Callback<List<MediaResult>>() {
            override fun success(result: List<MediaResult>) {
                // An empty result keeps any file picked before. A new pick replaces the old one.
                if (result.isNotEmpty()) {
                    mSelectedFile = result[0]
                    showSelectedFile()
                }
            }
        })
    }

    override fun onBackPressed() {
        // From the student list, back returns to the form.
        if (mStudentListAdapter != null) {
            showHomeWorkForm()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow takes the same path as back, so on the list it returns to the form.
        onBackPressed()
        return true
    }
}
