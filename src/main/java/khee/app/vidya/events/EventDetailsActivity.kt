/*
 * Shows one event passed in by Intent (title, location, date range, description and a horizontal
 * grid of its media) and lets admin, principal and HM roles upload photos to it. The upload menu
 * item opens MultipleImagePickerActivity with request code 200. onActivityResult then compresses
 * each returned image to a file and passes its path, with the event id, to
 * NetworkOperationService.uploadFile under NetworkConfig.UPLOAD_EVENT_IMAGE. eventItem is set in
 * onCreate and read later by saveImage, so it must hold an event before any picker result is
 * handled.
 */
package khee.app.vidya.events

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.utlis.capitalizeFirstLetter
import com.lorsavan.utlis.isNetworkAvailable
import id.zelory.compressor.Compressor
import java.io.File
import khee.app.imagepicker.MultipleImagePickerActivity
import khee.app.imagepicker.URIPathHelper
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.api.fileupload.UploadEventImage
import khee.app.vidya.events.api.Event
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.session.LocalSession
import khee.app.vidya.session.RollManagement
import khee.app.vidya.utils.Utils
import khee.app.vidya.views.ToolbarColorizeHelper

class EventDetailsActivity : BaseActivity(){
    companion object{
        const val TAG = "EventDetailsActivity"
        const val EVENT_ITEM = "eventItem"
    }
    var eventItem: Event? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_details)
        setSupportActionBar(findViewById(R.id.eventDetailsToolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Makes the options menu be rebuilt, so onCreateOptionsMenu runs its role check for this
        // screen.
        this.invalidateOptionsMenu()

        // The unchecked cast to a non-null Event throws if the EVENT_ITEM extra is missing, so
        // callers must always supply it.
        eventItem = intent.getSerializableExtra(EVENT_ITEM) as Event

        findViewById<Toolbar>(R.id.eventDetailsToolbar).subtitle = "${Utils.getFormatedDateInShortForm(eventItem?.startDate)} -  ${Utils.getFormatedDateInShortForm(eventItem?.endDate)}"
        findViewById<TextView>(R.id.etEventTitle).text = "${eventItem?.title} at ${eventItem?.location}"
        findViewById<TextView>(R.id.etEventTitle).capitalizeFirstLetter()
        findViewById<TextView>(R.id.etEventDescription).text = eventItem?.description
        findViewById<TextView>(R.id.etEventDescription).movementMethod = ScrollingMovementMethod()

        // If mediaList is null, mediaAvailable is null and the !! on the next line throws; an
        // empty list hides the media section instead.
        val mediaAvailable = eventItem?.mediaList?.isNotEmpty()
        if(mediaAvailable!!) {
            // In a horizontal grid the span count is the number of rows: 9 items give 2 rows,
            // while 8 or fewer stay in 1 row.
            val spanCount = if(eventItem?.mediaList!!.size>8) 2 else 1
            findViewById<RecyclerView>(R.id.rvEventsList).layoutManager =
                GridLayoutManager(this, spanCount, GridLayoutManager.HORIZONTAL, false)

            findViewById<RecyclerView>(R.id.rvEventsList).adapter =
                EventMediaListAdapter(this,eventItem?.mediaList!!)
        }else{
            findViewById<LinearLayout>(R.id.mediaLayout).visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upload, menu)
        // Upload is offered only to admins, principals and HMs
        menu.findItem(R.id.action_downloads).isVisible = LocalSession.getRoleId() == RollManagement.ROLL_ADMIN || LocalSession.getRoleId() == RollManagement.ROLL_PRINCIPAL || LocalSession.getRoleId() == RollManagement.ROLL_HM
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if(item.itemId == R.id.action_downloads){
            pickImage()
            true
        }else
            super.onOptionsItemSelected(item)
    }

    private fun pickImage(){
        // Request code 200 is the value onActivityResult checks to recognise the picker's result.
        startActivityForResult(Intent(this,MultipleImagePickerActivity::class.java),200)
    }
    /**
     * Resolves the picked URI to a file path with URIPathHelper, writes a compressed copy with
     * Compressor and returns a file URI for that copy.
     */
    private fun compressImage(uri: Uri): Uri? {
        val uriPathHelper = URIPathHelper()
        val originalFile = File(uriPathHelper.getPath(this, uri))
        val compressedFile  = Compressor(this).compressToFile(originalFile)
        return Uri.fromFile(compressedFile)
    }

    /**
     * Uses Uri.path as a filesystem path, which holds because compressImage returns a file URI.
     * Each call queues one upload, shows a toast and finishes this activity.
     */
    private fun saveImage(croppedImageUri: Uri) {
        val file = croppedImageUri.path
        val request = UploadEventImage.Request()
        request.eventId = eventItem?.eventId!!

        NetworkOperationService.uploadFile(
            this,
            file,
            NetworkConfig.UPLOAD_EVENT_IMAGE,
            request
        )
        Toast.makeText(this,"Images are assigned for upload",Toast.LENGTH_LONG).show()
        finish()
    }
    /**
     * Acts only on a successful result for request 200 while a network is available; any other
     * result is ignored without a message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                if (isNetworkAvailable()) {
                    // The "images" extra holds URI strings. The !! throws if data or that list is
                    // null.
                    for (item in 0 until data?.getStringArrayListExtra("images")?.size!!) {
                        val mImageUri = Uri.parse(data.getStringArrayListExtra("images")!![item])
                        val compressImageUri = compressImage(mImageUri)
                        if(compressImageUri!=null) {
                            saveImage(compressImageUri)
                        }
                    }
                }
            }
        }

    }

    /**
     * Makes the toolbar's up arrow act exactly like Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Applies the white colour to the toolbar each time the screen resumes, through
     * ToolbarColorizeHelper.
     */
    override fun onResume() {
        super.onResume()
        ToolbarColorizeHelper.colorizeToolbar(
            findViewById<Toolbar>(R.id.eventDetailsToolbar),
            ContextCompat.getColor(this,R.color.colorWhite),this)
    }
}
