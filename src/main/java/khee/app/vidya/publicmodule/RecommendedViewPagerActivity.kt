/*
 * Screen that fetches the recommended categories from the public API and shows each one as a tab
 * of a ViewPager. onCreate registers the activity as the task listener and sends the request.
 * onTaskCompleted first clears tvStatus, then either passes the reply to setViewPager or shows an
 * error text. setViewPager builds a RecommendedViewPagerAdapter and links the TabLayout on
 * success; otherwise it shows the server's message.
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
import khee.app.vidya.publicmodule.api.GetRecommendedCategoryList

class RecommendedViewPagerActivity:BaseActivity(), TaskCompleteListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommended)
        setTaskCompleteListener(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val request = GetNewsCategoryList.Request()
        NetworkOperationService.getNetworkHandler(this, "/api/publicAPI", NetworkConfig.PUBLIC_GET_RECOMMENDED_CATEGORY, request)
                .execute(this)
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {

        findViewById<TextView>(R.id.tvStatus).text = ""
        // Replies for any other url or key leave the status text empty.
        if (apiUrl == "/api/publicAPI" && apiKey == NetworkConfig.PUBLIC_GET_RECOMMENDED_CATEGORY && response != null) {
            setViewPager(response)
        } else if (apiUrl == "/api/publicAPI" && apiKey == NetworkConfig.PUBLIC_GET_RECOMMENDED_CATEGORY && response == null) {
            findViewById<TextView>(R.id.tvStatus).text= "Something went wrong..!"
        }


    }

    private fun setViewPager(response: String) {
        val responseObj = NetworkDataParser.parseJson(response, GetRecommendedCategoryList::class.java)
        if (responseObj.response == 1) {
            findViewById<ViewPager>(R.id.viewpager).adapter = RecommendedViewPagerAdapter(this, supportFragmentManager, responseObj.categoryList)
            // The tabs are linked after the adapter is set, so their titles come from its
            // getPageTitle.
            findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
        } else {
            findViewById<TextView>(R.id.tvStatus).text = responseObj.message
        }
        // Runs after a successful reply and sets the final text: empty when the pager has pages,
        // otherwise "No results found."; a server message set above is kept.
        val textView:TextView? = findViewById(R.id.tvStatus)
        // For example, if every category arrives with an empty recommendedList, the adapter has
        // zero pages and "No results found." is shown.
        if (textView != null && responseObj.response == 1) {
            textView.text = if (findViewById<ViewPager>(R.id.viewpager)?.adapter != null
                && !(findViewById<ViewPager>(R.id.viewpager)?.adapter?.count == 0)) "" else "No results found."
        }
    }
}
