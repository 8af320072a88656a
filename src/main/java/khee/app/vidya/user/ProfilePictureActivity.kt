/*
 * Shows an account's profile picture, or its signature when the picture type extra is 10, and lets
 * a permitted user replace it. Control runs from the gallery or camera picker through
 * onActivityResult into cropImage. The crop result comes back to onActivityResult and goes to
 * saveImage for upload. The divider chosen in onCreate is shared by the preview height and the
 * crop shape, and apiType is handed to the uploader. Permissions are rechecked in each onResume,
 * which also wires the edit options.
 */
package khee.app.vidya.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.lorsavan.utlis.showToast
import com.yalantis.ucrop.UCrop

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.api.UserAccount
import khee.app.vidya.api.fileupload.UploadProfileImage
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.UploadCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.session.RollManagement
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.utils.AppPermission
import khee.app.vidya.utils.DLog
import khee.app.vidya.utils.Utils
import khee.app.vidya.utils.isImage
import khee.app.vidya.views.ProgressDialog

import kotlinx.android.synthetic.main.activity_profile_picture.*

import zendesk.belvedere.Belvedere
import zendesk.belvedere.Callback
import zendesk.belvedere.MediaResult

class ProfilePictureActivity : BaseActivity() {
    private var appPermission: AppPermission? = null
    private var userAccount: UserAccount? = null
    /**
     * Picture type from the intent, default 1; 10 selects signature mode, and the value is passed
     * to the uploader.
     */
    private var apiType: Int = 1
    /**
     * Height divisor: 1 gives a square preview and crop, 2 a half-height one.
     */
    private var divider = 1

    companion object {
        const val USER_ACCOUNT = "UserAccount"
        const val PICTURE_TYPE = "PictureType"
        const val TAG = "ProfilePictureActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_picture)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        appPermission = AppPermission(this)
        // The account extra may be absent; then the image keeps its layout size and onResume wires
        // no edit options.
        userAccount = intent.getSerializableExtra(USER_ACCOUNT) as UserAccount?
        apiType = intent.getIntExtra(PICTURE_TYPE, 1)

        userAccount?.also { account ->
            // Type 10 shows the signature at half height, anything else the profile picture
            when (apiType) {
                10 -> {
                    title = "Signature"
                    divider = 2
                    ImageLoader.loadAccountImage(account.signature ?: "", imgUserImage, false)
                }
                else -> {
                    title = "Profile Picture"
                    divider = 1
                    ImageLoader.loadAccountImage(account.profilePic ?: "", imgUserImage, false)
                }
            }

            // On a 1080 px wide screen, the preview is 1080 px tall for a picture and 540 px for a
            // signature.
            imgUserImage.layoutParams.height = (Utils.getScreenWidth() / divider)
        }


    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume lets the screen update when the user returns after granting
        // permissions.
        appPermission?.also { permission ->
            if (permission.isStorageAndCameraPermissionGranted()) {
                userAccount?.also { setUpEditOption(it) }
            } else {
                tvChangeImage.visibility = View.GONE
                tvStatus.text = "Camera and Storage permissions are required to edit profile picture"
                permission.askStoragePermission()
            }
            btnAllowPermissions.visibility = if (permission.isStorageAndCameraPermissionGranted()) View.GONE else View.VISIBLE
        }

    }

    /**
     * The View parameter is unused; it gives this method the signature a layout onClick handler
     * needs.
     */
    fun askPermissions(view: View) {
        appPermission?.forceRequestPermission()
    }

    private fun setUpEditOption(userAccount: UserAccount) {

        if (canEditProfilePic(userAccount)) {
            tvChangeImage.visibility = View.VISIBLE
            tvStatus.text = "Change ${toolbar.title}"
        } else {
            tvChangeImage.visibility = View.GONE
            tvStatus.text = "You don't have enough permission to edit profile picture, please contact your admin."
        }

        // The picker listeners are attached in both branches; only tvChangeImage's visibility
        // depends on canEditProfilePic.
        tvChangeFromGallery.setOnClickListener {
            Belvedere.from(this).document().open(this)
        }

        tvChangeFromCamera.setOnClickListener {
            Belvedere.from(this).camera().open(this)
        }

    }

    // Accounts of type 1 may only edit while no picture is set or with edit access
    private fun canEditProfilePic(account: UserAccount): Boolean {
        // Any account type other than 1 passes at once. The check reads profilePic even when the
        // screen shows a signature.
        return account.userAccountType != 1 || (account.userAccountType == 1 && account.profilePic.isNullOrEmpty()) || account.userAccountType == 1 && RollManagement.hasAccessToEditProfile()
    }

