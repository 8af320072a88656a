/*
 * Wraps an Activity to check and request the camera, read-storage and write-storage runtime
 * permissions. isStorageAndCameraPermissionGranted is the gate: askStoragePermission requests only
 * when it is false, while forceRequestPermission always requests. Both send
 * REQUEST_CODE_STORAGE_AND_CAMERA, so the Activity's result callback must match on that code.
 * explainAndAskWriteStorage instead asks for write storage alone, with request code 1.
 */
package khee.app.vidya.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class AppPermission(val context: Activity) {

    //Current Permission
    fun isStorageAndCameraPermissionGranted() : Boolean{

        // True only when all three permissions are granted; a single denial makes the whole check
        // false.
        return ContextCompat.checkSelfPermission(context,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED  &&
                ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    }

    fun askStoragePermission(){
        if (!isStorageAndCameraPermissionGranted()) {
            // The request goes out if any one of the three permissions reports no rationale to
            // show. When all three want a rationale, this method requests nothing.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context,Manifest.permission.CAMERA) ||
                            !ActivityCompat.shouldShowRequestPermissionRationale(context,Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            !ActivityCompat.shouldShowRequestPermissionRationale(context,Manifest.permission.READ_EXTERNAL_STORAGE)){

                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_STORAGE_AND_CAMERA)
            }


        }
    }
    /**
     * Skips both the granted check and the rationale checks and asks for all three permissions
     * every time it is called.
     */
    fun forceRequestPermission(){
        // No explanation needed, we can request the permission.
        ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_STORAGE_AND_CAMERA)

    }
    /**
     * After a denial: says why storage is needed, then asks for write storage again with request
     * code 1.
     */
    fun explainAndAskWriteStorage() {
        AlertDialog.Builder(context)
            .setMessage("Storage access is needed to save and play downloaded classes.")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {

        /**
         * Shared by askStoragePermission and forceRequestPermission, so their results arrive under
         * the same code.
         */
        const val REQUEST_CODE_STORAGE_AND_CAMERA = 1001
    }
}
