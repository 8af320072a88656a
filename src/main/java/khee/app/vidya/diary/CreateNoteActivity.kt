/*
 * Lets the user write a new diary note or edit one passed in the launch intent, then sends it to
 * the diary API. onCreate reads the action, date and existing note from the intent and fills the
 * fields. onCreateOptionsMenu then either offers saving or, for a deleted note, locks the fields
 * and shows archive and restore actions. saveNote checks the input, builds the request, disables
 * the fields while it runs and closes the screen when the reply has status 1. Archive and restore
 * send only a status change, and pressing back also triggers a save.
 */
package khee.app.vidya.diary

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import java.util.Random
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.diary.api.Note
import khee.app.vidya.diary.api.UpdateNote
import khee.app.vidya.diary.api.UpdateStatusNote
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.Utils
import kotlinx.android.synthetic.main.activity_create_note.*

class CreateNoteActivity : BaseActivity() {

    private val TAG = "CreateNoteActivity"
    // Defaults to 1 when the extra is missing; it is compared with EDIT_NOTE and also passed to
    // the network handler as the API code in saveNote.
    private var mNoteAction: Int   = 1
    // Set only in edit mode, so a null value is how the menu and subtitle code tell a new note
    // from an existing one.
    private var mExistingNote: Note? = null;
    private var mDate: String? = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_note)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        supportActionBar!!.setDisplayShowHomeEnabled(true);

        mNoteAction = intent.getIntExtra(NOTE_ACTION,  1)
        mDate = intent.getStringExtra(NEW_NOTE_DATE)
        // Edit mode needs the note extra to carry a non-null noteDate, or the !! when setting the
        // title throws.
        if(mNoteAction == EDIT_NOTE) {
            mExistingNote = intent.getSerializableExtra(EXISTING_NOTE) as Note?
            etNoteDescription.setText(mExistingNote?.description)
            etNoteTitle.setText(mExistingNote?.title)
            toolbar.setTitle(Utils.getFormatedDate(mExistingNote!!.noteDate!!))
            toolbar.setSubtitle("Edit Note")
        }

        // This runs after the edit branch, so a non-empty date extra replaces the title taken from
        // the existing note's date.
        if(mDate != null && mDate!!.isNotEmpty()) {
            toolbar.setTitle(Utils.getFormatedDate(mDate!!))
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // status 2 marks a deleted note, which is shown read-only
        if(mExistingNote != null && mExistingNote!!.status == 2) {
            menuInflater.inflate(R.menu.menu_delete_list_options, menu)
            // Removing the key listeners makes both fields read-only while still showing their
            // text.
            etNoteDescription.keyListener = null
            etNoteDescription.isCursorVisible = false
            etNoteTitle.keyListener = null
            etNoteTitle.isCursorVisible = false
            toolbar.setSubtitle("Deleted Note")
        } else {
            menuInflater.inflate(R.menu.save, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Confirming sends status 3 through updateNote; the No button has an empty handler, so
            // the dialog just closes.
            R.id.action_archive -> {
                val builder = AlertDialog.Builder(this@CreateNoteActivity)
                builder.setTitle("Archive")
                builder.setMessage("Do you want to Archive the note ?")
                builder.setPositiveButton("YES") {dialog, which->
                    updateNote(mExistingNote?.noteId!!, 3)
                }

                builder.setNegativeButton("No") {dialog, which->

                }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
            // Confirming restores the note by sending status 1.
            R.id.action_retrieve -> {
                val builder = AlertDialog.Builder(this@CreateNoteActivity)
                builder.setTitle("Restore")
                builder.setMessage("Do you want to restore the note ?")
                builder.setPositiveButton("YES") {dialog, which->
                    updateNote(mExistingNote?.noteId!!, 1)
                }

                builder.setNegativeButton("No") {dialog, which->

                }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
            R.id.action_save -> saveNote()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // Sends only the note id and new status, with no completion listener, so no progress is shown
    // and the screen stays open.
    private fun updateNote(noteId: Int, status: Int) {
        val request = UpdateStatusNote.Request()
        request.noteId = noteId
        request.status = status

        // API key 5 updates the status of a note
        NetworkOperationService.getNetworkHandler(
            this@CreateNoteActivity,
            "/api/diaryAPI",
            NetworkConfig.UPDATE_STATUS_NOTE,
            request
        ).execute()
    }

    private fun saveNote() {

        // Input is rejected only when both fields are empty; a title alone or a description alone
        // is enough to save.
        if((etNoteTitle.text == null || etNoteTitle.text.isEmpty() ) &&
            (etNoteDescription.text == null || etNoteDescription.text.isEmpty())
        ) {
            etNoteTitle.setError("Note Title is empty")
            etNoteDescription.setError("Description is empty")
        } else {
            updateUiInProgress(true)
            val request = UpdateNote.Request()
            // New notes get a random colour; for edits this value is replaced below, so an edited
            // note keeps its stored colour.
            request.bgColor = getColorCode().toString()
            request.description = etNoteDescription.getText().toString()
            request.title = etNoteTitle.getText().toString()
            // A new note takes the date extra; an edited note takes its date from the existing
            // note below.
            if(mNoteAction != EDIT_NOTE) request.noteDate = mDate!!
            if(mNoteAction == EDIT_NOTE) {
                request.noteId = mExistingNote!!.noteId!!
                request.noteDate = mExistingNote!!.noteDate
                request.bgColor = mExistingNote!!.bgColor
            }

            // The same action value that picked new or edit mode is sent as the API code, so it
            // also selects the request the service performs.
            NetworkOperationService.getNetworkHandler(this, "/api/diaryAPI", mNoteAction, request)
                .execute(object : NewTaskCompleteListener {
                    override fun onTaskCompleted(
                        intent: Intent,
                        apiPath: String?,
                        apiCode: Int,
                        tasksResponse: String?,
                        status: Int
                    ) {

                        updateUiInProgress(false)
                        // Only status 1 closes the screen; any other status leaves it open with
                        // the fields enabled again.
                        when (status) {
                            1 -> finish()
                        }
                    }
                })
        }
    }

    private fun getColorCode(): Int {
        val rnd = Random()
        // nextInt(n) excludes n, so alpha is fixed at 225, red is 0 to 255, green is 0 to 225 and
        // blue is 0 to 245.
        return Color.argb(225, rnd.nextInt(256), rnd.nextInt(226), rnd.nextInt(246))
    }


    override fun onBackPressed() {
        // super.onBackPressed runs straight after saveNote starts, without waiting for its
        // callback; with both fields empty, saveNote only sets the errors.
        saveNote()
        super.onBackPressed()
    }

    private fun updateUiInProgress(loading: Boolean) {
        etNoteDescription.isEnabled = !loading
        etNoteTitle.isEnabled = !loading
        if(loading) {
            toolbar.setSubtitle("Saving..")
        } else {
            // Uses the same mode rules as onCreate and onCreateOptionsMenu: status 2 means
            // deleted, any other existing note means edit, otherwise new.
            toolbar.setSubtitle(
                if (mExistingNote != null && mExistingNote!!.status == 2)
                    "Deleted Note"
                else if(mExistingNote != null)
                    "Edit Note"
                else
                    "New Note")
        }
    }

    // Callers start edit mode by setting NOTE_ACTION to EDIT_NOTE and passing the note under
    // EXISTING_NOTE; new notes pass a date under NEW_NOTE_DATE.
    companion object {
        const val NOTE_ACTION = "NoteAction"
        const val EXISTING_NOTE = "ExistingNote"
        const val EDIT_NOTE = 2
        const val NEW_NOTE_DATE = "NewNoteDate"
    }
}
