/*
 * Shows the students of one semester-section in a list, fetched from the staff API each time the
 * screen resumes. onCreate installs an empty adapter and reads the section id and the upload-photo
 * flag from the launching intent. onResume sends the request with this activity as the listener,
 * and onTaskCompleted parses the reply and passes the student list and the flag to the adapter. Up
 * navigation finishes either with or without setting a result, depending on the flag.
 */
package khee.app.vidya.library.staff

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.user.staff.StudentsBySemsecIdAdapter
import khee.app.vidya.user.student.api.GetSemesterSectionsList
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class StudentsBySemsecIdActivity : AppCompatActivity(), NewTaskCompleteListener {

    /**
     * Nullable because it is read through a safe-call chain on the intent's extras.
     */
    private var mSemSecID: Int? = 0
    private var isUploadPhoto: Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_student_selection_list_library)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbaruserid))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        findViewById<RecyclerView>(R.id.rvSemSelectionList).layoutManager =
            LinearLayoutManagerWithSmoothScroller(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvSemSelectionList).adapter = StudentsBySemsecIdAdapter(this)
        // With no extras at all this becomes null, and null is then sent as semSecID; with extras
        // but no "SemSecID" key, getInt gives 0.
        mSemSecID = intent?.extras?.getInt("SemSecID")
        isUploadPhoto = intent?.getBooleanExtra("isUploadPhoto", false) ?: false
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // Only a successful callback for this API key with a body is handled; anything else is
        // ignored without feedback.
        if (status == 1 && apiKey == NetworkConfig.GET_STUDENTS_BY_SEMSECID && response != null) {

            val semSecList =
                NetworkDataParser.parseJson(response, GetSemesterSectionsList::class.java)
            // A response value of 1 means success; any other value shows a toast and leaves the
            // list as it was.
            when (semSecList.response) {
                1 -> {

                    val mAdapter = findViewById<RecyclerView>(R.id.rvSemSelectionList).adapter as StudentsBySemsecIdAdapter
                    findViewById<RecyclerView>(R.id.rvSemSelectionList).adapter = mAdapter
                    mAdapter.updateList(semSecList.studentList)
                    mAdapter.isUploadPhoto(isUploadPhoto)
                }
                else -> {
                    Toast.makeText(this, "Response Failed", Toast.LENGTH_LONG)
                        .show()

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to the screen, so the list is fetched again each
        // time; mSemSecID must already be read by onCreate.
        GetStudentsBySemsecId(mSemSecID)
    }

    override fun onSupportNavigateUp(): Boolean {
        // In photo-upload mode the activity finishes without calling setResult.
        if(isUploadPhoto){
            finish()
            return true
        }
        val returnIntent = Intent()
        setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()
        return true
    }

    /**
     * Uses this activity as both the context and the listener, so the reply arrives in
     * onTaskCompleted.
     */
    private fun GetStudentsBySemsecId(mSemSecID: Int?) {
        val request =
            GetSemesterSectionsList.Request()
        request.apply {
        semSecID = mSemSecID
        }
        NetworkOperationService.getNetworkHandler(
            this, "/api/staffAPI", NetworkConfig.GET_STUDENTS_BY_SEMSECID,
            request
        )
            .execute(this)
    }
}
