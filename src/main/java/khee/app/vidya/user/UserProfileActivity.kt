/*
 * Shows a profile screen for a student, staff or parent account passed in through the intent.
 * onCreate fills the header and the profile fragment from that account right away. onResume then
 * asks the server for fuller details according to the account type. Each network callback passes
 * the parsed account back into setUserAccount, which refreshes the fragment, header image, title,
 * role label, picture-change access and call and message buttons, so each call overwrites what the
 * one before it set. The relations card fragment gets the parents list for a student or the
 * children list for a parent.
 */
package khee.app.vidya.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorsavan.utlis.capitalizeFirstLetter
import com.lorsavan.utlis.loadImage
import com.lorsavan.view.CircleImageView
import com.google.android.material.appbar.CollapsingToolbarLayout
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.api.UserAccount
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.session.RollManagement
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.user.parent.api.GetParentDetails
import khee.app.vidya.user.staff.api.GetStaffDetails
import khee.app.vidya.user.student.api.GetStudentDetails
import khee.app.vidya.utils.CustomIntent
import khee.app.vidya.views.CustomToast
import khee.app.vidya.views.ProgressDialog

class UserProfileActivity : BaseActivity() {

    var mUserProfileFragment: UserProfileFragment? = null
    var mParentsCard: HorizontalUserListFragment? = null
    /**
     * Starts as an empty UserAccount and is replaced in onCreate with the intent's account;
     * onResume reads its type and id, and the network callbacks never write back into it, so it
     * keeps the account that was passed in.
     */
    var mUserAccount = UserAccount()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        setSupportActionBar(findViewById(R.id.profiletoolbar))

        // The caller must put a UserAccount under USER_ACCOUNT; the non-null cast throws if the
        // extra is absent.
        mUserAccount = intent.getSerializableExtra(USER_ACCOUNT) as UserAccount
        // Quick view mode defaults to false and is only handed to the relations card fragment.
        val isQuickViewMode = intent.getBooleanExtra(IS_QUICK_VIEW_MODE, false)

        // The layout must host fragments with these ids and types or the casts throw; giving the
        // fragment the account here lets it show the passed data before any server reply.
        mUserProfileFragment = supportFragmentManager.findFragmentById(R.id.profileFragment) as UserProfileFragment
        mUserProfileFragment?.setUserAccount(mUserAccount)

        mParentsCard = supportFragmentManager.findFragmentById(R.id.parentsCard) as HorizontalUserListFragment
        mParentsCard?.setMode(isQuickViewMode)

