/*
 * Supplies one TimetableFragment per week loaded from DataHandler. It keeps separate staff and
 * student week lists and chooses between them by the current login type. Loading starts in the
 * constructor, and when data arrives the pager is refreshed and the optional update listener is
 * told; that call is how the activity learns the week count.
 */
package khee.app.vidya.timetable

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import khee.app.vidya.database.room.DataHandler
import khee.app.vidya.database.room.entities.StaffTimetable
import khee.app.vidya.database.room.entities.StudentTimetable
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.session.LocalSession

class TimetableFragmentPagerAdapter(val mContext: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * Both lists start empty, so getCount reports 0 until the query returns.
     */
    private var weekListStaff = ArrayList<StaffTimetable>()
    private var weekListStudent = ArrayList<StudentTimetable>()
    private var updateListener: DataHandler.DataQueryListener? = null

    init {
        if (LocalSession.getLoginType() == LocalSession.USER_STAFF) {
            DataHandler.getData().execute("/api/staffAPI", NetworkConfig.STAFF_GET_TIMETABLE_WEEKS, object : DataHandler.DataQueryListener {
                override fun onQueryComplete(data: Any?) {
                    // A null result leaves the list empty and skips both the refresh and the
                    // listener.
                    data?.let {
                        weekListStaff = it as ArrayList<StaffTimetable>
                        this@TimetableFragmentPagerAdapter.notifyDataSetChanged()
                        // The listener receives a placeholder object, since only the call itself
                        // matters.
                        updateListener?.onQueryComplete(Any())
                    }
                }
            })
        }else{
            DataHandler.getData().execute("/api/studentAPI", NetworkConfig.STUDENT_GET_TIMETABLE_WEEKS, object : DataHandler.DataQueryListener {
                override fun onQueryComplete(data: Any?) {
                    data?.let {
                        weekListStudent = it as ArrayList<StudentTimetable>

                        this@TimetableFragmentPagerAdapter.notifyDataSetChanged()

                        updateListener?.onQueryComplete(Any())
                    }
                }
            })
        }
    }

    override fun getItem(position: Int): Fragment {
        // getItem, getCount and getPageTitle check the login type again on each call, so they read
        // the same list that init filled only while that type stays unchanged.
        if (LocalSession.getLoginType()==LocalSession.USER_STAFF){
            // getItem is called to instantiate the fragment for the given page.
            return TimetableFragment.newInstance(weekListStaff[position].weekName,weekListStaff[position].weekId)
        }
        else{
            return TimetableFragment.newInstance(weekListStudent[position].weekName,weekListStudent[position].weekId)
        }
    }

    override fun getCount(): Int {
        return if (LocalSession.getLoginType()==LocalSession.USER_STAFF){
            weekListStaff.size
        } else{
            weekListStudent.size
        }

    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (LocalSession.getLoginType()==LocalSession.USER_STAFF){
            weekListStaff[position].weekName
        }else{
            weekListStudent[position].weekName
        }

    }

    fun setUpdateListener(listener: DataHandler.DataQueryListener?) {
        updateListener = listener
    }
}
