/*
 * Shows the leave screens as swipeable tabs. The toolbar becomes the action bar with an up button,
 * a LeavesPagerAdapter supplies the pages of the ViewPager, and the TabLayout takes its tabs from
 * that pager.
 */
package khee.app.vidya.leave

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import khee.app.vidya.BaseActivity
import khee.app.vidya.R

class LeavePagerActivity : BaseActivity() {

    private val TAG = "LeaveManagementActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leave_management)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val viewPager: ViewPager = findViewById(R.id.viewpager)
        val adapter = LeavesPagerAdapter(this, supportFragmentManager)
        viewPager.adapter = adapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)
    }

    /**
     * The up button behaves like the back button and closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
