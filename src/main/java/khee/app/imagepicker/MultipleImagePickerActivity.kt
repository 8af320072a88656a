/*
 * Runs a system image picker and returns the chosen images to the caller as URI strings in the
 * "images" string-list extra. onCreate calls pickImage, which opens the picker if storage and
 * camera permissions are held. Otherwise it requests them, and onRequestPermissionsResult calls
 * pickImage again once all are granted. onActivityResult copies the returned URIs into
 * imagesPathList, sets the result and finishes.
 */
package khee.app.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import khee.app.vidya.AppConfig
import java.io.File

class MultipleImagePickerActivity : AppCompatActivity() {
    /**
     * Filled only in onActivityResult. Each branch that adds to it then finishes, so the list
     * holds a single pick's URIs.
     */
    val imagesPathList = arrayListOf<String>()

    companion object {
        const val IMAGE_GALLERY_REQUEST = 200
        const val IMAGE_REQUEST_TYPE = "IMAGE_REQUEST_TYPE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, such as after rotation, the picker or permission dialog is already
        // showing. Launching again would open a second one, and the pending result still arrives
        // through onActivityResult.
        if (savedInstanceState != null) return

        // A missing extra defaults to the gallery request. Any other value starts nothing and
        // leaves the activity open.
        val requestType = intent.getIntExtra(IMAGE_REQUEST_TYPE, IMAGE_GALLERY_REQUEST)
        when (requestType) {
            IMAGE_GALLERY_REQUEST -> {
                pickImage()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored; a cancelled or empty gallery pick finishes the activity.
        if (requestCode == IMAGE_GALLERY_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // A multi-selection comes back in clipData and a single pick in data.data. For
            // example, three selected images give itemCount 3 and a three-entry list.
            if (data.clipData != null) {
                val mClipData = data.clipData
                val imageCount = mClipData?.itemCount
                imageCount?.let {
                    // More than 15 selections shows a toast and finishes without setting a result,
                    // so the caller receives RESULT_CANCELED.
                    if (imageCount > 15) {
                        Toast.makeText(this, "You can select maximum 15 images", Toast.LENGTH_LONG).show()
                        finish()
                        return
                    } else {
                        for (i in 0 until imageCount) {
                            imagesPathList.add(data.clipData!!.getItemAt(i).uri.toString())
                        }
                        val intent = Intent()
                        intent.putStringArrayListExtra("images", imagesPathList)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            } else if (data.data != null) {
                val intent = Intent()
                imagesPathList.add(data.data.toString())
                intent.putStringArrayListExtra("images", imagesPathList)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else if (requestCode == IMAGE_GALLERY_REQUEST) {
            finish()
        }
    }

    private fun pickImage() {
        if (isStoragePermissionGranted()) {
            // Below API 19 ACTION_OPEN_DOCUMENT does not exist, so GET_CONTENT is shown through a
            // chooser. Newer versions use the document picker limited to openable content.
            if (Build.VERSION.SDK_INT < 19) {
                val intent = Intent().apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    action = Intent.ACTION_GET_CONTENT
                }
                startActivityForResult(Intent.createChooser(intent, "Choose Pictures"),
                        IMAGE_GALLERY_REQUEST)
            } else {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                }
                startActivityForResult(intent, IMAGE_GALLERY_REQUEST)
            }
        } else {
            // The gallery request code is reused so onRequestPermissionsResult knows to call
            // pickImage again.
            requestPermission(IMAGE_GALLERY_REQUEST)
        }
    }

    private fun isStoragePermissionGranted(): Boolean {
        // Before API 23, permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT >= 23) {

            // All three must be granted. If any is missing, requestPermission asks for all three
            // again.
            return checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        } else {
            return true
        }
    }

    private fun requestPermission(requestCode: Int) {
        ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA), requestCode)
    }

    private fun getDestinationUri(sourceUri: Uri): Uri? {
        return Uri.fromFile(File(AppConfig.storageDir, getFileExtension(sourceUri)))
    }

    private fun getFileExtension(uri: Uri): String? {
        val file = File(uri.toString())
        return file.name
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // An empty result means the request was cancelled; treat it as denied
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            // Every requested permission must be granted, matching the check in pickImage().
            if (requestCode == IMAGE_GALLERY_REQUEST) pickImage()
        } else {
            // No result is set here, so the caller receives RESULT_CANCELED.
            Toast.makeText(this, "Storage permissions required to select the image.", Toast.LENGTH_LONG)
                    .show()
            finish()
        }
    }
}
