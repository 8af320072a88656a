/*
 * Shows the news items of one NewsCategory in a vertical list and fills it from network results.
 * newInstance stores the category in the arguments, and onCreate reads it back. onViewCreated
 * builds a NewsAdapter for it and passes the fragment to setTaskCompleteListener. onTaskCompleted
 * accepts only the public news call and either pushes the parsed list into the adapter or writes a
 * message to tvStatus.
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
import khee.app.vidya.database.room.entities.NewsCategory
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.publicmodule.NewsAdapter
import khee.app.vidya.publicmodule.api.GetNewsList
import khee.app.vidya.utils.DLog
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class NewsFragment : BaseFragment(), TaskCompleteListener {
    private var mNewsCategory: NewsCategory? = null
    private var mContext: Context? = null
    var TAG = "NewsFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        if (arguments != null) {
            mNewsCategory = arguments?.getSerializable(ARG_CATEGORY) as NewsCategory
        }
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

        val adapter = NewsAdapter(mContext!!, mNewsCategory)
        adapter.setFrangmentInstance(this)
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
        DLog.e(TAG,"Response : "+ response)
        // A result can arrive after the view is destroyed, and returning here keeps the
        // requireView calls below from throwing.
        if (view == null) return
        // The status line is cleared first, so each result starts with no message and only the
        // branches below put text back.
        requireView().findViewById<TextView>(R.id.tvStatus).text = ""
        if (apiUrl == "/api/publicAPI" && apiKey == NetworkConfig.PUBLIC_GET_NEWS && response != null) {
            val getNewsList = NetworkDataParser.parseJson(response, GetNewsList::class.java)
            // Only response == 1 counts as success. Any other code leaves the list unchanged and
            // the status empty.
            if (getNewsList.response == 1) {
                val adapter = requireView().findViewById<RecyclerView>(R.id.rvList).adapter
                (adapter as NewsAdapter).updateList(getNewsList.newsList)
                // For example, a success with zero items passes an empty list to the adapter and
                // then shows "No News Items Found !".
                if (getNewsList.newsList.size == 0){
                    requireView().findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvStatus).text = "No News Items Found !"

                }
            }
        }else if (apiUrl == "/api/publicAPI" && apiKey == NetworkConfig.PUBLIC_GET_NEWS && response == null){
            // A null response for the news call reports an error only while the list is still
            // empty. Items already on screen therefore stay without a warning over them.
            val adapter = requireView().findViewById<RecyclerView>(R.id.rvList).adapter
            if (adapter != null) {
                if (adapter.itemCount == 0) {
                    requireView().findViewById<TextView>(R.id.tvStatus).text = "Something went wrong !"
                }
            }
        }

    }

    companion object {
        private const val ARG_CATEGORY = "Category"
        private const val ARG_RECENT_LIST = "RecentList"
        private const val ARG_IS_FAVORITE_CALL = "CategoryId"

        /**
         * Stores the category as a Serializable under ARG_CATEGORY. onCreate casts it back to
         * NewsCategory, so callers should create the fragment through this method.
         */
        fun newInstance(category: NewsCategory) =
            NewsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CATEGORY, category)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Needs a live view, because requireView throws otherwise. The result is handed unchanged
        // to NewsAdapter.onActivityResult.
        val adapter = requireView().findViewById<RecyclerView>(R.id.rvList).adapter
        (adapter as NewsAdapter).onActivityResult(requestCode, resultCode, data)
    }
}
