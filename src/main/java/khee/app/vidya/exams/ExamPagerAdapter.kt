package khee.app.vidya.exams

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

import khee.app.vidya.exams.upcoming.UpcomingExamFragment

/**
 * Adapter class for the view pager of exams management activity
 */
class ExamPagerAdapter(private val mContext: Context, fm: FragmentManager)
    : FragmentPagerAdapter(fm) {

    /**
     * These titles also set the page count, so each index here must have a page in getItem.
     */
    private val list = ArrayList<String>()
    init {
        list.add("Upcoming Exams")
        list.add("Add Exam Results")
    }

    /**
     * Position 0 gives the upcoming page; any other position gives the results list, so a third
     * title would repeat that page.
     */
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return if (position == 0) UpcomingExamFragment.newInstance("previous", 7) else AddExamResultListFragment.newInstance("upcoming", 7)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }


}
