/*
 * Shows a list of video classes for one subject, filtered by the chapter picked in a spinner. The
 * subject and semester-section id come from the arguments set by newInstance. onViewCreated fills
 * the chapter spinner, creates the list adapter, shows a loading status and requests the first
 * batch. Each response is appended to the adapter, and then updateStatus shows or hides the status
 * text based on the item count. A chapter change or reloadVideos clears the adapter before
 * requesting again, while reaching the end of the list requests again with the page size the
 * scroll listener reports.
 */
package khee.app.vidya.videoclasses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.onScrollEndListener
import com.lorsavan.utlis.OnScrollEndListener

import khee.app.vidya.AppConfig
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.videoclasses.datamodel.GetStaffSubject
import khee.app.vidya.videoclasses.datamodel.GetStudentSubject
import khee.app.vidya.videoclasses.datamodel.GetVideoClasses

class VideoClassesFragment : Fragment() {
    /**
     * Filled only from the "SUBJECT" argument; it stays null when the fragment has no arguments,
     * and the request then sends null subject fields.
     */
    private var mSubject: GetStudentSubject.Subject? = null
    private var mSemSecId: Int = 0

    private lateinit var mVideoClassesAdapter: VideoClassesAdapter
    /**
     * Starts as the subject's first chapter, or null when it has none. The spinner listener
     * compares against it by identity, so it must hold the same object found in mSubject.chapters.
     */
    private var selectedChapter: GetStaffSubject.Chapter? = null

    /**
     * Stored at attach so the layout manager and the network call can use a context; it is set
     * before onViewCreated runs.
     */
    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_list, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These literals must match the SUBJECT and SEMSEC_ID constants that newInstance writes
        // with.
        arguments?.let {
            mSubject = it.getSerializable("SUBJECT") as GetStudentSubject.Subject?
            mSemSecId = it.getInt("SEMSEC_ID")
        }

        // Must run after the view exists, because it uses requireView(), and before getVideos(),
        // so the first request already carries the first chapter's id.
        setChaptersArray()

        mVideoClassesAdapter = VideoClassesAdapter(requireContext())

        // The status stays at "Loading.." until the first response reaches updateStatus.
        requireView().findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvStatus).text = "Loading.."

        // The adapter already exists here, so a response can be appended even if it arrives before
        // the RecyclerView is wired.
        getVideos()

        // Set the adapter
        if (requireView().findViewById<View>(R.id.rvList) is RecyclerView) {

            // Tablets get a two-column grid and phones a single column.
            val columnCount = if (AppConfig.isTablet()) 2 else 1
            val layoutManager = GridLayoutManager(mContext, columnCount)

            with(requireView().findViewById<RecyclerView>(R.id.rvList)) {
                this.layoutManager = layoutManager
                adapter = mVideoClassesAdapter
                onScrollEndListener(listener = object : OnScrollEndListener {
                    override fun onScrollEnd(pageStart: Int, pageSize: Int) {
                        // Repeated scroll-end events with an unchanged page size are ignored. For
                        // example, after the first load mPageSize is 0; an event with 20 requests
                        // again and sets mPageSize to 20, and a second event with 20 does nothing.
                        if (mPageSize != pageSize)
                            getVideos(pageSize)
                    }
                })
            }

        }
    }

    /**
     * Page size of the most recent request; a reload or chapter change sets it back to 0 because
     * they call getVideos() with the defaults.
     */
    private var mPageSize: Int = 0

    private fun getVideos(pageSize: Int = 0, searchString: String = "") {
        mPageSize = pageSize
        val request = GetVideoClasses().Request().apply {
            semSecId = mSemSecId
            subjectId = mSubject?.subjectId
            isElective = mSubject?.isElective
            this.pageSize = pageSize
            this.searchString = searchString
            chapterId = selectedChapter?.chapterId
            if (LocalSession.getLoginType() == LocalSession.USER_STAFF) {
                // The uploader filter is set only for staff logins; for other logins it keeps the
                // Request's default.
                uploadedBy = LocalSession.getUserId()
            }
        }
        // The call completes asynchronously, so the fragment may have lost its view by the time
        // the callback runs.
        NetworkOperationService.getNetworkHandler(
                mContext,
                "/api/videoClassesAPI",
                NetworkConfig.VC_GET_VIDEOS_CLASSES,
                request).execute(object : TaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
                val parseJson = NetworkDataParser.parseJson(response, GetVideoClasses::class.java)
                if (parseJson != null) {
                    val getVideoClasses = parseJson as GetVideoClasses
                    if (getVideoClasses.response == 1) {
                        // Results are appended only while the list view still exists. They are
                        // added, not swapped in, so callers that want a fresh list clear the
                        // adapter first.
                        if (view?.findViewById<RecyclerView>(R.id.rvList) != null) {
                            mVideoClassesAdapter.addVideoClassesList(getVideoClasses.videoClassesList)
                        }
                    }
                }
                // This runs even when parsing fails or the response code is not 1, so "Loading.."
                // always gives way to either the list or "No Video Classes found.".
                updateStatus()
            }
        })
    }

    fun reloadVideos() {
        mVideoClassesAdapter.clear()
        getVideos()
    }


    fun updateStatus() {
        // requireView() throws once the view is gone; the catch turns a late callback into a
        // printed stack trace instead of a crash.
        try {
            if (requireView().findViewById<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 0) {
                requireView().findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvStatus).text = "No Video Classes found."
            } else {
                requireView().findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvStatus).text = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun setChaptersArray() {

        // Spinner position i maps to chapters[i], because the names list is built in the same
        // order.
        val chaptersList = mSubject?.chapters?.map { it.chapterName }
        selectedChapter = mSubject?.chapters?.firstOrNull()

        // When the subject has no chapter list at all, the spinner is left untouched and no
        // listener is set.
        if (chaptersList != null) {
            val spinnerArrayAdapter = ArrayAdapter(mContext, android.R.layout.simple_spinner_item, chaptersList)
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            this@VideoClassesFragment.requireView().findViewById<Spinner>(R.id.spinner).visibility = if (chaptersList.isEmpty()) View.GONE else View.VISIBLE
            this@VideoClassesFragment.requireView().findViewById<Spinner>(R.id.spinner).adapter = spinnerArrayAdapter

            this@VideoClassesFragment.requireView().findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(av: AdapterView<*>?, view: View?, i: Int, id: Long) {
                    // The first selection of position 0 returns here because it is already
                    // selectedChapter, so opening the screen does not send a second request.
                    if (mSubject?.chapters?.get(i) === selectedChapter) return
                    selectedChapter = mSubject?.chapters?.get(i)
                    mVideoClassesAdapter.clear()
                    getVideos()
                }

                override fun onNothingSelected(arg0: AdapterView<*>) {

                }
            }
        }


    }

    companion object {

        const val SUBJECT = "SUBJECT"
        const val SEMSEC_ID = "SEMSEC_ID"

        /**
         * Packs the subject as a Serializable and the id as an Int under the keys that
         * onViewCreated reads back.
         */
        @JvmStatic
        fun newInstance(subject: GetStudentSubject.Subject, semSecId: Int): VideoClassesFragment {
            val fragment = VideoClassesFragment()
            val args = Bundle()
            args.putSerializable(SUBJECT, subject)
            args.putInt(SEMSEC_ID, semSecId)
            fragment.arguments = args
            return fragment
        }
    }
}
