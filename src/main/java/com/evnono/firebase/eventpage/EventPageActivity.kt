/*
 * Shows a swipeable, full-screen series of event pages passed in the launching intent. onCreate
 * reads the "data" list and hands it to ScreenSlidePagerAdapter, which builds one
 * PlaceholderFragment per entry, then links a TabLayout to the ViewPager2 so each page gets a tab.
 * The skip text closes the screen.
 */
package com.evnono.firebase.eventpage

import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnono.firebase.R

class EventPageActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_event_page)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without a "data" extra the pager gets no adapter and no tabs, so only the skip control
        // does anything.
        intent.getParcelableArrayListExtra<EventPage>("data")?.let {

            // Instantiate a ViewPager2 and a PagerAdapter.
            val viewPager: ViewPager2 = findViewById(R.id.viewPager2)
            val pagerAdapter = ScreenSlidePagerAdapter(this, it)
            viewPager.adapter = pagerAdapter

            val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            // The empty configuration callback leaves each tab without text or icon, but the
            // mediator still adds one tab per page.
            TabLayoutMediator(tabLayout, viewPager) { _, _ -> }
                .attach()

        }

        findViewById<TextView>(R.id.tvSkip)?.setOnClickListener {
            finish()
        }
    }

    class ScreenSlidePagerAdapter(fa: FragmentActivity, val eventList: ArrayList<EventPage> = ArrayList() ) :
        FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = eventList.size

        /**
         * Fragments are created on demand, one per list position, so position always indexes a
         * valid entry of eventList.
         */
        override fun createFragment(position: Int): Fragment {
            return PlaceholderFragment.newInstance(eventList[position])
        }
    }
}
