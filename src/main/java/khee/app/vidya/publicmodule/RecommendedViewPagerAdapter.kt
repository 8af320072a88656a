/*
 * Turns the category list into pager pages, in order: one RecommendedFragment and one title per
 * category, skipping categories whose recommendedList is present but empty. Pages and titles are
 * built once in init. getItem, getCount and getPageTitle then index the two lists in parallel.
 */
package khee.app.vidya.publicmodule

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import khee.app.vidya.publicmodule.api.GetRecommendedCategoryList
import khee.app.vidya.publicmodule.fragments.RecommendedFragment

class RecommendedViewPagerAdapter(private val mContext: Context, fm: FragmentManager, private var mCategories: List<GetRecommendedCategoryList.Category>) : FragmentPagerAdapter(fm) {

    private var fragmentList: ArrayList<RecommendedFragment> = ArrayList()
    private var mCategoryName: ArrayList<String> = ArrayList()
    /**
     * The cast requires the categories to be an ArrayList and keeps the same list object.
     */
    private var videoCategoryList = mCategories as ArrayList<GetRecommendedCategoryList.Category>?

    init {
        // Categories known to have no recommendations get no tab
        for (i in 0 until videoCategoryList!!.size) {
            // For example, categories with lists of size 3, 0 and null give two pages: the first
            // and third.
            if (!(videoCategoryList != null && videoCategoryList!![i] != null
                        && videoCategoryList!![i].recommendedList != null
                        && videoCategoryList!![i].recommendedList?.size == 0)) {
                // Fragment and title are appended together, so the same position selects both.
                fragmentList.add(RecommendedFragment.newInstance(videoCategoryList!![i]))
                mCategoryName.add(videoCategoryList!![i].name)
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mCategoryName[position]
    }
}
