/*
 * Lets staff enter marks for every student in one exam and submit them. onCreate reads the exam
 * from the Intent, fills the header, installs the student adapter and requests the students. The
 * activity is the listener for both requests, and onTaskCompleted tells them apart by apiKey.
 * Submitting checks that every loaded student has a result and that no mark exceeds maxMarks
 * before sending the save request. A server error on either request shows its message and then
 * closes the screen.
 */
package khee.app.vidya.exams

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.api.BaseResponse
import khee.app.vidya.exams.api.Exam
import khee.app.vidya.exams.api.GetStudentToAddExamResult
import khee.app.vidya.exams.api.SaveExamResult
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.uiutils.showErrorMessage
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.Utils
import kotlinx.android.synthetic.main.activity_add_result.*

class AddResultActivity : AppCompatActivity(), NewTaskCompleteListener {
    // Its examId keys both requests, and its maxMarks bounds every entered mark.
    private var examItem: Exam? = null
    // Null until a successful student-list response. Submit compares its size with the adapter's
    // result count, so pressing submit before loading only shows the add-all toast.
    private var mStudentList: ArrayList<GetStudentToAddExamResult.Student>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_result)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The starting Intent must carry an Exam under EXAM_ITEM; the non-null cast fails
        // otherwise.
        examItem = intent.getSerializableExtra("EXAM_ITEM") as Exam
        tvSubjectName.text = examItem?.semesterSectionName
        tvTitle.text = examItem?.examTypeName
        // The start is formatted with its date and 12-hour time, the end with time only, joined by
        // " - ".
        tvDate.text =
            examItem?.startTime?.let {
                Utils.convertDateFormatIn12HourFormat(it)
            } + " - " + examItem?.endTime?.let {
                Utils.convertTimeIn12HourFormat(it)
            }

        rvStudentList.layoutManager = LinearLayoutManagerWithSmoothScroller(this, RecyclerView.VERTICAL, false)
        rvStudentList.adapter =
            AddResultStudentListAdapter(this)
        getStudentList()
        tvSubmit.setOnClickListener {
            // Every student needs a result entry. For example, 30 students with 28 entries give
            // the toast and send nothing.
            if (mStudentList?.size == (rvStudentList.adapter as AddResultStudentListAdapter).resultList.size) {
                for (i in 0 until (rvStudentList.adapter as AddResultStudentListAdapter).resultList.size) {
                    val marksObtained =
                        ((rvStudentList.adapter as AddResultStudentListAdapter).resultList[i] as SaveExamResult.StudentResult).marksObtained
                    // The first mark above the limit stops the loop. For example, with maxMarks 50
                    // an entry of 52 shows this toast and skips saving.
                    if (marksObtained > examItem!!.maxMarks) {
                        Toast.makeText(this, "Marks obtained cannot be greater than Max marks", Toast.LENGTH_SHORT)
                            .show()
                        return@setOnClickListener
                    }
                }
                saveExamResult()
            } else {
                Toast.makeText(this, "Please add all the results", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun saveExamResult() {
        val requestData = SaveExamResult.Request()
        requestData.studentList =
            (rvStudentList.adapter as AddResultStudentListAdapter).resultList
        // examItem must be set here, as the !! fails otherwise.
        requestData.examId = examItem?.examId!!
        val networkOperationService = NetworkOperationService.getNetworkHandler(
            this,
            "/api/examsAPI", NetworkConfig.SAVE_EXAM_RESULTS,
            requestData
        )
        networkOperationService.execute(this)
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Status 2 with a body is a server error for either request. Its message is shown, and
        // finish() is passed as the callback to showErrorMessage.
        if (status == 2 && response != null) {
            val data: BaseResponse = NetworkDataParser.parseJson(response, BaseResponse::class.java)
            showErrorMessage(message = data.message) {
                finish()
            }
            return
        } else {
            // Otherwise the response is routed by apiKey, since both requests report to this same
            // listener.
            when (apiKey) {
                NetworkConfig.SAVE_EXAM_RESULTS -> {
                    val resultData: BaseResponse =
                        NetworkDataParser.parseJson(response, BaseResponse::class.java)
                    // After a save, the server's message is toasted and the screen closes.
                    Toast.makeText(this, resultData.message, Toast.LENGTH_LONG).show()
                    finish()
                }
                NetworkConfig.GET_STUDENTS_TO_ADD_EXAM_RESULTS -> {
                    val studentData: GetStudentToAddExamResult =
                        NetworkDataParser.parseJson(response, GetStudentToAddExamResult::class.java)
                    // Only response 1 fills the list. Otherwise the list stays empty and
                    // mStudentList stays null, so submit cannot pass.
                    if (studentData.response == 1) {
                        val adapter = rvStudentList.adapter as AddResultStudentListAdapter
                        rvStudentList.adapter = adapter
                        mStudentList = studentData.studentList
                        // The adapter receives the exam's maxMarks together with the students.
                        examItem?.maxMarks?.let {
                            adapter.updateStudentList(
                                studentData.studentList,
                                it
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation returns RESULT_OK with an empty Intent to the caller before closing.
        setResult(Activity.RESULT_OK, Intent())
        finish()
        return true
    }

    private fun getStudentList() {
        val requestData = GetStudentToAddExamResult.Request()
        // The exam id is sent as a string here, while the save request takes it unconverted.
        requestData.examId = examItem?.examId.toString()
        val networkOperationService = NetworkOperationService.getNetworkHandler(
            this,
            "/api/examsAPI", NetworkConfig.GET_STUDENTS_TO_ADD_EXAM_RESULTS,
            requestData
        )
        networkOperationService.execute(this)
    }
}
