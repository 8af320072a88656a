/*
 * Supplies the tabbed pages for a missed call and keeps titles and fragments in two parallel lists
 * indexed by page position. Only a staff login gets a page, the History tab. Any other login type
 * leaves both lists empty, so the pager shows no pages.
 */
package khee.app.vidya.marketing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import khee.app.vidya.marketing.api.MissedCall
import khee.app.vidya.session.LocalSession

class CallDetailsAdapter(fm: FragmentManager, missedCall: MissedCall) :
    FragmentPagerAdapter(fm), MaretingCallListInterface {
    private val fragmentList = ArrayList<Fragment>()
    private val tabs = ArrayList<String>()
    private var mMissedCallItem: MissedCall? = null

    init {
        if (LocalSession.getLoginType() == LocalSession.USER_STAFF) {
            mMissedCallItem = missedCall
            tabs.add("History")
            fragmentList.add(CallHistoryFragment.newInstance("History", missedCall))
        }
    }

    /**
     * The pager passes a position below getCount, which is the tabs size, so the index stays
     * inside fragmentList.
     */
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }

    override fun onDataSet(missedCall: MissedCall?) {
        mMissedCallItem = missedCall
    }


}
