/*
 * Staff exam screen with a toolbar, up navigation, a menu action that opens
 * CreateExamListActivity, and a tabbed ViewPager of exam pages. The pager's ExamPagerAdapter is
 * rebuilt in every onResume, so the pages load again after returning from the create screen.
 * currentPage is updated by a page-change listener and applied again after each rebuild, so the
 * user comes back to the tab they left.
 */
package khee.app.vidya.exams

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import khee.app.vidya.BaseActivity
import khee.app.vidya.R

class ExamViewPagerActivity : BaseActivity() {
    private val TAG = "ExamViewPagerActivity"

    /**
     * Last selected tab index. It starts at 0, is written by onPageSelected and is read when
     * updateExamsData rebuilds the pager.
     */
    var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_management)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onResume() {
        super.onResume()

        updateExamsData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu's action_apply_leave item is the one onOptionsItemSelected uses to open the
        // exam-creation screen.
        menuInflater.inflate(R.menu.menu_leave_activity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_apply_leave) {
            val i = Intent(this, CreateExamListActivity::class.java)
            startActivity(i)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed()
        return true
    }

    /**
     * Set up the exam pages and tabs, keeping the last selected page
     */
    private fun updateExamsData() {
        // Get the ViewPager and set it's PagerAdapter so that it can display items
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        // A fresh adapter replaces the old one on each resume, so the ViewPager starts again at
        // page 0 until currentItem is set below.
        viewPager.adapter = ExamPagerAdapter(
            this,
            supportFragmentManager
        )
        // Give the TabLayout the ViewPager
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById(R.id.viewpager))
        // Records every tab change so the next rebuild in onResume can return to it.
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }


        })
        if (viewPager != null) {
            val adapter = viewPager.adapter
            if (adapter != null) {
                val count = adapter.count
                // The saved page is restored only when the adapter has pages. For example, with 2
                // pages and currentPage 1, the second tab is selected again after resume.
                if (count > 0) {
                    viewPager.currentItem = currentPage
                }
            }
        }
    }
}
