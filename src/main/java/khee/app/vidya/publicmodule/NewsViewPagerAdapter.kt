/*
 * Supplies one NewsFragment per news category to a ViewPager, with the category name as the page
 * title. All fragments are built up front in the constructor in list order, so each position
 * matches the category at the same index.
 */
package khee.app.vidya.publicmodule

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import khee.app.vidya.database.room.entities.NewsCategory
import khee.app.vidya.publicmodule.fragments.NewsFragment

class NewsViewPagerAdapter(private var mContext: Context, fm: FragmentManager, categoryList: List<NewsCategory>) : FragmentPagerAdapter(fm) {
    private var mNewsCategoryList: ArrayList<NewsCategory>
    private val mNewsFragmentList = ArrayList<NewsFragment>()

    init {
        // The passed list is cast to ArrayList, not copied, so it must already be an ArrayList or
        // the cast throws.
        mNewsCategoryList = categoryList as ArrayList<NewsCategory>
        for (i in categoryList.indices) {
            val newsCategory = mNewsCategoryList[i]
            mNewsFragmentList.add(NewsFragment.newInstance(newsCategory))
        }
    }

    /**
     * Returns the prebuilt fragment for that position instead of creating a new one.
     */
    override fun getItem(position: Int): Fragment {
        return mNewsFragmentList[position]
    }

    override fun getCount(): Int {
        return mNewsCategoryList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mNewsCategoryList[position].name
    }
}
