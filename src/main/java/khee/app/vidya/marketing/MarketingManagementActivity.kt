/*
 * Hosts the marketing tabs. It sets the toolbar as the action bar with an up arrow, fills the
 * ViewPager from MarketingPagerAdapter, and links the TabLayout so the tab titles come from the
 * adapter's getPageTitle. Pressing up is handled as a back press.
 */
package khee.app.vidya.marketing

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import khee.app.vidya.BaseActivity
import khee.app.vidya.R

class MarketingManagementActivity : BaseActivity() {

    private val TAG = "MarketingManagementActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_marketing_management)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<ViewPager>(R.id.viewpager).adapter = MarketingPagerAdapter(this, supportFragmentManager)
        // The ViewPager already has its adapter, so the tabs pick up its titles and page count
        // right away.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true marks the up action as handled after the back press.
        return true
    }
}
