/*
 * Shows the video playlist of one video category and passes playlist items to the adapter as
 * network results come in. newInstance stores the category in the arguments. onCreate reads it
 * back and keeps its id in mCategoryId, which updateList uses to drop results for another
 * category. onViewCreated passes the fragment to setTaskCompleteListener and attaches a
 * VideosPlaylistAdapter built from the category. tvStatus carries the empty and error messages and
 * is cleared at the start of each result.
 */
package khee.app.vidya.publicmodule.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.BaseFragment
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.publicmodule.VideosPlaylistAdapter
import khee.app.vidya.publicmodule.api.GetPlayList
import khee.app.vidya.publicmodule.api.GetVideoCategoryList
import khee.app.vidya.utils.DLog
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class VideosPlaylistFragment : BaseFragment(), TaskCompleteListener {

    /**
     * Defaults to 0 and stays 0 when the category has no id to read. updateList compares it with
     * GetPlayList.categoryId.
     */
    private var mCategoryId: Int = 0
    private var mContext: Context? = null
    private var mVideoCategory: GetVideoCategoryList.Category? = null
    private var TAG: String = "VideosPlaylistFragment"

    companion object {
        private const val ARG_CATEGORY_NAME = "VideoCategory"

        fun newInstance(category: GetVideoCategoryList.Category) =
            VideosPlaylistFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CATEGORY_NAME, category)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        val arguments = arguments
        mVideoCategory = arguments?.getSerializable(ARG_CATEGORY_NAME) as GetVideoCategoryList.Category
        mCategoryId = mVideoCategory?.id ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTaskCompleteListener(this)
        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager =
            LinearLayoutManagerWithSmoothScroller(mContext, LinearLayoutManager.VERTICAL, false)

        val adapter = VideosPlaylistAdapter(mContext!!, mVideoCategory as GetVideoCategoryList.Category)
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        // This check runs right after the adapter is created, so the empty message shows only if
        // the adapter starts out with no items.
        requireView().findViewById<RecyclerView>(R.id.rvList)?.adapter?.let { adapter ->
            if (adapter.itemCount == 0) {
                requireView().findViewById<TextView>(R.id.tvStatus).text = "No Playlist Items Found !"
            }
        }
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
        DLog.e(TAG,"Response : "+ response)
        // A result that arrives after the view is gone is dropped, which keeps the requireView
        // calls from throwing.
        if (view == null) return
        requireView().findViewById<TextView>(R.id.tvStatus).text = ""
        if (apiUrl == "/api/publicAPI" && apiKey == NetworkConfig.PUBLIC_GET_VIDEO_PLAYLIST && response != null) {
            updateList(response)
        } else if (apiUrl == "/api/publicAPI" && apiKey == NetworkConfig.PUBLIC_GET_VIDEO_PLAYLIST && response == null) {
            // A null response for the playlist call always shows this error, whether or not items
            // are already listed.
            requireView().findViewById<TextView>(R.id.tvStatus).text = "Something went wrong..!"
        }
    }

    private fun updateList(response: String?) {
        response?.let {
            // For example, a fragment for category 7 that receives a playlist with categoryId 3
            // returns before touching the adapter.
            val getPlayList = NetworkDataParser.parseJson(it, GetPlayList::class.java)
            // Ignore playlists that belong to another category
            if (getPlayList.categoryId != mCategoryId) return

            val adapter = requireView().findViewById<RecyclerView>(R.id.rvList).adapter as VideosPlaylistAdapter
            adapter.addVideoPlaylistItems(getPlayList.playList)

            // If the list has at least one item after the new ones are handed over, the status
            // stays empty. Otherwise it keeps the blank text set in onTaskCompleted.
            if (requireView().findViewById<RecyclerView>(R.id.rvList)?.adapter!!.itemCount > 0) {
                requireView().findViewById<TextView>(R.id.tvStatus).text = ""
            }

        }
    }

}
