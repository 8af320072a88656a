/*
 * Supplies three student exam tabs: results, upcoming and online. A title in list sits at the same
 * index as its page in fragmentList. The fragments are created once, when the adapter is built,
 * and getItem returns those same instances. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the
 * visible page.
 */
package khee.app.vidya.exams

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

import khee.app.vidya.exams.online.OnlineExamsFragment
import khee.app.vidya.exams.upcoming.StudentUpcomingExamsFragment

/**
 * Adapter class for initialising the view pages for student exam view pager activity
 */
class StudentExamPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val list = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Titles and fragments must be added in matching order. getCount reads fragmentList, so a
     * fragment without a title would make getPageTitle fail for that index.
     */
    init {
        list.add("Results")
        list.add("Upcoming")
        list.add("Online Exams")
        fragmentList.add(StudentResultsInstituteFragment())
        fragmentList.add(StudentUpcomingExamsFragment())
        fragmentList.add(OnlineExamsFragment())

    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position]
    }
}
