/*
 * Builds a tabbed screen of book categories. onCreate requests the category list from the public
 * API. When a successful category result arrives, onTaskCompleted keeps only the categories that
 * have at least one book. It then gives them to VideoBooksViewPagerAdapter, and the TabLayout
 * shows one tab per page. After every result, a status text reports whether any pages exist.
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
import khee.app.vidya.events.EventListAdapter
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.publicmodule.api.GetBooksCategory

class VideoBooksViewPagerActivity : BaseActivity(), NewTaskCompleteListener {

    /**
     * Not assigned anywhere in this class.
     */
    var adapter: EventListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        val request = GetBooksCategory.Request()
        NetworkOperationService.getNetworkHandler(this, "/api/publicAPI",
                NetworkConfig.PUBLIC_GET_BOOKS_CATEGORY, request).execute(this)
    }

    /**
     * Up navigation behaves the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {

        // Both the url and the key must match, so other callbacks skip the page setup.
        if (apiUrl == "/api/publicAPI" && apiKey == NetworkConfig.PUBLIC_GET_BOOKS_CATEGORY) {
            if (status == 1) {
                val responseParse = NetworkDataParser.parseJson(response, GetBooksCategory::class.java)

                val categoryList = ArrayList<GetBooksCategory.BookCategory>()
                // A category with an empty bookList gets no tab. Three categories with 4, 0 and 2
                // books give two tabs.
                for (category in responseParse.bookCategoryList) {
                    if(category.bookList.size>0) {
                        categoryList.add(category)
                    }
                }

                findViewById<ViewPager>(R.id.viewpager).adapter = VideoBooksViewPagerAdapter(this@VideoBooksViewPagerActivity, supportFragmentManager, categoryList)
                findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
            }
        }

        // Runs for every callback, whatever the outcome. The null check allows a layout without
        // tvStatus.
        val tvStatus = findViewById<TextView>(R.id.tvStatus)
        if (tvStatus != null) {
            val viewpager = findViewById<ViewPager>(R.id.viewpager)
            // Shows "No results found." when no adapter was set or every category was filtered
            // out. Otherwise the fixed replacement text overwrites it.
            tvStatus.text = if (viewpager?.adapter == null || viewpager.adapter?.count == 0) "No results found." else "'"
        }
    }

}
