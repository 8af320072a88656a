/*
 * Lists the video files in one folder and shows them in a RecyclerView, with two modes. By default
 * the folder is a per-user offline folder; when the activity is started through openUploadFolder,
 * it is an upload folder instead. The companion builds both folder paths and creates the folders
 * when they are missing. onCreate picks the folder and the mode from the intent extra, and
 * onResume re-reads the folder and binds a new adapter each time the screen comes back. In browse
 * mode a row click plays the file and the delete button removes it, after which the listener
 * reruns onResume. In selection mode the delete button is hidden, and a click media-scans the
 * file, returns its Uri as the result and finishes.
 */
package khee.app.vidya.videoclasses

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.OnScanCompletedListener
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorsavan.utlis.durationFormat
import com.lorsavan.utlis.getFileSize
import com.lorsavan.utlis.getTimeAgo
import com.lorsavan.utlis.getVideoDuration
import com.lorsavan.utlis.showToast
import java.io.File
import khee.app.vidya.AppConfig
import khee.app.vidya.R
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.AppPermission
import khee.app.vidya.utils.DLog
import khee.library.player.PlayerSession
import khee.library.player.startPlayer
import kotlinx.android.synthetic.main.activity_downloads.*

class OfflineClassesActivity : AppCompatActivity() {

    companion object {
        /**
         * Built on each read from the session values, so it follows the user logged in now.
         */
        val USER_DOWNLOAD_PATH get() = "/Vidya/Offline/${LocalSession.getLoginType()}/${LocalSession.getUserId()}/"

        /**
         * Rebuilt on every read under AppConfig.storageDir, for example storageDir +
         * "/Vidya/Offline/<loginType>/<userId>/", and created with mkdirs first when it does not
         * exist.
         */
        val downloadPath: File
            get() {
                val path = AppConfig.storageDir.absolutePath + USER_DOWNLOAD_PATH
                val file = File(path)
                if (!file.exists()) file.mkdirs()
                return file
            }
        private val uploadPath: File
            get() {
                // Rooted at the external storage root, not at AppConfig.storageDir as downloadPath
                // is.
                val path = Environment.getExternalStorageDirectory().absolutePath + "/Vidya/Upload/"
                val file = File(path)
                if (!file.exists()) file.mkdirs()
                return file
            }

        /**
         * Each mention of downloadPath reruns its getter. The second read therefore makes the
         * removed folder again through mkdirs, and delete() then removes that empty folder.
         */
        fun deleteAllFiles() {
            downloadPath.deleteRecursively()
            downloadPath.delete()
        }

        /**
         * The extra holds the upload folder's absolute path, and onCreate treats any non-empty
         * value as selection mode. The chosen file's Uri comes back only through the activity
         * result.
         */
        fun openUploadFolder(context: Context): Intent {
            return Intent(context, OfflineClassesActivity::class.java)
                .putExtra(OPEN_UPLOAD_FOLDER, uploadPath.absolutePath)
        }

        const val OPEN_UPLOAD_FOLDER = "open_upload_folder"
    }

