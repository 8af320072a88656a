/*
 * Collects a new library book's full name, short name, subject and remarks, plus an optional cover
 * image, and submits them through NetworkOperationService.uploadFile. One shared TextWatcher
 * copies typed text into the preview labels at the top of the screen. It uses input focus to
 * decide which label to update. The subject is chosen in SubjectListActivity and comes back
 * through onActivityResult, which stores its id in mSubjectId. Saving is refused until that id is
 * nonzero and both names are filled; after submitting, the fields are disabled and the screen
 * closes.
 */
package khee.app.vidya.library.staff

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.lorsavan.utlis.isNetworkAvailable
import khee.app.imagepicker.ImagePickerActivity
import khee.app.vidya.R
import khee.app.vidya.library.model.LibraryBook
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.uiutils.ImageLoader
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_create_book.*

class CreateBookActivity : AppCompatActivity() {

    // Zero means no subject has been chosen. It is set only from the SubjectListActivity result,
    // and createNewBook rejects a save while it is 0.
    private var mSubjectId = 0
    private val SELETEC_SUBJECT_REQUEST: Int = 1221
    // Stays empty when no cover was picked or the picker returned a null or empty path, and is
    // passed unchanged to uploadFile.
    private var mSelectedImagePath = ""

    private val TAG = "CreateBookActivity"
    // Read by the save action and set false by enableUI just before submitting, so a repeated tap
    // on save does not start a second upload.
    private var isUIEnabled: Boolean = true
    // Three fields share this one watcher, so afterTextChanged cannot tell which field changed;
    // updateTopLayout works that out from focus.
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(afterText: Editable?) {
            updateTopLayout(afterText.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_book)

        // The two-argument Html.fromHtml exists from API 24 (N); older devices use the
        // one-argument form. toString keeps the parsed text and drops any styling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            etFullName.hint = Html.fromHtml(getString(R.string.full_name_new_book), Html.FROM_HTML_MODE_LEGACY)
                    .toString()
            etShortName.hint = Html.fromHtml(getString(R.string.short_name_new_book), Html.FROM_HTML_MODE_LEGACY)
                    .toString()
            etSubject.hint = Html.fromHtml(getString(R.string.subject_new_book), Html.FROM_HTML_MODE_LEGACY)
                    .toString()
        } else {
            etFullName.hint = Html.fromHtml(getString(R.string.full_name_new_book)).toString()
            etShortName.hint = Html.fromHtml(getString(R.string.short_name_new_book)).toString()
            etSubject.hint = Html.fromHtml(getString(R.string.subject_new_book)).toString()
        }

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        imgBookCover.setOnClickListener {
            pickImage()
        }

        // The subject field opens a picker instead of being typed into; the choice returns under
        // SELETEC_SUBJECT_REQUEST.
        etSubject.setClickListener {
            startActivityForResult(Intent(this@CreateBookActivity, SubjectListActivity::class.java), SELETEC_SUBJECT_REQUEST)
        }

        etFullName.addTextChangedListener(textWatcher)
        etShortName.addTextChangedListener(textWatcher)
        etSubject.addTextChangedListener(textWatcher)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_save -> {
                // While the UI is disabled, a save tap is still consumed (returns true) but does
                // nothing.
                if (isUIEnabled) {
                    createNewBook()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun createNewBook() {
        // Remarks and the cover image are optional; only subject and the two names are checked.
        if (mSubjectId == 0 || etFullName.text.isNullOrEmpty() || etShortName.text.isNullOrEmpty()) {
            Toast.makeText(this@CreateBookActivity, "Please fill all the fields!", Toast.LENGTH_LONG).show()
            return
        }

        val request = LibraryBook.Request()
        request.fullName = etFullName.text
        request.shortName = etShortName.text
        request.subjectId = mSubjectId
        request.remarks = etRemarks.text

        enableUI(false)
        toolbar.subtitle = "Creating.."
        Toast.makeText(this@CreateBookActivity, "Creating..", Toast.LENGTH_LONG).show()
        // finish() runs as soon as this call returns, so nothing on this screen waits for or
        // reports the server response.
        NetworkOperationService.uploadFile(this@CreateBookActivity, mSelectedImagePath, NetworkConfig.CREATE_LIBRARY_BOOK, request)
        finish()
    }

    private fun pickImage() {
        val intent = Intent(this@CreateBookActivity, ImagePickerActivity::class.java)
        // 111 is the request code that onActivityResult matches for the cover image.
        startActivityForResult(intent, 111)
    }

    private fun updateTopLayout(afterText: String) {
        // Only the focused field's label is updated; if none of the three has focus, the change is
        // not mirrored.
        if (etFullName.isFieldFocused()) {
            tvVideoBookTitle.text = afterText
        } else if (etShortName.isFieldFocused()) {
            tvShortName.text = afterText
        } else if (etSubject.isFieldFocused()) {
            tvSubjectName.text = afterText
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for both requests, keeping the previous path and subject.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                111 -> {
                    // A picked image is only accepted while a network is available; otherwise the
                    // old path and preview stay.
                    if (isNetworkAvailable()) {
                        mSelectedImagePath = if (data?.data?.path.isNullOrEmpty()) "" else data?.data?.path.toString()
                        ImageLoader.loadImage(mSelectedImagePath, imgBookCover)
                    } else {
                        Toast.makeText(this, "No Network Connection", Toast.LENGTH_LONG).show()
                    }
                }
                SELETEC_SUBJECT_REQUEST -> {
                    val subjectName = data?.getStringExtra("SubjectName")
                    // A missing extra gives 0, which createNewBook then treats as no subject
                    // chosen.
                    mSubjectId = data?.getIntExtra("SubjectId", 0)!!
                    // setText fires the shared watcher, which updates tvSubjectName only if
                    // etSubject has focus at that moment.
                    etSubject.setText(subjectName)
                }
            }
        }
    }

    // Within this class it is only called with false, right before the upload.
    private fun enableUI(enable: Boolean) {
        etFullName.setEnable(enable)
        etShortName.setEnable(enable)
        etSubject.setEnable(enable)
        etRemarks.setEnable(enable)
        isUIEnabled = enable
    }
}
