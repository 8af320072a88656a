/*
 * Shows the favorites screen as a tabbed pager driven by FavoritePagerAdapter, with an up button
 * in the toolbar.
 */
package khee.app.vidya.publicmodule

import android.os.Bundle

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import kotlinx.android.synthetic.main.activity_favorite.*

class FavoriteViewPagerActivity : BaseActivity() {
    val TAG = "NewsViewPagerActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewpager.adapter = FavoritePagerAdapter(
            this@FavoriteViewPagerActivity,
            this@FavoriteViewPagerActivity.supportFragmentManager
        )
        // This is called after the adapter is set, so the tab labels come from the adapter's
        // getPageTitle.
        tabs.setupWithViewPager(viewpager)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves the same as the back button.
        onBackPressed()
        return true
    }

}