    // Non-empty only in selection mode; onResume passes that test to the adapter as
    // isFileSelection.
    private var uploadFolder: String? = null
    // Assigned in onCreate, so it is set before onResume reads it.
    private lateinit var dirFile: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_downloads)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Default folder, replaced just below when the extra is present.
        dirFile = downloadPath

        uploadFolder = intent.getStringExtra(OPEN_UPLOAD_FOLDER)
        if (!uploadFolder.isNullOrEmpty()) {
            dirFile = File(uploadFolder!!)
            toolbar.title = "Select Video"
            toolbar.subtitle = dirFile.absolutePath
        } else {
            // The storage permission is asked for only in browse mode.
            toolbar.subtitle = "..$USER_DOWNLOAD_PATH"
            setReadStoragePermission()
        }
    }

    // Requests only when not yet granted, directly or after the rationale when one is due;
    // request code 1.
    private fun setReadStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Should we show an explanation?
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1)
            } else {
                AppPermission(this).explainAndAskWriteStorage()
            }
        }
    }

    // Handled as a back press, so the activity closes without setting a result.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        // If listFiles returns null, the !! throws here. That exception, like any other in the
        // listing, is only printed, and whatever adapter was bound before stays.
        try {
            // When dirFile is not a directory, no adapter is bound and tvError keeps its layout
            // visibility.
            if(dirFile.isDirectory) {
                val files: Array<File> = dirFile.listFiles()!!
                // Newest files first
                if (files.size > 1) files.sortByDescending { it.lastModified() }
                // A fresh adapter is built on every resume, so files deleted or added in the
                // meantime show up.
                rvOfflineList.adapter = DownloadsAdapter(
                    files, uploadFolder.isNullOrEmpty().not()
                ).setDeleteListener(object : DownloadsAdapter.OnDeleteListener {
                    override fun onDeleted() {
                        // Rebuilds the whole list from disk instead of removing a single row.
                        this@OfflineClassesActivity.onResume()
                        showToast(this@OfflineClassesActivity, "Deleted")
                    }

                    override fun onFileSelected(file: File) {
                        // Scan the file so the caller receives its media Uri
                        MediaScannerConnection.scanFile(this@OfflineClassesActivity,
                            arrayOf<String>(file.absolutePath),
                            null,
                            OnScanCompletedListener { path, uri ->
                                DLog.i("onScanCompleted", uri?.path)
                                // Carries the scanned Uri as its data. If the scan gives a null
                                // Uri, the result is RESULT_CANCELED with that empty intent.
                                val intent = Intent()
                                intent.data = uri
                                setResult(if (uri != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
                                finish()
                            })

                    }
                })
                // Example: an empty folder gives itemCount 0, so tvError is shown and the list is
                // empty.
                tvError.visibility =
                    if (rvOfflineList.adapter?.itemCount == 0) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Reads the array it is given and never changes it. isFileSelection switches between the play
    // action and the select action.
    class DownloadsAdapter(val fileList: Array<File>, val isFileSelection:Boolean = false)
        : RecyclerView.Adapter<DownloadsAdapter.FileViewHolder?>() {
        class FileViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val imgThumbnail: ImageView = v.findViewById(R.id.imgThumbnail)
            val tvVideoTitle: TextView = v.findViewById(R.id.tvVideoTitle)
            val tvDuration: TextView = v.findViewById(R.id.tvDuration)
            val tvDelete: TextView = v.findViewById(R.id.tvDelete)
            val tvFileSize: TextView = v.findViewById(R.id.tvFileSize)
            val tvTime: TextView = v.findViewById(R.id.tvTime)
            val rlVideoItem: RelativeLayout = v.findViewById(R.id.rlVideoItem)
            val progressLpt: ProgressBar = v.findViewById(R.id.progressLpt)
        }

        interface OnDeleteListener {
            fun onDeleted()
            fun onFileSelected(file: File)
        }

        /**
         * One listener handles both delete and select events. While it is null, a select click
         * does nothing and a delete does not refresh the list.
         */
        private var onDeleteListener: OnDeleteListener? = null

        fun setDeleteListener(listener: OnDeleteListener): DownloadsAdapter {
            this.onDeleteListener = listener
            return this
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
            return FileViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_offline_video_item, parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return fileList.size
        }

        override fun onBindViewHolder(h: FileViewHolder, position: Int) {
            val data = fileList[position] ?: return
            h.apply {
                tvVideoTitle.text = data.name
                // Duration, size and age are read from the file each time a row is bound.
                tvDuration.text = data.getVideoDuration(tvDuration.context).durationFormat()
                tvFileSize.text = data.length().getFileSize()
                tvTime.text = getTimeAgo(data.lastModified())
                // Progress is looked up by absolute path, the same path that startPlayer receives
                // below.
                progressLpt.progress = PlayerSession.getLPTProgress(progressLpt.context, data.absolutePath)

                Glide.with(imgThumbnail.context).asBitmap().load(Uri.fromFile(data)).into(imgThumbnail)
                rlVideoItem.setOnClickListener {
                    if(isFileSelection) {
                        onDeleteListener?.onFileSelected(data)
                    } else {
                        rlVideoItem.context.startPlayer(data.name, data.absolutePath)
                    }
                }
                // Deleting is not offered while the user is choosing a file to return.
                tvDelete.visibility = if(isFileSelection) View.GONE else View.VISIBLE
                // onDeleted fires whatever delete() returns. The list is then reloaded from disk,
                // so a file that could not be deleted shows up again.
                tvDelete.setOnClickListener {
                    data.delete()
                    onDeleteListener?.onDeleted()
                }
            }
        }
    }
}
