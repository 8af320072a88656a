/*
 * Shows one homework's details fetched from the homework API and lets a logged-in student pick
 * documents and upload them one by one. onResume checks the id taken from the intent and sends the
 * details request, and onTaskCompleted fills the text views and two attachment cards from the
 * first homework returned. The upload button opens the Belvedere document picker, and
 * onActivityResult passes the picked files to a confirmation dialog that starts the upload chain.
 * Each successful upload's callback starts the next index until the list runs out. homeworkId, set
 * once in onCreate, is shared by the fetch and every upload request.
 */
package khee.app.vidya.homework

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lorsavan.utlis.showToast
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.homework.api.GetStudentHomeworkList
import khee.app.vidya.homework.api.UploadHomeworkFileByStudent
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.network.UploadCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.isAudio
import khee.app.vidya.utils.isVideo
import khee.app.vidya.views.FilePickerCardView.Attachment
import khee.app.vidya.views.ProgressDialog
import khee.app.vidya.views.ToolbarColorizeHelper
import kotlinx.android.synthetic.main.activity_home_work_view.*
import zendesk.belvedere.Belvedere
import zendesk.belvedere.Callback
import zendesk.belvedere.MediaResult

class HomeworkDetailsActivity : BaseActivity(), NewTaskCompleteListener {

