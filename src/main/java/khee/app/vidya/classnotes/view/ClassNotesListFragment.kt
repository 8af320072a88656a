package khee.app.vidya.classnotes.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorsavan.utlis.capitalizeFirstLetter
import com.lorsavan.utlis.hide
import com.lorsavan.utlis.loadImage
import com.lorsavan.utlis.show
import com.lorsavan.utlis.showToast
import com.lorsavan.view.InboxListItem
import com.lorsavan.view.ListItem
import com.google.android.material.floatingactionbutton.FloatingActionButton
import khee.app.vidya.BaseFragment
import khee.app.vidya.R
import khee.app.vidya.classnotes.model.ClassNote
import khee.app.vidya.classnotes.model.GetClassNoteList
import khee.app.vidya.homework.GroupSemisterSubjectActivity
import khee.app.vidya.homework.api.StaffClassesWithSubjects
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.videoclasses.datamodel.GetStaffSubject

/**
 * Fragment that lists class notes for a class and subject picked in another activity, loading them
 * page by page into a RecyclerView with swipe-to-refresh, an optional chapter filter and, for
 * staff, a button to create notes.
 */
class ClassNotesListFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    private var mContext: Context? = null
    /**
     * Stays null until a class is returned from the picker; while null, getClassNotes sends
     * nothing and uploadClassNotes only shows a prompt.
     */
    private var request: GetClassNoteList.Request? = null
    private val classNoteList = ArrayList<ClassNote>()
    /**
     * Copied into request.chapterId before each load; it is set to the first chapter of a newly
     * picked class, or cleared when that class has no chapters.
     */
    private var selectedChapter: GetStaffSubject.Chapter? = null
    /**
     * Handles the class picker result. A cancelled picker leaves the previous request and list
     * untouched, while a successful one always replaces the request, so the chapter id and page
     * data of the old class are dropped.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Handle the Intent
                val intent = result.data
                // If the extra is missing, selectedClass is null and the new request carries null
                // ids; it then takes the no-chapters branch and still refreshes.
                val selectedClass = intent?.getSerializableExtra("selected_class") as StaffClassesWithSubjects?
                request = GetClassNoteList.Request()
                request?.subjectId = selectedClass?.subjectId
                request?.classId = selectedClass?.classId
                view?.findViewById<ListItem>(R.id.tvClassName)?.setTitle(selectedClass?.className)
                view?.findViewById<ListItem>(R.id.tvClassName)?.setSubtitle(selectedClass?.subjectName)
                // With chapters, no refresh is started here; loading is left to the spinner's
                // selection listener installed by setChaptersArray.
                if (!selectedClass?.chapters.isNullOrEmpty()) {
                    setChaptersArray(selectedClass?.chapters)
                } else {
                    // A class without chapters must not keep the previous class's chapter filter
                    selectedChapter = null
                    view?.findViewById<Spinner>(R.id.spinnerChapter)?.visibility = View.GONE
                    onRefresh()
                }
            }
        }

    /**
     * Reloads from the first page after a note was created, so the new note appears without a
     * manual swipe.
     */
    private val resultNotesCreationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                onRefresh()
            }
        }

    /**
     * Holds the list size at the last load that was sent; -1 means nothing has been requested
     * since the last refresh, so a load at size 0 is allowed.
     */
    private var lastPaginationPosition = -1
    /**
     * Incremented on each refresh; responses sent under an older value are ignored.
     */
    private var loadGeneration = 0
    /**
     * Distance from the end of the list at which the next page is requested; with 20 notes loaded,
     * binding position 14 triggers the load.
     */
    private val bufferSize = 6

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, cr: ViewGroup?, sis: Bundle?): View {
        return inflater.inflate(R.layout.fragment_class_notes_list, cr, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvClassNotes).adapter = ClassNotesListAdapter()
        view.findViewById<ListItem>(R.id.tvClassName)?.setOnClickListener {
            selectClass()
        }
        // Only staff logins get the upload button; other users can browse but not create notes.
        view.findViewById<FloatingActionButton>(R.id.fileUpload).visibility =
            if (LocalSession.isStaffLogin())
                View.VISIBLE
            else
                View.GONE
        view.findViewById<FloatingActionButton>(R.id.fileUpload)?.setOnClickListener {
            uploadClassNotes()
        }
        view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener(this)
        // Opens the class picker straight away, so the list stays empty until a class comes back.
        selectClass()
    }

    private fun uploadClassNotes() {
        // A local copy lets the null check smart-cast, because the field can change between calls.
        val request = request
        if (request == null) {
            mContext?.let { showToast(it, "Please select Subject") }
            requireView().findViewById<TextView>(R.id.tvStatus)?.show("Please select Subject")
            return

        }
        val intent = CreateClassNotesActivity.getIntent(mContext, request, selectedChapter)
        resultNotesCreationLauncher.launch(intent)
    }

    private fun getClassNotes() {
        view?.findViewById<TextView>(R.id.tvStatus)?.hide()
        // Short-circuit order matters: shouldPaginate records the size as a side effect, so it
        // runs only when a request exists.
        if (request != null && shouldPaginate()) {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = true
            selectedChapter?.let {
                request?.chapterId = it.chapterId
            }
            view?.findViewById<TextView>(R.id.tvStatus)?.show("Loading..")
            // pageSize is given the number of notes already loaded, for example 0 right after a
            // refresh and 20 after one page of 20.
            request?.pageSize = classNoteList.size
            // Captured so the callback can tell whether a refresh happened while this call was
            // pending.
            val generation = loadGeneration
            mContext?.let { context ->
                NetworkOperationService.getNetworkHandler(
                    context,
                    "/api/classNotesAPI",
                    NetworkConfig.GET_CLASS_NOTE_LIST,
                    request!!
                )
                    .execute(object : NewTaskCompleteListener {
                        override fun onTaskCompleted(
                            intent: Intent,
                            apiUrl: String?,
                            apiKey: Int,
                            response: String?,
                            status: Int
                        ) {
                            // A stale response is dropped entirely, including the spinner reset.
                            // For example, a chapter change during a load raises the generation
                            // from 2 to 3, and the old page is not appended to the cleared list.
                            if (generation != loadGeneration) return
                            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing =
                                false
                            // A status of 1 counts as success; anything else keeps the list and
                            // shows the failure text.
                            if (status == 1) {
                                val data = NetworkDataParser.parseJson(
                                    response,
                                    GetClassNoteList::class.java
                                )
                                classNoteList.addAll(data.classNoteList)
                                view?.findViewById<RecyclerView>(R.id.rvClassNotes)?.adapter?.notifyDataSetChanged()
                                view?.findViewById<TextView>(R.id.tvStatus)?.hide()
                            } else {
                                view?.findViewById<TextView>(R.id.tvStatus)?.text =
                                    "Failed to get class notes."
                            }
                            // This overrides both branches: the status line is visible only while
                            // the list is empty, whatever the outcome of the call.
                            view?.findViewById<TextView>(R.id.tvStatus)?.visibility =
                                if (classNoteList.isNotEmpty())
                                    View.GONE
                                else
                                    View.VISIBLE
                        }
                    })
            }
        }
    }


    inner class ClassNotesListAdapter : RecyclerView.Adapter<ClassNotesListAdapter.ItemVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
            return ItemVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_class_notes, parent, false)
            )
        }

        override fun onBindViewHolder(vh: ItemVH, position: Int) {

            val data = classNoteList[position]
            vh.bind(data)

            // Paging is driven by binding. With fewer than six notes, itemCount minus bufferSize
            // is negative and never equals a position, so no further page is requested. If a page
            // adds nothing, the size does not change and shouldPaginate stops the repeat.
            if (itemCount - bufferSize == position) {
                getClassNotes()
            }
        }

        override fun getItemCount(): Int {
            return classNoteList.size
        }

        inner class ItemVH(private val view: View) : RecyclerView.ViewHolder(view) {

            fun bind(classNote: ClassNote) {
                view.findViewById<InboxListItem>(R.id.staffDetailsItem).apply {
                    val iconView = this.getIconView()
                    iconView.loadImage(classNote.staffImage)
                    setTitle(classNote.staffName)
                    setSubtitle(classNote.createdDate)
                    // The count is only written when there are attachments, so notes without files
                    // leave the holder's count as it was.
                    if (classNote.attachmentCount > 0) {
                        setCount("${classNote.attachmentCount} file's")
                    }
                }
                view.findViewById<TextView>(R.id.tvClassName).text =
                    classNote.notesName?.capitalizeFirstLetter()

                view.findViewById<TextView>(R.id.tvSubjectName).text =
                    classNote.chapterDetails?.capitalizeFirstLetter()

                view.findViewById<TextView>(R.id.tvChapterName).text =
                    "${classNote.className} ${classNote.subjectName} ${classNote.chapterName}"

                view.findViewById<LinearLayout>(R.id.classNotesCard).setOnClickListener {
                    // Opens the details screen through the companion's extension function, using
                    // the clicked view's context.
                    with(ClassNotesDetailsActivity) { it.context.openClassNotesDetailsActivity(classNote) }
                }

            }
        }
    }

    /**
     * Fills the chapter spinner and preselects the first chapter. An empty or null list hides the
     * spinner and sets selectedChapter to null without installing a listener.
     */
    private fun setChaptersArray(chaptersList: List<GetStaffSubject.Chapter>?) {
        view?.findViewById<Spinner>(R.id.spinnerChapter)?.visibility =
            if (chaptersList.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE
        val chapters = chaptersList?.map { it.chapterName }
        selectedChapter = chaptersList?.firstOrNull()
        chapters?.let {
            val adapter = mContext?.let { it1 -> ArrayAdapter(it1, android.R.layout.simple_spinner_item, chapters) }
            adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            view?.findViewById<Spinner>(R.id.spinnerChapter)?.adapter = adapter
            view?.findViewById<Spinner>(R.id.spinnerChapter)?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(av: AdapterView<*>?, view: View?, i: Int, id: Long) {
                        println("Selected position : $i")
                        // Spinner position i indexes chaptersList directly, because the names were
                        // mapped from it in the same order.
                        selectedChapter = chaptersList!![i]
                        onRefresh()
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {
                    }
                }
        }
    }


    /**
     * Order matters here: the list is cleared and the generation raised before the adapter is
     * notified, so stale callbacks are ignored. lastPaginationPosition is reset so shouldPaginate
     * accepts size 0 even if the previous load also ended at 0.
     */
    override fun onRefresh() {
        classNoteList.clear()
        loadGeneration++
        view?.findViewById<RecyclerView>(R.id.rvClassNotes)?.adapter?.notifyDataSetChanged()
        lastPaginationPosition = -1
        getClassNotes()
    }

    private fun selectClass() {
        val intent = Intent(mContext, GroupSemisterSubjectActivity::class.java)
        resultLauncher.launch(intent)
    }

    /**
     * Returns true at most once for each list size. For example, sizes 0, then 20, then 20 again
     * give true, true, false, which prevents duplicate requests for the same page.
     */
    private fun shouldPaginate(): Boolean {
        // The raw size is used, so the next page starts right after the loaded notes.
        val currentPosition = classNoteList.size
        Log.i("NewsAdapter", "currentPosition:$currentPosition")
        return if (lastPaginationPosition != currentPosition) {
            lastPaginationPosition = currentPosition
            true
        } else {
            false
        }
    }

}
