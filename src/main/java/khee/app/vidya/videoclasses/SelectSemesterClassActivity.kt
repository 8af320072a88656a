/*
 * Walks staff through choosing a course, a regulation section and then a subject, and returns the
 * chosen subject and semester-section id to the caller as an activity result. Each step swaps a
 * fragment in the listFragment container, and the activity receives the list clicks through the
 * three listener interfaces. A section click or a positive id passed at launch fetches that
 * section's subjects from the staff API and shows them in a CourseBaseListFrament. A subject click
 * then sets RESULT_OK and finishes.
 */
package khee.app.vidya.videoclasses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.user.staff.api.GetCourseAndBranches
import khee.app.vidya.user.staff.api.GetRegulationAndSemesters
import khee.app.vidya.videoclasses.datamodel.GetStaffSubject
import khee.app.vidya.views.RegulationView

class SelectSemesterClassActivity : BaseActivity(), StaffVideosCoursesAndBranchesAdapter.ClickListener,
    RegulationView.SectionClickListener, VideoSubjectAdapter.SubjectClickListener {

    private var subjectsList = ArrayList<GetStaffSubject.Subject>()

    companion object {
        const val SELECTED_SUBJECT = "selectedSubject"
        const val SELECTED_SEMSEC_ID = "semSecId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_semester_select_class)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // A missing extra reads as 0, so any id of 0 or below means start at the course list
        // instead.
        val semSecId = intent.getIntExtra(SELECTED_SEMSEC_ID, 0)
        if (semSecId > 0) {
            getSubjectsOfClass(semSecId)
        } else {
            // The first fragment is not put on the back stack, so pressing back from it leaves the
            // activity.
            replaceFragment(CourseBaseListFrament(), false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The settings item is consumed with no action; every other item goes to the default
        // handling.
        when (item.itemId) {
            R.id.action_settings -> return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No menu is inflated, so the action bar shows no items even though it reports the menu as
        // created.
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // With a preset id, the subject list is the only back stack entry. For example, id 12
        // loads subjects for 12, the count becomes 1, and back closes the screen instead of
        // revealing an empty container.
        if (supportFragmentManager.backStackEntryCount == 1 && intent.getIntExtra(SELECTED_SEMSEC_ID, 0) > 0) {
            finish()
        } else {
            super.onBackPressed()
        }
    }


    fun replaceFragment(fragment: Fragment, backStack: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The container holds one fragment at a time, and the back stack decides what back returns
        // to.
        fragmentTransaction.replace(R.id.listFragment, fragment)
        if (backStack) fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun onClickListener(item: GetCourseAndBranches.Course) {
        val courseBaseFragment = CourseBaseListFrament()
        val bundle = Bundle().apply {
            putSerializable("COURSE_ITEM", item)
        }
        courseBaseFragment.arguments = bundle
        // Adding to the back stack lets back return from the chosen course's view to the previous
        // list.
        replaceFragment(courseBaseFragment, true)
    }

    override fun onSectionClickListener(item: GetRegulationAndSemesters.Section) {
        println("semSecID : ${item.semSecID}")
        getSubjectsOfClass(item.semSecID)
    }

    private fun getSubjectsOfClass(semSecID: Int) {
        val postData = GetStaffSubject().Request()
        postData.semSecID = semSecID
        val networkOperation =
            NetworkOperationService.getNetworkHandler(this, "/api/staffAPI", NetworkConfig.GET_SEMESTER_SECTION_SUBJECT, postData)
        networkOperation.execute(object : TaskCompleteListener {
            // Only a parsed response whose response field equals 1 changes the screen; a null or
            // other result leaves the current list showing.
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
                val courseAndBranchRes = NetworkDataParser.parseJson(response, GetStaffSubject::class.java) as GetStaffSubject?
                if (courseAndBranchRes != null && courseAndBranchRes.response == 1) {
                    subjectsList = courseAndBranchRes.subjectsList
                    val bundle = Bundle().apply {
                        putSerializable("SUBJECT_LIST", subjectsList)
                        // The fragment needs the id along with the list so that the later subject
                        // click can report which section it belongs to.
                        putInt("SEM_SEC_ID", semSecID)
                    }
                    val subjectsFrament = CourseBaseListFrament().apply {
                        arguments = bundle
                    }
                    replaceFragment(subjectsFrament, true)
                }
            }
        })
    }

    override fun onSubjectClickListener(subject: GetStaffSubject.Subject, mSemSecId: Int?) {
        val intent = Intent()
        intent.putExtra(SELECTED_SUBJECT, subject)
        intent.putExtra(SELECTED_SEMSEC_ID, mSemSecId)
        // The caller reads the result with the two companion keys; the subject goes through
        // putExtra as a Serializable or Parcelable value.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
