/*
 * Builds the tabs of the leave screen: My History always, plus student and staff application tabs
 * for staff logins. Titles and fragments sit in two parallel lists filled in pairs, so one
 * position indexes both, and each fragment is created once here and then reused.
 */
package khee.app.vidya.leave

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import khee.app.vidya.session.LocalSession

class LeavesPagerAdapter(private val mContext: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val tabs = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()

    init {
        tabs.add("My History")
        fragmentList.add(LeaveHistoryFragment())
        // Login type 2 also sees the student and staff applications tabs
        if (LocalSession.getLoginType() == LocalSession.USER_STAFF) {
            tabs.add("Student Applications")
            fragmentList.add(LeaveApplicationsFragment())
            tabs.add("Staff Applications")
            fragmentList.add(LeaveStaffApplicationsFragment())
        }
    }

    /**
     * Returns the fragment built in init, not a new instance.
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
}
