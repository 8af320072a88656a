/*
 * Shows a full-screen list of notes filtered by a view type taken from the launching intent. Type
 * 2 is the default and is titled "Trash"; any other type is titled "Pins". onCreate reads the type
 * and attaches a DiaryListAdapter for it. Each onResume requests GET_ALL_NOTE_LIST with the type
 * as the status. onTaskCompleted acts only on status 1, where it fills the list or reloads after a
 * status update, and on status 2, where it empties the list.
 */
package khee.app.vidya.diary

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.diary.api.GetAllNoteList
import khee.app.vidya.diary.api.GetNoteList
import khee.app.vidya.diary.api.UpdateStatusNote
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class NoteListActivity : BaseActivity(), NewTaskCompleteListener {

    companion object {
        /**
         * Intent extra key; DiaryListView's buttons set it to 2 or 4.
         */
        const val VIEW_TYPE = "ViewType"
    }

    private val TAG = "NoteListActivity"
    /**
     * Holds 2 until onCreate reads the intent extra.
     */
    private var mViewType = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deleted_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        mViewType = intent.getIntExtra(VIEW_TYPE, 2)
        findViewById<RecyclerView>(R.id.rvDeletedList).layoutManager =
            LinearLayoutManagerWithSmoothScroller(this,RecyclerView.VERTICAL,false)
        // The adapter receives the view type, so one adapter class serves both the trash and the
        // pinned list.
        findViewById<RecyclerView>(R.id.rvDeletedList).adapter = DiaryListAdapter(this,mViewType,this)
        supportActionBar?.title = if(mViewType == 2) "Trash" else "Pins"
    }

    override fun onResume() {
        super.onResume()
        val request = GetAllNoteList.Request()
        request.pageSize = 0
        // The view type doubles as the status filter of the request.
        request.status = mViewType
        // Runs on every resume, so returning from another screen refetches the list.
        val handler = NetworkOperationService.getNetworkHandler(this,"/api/diaryAPI",NetworkConfig.GET_ALL_NOTE_LIST,request)
        handler.execute(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unlike DiaryListView, this does not check apiUrl; it dispatches only on status and apiKey.
     */
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Status values other than 1 and 2 leave the list unchanged.
        when(status) {
            1 -> {
                when(apiKey) {
                    // note list loaded
                    NetworkConfig.GET_ALL_NOTE_LIST -> {
                        // The response is parsed as GetNoteList, although the request was built
                        // from GetAllNoteList.Request.
                        val noteList = NetworkDataParser.parseJson(response, GetNoteList::class.java)
                        val adapter = findViewById<RecyclerView>(R.id.rvDeletedList).adapter as DiaryListAdapter
                        adapter.setNoteList(noteList.noteList)
                    }
                    // note status updated
                    NetworkConfig.UPDATE_STATUS_NOTE -> {
                        val message = NetworkDataParser.parseJson(response, UpdateStatusNote::class.java)
                        Toast.makeText(this,message.message, Toast.LENGTH_LONG).show()
                        // Calling onResume directly runs super.onResume again and resends the list
                        // request.
                        onResume()
                    }
                }
            }
            // nothing found
            2 -> {
                val adapter = findViewById<RecyclerView>(R.id.rvDeletedList).adapter as DiaryListAdapter
                // Status 2 clears whatever the adapter showed before.
                adapter.setNoteListEmpty()
            }
        }
    }
}
