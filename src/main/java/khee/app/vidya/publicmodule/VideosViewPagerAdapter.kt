/*
 * Turns a list of video categories into ViewPager pages, with one VideosPlaylistFragment per
 * category and the category name as the tab title.
 */
package khee.app.vidya.publicmodule

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

import khee.app.vidya.publicmodule.api.GetVideoCategoryList
import khee.app.vidya.publicmodule.fragments.VideosPlaylistFragment

class VideosViewPagerAdapter(context: Context, fm: FragmentManager, categoryList: ArrayList<GetVideoCategoryList.Category>) : FragmentPagerAdapter(fm) {
    private var mVideoCategoryList: ArrayList<GetVideoCategoryList.Category> = arrayListOf()
    private val context: Context
    private var mContext: Context

    init {
        this.context = context
        this.mContext = context
        mVideoCategoryList = categoryList
    }

    /**
     * FragmentPagerAdapter calls this only when it has no fragment yet for the position, and
     * builds the fragment from that category.
     */
    override fun getItem(position: Int): Fragment {
        return VideosPlaylistFragment.newInstance(mVideoCategoryList[position])
    }

    /**
     * The count comes from the list passed in, which is kept by reference, not copied.
     */
    override fun getCount(): Int {
        return mVideoCategoryList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mVideoCategoryList[position].name
    }
}
