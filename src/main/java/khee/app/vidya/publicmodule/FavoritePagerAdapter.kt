/*
 * Supplies the four fixed tabs of the favorites screen, each backed by one fragment created up
 * front. Each fragment receives a category object with id 0 and the name "Favorite". The tabs and
 * fragmentList lists are paired by index, and the count comes from tabs. Both lists must therefore
 * keep the same order and length.
 */
package khee.app.vidya.publicmodule

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import khee.app.vidya.database.room.entities.NewsCategory
import khee.app.vidya.publicmodule.api.GetBooksCategory
import khee.app.vidya.publicmodule.api.GetRecommendedCategoryList
import khee.app.vidya.publicmodule.api.GetVideoCategoryList
import khee.app.vidya.publicmodule.fragments.NewsFragment
import khee.app.vidya.publicmodule.fragments.RecommendedFragment
import khee.app.vidya.publicmodule.fragments.VideoBookListFragment
import khee.app.vidya.publicmodule.fragments.VideosPlaylistFragment

class FavoritePagerAdapter(
        private val mContext: Context, fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    private val tabs: ArrayList<String> = ArrayList()
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    init {
        tabs.add("News")
        tabs.add("Videos")
        tabs.add("Video Books")
        tabs.add("Recommended")

        fragmentList.add(NewsFragment.newInstance(NewsCategory().apply {
            categoryId = 0
            name = "Favorite"
        }))

        fragmentList.add(VideosPlaylistFragment.newInstance(GetVideoCategoryList.Category().apply {
            id = 0
            name = "Favorite"
        }))

        fragmentList.add(VideoBookListFragment.newInstance(GetBooksCategory.BookCategory().apply {
            id = 0
            name = "Favorite"
        }))

        // The last two arguments are an empty string and an empty list, filled in for the
        // remaining constructor parameters.
        fragmentList.add(RecommendedFragment.newInstance(GetRecommendedCategoryList.Category(0, "Favorite", "", ArrayList())))
    }

    override fun getItem(position: Int): Fragment {
        // This returns the same prebuilt instance for a position every time instead of creating a
        // new fragment.
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position]
    }
}