    /**
     * Zero means the "HomeWorkId" extra was absent; getHomeWorkCompleteDetails then closes the
     * screen instead of fetching.
     */
    private var homeworkId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_work_view)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        homeworkId = intent.getIntExtra("HomeWorkId", 0)
        val view = findViewById<LinearLayout>(R.id.llBottom)
        // Only a student login sees the bottom bar that holds the upload button; other users get a
        // read-only view.
        view.visibility = if (LocalSession.isStudentLogin()) View.VISIBLE else View.GONE

        // The picker's result does not come back here but through onActivityResult, which
        // Belvedere's open call routes to.
        btnContinue.setOnClickListener {
            Belvedere.from(this)
                .document()
                .allowMultiple(true)
                .open(this)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        ToolbarColorizeHelper.colorizeToolbar(findViewById(R.id.toolbar), ContextCompat.getColor(this, R.color.colorWhite), this)
        // Fetching here rather than in onCreate means the details reload each time the screen
        // returns to the foreground, including after the file picker closes.
        getHomeWorkCompleteDetails()
    }

    private fun getHomeWorkCompleteDetails() {
        // The id is checked here, so a missing id shows on the first onResume; finish plus return
        // keeps a request with id zero from going out.
        if (homeworkId == 0){
            showToast(this, "Invalid homework details.")
            finish()
            return
        }
        val req = GetStudentHomeworkList.Request()
        req.studentId = LocalSession.getStudentId()
        req.homeWorkId = homeworkId.toString()
        NetworkOperationService.getNetworkHandler(this, "/api/homeworkAPI", NetworkConfig.GET_HOME_WORK_COMPLETE_DETAILS, req)
            .execute(this)
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        when {
            // Any non-success status is dropped without a message, leaving the values already on
            // screen unchanged.
            status != 1 -> {
                return
            }
            apiKey == NetworkConfig.GET_HOME_WORK_COMPLETE_DETAILS && response != null -> {
                val homeWorkData = NetworkDataParser.parseJson(response, GetStudentHomeworkList::class.java)
                // Only the first homework in the reply is shown; an empty list leaves every view
                // as it was.
                val homeWork = homeWorkData.homeworkList.firstOrNull()
                if (homeWork != null){
                    tvHomeWorkHeading.text = homeWork.heading
                    tvdescription.visibility = View.VISIBLE
                    tvdescription.text = homeWork.description
                    // Each optional row is hidden when its value is null or empty, while its
                    // labelled text is still assigned either way.
                    tvSubject.visibility = if (homeWork.subjectName.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvSubject.text = "Subject : ${homeWork.subjectName}"
                    tvRemark.visibility = if (homeWork.remarks.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvRemark.text = "Remark :${homeWork.remarks}"
                    tvStaff.visibility = if (homeWork.staffName.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvStaff.text = "Staff Name :${homeWork.staffName}"
                    tvDuedate.visibility = if (homeWork.dueDate.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvDuedate.text = "Due Date :${homeWork.dueDate}"
                    tvcreateddate.visibility = if (homeWork.createdDate.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvcreateddate.text = "Created Date : ${homeWork.createdDate}"

                    val studentUploads = ArrayList<Attachment>()
                    for (item in homeWork.studentUploads){
                        studentUploads.add(Attachment(item.fileId.toString(), item.fileUrl))
                    }
                    // This handler runs after every onResume fetch, so the card is cleared before
                    // the new files are added.
                    studentAttachmentCard.visibility = if (studentUploads.isEmpty()) View.GONE else View.VISIBLE
                    studentAttachmentCard.clear()
                    studentAttachmentCard.addAttachmentFiles(studentUploads)
                    studentAttachmentCard.setTitle("Student Uploads")


                    val staffAttachments = ArrayList<Attachment>()
                    // The staff attachment carries no file id, and the card is hidden when the URL
                    // is null or empty even though the entry is still added.
                    staffAttachments.add(Attachment(null, homeWork.attachmentURL))
                    staffAttachmentCard.visibility = if (homeWork.attachmentURL.isNullOrEmpty()) View.GONE else View.VISIBLE
                    staffAttachmentCard.clear()
                    staffAttachmentCard.addAttachmentFiles(staffAttachments)
                    staffAttachmentCard.setTitle("Homework Attachment")
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Belvedere.from(this).getFilesFromActivityOnResult(requestCode, resultCode, data, object : Callback<List<MediaResult>>() {
            override fun success(results: List<MediaResult>) {
                // Drops results that are audio but not video; video and all other documents pass.
                val selectedImages = results.filter { !(it.isAudio() && !it.isVideo()) }
                if (selectedImages.isNotEmpty()) {
                    showConfirmationDialog(selectedImages)
                }
            }
        })
    }

    private fun showConfirmationDialog(mediaListResult: List<MediaResult>) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        // set title
        alertDialogBuilder.setTitle("Upload")
        // set dialog message
        alertDialogBuilder
            .setMessage("Selected ${mediaListResult.size} file's will be uploaded.")
            .setPositiveButton("Upload") { dialog, _ ->
                ProgressDialog.show(this)
                // The chain starts at index 0, and the progress dialog shown just before stays up
                // until the chain ends or an upload fails.
                uploadHomeworkFilesRecursively(mediaListResult)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
        // create alert dialog
        val alertDialog = alertDialogBuilder.create()
        // show it
        alertDialog.show()
    }

    /*
   * Uploads the selected files one after another, starting at the given index.
   * */
    private fun uploadHomeworkFilesRecursively(mediaListResult: List<MediaResult>, index: Int = 0) {
        System.out.println("classNoteId : ${homeworkId}, list.size:${mediaListResult.size}, index:${index}");
        // Reaching the end, for example index 3 with three files, is the only place the success
        // toast and the dialog dismissal happen.
        if (index >= mediaListResult.size) {
            showToast(this, "Uploads completed.")
            ProgressDialog.dismissDialog()
            return
        }

        // A result with no file passes a null path on to the uploader.
        val fileLocation = mediaListResult[index].file?.absolutePath
        val req = UploadHomeworkFileByStudent.Request(homeworkId, LocalSession.getUserId())
        NetworkOperationService.getFileUploader(this, fileLocation, NetworkConfig.UPLOAD_HOMEWORK_FILE_BY_STUDENT, req)
            .execute(object : UploadCompleteListener {
                override fun onUploadError(message: String, apiKey: Int) {
                    // An error ends the chain: later files are not attempted, and the toast does
                    // not say which file failed.
                    ProgressDialog.dismissDialog()
                    showToast(this@HomeworkDetailsActivity, "Upload Failed")
                }

                override fun onUploadProgress(status: Int, apiKey: Int) {
                    println("Uploading.. $status%")
                }

                override fun onUploadSuccess(response: String?, apiKey: Int) {
                    // The next call is made from the success callback, so uploads run strictly one
                    // at a time in the picked order.
                    uploadHomeworkFilesRecursively(mediaListResult, index + 1)
                }
            })
    }
}
