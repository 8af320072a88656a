/*
 * Loads the video categories from the public API and shows each category that has videos as a tab
 * in a ViewPager. onCreate registers this activity as the task listener, sends the category
 * request and shows a loading text. onTaskCompleted receives the reply and hands a non-null body
 * to setViewPager. setViewPager parses it, builds the pager and tabs, and sets the status to a
 * server message, an empty-list notice or nothing.
 */
package khee.app.vidya.publicmodule

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.publicmodule.api.GetVideoCategoryList
import khee.app.vidya.utils.DLog

class VideosViewPagerActivity : BaseActivity(), TaskCompleteListener {
    private var TAG = VideosViewPagerActivity::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videos)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // The listener is set before the request below is sent.
        setTaskCompleteListener(this);
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val request = GetVideoCategoryList.Request()
        NetworkOperationService.getNetworkHandler(this, "/api/publicAPI", NetworkConfig.PUBLIC_GET_VIDEO_CATEGORY, request).execute(this)
        // This text stays until onTaskCompleted clears or replaces it.
        findViewById<TextView>(R.id.tvStatus).text = "Loading.."
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
        DLog.e(TAG, "Response : $response")
        findViewById<TextView>(R.id.tvStatus).text = ""
        // Replies for any other URL or key are ignored, apart from clearing the status.
        if (apiUrl == "/api/publicAPI" && apiKey == NetworkConfig.PUBLIC_GET_VIDEO_CATEGORY && response != null) {
            setViewPager(response)
        } else if (apiUrl == "/api/publicAPI" && apiKey == NetworkConfig.PUBLIC_GET_VIDEO_CATEGORY && response == null) {
            findViewById<TextView>(R.id.tvStatus).text = "Something went wrong..!"
        }
    }

    private fun setViewPager(response: String) {
        findViewById<TextView>(R.id.tvStatus).text = ""
        val list = NetworkDataParser.parseJson<GetVideoCategoryList>(response, GetVideoCategoryList::class.java)
        // A response of 1 means success; any other value shows the parsed message instead of tabs.
        if (list.response == 1) {
            val itemsList: ArrayList<GetVideoCategoryList.Category> = arrayListOf()
            // Categories with no videos are dropped, so a reply with three categories, one of them
            // empty, gives two tabs; a null categoryList or videoList throws.
            for (category in list.categoryList!!) {
                if (category.videoList!!.isNotEmpty())
                    itemsList.add(category)
            }
            findViewById<ViewPager>(R.id.viewpager).adapter = VideosViewPagerAdapter(this, supportFragmentManager, itemsList)
            // setupWithViewPager takes the tab titles from the adapter's getPageTitle.
            findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
        } else {
            findViewById<TextView>(R.id.tvStatus).text = list.message
        }
        // Without an adapter the status keeps the server message
        val adapter = findViewById<ViewPager>(R.id.viewpager)?.adapter
        if (adapter != null)
            // If every category was empty, the pager has count 0 and the status shows No videos
            // found.
            findViewById<TextView>(R.id.tvStatus).text = if (adapter.count == 0) "No videos found." else ""
    }
}
