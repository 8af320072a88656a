/*
 * Hosts a tabbed pager of news categories. onCreate registers this activity as the task listener
 * and requests the category list. onTaskCompleted takes a non-null reply to that request, parses
 * it, and builds one tab per category through NewsViewPagerAdapter. Failures show in the status
 * text: a generic message for a null reply, or the server's message for a response that is not a
 * success.
 */
package khee.app.vidya.publicmodule

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.publicmodule.api.GetNewsCategoryList
import khee.app.vidya.utils.DLog

class NewsViewPagerActivity : BaseActivity(), TaskCompleteListener {
    val TAG = "NewsViewPagerActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowHomeEnabled(true)

        setTaskCompleteListener(this)
        val request = GetNewsCategoryList.Request()
        // API key 1: news category list
        NetworkOperationService.getNetworkHandler(this, "/api/publicAPI", NetworkConfig.PUBLIC_GET_NEWS_CATEGORY, request)
                .execute(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, jsonResult: String?) {
        DLog.e(TAG, "Response : $jsonResult")
        val tvStatus = findViewById<TextView>(R.id.tvStatus)
        // The status is cleared on every reply, before checking whether it is the category reply.
        tvStatus.text = ""
        // Only the category-list reply from /api/publicAPI is handled. Any other URL or key just
        // leaves the status cleared.
        if (apiUrl == "/api/publicAPI" && apiKey == NetworkConfig.PUBLIC_GET_NEWS_CATEGORY && jsonResult != null) {
            setViewPager(jsonResult)
        } else if (apiUrl == "/api/publicAPI" && apiKey == NetworkConfig.PUBLIC_GET_NEWS_CATEGORY && jsonResult == null) {
            tvStatus.text = "Something went wrong..!"
        }
    }

    private fun setViewPager(jsonResult: String) {
        val response = NetworkDataParser.parseJson(jsonResult, GetNewsCategoryList::class.java)
        // A response code of 1 marks success. The tabs take their labels from the adapter's page
        // titles, so each category name becomes a tab label.
        if (response.response == 1) {
            findViewById<ViewPager>(R.id.viewpager).adapter = NewsViewPagerAdapter(this, supportFragmentManager, response.categoryList)
            val tabs = findViewById<TabLayout>(R.id.tabs)
            tabs.setupWithViewPager(findViewById(R.id.viewpager))
        } else {
            val tvStatus = findViewById<TextView>(R.id.tvStatus)
            tvStatus.text = response.message
        }
    }

    /**
     * Only forwards to the base implementation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
