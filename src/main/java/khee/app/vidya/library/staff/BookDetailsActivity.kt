/*
 * Shows one library book, passed in under the "bookDetails" intent extra, and lists its copies.
 * onCreate reads the book, fills the header views and gives the copies list its layout manager.
 * onResume then builds a fresh LibraryBookCopiesAdapter, shows the progress dialog, requests page
 * 0 and attaches the adapter, so each return to the screen reloads the copies. The add menu action
 * opens CreateBookCopyActivity with the same book. When that screen finishes with RESULT_OK, the
 * list is rebuilt by calling onResume.
 */
package khee.app.vidya.library.staff

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.library.model.LibraryBook
import khee.app.vidya.library.staff.adapter.LibraryBookCopiesAdapter
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.views.ProgressDialog

class BookDetailsActivity : AppCompatActivity() {

    /**
     * Set in onCreate from the intent extra. onResume and the add action both read it, so they
     * rely on onCreate having run first.
     */
    private lateinit var libraryBook: LibraryBook
    /**
     * Request code that links the CreateBookCopyActivity launch to its result in onActivityResult;
     * the two places must use the same value.
     */
    private val BOOK_COPY_CREATRED = 1222

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_details)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The cast expects a LibraryBook under "bookDetails". If the extra is missing, casting
        // null to the non-null type throws and onCreate fails.
        libraryBook = intent.getSerializableExtra("bookDetails") as LibraryBook

        findViewById<TextView>(R.id.tvVideoBookTitle).setText(libraryBook.fullName)
        findViewById<TextView>(R.id.tvShortName).setText(libraryBook.shortName)
        // The counts are shown as plain text: 5 copies with 2 free gives "5 total" and "2
        // available".
        findViewById<TextView>(R.id.tvNoOfCopies).setText("${libraryBook.totatCopiesCount} total")
        findViewById<TextView>(R.id.tvNoOfVideos).setText("${libraryBook.availableCopiesCount} available")
        findViewById<TextView>(R.id.tvSubjectName).setText(libraryBook.subjectName)
        ImageLoader.loadImage(libraryBook.coverImage, findViewById<ImageView>(R.id.imgBookCover))

        val rvLibraryBookCopiesList = findViewById<RecyclerView>(R.id.rvLibraryBookCopiesList)
        rvLibraryBookCopiesList.layoutManager = LinearLayoutManager(this)
    }


    override fun onResume() {
        super.onResume()
        // Because a new adapter is made each time, the copies list starts empty and is fetched
        // again from page 0 on every resume.
        val adapter = LibraryBookCopiesAdapter(this, libraryBook)

        ProgressDialog.show(this)
        adapter!!.doPaginationCall(0)
        findViewById<RecyclerView>(R.id.rvLibraryBookCopiesList).adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_add -> {
                val intent = Intent(this, CreateBookCopyActivity::class.java)
                intent.putExtra("bookDetails", libraryBook)
                startActivityForResult(intent, BOOK_COPY_CREATRED)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for this request code reloads the list; a cancelled result or
        // any other request leaves it as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BOOK_COPY_CREATRED) {
                // Reload the copies list after a new copy was created
                onResume()
            }
        }
    }
}
