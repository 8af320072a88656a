/*
 * Feeds a two-tab ViewPager whose pages can each be swapped in place between a list fragment and a
 * detail fragment. Tab titles come from the list built in init, and its size sets the page count.
 * Each inner listener removes the current fragment at its position, creates the other kind, and
 * calls notifyDataSetChanged. getItemPosition then returns POSITION_NONE for the stale fragment,
 * so the pager calls getItem again and receives the cached replacement.
 */
package khee.app.vidya.fees

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import khee.app.vidya.FeesHistoryInstituteListFragment
import khee.app.vidya.fees.api.FinancialHistoryYearList
import khee.app.vidya.fees.api.FinancialYearList

class FeesPagerAdapter(private val mContext: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    /**
     * Holds the tab titles in page order, and both getCount and getPageTitle read it. A third
     * entry would add a page that getItem's else branch serves from the history slot.
     */
    private val list = ArrayList<String>()
    private var context: Context? = null
    private var fragmentManager: FragmentManager = fm

    private var action = ""

    /**
     * Holds the current fragment for each page. getItem creates one only when the slot is null,
     * and the listeners replace it.
     */
    var mFragmentAtPos0: Fragment?=null
    var mFragmentAtPos1: Fragment?=null

    init {
        list.add("Fees Details")
        list.add("Paid History")
    }

    var listener=FirstPageListener()
    var secondPageListener=SecondPageListener()
    inner class FirstPageListener: FirstPageFragmentListener{
        override fun onSwitchToNextFragment(feesList: List<FinancialYearList>) {
            mFragmentAtPos0?.let {
                // commitNow removes the old fragment synchronously, before its replacement is
                // created and the pager refreshes.
                fragmentManager.beginTransaction().remove(it).commitNow()
            }
            // From the institute list this switches to FeesDetailsFragment; from any other
            // fragment, including a null slot, it goes back to a fresh institute list. feesList
            // must be an ArrayList at runtime, or the cast throws.
            if (mFragmentAtPos0 is FeesInstituteListFragment) {
                mFragmentAtPos0 = FeesDetailsFragment.newInstance(
                    feesList  as ArrayList<FinancialYearList>,
                    listener
                )
            } else {
                mFragmentAtPos0 = FeesInstituteListFragment.newInstance(listener)
            }
            notifyDataSetChanged()
        }
    }

    inner class SecondPageListener: SecondPageFragmentListener{
        override fun onSwitchToNextFragment(feesList: List<FinancialHistoryYearList>) {
            mFragmentAtPos1?.let {
                fragmentManager.beginTransaction().remove(it).commitNow()
            }
            // Uses the same toggle as page 0 but applies it to the history slot and uses
            // secondPageListener.
            if (mFragmentAtPos1 is FeesHistoryInstituteListFragment) {
                mFragmentAtPos1 = FeesHistoryFragment.newInstance(
                    feesList as ArrayList<FinancialHistoryYearList>,
                    secondPageListener
                )
            } else {
                mFragmentAtPos1 = FeesHistoryInstituteListFragment.newInstance(secondPageListener)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Position 0 is the fees page, and every other position maps to the history slot.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                if (mFragmentAtPos0 == null) {
                    mFragmentAtPos0= FeesInstituteListFragment(listener) as Fragment
                }
                return mFragmentAtPos0 as Fragment
            }
            else -> {
                if (mFragmentAtPos1 == null) {
                    mFragmentAtPos1 = FeesHistoryInstituteListFragment(secondPageListener)
                }
                return mFragmentAtPos1 as Fragment
            }
        }
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return list[position]
    }

    /**
     * Only a fragment whose kind no longer matches its slot gets POSITION_NONE. For example, after
     * page 0 switches to FeesDetailsFragment, the old FeesInstituteListFragment gets
     * POSITION_NONE, while page 1's fragment stays POSITION_UNCHANGED.
     */
    override fun getItemPosition(`object`: Any): Int {
        if(`object` is FeesInstituteListFragment && mFragmentAtPos0 is FeesDetailsFragment)
            return PagerAdapter.POSITION_NONE;

        if(`object` is FeesDetailsFragment && mFragmentAtPos0 is FeesInstituteListFragment)
            return PagerAdapter.POSITION_NONE;

        if(`object` is FeesHistoryInstituteListFragment && mFragmentAtPos1 is FeesHistoryFragment)
            return PagerAdapter.POSITION_NONE;

        if(`object` is FeesHistoryFragment && mFragmentAtPos1 is FeesHistoryInstituteListFragment)
            return PagerAdapter.POSITION_NONE;


        return PagerAdapter.POSITION_UNCHANGED
    }
}
