/*
 * Staff screen that creates a class note from a heading, description and remarks, then uploads the
 * chosen documents to it. The launching intent carries the class and subject request and an
 * optional chapter, whose name prefills the heading. Submitting validates the form, sends a create
 * call and shows a progress dialog. The network layer answers through onTaskCompleted, which takes
 * the new note id and uploads the attachments one at a time. The dialog stays up until every file
 * is sent, and then the screen sets RESULT_OK and closes, or until a step fails.
 */
package khee.app.vidya.classnotes.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import khee.app.vidya.R
import khee.app.vidya.classnotes.model.CreateClassNote
import khee.app.vidya.classnotes.model.GetClassNoteList
import khee.app.vidya.classnotes.model.UploadClassNoteFileByStaff
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.network.UploadCompleteListener
import khee.app.vidya.utils.htmlText
import khee.app.vidya.utils.isAudio
import khee.app.vidya.utils.isVideo
import khee.app.vidya.videoclasses.datamodel.GetStaffSubject
import khee.app.vidya.views.FilePickerCardView
import khee.app.vidya.views.ProgressDialog

import com.lorsavan.utlis.showToast

import zendesk.belvedere.Belvedere
import zendesk.belvedere.Callback
import zendesk.belvedere.MediaResult

class CreateClassNotesActivity : AppCompatActivity(), NewTaskCompleteListener {
    /**
     * Class and subject ids supplied by the caller; when absent, the created note is sent with
     * null ids.
     */
    private var request: GetClassNoteList.Request? = null
    /**
     * Optional chapter from the caller; it supplies the chapter id for the note and the initial
     * heading text.
     */
    private var selectedChapter: GetStaffSubject.Chapter? = null

    companion object {
        private const val REQUEST = "request"
        private const val SELECTED_CHAPTER = "selected_chapter"

        fun open(context: Context?, request: GetClassNoteList.Request?, selectedChapter: GetStaffSubject.Chapter?) {
            context?.startActivity(Intent(context, CreateClassNotesActivity::class.java)
                .putExtra(REQUEST, request)
                .putExtra(SELECTED_CHAPTER, selectedChapter))
        }

        /**
         * Builds the same intent as open without starting it, so a caller can launch it itself and
         * receive the RESULT_OK set once all uploads finish.
         */
        fun getIntent(context: Context?, request: GetClassNoteList.Request?, selectedChapter: GetStaffSubject.Chapter?): Intent {
            return Intent(context, CreateClassNotesActivity::class.java)
                .putExtra(REQUEST, request)
                .putExtra(SELECTED_CHAPTER, selectedChapter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_class_notes)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val labelHeader = findViewById<TextView>(R.id.labelHeader)
        htmlText(labelHeader, R.string.homeworkheading)

        val labelDescription = findViewById<TextView>(R.id.labelDescription)
        htmlText(labelDescription, R.string.homeworkdescription)

        // A missing extra reads as null, which the nullable casts accept.
        request = intent.getSerializableExtra(REQUEST) as GetClassNoteList.Request?
        selectedChapter = intent.getSerializableExtra(SELECTED_CHAPTER) as GetStaffSubject.Chapter?
        selectedChapter?.let { findViewById<EditText>(R.id.etHeading).setText(it.chapterName) }

        findViewById<Button>(R.id.btnSubmit).setOnClickListener { createClassNotes() }
        // Multiple documents may be picked; they come back through onActivityResult.
        findViewById<FilePickerCardView>(R.id.attachmentCard).setMoreClickListener {
            Belvedere.from(this).document()
                .allowMultiple(true)
                .open(this)
        }
    }

    private fun createClassNotes() {
        val fileName = findViewById<EditText>(R.id.etHeading).text.toString()
        val description = findViewById<EditText>(R.id.etDescription).text.toString()
        val remark = findViewById<EditText>(R.id.etRemarks).text.toString()

        // The heading is checked before the description, so one tap shows at most one error;
        // isEmpty lets a whitespace-only entry pass.
        if (fileName.isEmpty()) {
            findViewById<EditText>(R.id.etHeading).error = "Header is Required"
            return
        }
        if (description.isEmpty()) {
            findViewById<EditText>(R.id.etDescription).error = "Description is Required"
            return
        }

        // This local request shadows the field, so the ids below are read through this.request.
        val request = CreateClassNote.Request()
        request.classId = this.request?.classId
        request.subjectId = this.request?.subjectId
        request.chapterId = selectedChapter?.chapterId
        request.fileName = fileName
        request.description = description
        request.remarks = remark

        showToast(this, "Creating class notes..!")
        // Passing this activity as the listener routes the reply to onTaskCompleted, where the
        // CREATE_CLASS_NOTES key identifies it.
        NetworkOperationService.getNetworkHandler(this, "/api/classNotesAPI", NetworkConfig.CREATE_CLASS_NOTES, request).execute(this)
        // The dialog stays open through the create call and the whole upload chain;
        // onTaskCompleted and the upload callbacks dismiss it.
        ProgressDialog.show(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    // Uploads the attachments one after another, then closes the screen.
    private fun uploadClassNoteFileRecursively(classNoteId: Int?, list: List<FilePickerCardView.Attachment>, index: Int = 0) {
        println("classNoteId : $classNoteId, list.size:${list.size}, index:$index")

        // With no attachments this base case is reached on the first call, so the screen closes
        // right after the note is created.
        if (index >= list.size) {
            showToast(this, "Class notes created.")
            ProgressDialog.dismissDialog()
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        // Example: with three files, indexes 0, 1 and 2 upload in turn, and index 3 reaches the
        // base case above.
        val fileUrl = list[index].fileUrl
        val request = UploadClassNoteFileByStaff.Request(classNoteId)
        NetworkOperationService.getFileUploader(this, fileUrl, NetworkConfig.UPLOAD_CLASS_NOTES, request).execute(object : UploadCompleteListener {

            override fun onUploadSuccess(response: String?, apiKey: Int) {
                // The next upload starts only after this one succeeds, so uploads never overlap
                // and keep the list order.
                uploadClassNoteFileRecursively(classNoteId, list, index + 1)
            }

            // A failure ends the chain: later files are not sent, no result is set, and the screen
            // stays open.
            override fun onUploadError(message: String, apiKey: Int) {
                ProgressDialog.dismissDialog()
                showToast(this@CreateClassNotesActivity, "Upload Failed")
            }

            override fun onUploadProgress(status: Int, apiKey: Int) {
                println("Uploading.. $status%")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Belvedere.from(this).getFilesFromActivityOnResult(requestCode, resultCode, data, object : Callback<List<MediaResult>>() {

            override fun success(results: List<MediaResult>) {

                // Audio and video picks are dropped, so only other documents reach the attachment
                // card.
                val filteredList = results.filter { !it.isVideo() && !it.isAudio() }

                findViewById<FilePickerCardView>(R.id.attachmentCard)
                    .addSelectedFiles(filteredList)
            }
        })
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // Only a create reply with status 1 moves on to uploading; any other key or status takes
        // the failure branch.
        if (apiKey == NetworkConfig.CREATE_CLASS_NOTES && status == 1) {
            val res = NetworkDataParser.parseJson(response, CreateClassNote::class.java)
            // The note id from the reply is attached to each upload request, and uploading starts
            // at index 0.
            uploadClassNoteFileRecursively(res.classNoteId, findViewById<FilePickerCardView>(R.id.attachmentCard).getSelectedFiles())
        } else {
            showToast(this, "Failed to create class notes.")
            ProgressDialog.dismissDialog()
        }
    }
}
