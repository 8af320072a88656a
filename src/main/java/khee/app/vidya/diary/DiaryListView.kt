/*
 * Shows the diary notes for a date range in a RecyclerView and offers links to create a note or
 * open the trash and pinned lists. A host calls setSelectedDate to record the day used for new
 * notes, and setDate with a start and end. setDate stores the range, hands it to the adapter and
 * starts a GET_ALL_NOTE_LIST request with this view as the listener. onTaskCompleted sorts the
 * returned notes by noteDate and passes them to the adapter, or writes a message into
 * tvErrorMessage. A status-update response and onResume both repeat the request with the stored
 * range, so setDate must have run once for a reload to fetch anything.
 */
package khee.app.vidya.diary

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.diary.api.GetAllNoteList
import khee.app.vidya.diary.api.UpdateStatusNote
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class DiaryListView : RelativeLayout, NewTaskCompleteListener {

    private val TAG = "DiaryListView"
    /**
     * Set once from the constructor's context; while it is null, setDate refuses to send any
     * request.
     */
    private var mContext : Context? = null
    /**
     * Null until setSelectedDate is called; it is read only when Create New is tapped, so the
     * latest selection is what gets sent.
     */
    private var mDate : String? = null
    /**
     * The last requested range, kept even when it was rejected, so that onResume and status
     * updates can repeat the same request.
     */
    private var mStartDate : String? = null
    private var mEndDate : String? = null

    constructor(context: Context?) : super(context) {
        initializeView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeView(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {initializeView(context)}
    /**
     * Load the Views
     */
    private fun initializeView(context: Context?) {
        mContext = context
        val inflater =  context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates into this layout as the root, so the findViewById calls below resolve the
        // inflated children.
        inflater.inflate(R.layout.view_diary_list,this)
        findViewById<TextView>(R.id.tvCreateNew).setOnClickListener {
            val intent = Intent(context,CreateNoteActivity::class.java)
            intent.putExtra("NewNoteDate",mDate)
            intent.putExtra("NoteAction",1)
            context.startActivity(intent)
        }
        findViewById<TextView>(R.id.tvDeletedList).setOnClickListener {
            val intent = Intent(context,NoteListActivity::class.java)
            // NoteListActivity titles view type 2 "Trash".
            intent.putExtra(NoteListActivity.VIEW_TYPE,2)
            context.startActivity(intent)
        }
        findViewById<TextView>(R.id.tvPinList).setOnClickListener {
            val intent = Intent(context,NoteListActivity::class.java)
            // Any view type other than 2 is titled "Pins" by NoteListActivity.
            intent.putExtra(NoteListActivity.VIEW_TYPE,4)
            context.startActivity(intent)
        }
        // Created once here; setDate and onTaskCompleted fetch it back from the RecyclerView and
        // cast it, so another adapter type there would break those casts.
        val adapter = DiaryListAdapter(context,1,this)
        findViewById<RecyclerView>(R.id.rvDiaryList).layoutManager = LinearLayoutManagerWithSmoothScroller(context,RecyclerView.VERTICAL,false);
        findViewById<RecyclerView>(R.id.rvDiaryList).adapter = adapter
    }

    fun setSelectedDate(date : String?){
        mDate = date
    }
    /**
     * To update the list based on dates
     */
    fun setDate(startDate : String?, endDate : String? = ""){
        mStartDate = startDate
        mEndDate = endDate
        // Both ends must be non-empty; for example setDate("x") keeps the default empty endDate
        // and only shows "Invalid request!".
        if(mContext == null || startDate.isNullOrEmpty() || mEndDate.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvErrorMessage).text = "Invalid request!"
            return
        }
        findViewById<TextView>(R.id.tvErrorMessage).text = "Loading"
        val request = GetAllNoteList.Request()
        request.startDate = startDate
        request.endDate = endDate
        request.status = 14
        (findViewById<RecyclerView>(R.id.rvDiaryList).adapter as DiaryListAdapter).also { it.startDate = startDate; it.endDate = endDate }
        val handler = NetworkOperationService.getNetworkHandler(mContext!!,"/api/diaryAPI",NetworkConfig.GET_ALL_NOTE_LIST,request)
        // The response arrives asynchronously in onTaskCompleted below.
        handler.execute(this)
    }
    /**
     * Handles API response
     */
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Clears "Loading" for every callback, even one whose URL or key is not handled below.
        findViewById<TextView>(R.id.tvErrorMessage).text = ""
        if(apiUrl.equals("/api/diaryAPI")) {
            when(apiKey) {
                // note list loaded
                NetworkConfig.GET_ALL_NOTE_LIST -> {
                    if(response.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tvErrorMessage).text = "Unable to load notes!"
                        return
                    }
                    val noteList = NetworkDataParser.parseJson(response, GetAllNoteList::class.java)
                    // A parse that yields null, or a payload without a noteList, shows the same
                    // error as an empty response.
                    val list = noteList?.noteList ?: run {
                        findViewById<TextView>(R.id.tvErrorMessage).text = "Unable to load notes!"
                        return
                    }
                    val adapter = (findViewById<RecyclerView>(R.id.rvDiaryList).adapter as DiaryListAdapter)
                    // Sorts the list in place by noteDate in ascending order, so a list that
                    // arrives newest-first is shown oldest-first.
                    if(list.size > 1)
                        list.sortBy { it.noteDate }
                    adapter.setNoteList(list)
                    // Checks the adapter's count after setting the list, rather than the raw list
                    // size.
                    if(adapter.itemCount == 0){
                        findViewById<TextView>(R.id.tvErrorMessage).text = "No notes found!"
                    }
                }
                // note status updated
                NetworkConfig.UPDATE_STATUS_NOTE -> {
                    val message = NetworkDataParser.parseJson(response, UpdateStatusNote::class.java)
                    Toast.makeText(context,message?.message,Toast.LENGTH_LONG).show()
                    // Reloads the stored range so the list reflects the changed status.
                    setDate(mStartDate,mEndDate)
                }
            }
        }
    }
    fun onResume() {
        // Before any setDate call both values are null, so this only shows "Invalid request!".
        setDate(mStartDate,mEndDate)
    }
}
