/*
 * Hosts the staff member's uploaded videos in a VideoClassesFragment declared in the layout, with
 * a menu action that opens UploadVideoActivity. When the activity restarts, for example after
 * returning from the upload screen, it asks the fragment to reload so the list reflects any
 * changes. Every resume also checks the external storage write permission and asks for it if it is
 * missing.
 */
package khee.app.vidya.videoclasses

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import khee.app.vidya.R
import khee.app.vidya.utils.AppPermission

class StaffMyUploadsActivity : AppCompatActivity() {

    lateinit var videoClassesFragment : VideoClassesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_my_uploads)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The fragment must exist in the layout with this id and type, or the cast throws. The
        // field is set here, before onRestart can use it.
        videoClassesFragment = supportFragmentManager.findFragmentById(R.id.fragmentVideoUploads) as VideoClassesFragment
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_upload, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Despite the item's id, this action opens the upload screen rather than a downloads
            // list.
            R.id.action_downloads -> {
                startActivity(Intent(this, UploadVideoActivity::class.java))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so a refused permission is asked for again whenever the
        // screen returns to the foreground.
        setReadStoragePermission()
    }

    override fun onRestart() {
        super.onRestart()
        videoClassesFragment.reloadVideos()
    }

    private fun setReadStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // With no rationale needed, the system dialog is shown directly with request code 1;
            // otherwise AppPermission explains first and then asks.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1
                )
            } else {
                AppPermission(this).explainAndAskWriteStorage()
            }
        }
    }
}
