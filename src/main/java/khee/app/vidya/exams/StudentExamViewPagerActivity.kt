/*
 * Student exam screen: a toolbar with up navigation and a tabbed ViewPager backed by
 * StudentExamPagerAdapter. Everything is set up once in onCreate, so the pages are not rebuilt on
 * resume.
 */
package khee.app.vidya.exams

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import khee.app.vidya.BaseActivity
import khee.app.vidya.R

class StudentExamViewPagerActivity : BaseActivity() {
    private val TAG = "ExamViewPagerActivity"
    private lateinit var mAdapter: StudentExamPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_management)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val fragmentManager = supportFragmentManager

        mAdapter = StudentExamPagerAdapter(fragmentManager)

        findViewById<ViewPager>(R.id.viewpager).adapter = mAdapter
        // The tabs take their labels from the adapter's getPageTitle, using the adapter set on the
        // line above.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))

    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow acts as back.
        onBackPressed()
        return true
    }
}
