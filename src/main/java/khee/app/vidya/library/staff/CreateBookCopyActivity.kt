/*
 * Adds a physical copy of an existing library book, passed in as a serialized LibraryBook under
 * "bookDetails". On open it requests the book's existing copies from the server. If any come back,
 * it prefills author, edition, publisher and library number from the first copy, and remarks from
 * the book. The ISBN can be scanned through BarcodeCaptureActivity. Saving requires the library
 * number, sends a BookCopies object with CREATE_LIBRARY_BOOKS_COPY, and closes with RESULT_OK once
 * the call completes.
 */
package khee.app.vidya.library.staff

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import khee.app.barcode.BarcodeCaptureActivity
import khee.app.vidya.R
import khee.app.vidya.library.model.BookCopies
import khee.app.vidya.library.model.GetBookCopies
import khee.app.vidya.library.model.LibraryBook
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import kotlinx.android.synthetic.main.activity_create_book_copy.*

class CreateBookCopyActivity : AppCompatActivity() {

    // Assigned in onCreate before GetBookCopies runs; both server requests read bookId from it.
    private lateinit var libraryBook: LibraryBook
    private val RC_BARCODE_CAPTURE = 9001
    private val SUCCESS_CODE = 9002


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_book_copy)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            etManualNo.hint = Html.fromHtml(getString(R.string.libraryNumber), Html.FROM_HTML_MODE_LEGACY)
                    .toString()
        } else {
            etManualNo.hint = Html.fromHtml(getString(R.string.libraryNumber)).toString()
        }

        // The library number, shelf and position fields get a digits-only keyboard. Only the
        // library number is later converted to an Int.
        etManualNo.inputType = InputType.TYPE_CLASS_NUMBER

        etBookPosition.inputType = InputType.TYPE_CLASS_NUMBER

        etShelfNo.inputType = InputType.TYPE_CLASS_NUMBER

        // Must run before GetBookCopies, which reads libraryBook.bookId.
        libraryBook = intent?.getSerializableExtra("bookDetails") as LibraryBook

        etISBN.setButtonClickListener {
            startActivityForResult(Intent(this@CreateBookCopyActivity, BarcodeCaptureActivity::class.java), RC_BARCODE_CAPTURE)
        }

        // Prefills the form from existing copies so a new copy of the same book needs little
        // typing.
        GetBookCopies()
    }

    fun GetBookCopies() {
        val request = GetBookCopies.Request()
        request.bookId = libraryBook.bookId

        // Making HTTP call to server
        NetworkOperationService.getNetworkHandler(this, "/api/libraryAPI", NetworkConfig.GET_BOOK_COPIES, request).execute(object : NewTaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
                // A status other than 1 leaves the form untouched, with no message shown.
                if (status == 1) {

                    val copies: GetBookCopies = NetworkDataParser.parseJson(response, GetBookCopies::class.java)
                    // Prefilling needs both a response field of 1 in the parsed body and at least
                    // one copy. Only the first copy is used, and an empty list changes nothing.
                    if (copies.response == 1 && copies.bookCopies.size > 0) {

                        etAuthor.setText(copies.bookCopies[0].author)
                        etEdition.setText(copies.bookCopies[0].edition)
                        etPublisher.setText(copies.bookCopies[0].publisher)
                        etManualNo.setText(copies.bookCopies[0].instituteBookId.toString())
                        // Remarks come from the LibraryBook passed in, not from the fetched copy.
                        etRemarks.setText(libraryBook.remarks)

                    }
                }
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save, menu)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the barcode request is handled here, and a cancelled scan leaves the ISBN field as
        // it was.
        if (requestCode == RC_BARCODE_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanned text is read from the "Barcode" extra.
                etISBN.setText(data?.getStringExtra("Barcode"))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_save -> {
                createCopyForBook()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun createCopyForBook() {
        // The library number is the only required field; every other value may be sent empty.
        if (etManualNo.text.isNullOrEmpty()) {
            Toast.makeText(this@CreateBookCopyActivity, "Please enter the Library Book Number", Toast.LENGTH_SHORT).show()
            return
        }
        val bookCopy = BookCopies()
        // Parsed as an integer, so an entry of "0042" is stored as 42.
        bookCopy.instituteBookId = etManualNo.text?.toInt()
        bookCopy.author = etAuthor.text
        bookCopy.edition = etEdition.text
        bookCopy.publisher = etPublisher.text
        // Shelf number and position are sent as entered text, not converted to numbers.
        bookCopy.shelfNo = etShelfNo.text
        bookCopy.bookPosition = etBookPosition?.text
        bookCopy.otherDetails = etRemarks.text
        bookCopy.bookId = libraryBook.bookId
        NetworkOperationService.getNetworkHandler(this, "/api/libraryAPI", NetworkConfig.CREATE_LIBRARY_BOOKS_COPY, bookCopy).execute(object : NewTaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
                if (status == 1) {
                    Toast.makeText(this@CreateBookCopyActivity, "Successfully saved!", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this@CreateBookCopyActivity, "Something went wrong !!", Toast.LENGTH_LONG).show()
                }
                // RESULT_OK is set after both success and failure, so the caller cannot tell them
                // apart; only the toast shows the outcome.
                val returnIntent = Intent()
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        })
    }
}