    private fun cropImage(selectedImageUri: Uri) {
        val imagePath = ImageLoader.getRealPathFromURI(selectedImageUri)
        // getDestination may return null, and the !! below then throws.
        val destination = ImageLoader.getDestination(imagePath.toString())

        // 1024 for a picture and 512 for a signature, so results are at most 1024x1024 (1:1) or
        // 1024x512 (2:1).
        val maxSize = 1024 / divider

        val options = UCrop.Options()
        options.setMaxBitmapSize(10240)
        options.setCompressionQuality(98)
        options.withAspectRatio(1F, (1F / divider))
        options.withMaxResultSize(1024, maxSize)

        // The builder repeats the ratio and size already set in options. start opens the crop
        // screen, whose result returns to onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(selectedImageUri, destination!!)
                .withOptions(options)
                .withAspectRatio(1F, (1F / divider))
                .withMaxResultSize(1024, maxSize)
                .start(this)

    }

    private fun saveImage(croppedImageUri: Uri) {
        val requestUploadProfilePic = UploadProfileImage.Request().also {
            // Missing account fields default to 0, which the check below treats as invalid.
            it.accountId = userAccount?.id ?: 0
            it.accountType = userAccount?.userAccountType ?: 0
        }

        // The preview shows the cropped file before the upload starts and whether or not it
        // succeeds.
        Glide.with(this).load(croppedImageUri).into(imgUserImage)

        if (requestUploadProfilePic.accountId != 0 && requestUploadProfilePic.accountType != 0) {
            showToast(this, "Uploading selected image..")
            ProgressDialog.show(this)
            println("Uploading image for request.accountId : ${requestUploadProfilePic.accountId}, request.accountType : ${requestUploadProfilePic.accountType}")
            // Uploads from the cropped Uri's local path, with apiType and the request passed to
            // the uploader.
            val uploader = NetworkOperationService.getFileUploader(this, croppedImageUri.path, apiType, requestUploadProfilePic)
            uploader.execute(object : UploadCompleteListener {
                override fun onUploadSuccess(responseString: String?, apiKey: Int) {
                    ProgressDialog.dismissDialog()
                    showToast(this@ProfilePictureActivity, "Upload Success")
                    // Only profilePic is taken from the parsed response and stored under the
                    // request's id and type; the activity then closes.
                    val responseData = NetworkDataParser.parseJson(responseString, UserAccount::class.java)
                    val saveProfilePic = responseData.profilePic
                    LocalSession.saveUserProfilePic(requestUploadProfilePic.accountId, requestUploadProfilePic.accountType, saveProfilePic)
                    println("onUploadSuccess saveProfilePic : $saveProfilePic")
                    this@ProfilePictureActivity.finish()
                }

                // On failure the activity stays open with the cropped preview, so the user can
                // pick again.
                override fun onUploadError(message: String, apiKey: Int) {
                    ProgressDialog.dismissDialog()
                    showToast(this@ProfilePictureActivity, "Upload Failed")
                }

                override fun onUploadProgress(progress: Int, apiKey: Int) {
                    println("Uploading.. $progress%")
                    // Overwrites the status line with the percentage while the upload runs.
                    tvStatus.text = "Uploading..$progress%"
                }

            })
        } else {
            showToast(this, "Invalid account id.")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to Belvedere first. Only the first returned file is used, and it
        // goes to cropping only if it is an image.
        Belvedere.from(this).getFilesFromActivityOnResult(requestCode, resultCode, data, object : Callback<List<MediaResult>>() {
            override fun success(results: List<MediaResult>) {
                results.firstOrNull()?.also { file -> if (file.isImage()) cropImage(file.uri) else showToast(this@ProfilePictureActivity, "Invalid Image File") }
            }
        })

        // Results with no data intent are skipped here. A successful crop with a null output Uri
        // shows an error, because also returns its receiver and the elvis runs only on null.
        data?.also { intent ->
            if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
                val resultUri = UCrop.getOutput(intent)
                resultUri?.also { saveImage(it) } ?: showErrorMessage("Something went wrong!")
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // This branch matches UCrop.RESULT_ERROR for any request code, not only the crop
                // request.
                val error = UCrop.getError(intent)
                Toast.makeText(this, "Failed to select image, Please try again!", Toast.LENGTH_LONG).show()
                DLog.e(TAG, "Error : ${error?.message}")
            }
        }
    }
}
