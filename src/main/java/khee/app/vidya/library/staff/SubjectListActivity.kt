/*
 * Lets the user pick a subject from a searchable list and hands the choice back to the calling
 * screen. onCreate sets up the list and requests subjects with an empty search string, and every
 * change of the search text sends another request to the library API. Each matching reply replaces
 * the adapter's contents. onClickCalled returns the chosen subject's name and id under
 * SUBJECT_NAME and SUBJECT_ID with RESULT_OK and closes the screen.
 */
package khee.app.vidya.library.staff

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.SearchView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.library.model.GetSubjectsByName
import khee.app.vidya.library.model.Subject
import khee.app.vidya.library.staff.adapter.SubjectListAdapter
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener

class SubjectListActivity : BaseActivity(), NewTaskCompleteListener {
    private var mSubjectList: ArrayList<Subject>? = null
    private var adapter: SubjectListAdapter? = null
    var mContext: Context? = null

    companion object {
        /**
         * Keys under which the caller reads the chosen subject from the result intent.
         */
        const val SUBJECT_NAME = "SubjectName"
        const val SUBJECT_ID = "SubjectId"
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Replies are matched only by API key, so when several searches are in flight, the list
        // ends up showing whichever reply arrives last.
        if (status == 1 && apiKey == NetworkConfig.GET_SUBJECT_BY_NAME && response != null) {
            val studentlist =
                NetworkDataParser.parseJson(response, GetSubjectsByName::class.java)
            mSubjectList = studentlist.subjectList
            // The parsed reply must carry a subject list: if it is null, the !! throws a
            // NullPointerException.
            adapter?.updateList(mSubjectList!!)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subject_list)
        mContext = this
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<RecyclerView>(R.id.rvSubjectListView).layoutManager = LinearLayoutManager(mContext)
        adapter = SubjectListAdapter(mContext!!)
        findViewById<RecyclerView>(R.id.rvSubjectListView).adapter = adapter
        // The first request is sent with an empty search string, before any text is typed.
        getSubjectList("")
    }

    /**
     * Both extras come from the Subject passed in; the screen closes immediately after setting the
     * result.
     */
    fun onClickCalled(subject: Subject) {
        val intent = Intent()
        intent.putExtra(SUBJECT_NAME, subject.name)
        intent.putExtra(SUBJECT_ID, subject.id)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts like Back, so no result is set here and the caller receives no subject.
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_view, menu)
        val searchItem = menu.findItem(R.id.app_bar_search)
        val searchView = searchItem.actionView as SearchView
        // A request is sent on each text change, not only when the query is submitted.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                getSubjectList(newText)
                // Returning false leaves the search view's default handling in place.
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    private fun getSubjectList(newText: String) {
        val request =
            GetSubjectsByName.Request()
        request.searchString = newText
        NetworkOperationService.getNetworkHandler(
            this, "/api/libraryAPI", NetworkConfig.GET_SUBJECT_BY_NAME,
            request
        )
            .execute(this)
    }
}
