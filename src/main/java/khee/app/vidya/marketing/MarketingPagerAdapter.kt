/*
 * Decides the pages once, at construction, from the login type. Staff users get two
 * CallListFragments with statuses "1" and "2". Any other login type gets zero pages. tabs and
 * fragmentList are filled in step, so each index pairs a title with its fragment.
 */
package khee.app.vidya.marketing

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import khee.app.vidya.session.LocalSession

class MarketingPagerAdapter(private val mContext: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    private val tabs = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()

    init {
        // Checked only here. A change of login type takes effect only when a new adapter is built.
        if (LocalSession.getLoginType() == LocalSession.USER_STAFF) {
            tabs.add("New Call List")
            fragmentList.add(CallListFragment.newInstance("1"))

            tabs.add("Attempted Call List")
            fragmentList.add(CallListFragment.newInstance("2"))
        }
    }

    override fun getItem(position: Int): Fragment {
        // The fragments are created up front in init, so the same instance is returned for a
        // position every time.
        return fragmentList[position]
    }

    override fun getCount(): Int {
        // The page count comes from tabs, which always matches fragmentList in size, so getItem
        // never reads past its end.
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position]
    }
}
