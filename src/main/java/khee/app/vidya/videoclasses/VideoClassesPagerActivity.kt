/*
 * Shows one tab per subject of the logged-in student's semester-section, each tab holding a
 * VideoClassesFragment. onCreate wires the TabLayout to the ViewPager and requests the subject
 * list, with the activity itself as the completion listener. A successful reply installs a fresh
 * VideoClassesPagerAdapter, and the toolbar subtitle then follows the selected page's subject
 * name. A menu action opens OfflineClassesActivity, and every resume checks the external-storage
 * write permission.
 */
package khee.app.vidya.videoclasses

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.AppPermission
import khee.app.vidya.videoclasses.datamodel.GetStudentSubject
import khee.app.vidya.views.ProgressDialog

class VideoClassesPagerActivity : AppCompatActivity(), TaskCompleteListener {

    /**
     * Empty until subjects load; updatedToolbarSubtitle relies on its size to skip positions that
     * do not exist yet.
     */
    private var subjectsList: ArrayList<GetStudentSubject.Subject> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_classes_pager)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val tabLayout = findViewById<TabLayout>(R.id.tabs)

        // The tabs are linked before any adapter exists; their titles come from the adapter
        // attached after the subject list arrives.
        tabLayout.setupWithViewPager(findViewById(R.id.viewpager))

        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {

            }

            override fun onPageSelected(i: Int) {
                updatedToolbarSubtitle(i)
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })

        getSubjects()

    }

    /**
     * Up navigation behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    //region Subjects methods

    private fun getSubjects() {
        // The dialog is dismissed in onTaskCompleted whatever the outcome, so every request must
        // reach that callback.
        ProgressDialog.show(this)
        findViewById<Toolbar>(R.id.toolbar).subtitle = "Loading.."
        val request = GetStudentSubject().Request().apply {
            semSecID = LocalSession.getStudentSemSecId()
        }
        val networkHandler = NetworkOperationService.getNetworkHandler(this, "/api/videoClassesAPI", NetworkConfig.VC_GET_STUDENT_SUBJECTS, request)
        networkHandler.execute(this)
    }

    /**
     * apiKey is not checked, so this assumes the subject request is the only call reporting to
     * this activity.
     */
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
        ProgressDialog.dismissDialog()
        findViewById<Toolbar>(R.id.toolbar).subtitle = ""
        val getStudentSubject = NetworkDataParser.parseJson(response, GetStudentSubject::class.java)
        // A null or unparseable reply is treated the same as a non-1 response code: no adapter is
        // set, and the subtitle reports the failure.
        if (getStudentSubject != null && getStudentSubject.response == 1) {
            subjectsList = getStudentSubject.subjectsList
            findViewById<ViewPager>(R.id.viewpager).adapter = VideoClassesPagerAdapter(this, subjectsList, supportFragmentManager)
            // Setting an adapter does not fire onPageSelected for the first page, so the subtitle
            // is set here for position 0.
            updatedToolbarSubtitle(0)
        } else {
            findViewById<Toolbar>(R.id.toolbar).subtitle = "Failed to get subjects"
        }
    }

    fun updatedToolbarSubtitle(position: Int) {
        // Out-of-range positions, such as any page event before subjects arrive, leave the
        // subtitle unchanged.
        if (subjectsList.size > position)
            findViewById<Toolbar>(R.id.toolbar).subtitle = subjectsList[position].subjectName
    }

    //endregion Subjects methods


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_download, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        if (id == R.id.action_downloads) {
            startActivity(Intent(this, OfflineClassesActivity::class.java))
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Checking on every resume means a denied permission is asked for again each time the activity
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        //region Permissions
        setReadStoragePermission()
        //endregion
    }

    private fun setReadStoragePermission() {
        // Nothing happens once write access is granted; otherwise the request is made either
        // directly or through AppPermission's explanation.
        if (ContextCompat.checkSelfPermission(this@VideoClassesPagerActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this@VideoClassesPagerActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Requested directly when no rationale is to be shown, else after it. Request code 1.
                ActivityCompat.requestPermissions(this@VideoClassesPagerActivity, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            } else {
                AppPermission(this@VideoClassesPagerActivity).explainAndAskWriteStorage()
            }
        }
    }

}
