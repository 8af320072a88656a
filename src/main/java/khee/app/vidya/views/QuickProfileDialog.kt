/*
 * A title-less dialog showing a user's name, type label, about text and profile picture. Callers
 * first fill the stored fields through setUserAccount or setUserDetails, both of which return the
 * dialog for chaining, and then call showDialog. Views are bound only inside showDialog, so values
 * set after that call do not appear until it runs again.
 */
package khee.app.vidya.views

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import khee.app.vidya.R
import khee.app.vidya.api.UserAccount

import kotlinx.android.synthetic.main.view_quick_profile_dialog.*

class QuickProfileDialog(context: Context) : Dialog(context) {

    var mProfilePic = ""
    var mUserName = ""
    var mUserType = ""
    var mAboutUser = ""


    fun setUserAccount(userAccount: UserAccount): QuickProfileDialog {
        mProfilePic = userAccount.profilePic
        mUserName = userAccount.firstName + " " + userAccount.lastName
        // The address is the default about text. Type 1 replaces it with the institute name, type
        // 3 sets the address again, type 2 keeps it, and any other type gets an empty label.
        mAboutUser = userAccount.currentAddress

        mUserType = when (userAccount.userAccountType) {
            1 -> {
                mAboutUser = userAccount.instituteName
                "Student"
            }
            2 -> {
                "Staff"
            }
            3 -> {
                mAboutUser = userAccount.currentAddress
                "Parent"
            }
            else -> ""
        }

        return this
    }

    fun setUserDetails(
        userName : String,
        userType : String,
        userProfilePic : String,
        aboutUser : String
    ): QuickProfileDialog {
        mProfilePic = userProfilePic
        mUserName = userName
        mUserType = userType
        mAboutUser = aboutUser
        return this
    }

    fun showDialog() {
        // The window feature is requested before the content view is set, because Android rejects
        // the request once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_quick_profile_dialog)

        tvUserName.text = mUserName
        tvLoginType.text = mUserType
        tvAbout.text = mAboutUser

        loadImage(mProfilePic, imgProfileImage)
        show()
    }

    fun loadImage(url: String, imgThumbnail: ImageView) {
        // An empty URL returns early, leaving the image view as the layout defines it, with no
        // placeholder.
        if (url.isNullOrEmpty()) {
            return
        }

        // Names without an "http" prefix are treated as file names under a fixed profile-picture
        // base path, so "a.jpg" becomes that base path plus "a.jpg". Full http or https URLs are
        // used as given.
        val loadUrl = if (url.startsWith("http")) url else "http://app.example/themes/default/assets/img/profile_pic/" + url

        // The avatar drawable is shown while the image loads, and the loaded picture is
        // centre-cropped to fill the view.
        Glide.with(context)
            .load(loadUrl).apply(RequestOptions().centerCrop().placeholder(R.drawable.img_avatar))
            .into(imgThumbnail)
    }
}