        // Fills the header from the passed account at once; the detailed fetch in onResume later
        // replaces it.
        setUserAccount(mUserAccount)
    }

    override fun onResume() {
        super.onResume()
        // Account types: 1 = student, 2 = staff, 3 = parent
        when (mUserAccount.userAccountType) {
            1 -> {
                val studentId: Int = mUserAccount.id
                getStudentDetails(mUserAccount, studentId)
            }
            2 -> {
                // Staff have no relations card, so it is hidden before the fetch.
                findViewById<LinearLayout>(R.id.llRelationCard)?.visibility = View.GONE
                getStaffDetails(mUserAccount)
            }
            3 -> {
                // On the student dashboard a parent account shows the session's current student
                // instead of the parent, so a parent with id 7 whose session student id is 42
                // requests student 42.
                if (LocalSession.getStudentDashBoad() == "Student_Dashboard") {
                    getStudentDetails(mUserAccount, LocalSession.getStudentId())
                } else {
                    getParentDetails(mUserAccount)
                }
            }
        }
    }

    /**
     * The request uses the studentId argument, not userAccount.id, so the parent branch can load
     * the session's student.
     */
    private fun getStudentDetails(userAccount: UserAccount, studentId: Int) {
        val studentReq = GetStudentDetails().Request()
        studentReq.studentId = studentId

        NetworkOperationService.getNetworkHandler(this, "/api/studentAPI", NetworkConfig.STUDENT_GET_DETAILS, studentReq)
                .execute(object : NewTaskCompleteListener {
                    override fun onTaskCompleted(networkMsgData: Intent, baseUrl: String?, url: Int, response: String?, resultCode: Int) {
                        ProgressDialog.dismissDialog()
                        // A resultCode of 1 marks success and anything else shows a failure toast;
                        // a success with an empty list changes nothing.
                        if (resultCode == 1) {
                            val studentDetails = NetworkDataParser.parseJson(response, GetStudentDetails::class.java)
                            if (studentDetails.studentDetails.isNotEmpty()) {
                                var studentAccount = studentDetails.studentDetails[0]
                                // The parsed account is set to type 1 so setUserAccount picks the
                                // student label and the student edit rule.
                                studentAccount.userAccountType = 1
                                //Parents Card
                                mParentsCard?.setUserAccountList("Parents", studentDetails.userAccountList)
                                // setUserAccount, called just below, sets these same two buttons'
                                // visibility again from its own rule, so its result is the one
                                // that stays.
                                var isLogin = studentAccount.accountNo == LocalSession.getAccountNo()
                                findViewById<ImageView>(R.id.imgMessage).visibility = if (isLogin) View.VISIBLE else View.GONE
                                findViewById<ImageView>(R.id.imgCallImage).visibility = if (isLogin) View.VISIBLE else View.GONE
                                //Set Profile
                                setUserAccount(studentAccount)
                            }
                        } else {
                            CustomToast(this@UserProfileActivity, "Failed to get student details !", 3).show()
                        }
                    }
                })
    }

    private fun getStaffDetails(userAccount: UserAccount) {
        // The signature card and its change link are set up before the request, so they show even
        // if the fetch fails.
        findViewById<androidx.cardview.widget.CardView>(R.id.signatureCard).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvChangeSignature).setOnClickListener {
            // Opens the picture screen with a PictureType extra of 10, while the profile picture
            // tap in setUserAccount sends no PictureType.
            startActivity(Intent(this, ProfilePictureActivity::class.java)
                    .putExtra("UserAccount", userAccount)
                    .putExtra("PictureType", 10))
        }
        val staffReq = GetStaffDetails().Request()
        staffReq.staffId = userAccount.id

        NetworkOperationService.getNetworkHandler(this, "/api/staffAPI", NetworkConfig.STAFF_GET_STAFF_DETAILS, staffReq)
                .execute(object : NewTaskCompleteListener {
                    override fun onTaskCompleted(networkMsgData: Intent, toString: String?, url: Int, response: String?, resultCode: Int) {
                        if (resultCode == 1) {
                            val staffDetails = NetworkDataParser.parseJson(response, GetStaffDetails::class.java)
                            // Only the first staff entry is used; an empty list leaves the screen
                            // as it was.
                            if (staffDetails.staffDetails.size > 0) {
                                var staffDetail = staffDetails.staffDetails[0]
                                var isLogin = staffDetail.accountNo == LocalSession.getAccountNo()
                                findViewById<ImageView>(R.id.imgMessage).visibility = if (isLogin) View.VISIBLE else View.GONE
                                findViewById<ImageView>(R.id.imgCallImage).visibility = if (isLogin) View.VISIBLE else View.GONE
                                // Loads the signature into the card made visible before the
                                // request.
                                findViewById<ImageView>(R.id.imgSignature).loadImage(staffDetails.staffDetails[0].signature)
                                //Set Profile
                                staffDetails.staffDetails[0].userAccountType = 2
                                // The type was set to 2 just above, so the header shows the staff
                                // label.
                                setUserAccount(staffDetails.staffDetails[0])
                            }
                        } else {
                            CustomToast(this@UserProfileActivity, "Failed to get staff details !", 3).show()
                        }
                    }
                })
    }

    private fun getParentDetails(userAccount: UserAccount) {
        val parentReq = GetParentDetails().Request()
        parentReq.parentId = userAccount.id

        NetworkOperationService.getNetworkHandler(this, "/api/parentAPI", NetworkConfig.GET_PARENT_DETAILS, parentReq)
                .execute(object : NewTaskCompleteListener {
                    override fun onTaskCompleted(networkMsgData: Intent, toString: String?, url: Int, response: String?, resultCode: Int) {
                        if (resultCode == 1) {
                            val parentResponse = NetworkDataParser.parseJson(response, GetParentDetails::class.java)
                            //Parents Card
                            var parentAccount = parentResponse.parentDetails
                            // The parent response holds one account object rather than a list, so
                            // there is no empty check; type 3 always meets the picture-change
                            // condition in setUserAccount.
                            parentAccount.userAccountType = 3
                            // The same card that lists a student's parents lists this parent's
                            // children.
                            mParentsCard?.setUserAccountList("Children", parentResponse.childrenDetails)
                            //Set Profile
                            var isLogin = parentAccount.accountNo == LocalSession.getAccountNo()
                            findViewById<ImageView>(R.id.imgMessage).visibility = if (isLogin) View.VISIBLE else View.GONE
                            findViewById<ImageView>(R.id.imgCallImage).visibility = if (isLogin) View.VISIBLE else View.GONE
                            setUserAccount(parentAccount)
                        } else {
                            CustomToast(this@UserProfileActivity, "Failed to get parent details !", 3).show()
                        }
                    }
                })
    }

    /**
     * Called from onCreate and from all three network callbacks; it works only on the account
     * passed in, not on mUserAccount.
     */
    fun setUserAccount(account: UserAccount) {
        mUserProfileFragment?.setUserAccount(account)
        //Load image
        ImageLoader.loadAccountImage(account.profilePic, findViewById(R.id.imgProfileImage))
        //Load data
        findViewById<TextView>(R.id.tvLoginType).text = RollManagement.getUserType(account.userAccountType).capitalizeFirstLetter()
        // The title joins first and last name with a single space.
        findViewById<CollapsingToolbarLayout>(R.id.mToolbar).title = account.firstName + " " + account.lastName
        //Allow change image
        if ((account.id == LocalSession.getUserId() && account.userAccountType == LocalSession.getLoginType())
                || (account.userAccountType == 1 && RollManagement.hasAccessToEditProfile())
                || account.userAccountType == 3) {
            // Reached for the logged-in user's own account (id and login type both match), for a
            // student while the session has edit rights, or for any parent; the add-image icon
            // then appears, the relations card is hidden and tapping the picture opens
            // ProfilePictureActivity.
            findViewById<ImageView>(R.id.imgAddImage).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llRelationCard).visibility = View.GONE
            findViewById<CircleImageView>(R.id.imgProfileImage).setOnClickListener {
                startActivity(Intent(this, ProfilePictureActivity::class.java)
                        .putExtra("UserAccount", account))
            }
        }
        //Chat or call button
        var isVisible = if (account.id == LocalSession.getUserId() && account.userAccountType == LocalSession.getLoginType()) false else !account.phone.isNullOrEmpty()
        // isVisible is false for the user's own account; otherwise the buttons show only when a
        // phone is set, so another user whose phone is null or empty gets neither button.
        findViewById<ImageView>(R.id.imgCallImage).visibility = if (isVisible) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.imgMessage).visibility = if (isVisible) View.VISIBLE else View.GONE
        // The listeners are attached even when the buttons are hidden, and they dial or text the
        // phone of the account from this call.
        findViewById<ImageView>(R.id.imgCallImage).setOnClickListener {
            CustomIntent.callIntent(this, account.phone)
        }
        findViewById<ImageView>(R.id.imgMessage).setOnClickListener {
            CustomIntent.smsIntent(this, account.phone)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves like back, and returning true marks the navigation as
        // handled.
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Intent extra keys read in onCreate.
         */
        const val IS_QUICK_VIEW_MODE = "IS_QUICK_VIEW_MODE"
        const val USER_ACCOUNT = "USER_ACCOUNT"
    }
}
