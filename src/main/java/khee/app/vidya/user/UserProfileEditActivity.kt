/*
 * Shows a profile header for editing. It takes a UserAccount from the intent, hands it to the edit
 * fragment, loads the picture and the name title, and lets only the logged-in user's own account
 * open ProfilePictureActivity. This activity makes no network request itself and has no call,
 * message or relations controls.
 */
package khee.app.vidya.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.lorsavan.view.CircleImageView
import com.google.android.material.appbar.CollapsingToolbarLayout
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.api.UserAccount
import khee.app.vidya.session.LocalSession
import khee.app.vidya.uiutils.ImageLoader

class UserProfileEditActivity : BaseActivity() {

    var mUserProfileEditFragment: UserProfileEditFragment? = null
    var mUserAccount = UserAccount()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        setSupportActionBar(findViewById(R.id.profiletoolbar))
        // Shows the toolbar back arrow, which onSupportNavigateUp turns into a back press.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The literal key has the same value as UserProfileActivity.USER_ACCOUNT; a missing extra
        // makes the cast throw.
        mUserAccount = intent.getSerializableExtra("USER_ACCOUNT") as UserAccount

        mUserProfileEditFragment = supportFragmentManager.findFragmentById(R.id.profileFragment) as UserProfileEditFragment
        mUserProfileEditFragment?.setUserAccount(mUserAccount)

        setUserAccount(mUserAccount)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setUserAccount(userAccount: UserAccount) {
        mUserProfileEditFragment?.setUserAccount(userAccount)
        //Load image
        ImageLoader.loadAccountImage(userAccount.profilePic, findViewById(R.id.imgProfileImage))

        // This stores the shown account's picture in the session only when it is the logged-in
        // user's account.
        if (userAccount.id == LocalSession.getUserId() && userAccount.userAccountType == LocalSession.getLoginType()) LocalSession.saveProfilePic(userAccount.profilePic)
        //Load data
        findViewById<CollapsingToolbarLayout>(R.id.mToolbar).title = userAccount.firstName + " " + userAccount.lastName
        //Allow change image
        if (userAccount.id == LocalSession.getUserId() && userAccount.userAccountType == LocalSession.getLoginType()) {
            // Only the user's own account qualifies here; the student-rights and parent cases from
            // the view screen are absent.
            findViewById<ImageView>(R.id.imgAddImage).visibility = View.VISIBLE
            LocalSession.saveProfilePic(userAccount.profilePic)
            findViewById<CircleImageView>(R.id.imgProfileImage).setOnClickListener {
                startActivity(Intent(this, ProfilePictureActivity::class.java).putExtra("UserAccount", userAccount));
            }
        }
    }
}
