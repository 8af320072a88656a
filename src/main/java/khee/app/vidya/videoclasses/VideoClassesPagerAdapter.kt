/*
 * Supplies the ViewPager with one VideoClassesFragment per subject, titled by the subject's short
 * name. The semester-section id is read once from the session when the adapter is built and passed
 * to every fragment it creates.
 */
package khee.app.vidya.videoclasses

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import khee.app.vidya.session.LocalSession
import khee.app.vidya.videoclasses.datamodel.GetStudentSubject

class VideoClassesPagerAdapter(private val context: Context,
                               private val subjectsList: ArrayList<GetStudentSubject.Subject> = ArrayList(),
                               fm: FragmentManager) : FragmentPagerAdapter(fm) {

    val semSecId : Int = LocalSession.getStudentSemSecId()

    /**
     * Builds a new fragment for the position; FragmentPagerAdapter calls this only when it holds
     * no fragment for that position yet.
     */
    override fun getItem(position: Int): Fragment {
        return VideoClassesFragment.newInstance(subjectsList[position], semSecId)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return subjectsList[position].subjectShortName
    }

    override fun getCount(): Int {
        return subjectsList.size
    }

}
