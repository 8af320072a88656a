/*
 * Shows one class note's details. The ClassNote passed as an extra is drawn at once, then a
 * details request by its classNoteId redraws the screen from the first note in the response.
 * updateUi fills the staff row, the text blocks and the attachment card, and does nothing for
 * null, so a missing extra or an empty response leaves the screen as it was. The companion's
 * Context extension starts the activity and stores the extra under the key that onCreate reads.
 */
package khee.app.vidya.classnotes.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorsavan.utlis.capitalizeFirstLetter
import com.lorsavan.utlis.loadImage
import com.lorsavan.view.InboxListItem
import khee.app.vidya.R
import khee.app.vidya.classnotes.model.ClassNote
import khee.app.vidya.classnotes.model.GetClassNotesDetails
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.views.FilePickerCardView

class ClassNotesDetailsActivity : AppCompatActivity() {
    private var classNote: ClassNote? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_notes_details)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // A missing extra gives null, but an extra of another type makes this cast throw.
        classNote = intent?.getSerializableExtra(CLASS_NOTE) as ClassNote?
        classNote?.let {
            getClassNotesDetails(classNote = it.classNoteId)
        }
        // This runs before the request returns, so the passed note fills the screen while the
        // details load, and the response later overwrites these fields.
        updateUi(classNote)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun updateUi(classNote: ClassNote?) {
        when {
            classNote != null -> {

                with(findViewById<InboxListItem>(R.id.staffDetailsItem)) {
                    getIconView().loadImage(classNote.staffImage)
                    setTitle(classNote.staffName)
                    setSubtitle(classNote.createdDate)
                    // A zero or negative count sets no badge; a count of 3 shows "3 file's".
                    if (classNote.attachmentCount > 0) {
                        setCount("${classNote.attachmentCount} file's")
                    }
                }
                with(findViewById<TextView>(R.id.tvClassName)) {
                    text = classNote.notesName?.capitalizeFirstLetter()
                }
                // Builds two labelled blocks separated by a blank line, with details first and
                // remarks second.
                val subjectDetails = "Details:\n${classNote.chapterDetails?.capitalizeFirstLetter()}\n\n" +
                        "Remarks:\n${classNote.remarks?.capitalizeFirstLetter()}"
                findViewById<TextView>(R.id.tvSubjectName).text = subjectDetails
                findViewById<TextView>(R.id.tvChapterName).text = "Class Name: " + classNote.className + "\n\n" +
                        "Subject Name : " + classNote.subjectName + "\n\n" +
                        "Chapter Name : " + classNote.chapterName + "\n\n"


                // Each file becomes an attachment whose name is its fileId rendered as text.
                val attachments = classNote.fileUrls.map {
                    FilePickerCardView.Attachment(fileName = "${it.fileId}", fileUrl = "${it.fileUrl}")
                }
                findViewById<FilePickerCardView>(R.id.classNotesAttachments).visibility =
                    if (attachments.isNotEmpty()) View.VISIBLE else View.GONE
                // updateUi can run twice per screen, once for the extra and once for the response,
                // so the card is cleared before the new list is added.
                findViewById<FilePickerCardView>(R.id.classNotesAttachments).clear()
                findViewById<FilePickerCardView>(R.id.classNotesAttachments).addAttachmentFiles(list = attachments)
            }
        }
    }

    /**
     * Sends GET_CLASS_NOTE_DETAILS to /api/classNotesAPI with the note id; the listener runs on
     * completion, and only a success code updates the UI.
     */
    private fun getClassNotesDetails(classNote: Int) {
        val request = GetClassNotesDetails.Request(classNoteId = classNote)
        NetworkOperationService.getNetworkHandler(
            this@ClassNotesDetailsActivity,
            "/api/classNotesAPI",
            NetworkConfig.GET_CLASS_NOTE_DETAILS,
            request
        )
                .execute(object : NewTaskCompleteListener {
                    override fun onTaskCompleted(
                        postExecuteIntent: Intent,
                        httpMethod: String?,
                        apiKey: Int,
                        jsonRawData: String?,
                        jsonDataCode: Int
                    ) {
                        // 1 means the request succeeded
                        if (jsonDataCode == 1) {
                            // Only the first note in classNoteList is used; an empty list gives
                            // null, which updateUi ignores.
                            val response =
                                NetworkDataParser.parseJson(jsonRawData, GetClassNotesDetails::class.java).classNoteList.firstOrNull()
                            updateUi(response)
                        }
                    }
                })
    }

    companion object {
        /**
         * Extra key shared by the launcher below and by onCreate; renaming it on one side alone
         * breaks the handoff.
         */
        private const val CLASS_NOTE = "ClassNote"

        /**
         * Callable on any Context, for example context.openClassNotesDetailsActivity(note);
         * putExtra takes the note through the Serializable overload.
         */
        fun Context.openClassNotesDetailsActivity(classNote: ClassNote) = startActivity(
            Intent(
                this@openClassNotesDetailsActivity,
                ClassNotesDetailsActivity::class.java
            ).putExtra(CLASS_NOTE, classNote)
        )
    }
}
