/*
 * Shows diary notes in a RecyclerView and loads more of them page by page. Binding a row fills its
 * texts, pin icon and colour, and binding the row six from the end asks the server for more notes,
 * with this adapter as the listener. onTaskCompleted parses that reply and appends the notes. Row
 * menus depend on mViewType and send status changes whose replies go to the listener passed in,
 * not to this adapter. setNoteList replaces the list and resets the pagination guard, so it should
 * be called for each fresh first page.
 */
package khee.app.vidya.diary

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import khee.app.vidya.R
import khee.app.vidya.diary.api.GetAllNoteList
import khee.app.vidya.diary.api.GetNoteList
import khee.app.vidya.diary.api.Note
import khee.app.vidya.diary.api.UpdateStatusNote
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.utils.Utils

/**
 * mViewType picks the row menu and is also sent as the status filter of every page request.
 */
class DiaryListAdapter(
    val context: Context,
    var mViewType: Int,
    var mNewTaskCompleteListener: NewTaskCompleteListener
) :
    RecyclerView.Adapter<DiaryListAdapter.ViewHolder>(),
    NewTaskCompleteListener {
    /**
     * After setNoteList this is the caller's own list object, so pages appended here also change
     * that list.
     */
    private var mNoteList: ArrayList<Note> = ArrayList()
    /**
     * The list size at the last page request; -1 means no page has been asked for this list yet.
     */
    private var lastPaginationPosition = -1
    /**
     * How many rows before the end the next page is requested.
     */
    private var mPaginationBuffer = 6
    // The dates of the list's month, when it shows one, so later pages keep to that month.
    var startDate: String? = null
    var endDate: String? = null

    override fun getItemCount(): Int {
        return mNoteList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_diary_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val note = mNoteList[position]
        holder.tvTitle.text = note.title
        holder.tvSubtitle.text = note.description
        holder.tvDate.text = Utils.getDate(note.noteDate)
        holder.tvMonth.text = Utils.getMonthAndYear(note.noteDate).toString()
        // An empty updatedAt means the note was never edited, so the creation time is shown
        // instead.
        holder.tvNoteUpdatedDate.text =
            if (note.updatedAt.length > 0) Utils.getDayOfWeek(note.updatedAt) + " " + Utils.getFormatedDate(note.updatedAt) else Utils.getDayOfWeek(
                note.createdAt
            ) + " " + Utils.getFormatedDate(note.createdAt)

        // Status 4 marks a pinned note
        if (note.status == 4) holder.imgPin.visibility = View.VISIBLE else holder.imgPin.visibility = View.GONE

        holder.llEventLayout.setOnClickListener {
            val intent = Intent(context, CreateNoteActivity::class.java)
            // The whole note goes to the editor as a Serializable, with its date and action 2.
            intent.putExtra("ExistingNote", note as Serializable)
            intent.putExtra("NewNoteDate", note.noteDate)
            intent.putExtra("NoteAction", 2)
            context.startActivity(intent)
        }

        val color = note.bgColor

        // A non-empty colour is read as a decimal int with toInt, so "-16777216" gives opaque
        // black and a non-numeric string throws.
        val finalColor = if (color.isNullOrEmpty()) {
            ContextCompat.getColor(context, R.color.colorPrimary)
        } else {
            color.toInt()
        }

        with(holder) {
            view.setBackgroundColor(finalColor)
        }

        holder.ivOptions.setOnClickListener {
            // Types 1 and 4 get the edit menu and type 2 the archive and restore menu; any other
            // type shows no menu.
            when (mViewType) {
                1 -> showEditPopup(holder.ivOptions, note)
                4 -> showEditPopup(holder.ivOptions, note)
                2 -> showDeleteListPopup(holder.ivOptions, note)
            }

        }
        // Load the next page once the list is scrolled close to its end
        if (itemCount - mPaginationBuffer == position) {
            // With 20 notes this fires when position 14 is bound; with fewer than six notes the
            // target is negative and it never fires.
            doPaginationCall()
        }
    }

    fun doPaginationCall() {
        // The list size, so the next page starts right after the loaded notes.
        val currentPosition = mNoteList.size
        Log.i("NewsAdapter", "currentPosition:" + currentPosition)

        // Rebinding the trigger row, or a reply that adds nothing, leaves the size unchanged, so
        // the same page is not requested twice.
        if (lastPaginationPosition != currentPosition) {
            lastPaginationPosition = currentPosition
            var request = GetAllNoteList.Request()
            // The current count is sent as the page size, with the view type as status and the
            // month dates, which may be null.
            request.pageSize = itemCount
            request.status = mViewType
            request.startDate = startDate
            request.endDate = endDate
            // The reply comes back to this adapter's onTaskCompleted, which appends the notes.
            NetworkOperationService.getNetworkHandler(context, "/api/diaryAPI", NetworkConfig.GET_ALL_NOTE_LIST, request).execute(this)
        }
    }

    private fun showEditPopup(view: View, note: Note) {
        val popup = PopupMenu(context, view)
        popup.inflate(R.menu.menu_edit_options)
        val pinMenuItem = popup.menu.findItem(R.id.tvPinNote)
        // The label toggles, so the same item pins an unpinned note and unpins a pinned one.
        pinMenuItem.title = if (note.status == 4) "Unpin" else "Pin"
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {

                R.id.tvDelete -> {
                    updateNote(note.noteId, 2)
                }
                R.id.tvPinNote -> {
                    // Unpinning sets status 1, while pinning sets status 4.
                    if (note.status == 4) {
                        updateNote(note.noteId, 1)
                    } else {
                        updateNote(note.noteId, 4)
                    }
                }
            }
            true
        }
        popup.show()
    }

    private fun showDeleteListPopup(view: View, note: Note) {
        val popup = PopupMenu(context, view)
        popup.inflate(R.menu.menu_delete_list_options)
        popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_archive -> {
                    val dialogBuilder = AlertDialog.Builder(context)

                    dialogBuilder.setTitle("Archive")
                    dialogBuilder.setMessage("Do you want to Archive the note ?")
                    // The status change is sent only after YES; No just closes the dialog.
                    dialogBuilder.setPositiveButton("YES") { dialog, whichButton ->
                        updateNote(note.noteId, 3)
                    }

                    dialogBuilder.setNegativeButton("No") { dialog, which ->

                    }

                    val b = dialogBuilder.create()
                    b.show()
                }

                R.id.action_retrieve -> {
                    val dialogBuilder = AlertDialog.Builder(context)

                    dialogBuilder.setTitle("Restore")
                    dialogBuilder.setMessage("Do you want to restore the note ?")
                    dialogBuilder.setPositiveButton("YES") { dialog, whichButton ->
                        updateNote(note.noteId, 1)
                    }

                    dialogBuilder.setNegativeButton("No") { dialog, which ->

                    }

                    val b = dialogBuilder.create()
                    b.show()
                }
            }
            true
        })
        popup.show()
    }

    /**
     * Only sends the status change; the reply goes to the outside listener, and the list here is
     * not changed by this call.
     */
    private fun updateNote(noteId: Int, status: Int) {
        var request = UpdateStatusNote.Request()
        request.noteId = noteId
        request.status = status
        NetworkOperationService.getNetworkHandler(context, "/api/diaryAPI", NetworkConfig.UPDATE_STATUS_NOTE, request).execute(mNewTaskCompleteListener)
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvDate: TextView = v.findViewById(R.id.tvDate)
        var tvMonth: TextView = v.findViewById(R.id.tvMonth)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var tvSubtitle: TextView = v.findViewById(R.id.tvSubtitle)
        var tvNoteUpdatedDate: TextView = v.findViewById(R.id.tvNoteUpdatedDate)
        var ivOptions: ImageView = v.findViewById(R.id.tvOptions)
        var llEventLayout: RelativeLayout = v.findViewById(R.id.llEventLayout)
        var imgPin: ImageView = v.findViewById(R.id.imgPin)
        /**
         * The vertical line strip is the part of the row that gets the note's colour.
         */
        var view: View = v.findViewById(R.id.verticalLine)
    }

    fun setNoteList(noteList: ArrayList<Note>) {
        mNoteList = noteList
        // A new first page: the next page is asked for again from its end.
        lastPaginationPosition = -1
        notifyDataSetChanged()
    }

    fun setNoteListEmpty() {
        // Clears the list in place, so a list given earlier through setNoteList is emptied too.
        mNoteList.clear()
        notifyDataSetChanged()
    }

    /**
     * Only a successful GET_ALL_NOTE_LIST call is handled; other keys, failed calls and null
     * replies are ignored.
     */
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        if (status == 1 && apiKey == NetworkConfig.GET_ALL_NOTE_LIST) {
            if (null != response) {
                var mGetNoteList = NetworkDataParser.parseJson(response, GetNoteList::class.java)
                // A parsed response field of 1 marks a usable page; any other value adds nothing.
                if (mGetNoteList.response == 1) {
                    updateList(mGetNoteList.noteList)
                }
            }
        }
    }

    /**
     * The new page is appended after the loaded notes, so the list grows and the next trigger row
     * moves further down.
     */
    private fun updateList(mGetNoteList: ArrayList<Note>) {
        mNoteList.addAll(mGetNoteList)
        notifyDataSetChanged()
    }
}
