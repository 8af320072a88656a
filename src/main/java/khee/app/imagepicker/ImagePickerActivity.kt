/*
 * Returns one cropped, compressed image file to the caller. onCreate picks gallery or camera from
 * the IMAGE_REQUEST_TYPE extra, asking for permissions first when they are missing. The chosen
 * image goes to UCrop for a 9:16 crop into AppConfig.storageDir. The crop result comes back
 * through onActivityResult, which compresses the file and finishes with its Uri as the result
 * data. A cancel or a crop error at any step finishes with RESULT_CANCELED.
 */
package khee.app.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.yalantis.ucrop.UCrop
import id.zelory.compressor.Compressor
import java.io.File
import java.io.FileOutputStream
import khee.app.vidya.AppConfig

class ImagePickerActivity : AppCompatActivity() {

    companion object {
        const val IMAGE_REQUEST_TYPE = "IMAGE_REQUEST_TYPE"
        /**
         * These two values serve at once as IMAGE_REQUEST_TYPE extra values, activity request
         * codes and permission request codes.
         */
        const val IMAGE_GALLERY_REQUEST = 111
        const val IMAGE_CAMERA_REQUEST = 112
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the picker or cropper started earlier is still pending, so launching again
        // here would open a second one.
        if (savedInstanceState != null) return
        // A missing extra defaults to the camera, and any other value launches nothing.
        val imageRequestType = intent.getIntExtra(IMAGE_REQUEST_TYPE, IMAGE_CAMERA_REQUEST)
        when (imageRequestType) {
            IMAGE_GALLERY_REQUEST -> pickImage()
            IMAGE_CAMERA_REQUEST -> openCameraForImage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED || resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(this, "Canceled by user!", Toast.LENGTH_LONG).show()
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        when (requestCode) {
            IMAGE_GALLERY_REQUEST -> {
                cropImage(data?.data)
            }
            IMAGE_CAMERA_REQUEST -> {
                // The capture intent has no output location, so the photo arrives as a Bitmap
                // extra. saveBitmap writes that Bitmap to a file before cropping.
                cropImage(saveBitmap(data))
            }
            UCrop.REQUEST_CROP -> {
                data?.let {
                    val intent = Intent()
                    UCrop.getOutput(it)?.let { output ->
                        intent.data = compressImage(output)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }


    private fun pickImage() {
        if (isStoragePermissionGranted()) {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), IMAGE_GALLERY_REQUEST);
        } else {
            requestPermission(IMAGE_GALLERY_REQUEST)
        }

    }

    private fun openCameraForImage() {
        if (isStoragePermissionGranted()) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no app handles image capture, nothing is started.
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(intent, IMAGE_CAMERA_REQUEST)
            }
        } else {
            requestPermission(IMAGE_CAMERA_REQUEST)
        }
    }

    private fun compressImage(uri: Uri): Uri? {
        // uri.path works as a file path only because getDestinationUri builds the crop destination
        // with Uri.fromFile.
        val destFile: File = File(uri.getPath())
        val newFile: File = Compressor(this).compressToFile(destFile)
        return Uri.fromFile(newFile)
    }

    private fun cropImage(sourceUri: Uri?) {
        sourceUri?.let {
            val destinationUri: Uri? = getDestinationUri(it)
            val options = UCrop.Options()

            // getDestinationUri returns a Uri from Uri.fromFile, so the non-null assertion holds.
            // start delivers the result to onActivityResult under UCrop.REQUEST_CROP.
            UCrop.of(it, destinationUri!!) // source , destination
                .withAspectRatio(9f, 16f)
                .withOptions(options)
                .start(this);
        }
    }

    private fun isStoragePermissionGranted(): Boolean {
        if (Build.VERSION.SDK_INT >= 23) {
            return if (
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(android.Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                false
            }
        } else {
            return true
        }
    }

    private fun requestPermission(requestCode: Int) {
        ActivityCompat.requestPermissions(
                this,
                arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                ),
                requestCode
        )
    }

    private fun getDestinationUri(sourceUri: Uri): Uri? {
        // Names the destination after the source's last path segment. For example, a gallery Uri
        // ending in /media/42 yields storageDir/42.
        return Uri.fromFile(File(AppConfig.storageDir, getFileExtension(sourceUri)))
    }

    private fun getFileExtension(uri: Uri): String? {
        // Treats the whole Uri string as a path, so File.name returns the text after the last
        // slash.
        val f = File(uri.toString())
        return f.name
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>, grantResults: IntArray
    ) {
        // The same permissions that the request paths check must all be granted.
        // On grant, the original request is retried.
        when {
            // Rechecks the live permission state instead of reading grantResults. If the check
            // passes, it retries the request that triggered the prompt.
            isStoragePermissionGranted() -> {
                when (requestCode) {
                    IMAGE_GALLERY_REQUEST -> pickImage()
                    IMAGE_CAMERA_REQUEST -> openCameraForImage()
                }
            }
            else -> {
                Toast.makeText(
                        this,
                        "Storage permissions required to select the image.",
                        Toast.LENGTH_LONG
                ).show();
                finish()
            }
        }
    }

    private fun saveBitmap(data: Intent?): Uri? {
        // A millisecond timestamp name gives each capture its own file in storageDir.
        val fileName = "${System.currentTimeMillis()}.jpeg"
        val file = File(AppConfig.storageDir, fileName)
        // On any exception, including a missing or non-Bitmap extra, the stack trace is printed
        // and the file Uri is still returned.
        try {
            val photo = data?.extras?.get("data") as Bitmap
            val fout = FileOutputStream(file)
            // Quality 100 keeps full JPEG quality here, and the size reduction happens later in
            // compressImage.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fout)
            fout.flush()
            fout.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Uri.fromFile(file)
    }
}
