package layout

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lorsavan.utlis.capitalizeFirstLetter
import com.evnono.firebase.chat.SelectedUserAdapter
import com.evnono.firebase.chat.UserListFragment

/**
 * One page per userList entry, in list order; getItem and getPageTitle index the list directly, so
 * it must not shrink while shown. An empty list gives no pages.
 */
class UserPagerAdapter(private val context: Context,
                       private val userList: List<String> = ArrayList<String>(),
                       private val userSelectedListener: SelectedUserAdapter?,
                       fm: FragmentManager) : FragmentPagerAdapter(fm) {

    //Return the Fragment based on selected Position
    override fun getItem(position: Int): Fragment = UserListFragment.newInstance(userList.get(position), userSelectedListener)

    //Return the title of the ViewPager item based on selected Position -> Username's
    override fun getPageTitle(position: Int): CharSequence = userList.get(position).capitalizeFirstLetter() + "'s"

    //Return the Pager Item Count
    override fun getCount(): Int = userList.size

}
