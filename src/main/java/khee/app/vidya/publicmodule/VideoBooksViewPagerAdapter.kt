/*
 * Supplies the category tabs of the video book pager. Each position maps to the category at the
 * same index of the list given at construction, which is kept by reference. That category becomes
 * a VideoBookListFragment page titled with the category name.
 */
package khee.app.vidya.publicmodule

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import khee.app.vidya.publicmodule.api.GetBooksCategory
import khee.app.vidya.publicmodule.fragments.VideoBookListFragment

class VideoBooksViewPagerAdapter(private val mContext: Context, fm: FragmentManager, categoryList: ArrayList<GetBooksCategory.BookCategory>) : FragmentPagerAdapter(fm) {
    private var mCategoryList: ArrayList<GetBooksCategory.BookCategory> = ArrayList()

    init {
        this.mCategoryList = categoryList
    }

    override fun getItem(position: Int): Fragment {

        // FragmentPagerAdapter calls this only when no fragment for the position exists in the
        // manager yet, so the category is passed in when the fragment is created.
        return VideoBookListFragment.newInstance(mCategoryList[position])
    }

    override fun getCount(): Int {
        return mCategoryList!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mCategoryList!![position].name
    }

}
