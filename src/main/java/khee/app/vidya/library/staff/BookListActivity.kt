/*
 * Lists library books and filters them as the user types. Every search sends a
 * SEARCH_LIBRARY_BOOKS request to /api/libraryAPI with this activity as the listener. onCreate
 * searches with empty text, and each change in the toolbar search view searches again.
 * onTaskCompleted passes the parsed books to the single adapter created in onCreate. The tvStatus
 * text follows the flow: "Searching.." while waiting, cleared on results, and "No books found."
 * once the adapter is empty. The add button opens CreateBookActivity and is shown only when
 * RollManagement allows adding books.
 */
package khee.app.vidya.library.staff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.library.model.SeachLibraryBooks
import khee.app.vidya.library.staff.adapter.LibraryBooksAdapter
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.RollManagement

class BookListActivity : BaseActivity(), NewTaskCompleteListener {

    /**
     * Set to this activity in onCreate and used as the context for the layout manager.
     */
    var mContext: Context? = null
    /**
     * Created once in onCreate. The safe calls on it skip the update if a callback arrives while
     * it is still null.
     */
    private var adapter: LibraryBooksAdapter? = null
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Status 1 with a body counts as success. The list replaces the adapter contents only when
        // the parsed response field is 1; otherwise the old rows and the "Searching.." text stay
        // unless the empty check below applies.
        if (status == 1 && apiKey == NetworkConfig.SEARCH_LIBRARY_BOOKS && response != null) {
            val list =
                NetworkDataParser.parseJson(
                    response,
                    SeachLibraryBooks::class.java
                )
            if (list.response == 1) {
                adapter?.updateSearchList(list.bookList)
                findViewById<TextView>(R.id.tvStatus).text = ""
            }
        } else if (status == 2 && apiKey == NetworkConfig.SEARCH_LIBRARY_BOOKS && response != null) {
            findViewById<Toolbar>(R.id.toolbar).subtitle = ""
            adapter?.updateSearchList(ArrayList())
        }

        // Runs after either branch, and also for any other status or key, so an adapter holding
        // zero items always ends with this message.
        if (adapter?.itemCount == 0) {
            findViewById<TextView>(R.id.tvStatus).text = "No books found."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_list)
        mContext = this
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<RecyclerView>(R.id.rvListView).layoutManager = LinearLayoutManager(mContext)
        adapter = LibraryBooksAdapter(this)
        findViewById<RecyclerView>(R.id.rvListView).adapter = adapter

        // Users without the add right never see the button, because it is hidden rather than
        // disabled.
        findViewById<FloatingActionButton>(R.id.fab).visibility =
            (if (RollManagement.hasAccessToAddLibraryBook()) View.VISIBLE else View.GONE)
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { startActivity(Intent(this, CreateBookActivity::class.java)) }
        // An empty search text loads the starting list.
        getBookList("");
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_view, menu)

        val item = menu.findItem(R.id.app_bar_search)
        val searchView = MenuItemCompat.getActionView(item) as SearchView
        searchView.queryHint = "Search"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each change sends a new request. Returning false leaves the search view's default
            // handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                getBookList(newText)
                return false
            }

            // Submitting adds nothing, because the list already follows each change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    private fun getBookList(newText: String) {
        findViewById<TextView>(R.id.tvStatus).text = "Searching.."
        val request = SeachLibraryBooks.Request(null, 0)
        request.searchText = (newText)
        adapter?.searchText = newText
        request.pageSize = 0
        // The result comes back to onTaskCompleted under the SEARCH_LIBRARY_BOOKS key, with this
        // activity as the listener.
        NetworkOperationService.getNetworkHandler(
            this, "/api/libraryAPI",
            NetworkConfig.SEARCH_LIBRARY_BOOKS, request
        ).execute(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts the same as back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
