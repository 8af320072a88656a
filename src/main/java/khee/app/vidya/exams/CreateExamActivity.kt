/*
 * Lets a user create an exam for the semester section handed over by the launching screen. On
 * start it requests the exam types and subjects for that section, and when the reply arrives it
 * fills two spinners whose listeners write the chosen type and subject IDs into shared fields. Two
 * date views open pickers that write start and end times back into those views, which are the only
 * place the chosen times are kept. Submitting checks the marks and times, builds a create request
 * from the fields and views, and sends it. Both network replies come back through onTaskCompleted,
 * told apart by their API key.
 */
package khee.app.vidya.exams

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.lorsavan.utlis.getDate
import com.lorsavan.utlis.setDate
import com.lorsavan.utlis.showToast
import com.example.datetimepicker.DateTimePicker

import khee.app.vidya.R
import khee.app.vidya.exams.api.CreateExam
import khee.app.vidya.exams.api.GetDetailsToCreateExam
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.user.student.api.SemSection
import khee.app.vidya.utils.Utils
import khee.app.vidya.views.ProgressDialog

class CreateExamActivity : AppCompatActivity(), View.OnClickListener, NewTaskCompleteListener {
    /**
     * Set by the exam type spinner listener in populateData and read by createExam; it stays 0
     * until a selection is delivered.
     */
    var selectedExamTypeId: Int = 0
    /**
     * Set by the subject spinner listener and read by createExam, with 0 until a subject is
     * selected.
     */
    var selectedSubjectId: Int = 0
    /**
     * The section whose ID goes out with both requests; it is assigned once in onCreate.
     */
    private var semesterItem: SemSection? = null
    private var mGetDetailsToCreateExam: GetDetailsToCreateExam? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_exam)
        //toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<TextView>(R.id.tvFromDateExam)
            .setOnClickListener(this)
        findViewById<TextView>(R.id.tvToDateExam)
            .setOnClickListener(this)
        findViewById<TextView>(R.id.tvSubmit)
            .setOnClickListener(this)
        // The launching intent must carry a SemSection under this key, because the non-null cast
        // fails otherwise.
        semesterItem = intent.getSerializableExtra("SEMESTER_ITEM") as SemSection
        // Both views start at the same current time, so the end time has to be changed before
        // submitting, since createExam rejects equal start and end texts.
        findViewById<TextView>(R.id.tvFromDateExam)
            .setDate(Utils.getCurrentTime())
        findViewById<TextView>(R.id.tvToDateExam)
            .setDate(Utils.getCurrentTime())
        getDetailsToCreateExam()
    }

    private fun getDetailsToCreateExam() {
        // The dialog is dismissed at the top of onTaskCompleted, whichever reply arrives.
        ProgressDialog.show(this, false)
        NetworkOperationService.getNetworkHandler(this, "/api/examsAPI", NetworkConfig.GET_DETAILS_TO_CREATE_EXAME, GetDetailsToCreateExam.Request().apply {
            semSecID = semesterItem?.semSecID
        })
            .execute(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Both requests from this screen report here, and apiKey picks the branch. Either branch acts
     * only when status is 1 and the body is non-null; otherwise only the progress dialog is
     * closed.
     */
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        ProgressDialog.dismissDialog()
        if (status == 1 && apiKey == NetworkConfig.GET_DETAILS_TO_CREATE_EXAME && response != null) {
            val mGetDetailsToCreateExam = NetworkDataParser.parseJson(response, GetDetailsToCreateExam::class.java)
            this.mGetDetailsToCreateExam = mGetDetailsToCreateExam
            mGetDetailsToCreateExam?.let {
                // The spinners are filled only when the parsed body's response field is 1, so any
                // other value leaves them empty.
                if (it.response == 1) {
                    populateData(it)
                }
            }
        }
        // A creation counts as done on status 1 with any non-null body, and the body is not parsed
        // before the toast and finish.
        if (status == 1 && apiKey == NetworkConfig.CREATE_EXAM && response != null) {
            Toast.makeText(this, "The exam created successfully", Toast.LENGTH_SHORT)
                .show()
            finish()
        }
    }

    /**
     * Builds a list of display names for each spinner in the server's order, then installs
     * listeners that map a selected position back to its object by name.
     */
    private fun populateData(mGetDetailsToCreateExam: GetDetailsToCreateExam) {
        //exam typs
        val list: List<String> = mGetDetailsToCreateExam.activeExamTypes.map {
            it.examTypeName
        }
        findViewById<Spinner>(R.id.spExamType).apply {
            adapter = ArrayAdapter(this@CreateExamActivity, android.R.layout.simple_spinner_dropdown_item, list)
        }
        findViewById<Spinner>(R.id.spExamType)
            .setSelection(0)
        //subjects
        val subjectList: List<String> = mGetDetailsToCreateExam.subjects.map {
            it.subjectFullName
        }
        findViewById<Spinner>(R.id.spSubjects).apply {
            adapter = ArrayAdapter(this@CreateExamActivity, android.R.layout.simple_spinner_dropdown_item, subjectList)
        }
        findViewById<Spinner>(R.id.spSubjects)
            .setSelection(0)
        findViewById<Spinner>(R.id.spSubjects).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(av: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The position is turned back into a subject by matching its name, so if two
                // subjects share a full name the first one's ID is taken.
                mGetDetailsToCreateExam.subjects.first { it.subjectFullName == subjectList[position] }.apply {
                    selectedSubjectId = subjectId
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        findViewById<Spinner>(R.id.spExamType).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(av: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Choosing an exam type also overwrites the max marks field with that type's
                // maxMarks, replacing anything typed before.
                mGetDetailsToCreateExam.activeExamTypes.first { it.examTypeName == list[position] }.apply {
                    findViewById<EditText>(R.id.etMaxMarks)
                        .setText(this.maxMarks.toString())
                    selectedExamTypeId = examTypeId
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The end picker gets the start time currently shown as its minimum.
     */
    private fun createToDatePickerDialog() {
        DateTimePicker(this).apply {
            setMinDate(this@CreateExamActivity.findViewById<TextView>(R.id.tvFromDateExam).getDate())
        }
            .setListener(object : DateTimePicker.OnDateTimeSelectListener {
                override fun onDateTimeSelected(string: String) {
                    findViewById<TextView>(R.id.tvToDateExam)
                        .setDate(string)
                }
            })
            .show()
    }

    private fun createFromDatePickerDialog() {
        DateTimePicker(this).apply {
            // The minimum passed here is the start time already shown, the same value the end
            // picker uses.
            setMinDate(this@CreateExamActivity.findViewById<TextView>(R.id.tvFromDateExam).getDate())
        }
            .setListener(object : DateTimePicker.OnDateTimeSelectListener {
                override fun onDateTimeSelected(string: String) {
                    findViewById<TextView>(R.id.tvFromDateExam)
                        .setDate(string)
                    // The end time is reset to the new start, so after changing the start the end
                    // must be picked again, or submission stops at the equal-times check.
                    findViewById<TextView>(R.id.tvToDateExam)
                        .setDate(string)
                }
            })
            .show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvToDateExam -> {
                createToDatePickerDialog()
            }
            R.id.tvFromDateExam -> {
                createFromDatePickerDialog()
            }
            R.id.tvSubmit -> {
                createExam()
            }
        }
    }

    private fun createExam() {
        println("======> selectedSubjectId $selectedSubjectId")
        println("======> selectedExamTypeId $selectedExamTypeId")
        CreateExam.Request().let {
            // The checks run in order and stop at the first failure: both marks fields non-empty,
            // pass marks not above max marks, then start and end texts different. For example, max
            // 100 with pass 40 gets through, while pass 120 shows a toast and nothing is sent.
            if (findViewById<EditText>(R.id.etMaxMarks).text.isNullOrEmpty()) {
                findViewById<EditText>(R.id.etMaxMarks).error = "Marks cannot be empty"
                return
            }
            if (findViewById<EditText>(R.id.etPassMarks).text.isNullOrEmpty()) {
                findViewById<EditText>(R.id.etPassMarks).error = "Marks cannot be empty"
                return
            }
            if (findViewById<EditText>(R.id.etPassMarks).text.toString().toInt() > findViewById<EditText>(R.id.etMaxMarks).text.toString()
                    .toInt()
            ) {
                showToast(this, "Pass marks cannot be greater than Max marks")
                return
            }
            // Start and end are compared as their displayed text, and the error for this case is
            // set on the pass marks field.
            if (findViewById<TextView>(R.id.tvFromDateExam).text.toString() == findViewById<TextView>(R.id.tvToDateExam).text.toString()) {
                findViewById<EditText>(R.id.etPassMarks).error = "Exam start time should not be same as Exam end time"
                return
            }
            // A type or subject that was never selected is sent as 0.
            it.examTypeId = selectedExamTypeId
            it.subjectID = selectedSubjectId
            it.semSecID = semesterItem!!.semSecID
            it.maxMarks = findViewById<EditText>(R.id.etMaxMarks).text.toString().toInt()
            it.passMarks = findViewById<EditText>(R.id.etPassMarks).text.toString().toInt()
            it.startTime = findViewById<TextView>(R.id.tvFromDateExam).getDate()
            it.endTime = findViewById<TextView>(R.id.tvToDateExam).getDate()
            // The reply arrives in onTaskCompleted under CREATE_EXAM, which closes the screen on
            // success.
            ProgressDialog.show(this, false)
            NetworkOperationService.getNetworkHandler(this, "/api/examsAPI", NetworkConfig.CREATE_EXAM, it)
                .execute(this)
        }
    }
}
