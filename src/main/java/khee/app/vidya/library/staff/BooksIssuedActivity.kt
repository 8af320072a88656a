/*
 * Shows the library books issued to the signed-in user, or to the linked student when a parent is
 * signed in. onCreate sets up the list with an empty BooksIssuedListAdapter and sends one
 * BOOKS_ISSUES_TOME request. onTaskCompleted parses the reply as IssuedBook and either fills the
 * adapter or shows the noBooks message. onResume only recolours the toolbar, so the list is
 * fetched once when the screen is created, not each time it resumes.
 */
package khee.app.vidya.library.staff

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.library.model.IssuedBook
import khee.app.vidya.library.staff.adapter.BooksIssuedListAdapter
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.views.ToolbarColorizeHelper

class BooksIssuedActivity : BaseActivity(), NewTaskCompleteListener {
    /**
     * Assigned in onCreate and attached to the RecyclerView. onTaskCompleted reads the adapter
     * back from the view, which gives this same object.
     */
    var adapter: BooksIssuedListAdapter? = null
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        if (status == 1) {
            if (apiKey == NetworkConfig.BOOKS_ISSUES_TOME) {
                val list =
                    NetworkDataParser.parseJson(response,
                        IssuedBook::class.java)
                // A non-empty list hides the message and replaces the adapter data. An empty list
                // shows the message and leaves whatever the adapter already held.
                if (list.bookList.size > 0) {
                    findViewById<TextView>(R.id.noBooks).visibility = View.GONE
                    val adapter =
                        findViewById<RecyclerView>(R.id.rvBooksissuedList).adapter as BooksIssuedListAdapter?
                    adapter!!.updateList(list.bookList)
                } else {
                    findViewById<TextView>(R.id.noBooks).visibility = View.VISIBLE
                }
            }
        } else if (status != 1 && apiKey == NetworkConfig.BOOKS_ISSUES_TOME) {
            findViewById<TextView>(R.id.noBooks).visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_books_issued)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Vertical and not reversed, so the first issued book appears at the top.
        findViewById<RecyclerView>(R.id.rvBooksissuedList).layoutManager =
                LinearLayoutManagerWithSmoothScroller(this, RecyclerView.VERTICAL, false)
        adapter = BooksIssuedListAdapter(this)
        findViewById<RecyclerView>(R.id.rvBooksissuedList).adapter = adapter
        getBooksIssuedToMe()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Applies the white colour to the toolbar again each time the screen resumes.
        ToolbarColorizeHelper.colorizeToolbar(
            findViewById<Toolbar>(R.id.toolbar), ContextCompat.getColor(
                this, R.color.colorWhite
            ), (this as Activity)
        )
    }

    private fun getBooksIssuedToMe() {
         // If the login type matches none of the checks below, asigneeType keeps the value the
         // constructor gave it.
         val request = IssuedBook.Request(0,0)

        // Login types 1 and 3 use assignee type 1, login type 2 uses assignee type 2
        if(LocalSession.getLoginType() ==LocalSession.USER_STUDENT ||
            LocalSession.getLoginType() ==LocalSession.USER_PARENT){
            request.asigneeType = (1)
        }

        else if(LocalSession.getLoginType() ==LocalSession.USER_STAFF)
            request.asigneeType = (2)


        // A parent's request uses the student's id, so the list shows the child's books. Everyone
        // else sends their own user id.
        if(LocalSession.isParentLogin())
            request.asigneeId = (LocalSession.getStudentId())
        else
            request.asigneeId = (LocalSession.getUserId())


        // The reply arrives in onTaskCompleted under the BOOKS_ISSUES_TOME key, with this activity
        // as the listener.
        NetworkOperationService.getNetworkHandler(
            this, "/api/libraryAPI",
            NetworkConfig.BOOKS_ISSUES_TOME, request
        ).execute(this)
    }
}
