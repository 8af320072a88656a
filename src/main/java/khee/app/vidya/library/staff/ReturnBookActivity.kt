/*
 * Lets staff look up a borrowed book by its number, typed or scanned, check it against the server,
 * and then confirm the return. The same button does both server calls through returnBook. Its
 * label picks the verified flag: "VERIFY DETAILS" sends 2, any other label sends 1. A successful
 * check fills in the borrower and book details. disableEdit then locks the inputs and sets the
 * label to "RETURN", so the next click confirms the return. The Edit menu item calls enableEdit,
 * which unlocks the inputs and restores the check step. Server replies come back through
 * onTaskCompleted.
 */
package khee.app.vidya.library.staff

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.google.android.gms.common.api.CommonStatusCodes

import khee.app.barcode.BarcodeCaptureActivity
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.library.model.AssignBook
import khee.app.vidya.library.model.ReturnBook
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.uiutils.ImageLoader
import kotlinx.android.synthetic.main.activity_return_book.*

class ReturnBookActivity : BaseActivity(), NewTaskCompleteListener {
    // Label shown after a successful check; while the button shows it, a click sends verified=1
    // rather than 2.
    private val ASSIGN_BOOK: String = "RETURN"
    private val VERIFY_DETAILS: String = "VERIFY DETAILS"
    // Request code for the scanner activity; onActivityResult reads a barcode only when this code
    // comes back.
    private val RC_BARCODE_CAPTURE = 9001


    var mContext: Context? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_book)
        mContext = this
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The button stays disabled until textWatcher sees a non-empty book number.
        btnVerify.isEnabled = false
        // The details panel stays hidden until the server returns a borrower.
        rlImageIcon.visibility = View.GONE
        btnVerify.setOnClickListener {

            // Compares the button's current label. For example, after disableEdit the label is
            // "RETURN", which fails this test, so the click sends returnBook(1).
            if (btnVerify.text == VERIFY_DETAILS) {
                returnBook(2)
            } else {
                returnBook(1)
            }
        }
        cvBookNumber.setButtonClickListener {
            // Scanning is offered only while the ISBN radio button is checked; any other choice
            // gets a toast and no scanner.
            if (rbIsbn.isChecked) {
                val barcodeRead = Intent(this, BarcodeCaptureActivity::class.java)
                startActivityForResult(barcodeRead, RC_BARCODE_CAPTURE)
            } else {
                Toast.makeText(this, "Select Book ISBN for scan", Toast.LENGTH_SHORT).show()

            }
        }
        // textWatcher is a property initialised during construction, so it already exists when
        // onCreate registers it here.
        cvBookNumber.addTextChangedListener(textWatcher)
    }


    /**
     * TextWatcher
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            // Runs after every edit, including setText from a scan. The button is enabled exactly
            // when the field has text, so clearing the field disables it again.
            btnVerify.isEnabled = cvBookNumber.text!!.isNotEmpty()
        }
    }


    // Handles only RETURN_BOOK replies that have a body. Status 1 is parsed as ReturnBook, status
    // 2 only for its message, and any other status is ignored.
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        if (status == 1 && apiKey == NetworkConfig.RETURN_BOOK && response != null) {
            //Return Book
            val fetchDetails = NetworkDataParser.parseJson(response, ReturnBook::class.java)
            // If the response code is not 1, nothing is shown and the screen stays as it was.
            if(fetchDetails.response == 1)
            {
                // A borrower in the reply fills the panel and locks the form. A null borrower
                // shows the server message and closes the activity.
                fetchDetails.assigneeDetails?.let {
                    val assigneeName = it.name
                    val assigneImage = it.image
                    // Images load only from non-null, non-empty URLs; otherwise the views keep
                    // whatever image they already had.
                    if (assigneImage != null && assigneImage.isNotEmpty()) {
                        ImageLoader.loadImage(assigneImage, imgProfileImage)
                    }
                    val bookPic = fetchDetails.bookDetails.image
                    if (bookPic != null && bookPic.isNotEmpty()) {
                        ImageLoader.loadImage(bookPic, imgBookCaver)
                    }

                    val bookName = fetchDetails.bookDetails.name
                    tvBookName.text = bookName
                    tvUserName.text = assigneeName
                    tvExceededDays.text = fetchDetails.exceededDays.toString()
                    // Locks the inputs and sets the label to "RETURN", so the next click sends
                    // verified=1.
                    disableEdit()
                }?: let {
                    Toast.makeText(this, fetchDetails.message, Toast.LENGTH_LONG).show()
                    finish()
                }

            }

        } else if (status == 2 && apiKey == NetworkConfig.RETURN_BOOK && response != null) {
            // A status-2 reply is parsed as AssignBook only to show its message.
            val assignAPIResponse = NetworkDataParser.parseJson(response, AssignBook::class.java)
            Toast.makeText(this, assignAPIResponse.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // verify the request code
            if (requestCode == RC_BARCODE_CAPTURE) {
            //scanner
            if(resultCode == RESULT_OK) {
                //get barcode from intent.
                val bookBarcode = data?.getStringExtra("Barcode")
                // Setting the scanned text fires textWatcher, which enables the button when the
                // text is non-empty.
                cvBookNumber.setText(bookBarcode)
            }
            }
    }

    // Locks the type choices and the number field while verified details are on screen, so they
    // cannot drift from the input.
    private fun disableEdit() {


        rbIsbn.isEnabled = false
        rbLibraryNo.isEnabled = false
        rbStaff.isEnabled = false
        rbStudent.isEnabled = false
        cvBookNumber.setEnable(false)
        btnVerify.text = ASSIGN_BOOK
        rlImageIcon.visibility = View.VISIBLE
        llExceededDays.visibility = View.VISIBLE
    }

    // Reverses disableEdit: it unlocks the inputs, hides the details and sets the label back to
    // the check step.
    private fun enableEdit()
    {
        rbIsbn.isEnabled = true
        rbLibraryNo.isEnabled = true
        rbStaff.isEnabled = true
        rbStudent.isEnabled = true
        cvBookNumber.setEnable(true)
        btnVerify.text = VERIFY_DETAILS
        rlImageIcon.visibility = View.GONE
        llExceededDays.visibility = View.GONE
    }


    /**
     * API CALL
     */
    private fun returnBook(isVerify : Int) {
        val apiRequest = ReturnBook.Request()
        // Borrower type 1 means the student radio button is checked; every other case sends 2.
        apiRequest.asigneeType = if(rbStudent.isChecked) 1 else 2
        // bookNumberType is sent as 2 in every call.
        apiRequest.bookNumberType = 2
        apiRequest.bookNumber = cvBookNumber.text
        // 2 for the check step and 1 for confirming, as chosen by the button's click listener.
        apiRequest.verified = isVerify

        val intent =
                NetworkOperationService.getNetworkHandler(this, "/api/libraryAPI", NetworkConfig.RETURN_BOOK, apiRequest)
        // The reply comes back to onTaskCompleted under the key NetworkConfig.RETURN_BOOK.
        intent.execute(this)
    }


    /**
     * Menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_edit_details_options, menu)
        // Retitles the first menu item "Edit", with a white span covering its whole length.
        val item = menu.getItem(0)
        //Change the action bar text color
        val s = SpannableString("Edit")
        s.setSpan(ForegroundColorSpan(Color.WHITE), 0, s.length, 0)
        item.title = s
        //End change action bar text color
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == R.id.action_edit) {
            enableEdit()
            btnVerify.text = VERIFY_DETAILS
            true
        } else super.onOptionsItemSelected(item)

    }

}
