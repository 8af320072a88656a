/*
 * Pages through a list of Media items. openMediaViewPagerActivity passes the list and a start
 * index as extras, and onCreate reads them back. The list feeds an adapter that creates one
 * ImageFragment per item. The pager then jumps to the index, and the toolbar title keeps showing
 * the visible item's mediaType.
 */
package khee.app.imagepicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import khee.app.vidya.R
import khee.app.vidya.events.api.Media

class MediaViewPagerActivity : AppCompatActivity() {
    companion object {
        const val TAG = "EventMediaViewerActivity"
        const val MEDIA_ITEM = "mediaItem"
        const val MEDIA_POSITION = "mediaPosition"

        fun Context.openMediaViewPagerActivity(mediaList:ArrayList<Media>, index:Int){
            val intent = Intent(this, MediaViewPagerActivity::class.java )
            intent.apply {
                // The list travels as a Serializable extra, which is how onCreate reads it back.
                putExtra(MEDIA_ITEM, mediaList)
                putExtra(MEDIA_POSITION, index)
            }
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_view_pager)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val mediaList = intent.getSerializableExtra(MEDIA_ITEM) as ArrayList<Media>
        // A missing position opens the first page.
        val mediaPosition = intent.getIntExtra(MEDIA_POSITION, 0)
        val viewPager = findViewById<ViewPager2>(R.id.viewpager)
        val pagerAdapter = ViewPagerFragmentAdapter(this,  mediaList)
        viewPager.adapter = pagerAdapter
        // Set after the adapter is attached so the pager has pages to move to.
        viewPager.setCurrentItem(mediaPosition)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
                // onPageScrolled fires throughout a drag, with position as the page at the left
                // edge. For example, dragging from a Video page to an Image page keeps the title
                // at Video until the Image page settles.
                findViewById<Toolbar>(R.id.toolbar).setTitle(mediaList[position].mediaType)
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts like the back button.
        onBackPressed()
        return true
    }

    private class ViewPagerFragmentAdapter(fragmentActivity: FragmentActivity,   val mediaList:ArrayList<Media>) : FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return ImageFragment.newInstance(mediaList[position])
        }
        override fun getItemCount(): Int {
            return mediaList.size
        }

    }
}
