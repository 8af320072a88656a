/*
 * Signs a student, faculty or parent user in from an account/mobile number and password, then
 * stores the session and opens the next screen. Input is read into a login request, sent through
 * the network service, and the reply comes back through onTaskCompleted, which parses it and hands
 * it to processLoginResponse. That method copies the first matching user record into the profile
 * fields, writes them together with the earlier request into LocalSession, sets up chat rooms and
 * starts the next activity. The login type read from BiometricHandler picks the screen title, the
 * record list to read and the screen that follows.
 */
package khee.app.vidya.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorsavan.crypto.SHA1
import com.google.android.material.textfield.TextInputEditText
import com.evnono.firebase.FirebaseConfiguration

import khee.app.biometric.BiometricHandler
import khee.app.vidya.BaseFragment
import khee.app.vidya.R
import khee.app.vidya.login.api.UserLogin
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.session.RollManagement
import khee.app.vidya.user.parent.SelectInstituteActivity

/**
 * Receives network results through TaskCompleteListener and button clicks through
 * View.OnClickListener, so a single instance is both the request sender and the reply handler.
 */
class LoginFragment : BaseFragment(), View.OnClickListener, TaskCompleteListener {

    private val TAG = "LoginFragment"

    /**
     * Assigned in onViewCreated, so doLogin and processLoginResponse must not run before the view
     * exists or this lateinit read throws.
     */
    private lateinit var mContext: Context

    /**
     * Nullable so the back-stack transaction and finish() calls become no-ops instead of throwing
     * if it was never set.
     */
    private var mActivity: AppCompatActivity? = null

    /**
     * Holds the most recent parsed reply; it is replaced on every completed task.
     */
    private var mLoginResponse: UserLogin? = null

    /**
     * Set by doLogin before the call goes out, then read again in processLoginResponse to store
     * the account number and password value that were sent, so a reply must never be handled
     * before a request has been built.
     */
    lateinit var mLoginRequest: UserLogin.Request

    /**
     * Only afterTextChanged does anything; the other two callbacks are empty because the button
     * state depends only on the final text length.
     */
    private val textAccountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(charSequence: Editable) {
            // Enables login only at 10 or 12 characters, matching the check in doLogin; for
            // example, 11 typed digits leave the button disabled.
            if (charSequence.length == 10 || charSequence.length == 12) {
                val btnForgot = requireView().findViewById<Button>(R.id.btnLogin)
                btnForgot.setEnabled(true)

            } else
                requireView().findViewById<Button>(R.id.btnLogin).setEnabled(false)
        }
    }
    /**
     * Profile values taken from the first user record of the reply; each stays at its previous
     * value when the chosen login type has no such field, for example role and join date outside
     * the faculty branch.
     */
    private var mUserId: Int? = 0
    private var mProfilePic: String? = ""
    private var mRole: String? = ""
    private var mDateofJoin: String? = ""
    private var mEMailId: String = ""
    private var mDob: String = ""
    private var mPhoneNNumber: String = ""

    /**
     * A null view or any other id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLogin -> {
                doLogin()
            }
            R.id.tvHelp -> {
                openHelpFragment()
            }
        }
    }

    /**
     * Validates the form, builds the request, shows a progress message and disables the inputs
     * before the network call, so a second tap cannot send a duplicate request while one is
     * pending.
     */
    fun doLogin() {
        mLoginRequest = getLoginRequest()

        // Repeats the length rule from the text watcher because the Enter key listener can reach
        // this method even while the button is disabled.
        if (mLoginRequest.accountNo.isNullOrEmpty()
            || (mLoginRequest.accountNo!!.length != 10 && mLoginRequest.accountNo!!.length != 12)
        ) {
            requireView().findViewById<EditText>(R.id.etAccountNo)
                .setError("Invalid account/mobile number !")
            return
        } else if (requireView().findViewById<TextInputEditText>(R.id.etPassword).text.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.etPassword).setError("Password required !")
            return
        } else if (mLoginRequest.password.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.etPassword).setError("Password required !")
            return
        }
        requireView().findViewById<TextView>(R.id.tvAlert).setText("Authenticating..")

        // Inputs stay disabled until processLoginResponse calls enableViews(true) at its end.
        enableViews(false)

        // Returns at once; the result arrives later in onTaskCompleted.
        NetworkOperationService.makeConfigCall(
            mContext,
            NetworkConfig.CONFIG_LOGIN,
            mLoginRequest
        )
    }

    /**
     * Adds the help screen to the back stack so Back returns to this form.
     */
    private fun openHelpFragment() {
        mActivity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.flContainer, HelpFragment(), "")
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * Reads the account field as typed and passes the password field through SHA1.encrypt, then
     * tags the request with the current login type.
     */
    private fun getLoginRequest(): UserLogin.Request {
        return UserLogin.Request(
            requireView().findViewById<EditText>(R.id.etAccountNo).text.toString(),
            getPassword()
        ).apply { loginType = getLoginType() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    /**
     * Registers this fragment as the task listener first so a reply from a request started here is
     * delivered back to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTaskCompleteListener(this)

        requireView().findViewById<Button>(R.id.btnLogin).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvHelp).setOnClickListener(this)
        // Starts disabled because the account field is empty until the text watcher sees 10 or 12
        // characters.
        requireView().findViewById<Button>(R.id.btnLogin).setEnabled(false)
        mContext = requireActivity() as Context
        mActivity = requireActivity() as AppCompatActivity

        requireView().findViewById<TextView>(R.id.tvAppVersion).setText(
            "Acme Labs Ltd " + "\n" +
                    "Version 2.0.30"
        )

        // Only types 1, 2 and 3 set a title; any other value keeps the layout's default text.
        when (getLoginType()) {
            1 -> {
                requireView().findViewById<TextView>(R.id.tvTitle).setText("Student Login")
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tvTitle).setText("Faculty Login")
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tvTitle).setText("Parent Login")
            }
        }

        // Html.fromHtml with a mode flag exists only from API 24 (N); older devices use the
        // one-argument form, which is deprecated on newer ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<TextInputEditText>(R.id.etPassword)
                .setHint(Html.fromHtml(getString(R.string.password), Html.FROM_HTML_MODE_LEGACY))
            requireView().findViewById<EditText>(R.id.etAccountNo)
                .setHint(
                    Html.fromHtml(
                        getString(R.string.account_mobile_number),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )
        } else {
            requireView().findViewById<TextInputEditText>(R.id.etPassword).setHint(
                Html.fromHtml(getString(R.string.password))
            )
            requireView().findViewById<EditText>(R.id.etAccountNo).setHint(
                Html.fromHtml(getString(R.string.account_mobile_number))
            )
        }

        // Without this watcher the login button would never become enabled.
        requireView().findViewById<EditText>(R.id.etAccountNo)
            .addTextChangedListener(textAccountWatcher)

        // Lets the keyboard Enter or D-pad centre key submit the form, going through the same
        // validation as a button tap.
        requireView().findViewById<TextInputEditText>(R.id.etPassword)
            .setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                    // If the event is a key-down event on the "enter" or D-pad center button
                    if (event.action == KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                                keyCode == KeyEvent.KEYCODE_ENTER)
                    ) {
                        doLogin()
                        // Returning true consumes the key, so the field does not also handle Enter
                        // itself.
                        return true
                    }
                    return false
                }
            })
    }

    /**
     * Called for every task this fragment is listening to; the URL and key are not checked, so
     * every reply is treated as a login reply.
     */
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        key: Int,
        response: String?
    ) {
        mLoginResponse = NetworkDataParser.parseJson(response, UserLogin::class.java)
        processLoginResponse(mLoginResponse)
    }

    /**
     * Toggles both inputs and the button together; passing true re-enables the button whatever the
     * account length is.
     */
    private fun enableViews(isEnable: Boolean) {

        requireView().findViewById<EditText>(R.id.etAccountNo).setEnabled(isEnable)
        requireView().findViewById<TextInputEditText>(R.id.etPassword).setEnabled(isEnable)
        requireView().findViewById<Button>(R.id.btnLogin).setEnabled(isEnable)
    }

    /**
     * Anything other than a reply whose response equals 1 shows the server message, or a generic
     * text when nothing was parsed.
     */
    private fun processLoginResponse(loginResponse: UserLogin?) {
        try {
            Log.e(TAG, "Response : " + loginResponse?.response)

            // The whole reply is serialised once and stored as the parent or staff details, and
            // passed to institute selection.
            val userDetails = NetworkDataParser.toJsonString(loginResponse)

            var userName: String

            if (loginResponse != null && loginResponse.response == 1) {

                // Each branch reads element 0 of its list; an empty list throws, which the catch
                // below turns into the generic alert.
                when (getLoginType()) {
                    1 -> {
                        mUserId = loginResponse.student?.get(0)?.id

                        mProfilePic = loginResponse.student?.get(0)?.profilePic

                        // toString on a null value gives the text null, so a missing email, birth
                        // date or phone number is stored as that word.
                        mEMailId = loginResponse.student?.get(0)?.emailId.toString()
                        mDob = loginResponse.student?.get(0)?.DOB.toString()
                        mPhoneNNumber = loginResponse.student?.get(0)?.phoneNo.toString()

                        // String concatenation turns a missing first or last name into the text
                        // null, for example null Smith.
                        userName =
                            loginResponse.student?.get(0)?.firstName + ' ' + loginResponse.student?.get(0)?.lastName

                    }
                    2 -> {
                        mUserId = loginResponse.staff?.get(0)?.id

                        mProfilePic = loginResponse.staff?.get(0)?.profilePic

                        mRole = loginResponse.staff?.get(0)?.role
                        mDateofJoin = loginResponse.staff?.get(0)?.dateOfJoining

                        mEMailId = loginResponse.staff?.get(0)?.emailId.toString()
                        mDob = loginResponse.staff?.get(0)?.DOB.toString()
                        mPhoneNNumber = loginResponse.staff?.get(0)?.phoneNo.toString()

                        userName =
                            loginResponse.staff?.get(0)?.firstName + ' ' + loginResponse.staff?.get(0)?.lastName

                    }
                    3 -> {
                        mUserId = loginResponse.parent?.get(0)?.id

                        mProfilePic = loginResponse.parent?.get(0)?.profilePic

                        mEMailId = loginResponse.parent?.get(0)?.email.toString()
                        mPhoneNNumber = loginResponse.parent?.get(0)?.phoneNo.toString()

                        userName =
                            loginResponse.parent?.get(0)?.firstName + ' ' + loginResponse.parent?.get(0)?.lastName

                    }
                    else -> {
                        // Only reachable for an unknown login type, which then follows the staff
                        // path below with an empty name.
                        userName = ""
                    }
                }


                // Every login type other than 3 or 1, including 2 and unknown values, takes the
                // final else branch.
                if (getLoginType() == 3) {
                    LocalSession.saveParentName(userName)
                        .saveAccountNo(mLoginRequest.accountNo)
                        .savePassword(mLoginRequest.password)
                        .saveParentId(mUserId)
                        .saveUserId(mUserId)
                        .saveLoggedIn(true)
                        .saveIsParent(true)
                        .saveServerToken(loginResponse.serverToken)
                        .saveParentProfilePic(mProfilePic)
                        .saveParentDetails(userDetails)
                        .saveEmail(mEMailId)
                        .savePhoneNumber(mPhoneNNumber)

                    // Called after the LocalSession writes because configureChat reads the
                    // organisation and chat user from the session.
                    configureChat()

                    val intent = Intent(mContext, LoginActivity::class.java)
                    mContext.startActivity(intent)
                    mActivity?.finish()

                } else if (getLoginType() == 1) {
                    LocalSession.saveUserName(userName)
                        .saveAccountNo(mLoginRequest.accountNo)
                        .saveRole(mRole)
                        .saveDoj(mDateofJoin)
                        .savePassword(mLoginRequest.password)
                        .saveUserId(mUserId)
                        .saveStudentId(mUserId)
                        .saveLoggedIn(true)
                        .saveIsParent(false)
                        .saveServerToken(loginResponse.serverToken)
                        .saveInstituteId(loginResponse.institute?.get(0)?.institueId as Int)
                        .saveProfilePic(mProfilePic)
                        .savePositionId(0)
                        .saveDOB(mDob)
                        .saveStaffDetails(userDetails)
                        .saveEmail(mEMailId)
                        .savePhoneNumber(mPhoneNNumber)
                        .setStudentSemSecId(loginResponse.studentCurrentSemSecId)
                        .setStudentSemSecName(loginResponse.studentSemSecName)

                    // The student session also stores the institute id from the first institute
                    // entry; a null id makes the as Int cast throw and the catch shows the generic
                    // alert.
                    configureChat()

                    val intent = Intent(mContext, LoginActivity::class.java)
                    mContext.startActivity(intent)
                    mActivity?.finish()
                } else {
                    // A faculty user linked to more than one institute picks one on the next
                    // screen, so no institute id or position is saved here.
                    if (loginResponse.institute!!.size > 1) {
                        LocalSession.saveUserName(userName)
                            .saveAccountNo(mLoginRequest.accountNo)
                            .saveRole(mRole)
                            .saveDoj(mDateofJoin)
                            .savePassword(mLoginRequest.password)
                            .saveUserId(mUserId)
                            .saveStudentId(mUserId)
                            .saveDOB(mDob)
                            .saveLoggedIn(true)
                            .saveIsParent(false)
                            .saveServerToken(loginResponse.serverToken)
                            .saveProfilePic(mProfilePic)
                            .saveStaffDetails(userDetails)
                            .saveEmail(mEMailId)
                            .savePhoneNumber(mPhoneNNumber)

                        // The serialised reply carries the institute list to the selection screen.
                        val intent = Intent(mContext, SelectInstituteActivity::class.java)
                            .putExtra("InstituteDetails", userDetails)

                        configureChat()

                        // This path does not finish the activity, unlike the single-institute
                        // branch below.
                        mContext.startActivity(intent)

                    } else {
                        // With one institute its id is saved directly and the institute screen
                        // opens; a null institute list makes the !! above throw into the catch.
                        LocalSession.saveUserName(userName)
                            .saveAccountNo(mLoginRequest.accountNo)
                            .saveRole(mRole)
                            .saveDoj(mDateofJoin)
                            .savePassword(mLoginRequest.password)
                            .saveUserId(mUserId)
                            .saveLoggedIn(true)
                            .saveIsParent(false)
                            .saveDOB(mDob)
                            .saveServerToken(loginResponse.serverToken)
                            .saveInstituteId(loginResponse.institute?.get(0)?.institueId as Int)
                            .saveProfilePic(mProfilePic)
                            .savePositionId(0)
                            .saveStaffDetails(userDetails)
                            .saveEmail(mEMailId)
                            .savePhoneNumber(mPhoneNNumber)

                        configureChat()

                        // Opens InstituteInfoActivity and finishes the current activity so Back
                        // does not return to the login form.
                        val intent = Intent(mContext, InstituteInfoActivity::class.java)
                        mContext.startActivity(intent)
                        mActivity?.finish()
                    }
                }

            } else {
                // A parsed reply with a failure code shows the server message as is, even when
                // that message is null.
                if (loginResponse != null) {
                    requireView().findViewById<TextView>(R.id.tvAlert).setText(loginResponse.message)
                } else {
                    requireView().findViewById<TextView>(R.id.tvAlert)
                        .setText("Something went wrong..!")

                }
            }
        } catch (e: Exception) {
            // Any failure during parsing, session writes, casts or navigation is reported with one
            // generic alert.
            e.printStackTrace()
            requireView().findViewById<TextView>(R.id.tvAlert).setText("Something went wrong..!")
        }
        // Runs after every path, success and failure alike, so the form is usable again if the
        // user comes back to it.
        enableViews(true)
    }

    /**
     * Registers the organisation and user for chat, creates the organisation room, then keeps only
     * one group room per login type: type 2 gets the primary group and loses the secondary, every
     * other type the reverse.
     */
    private fun configureChat() {
        // Read once so the organisation room and the group room use the same reply access.
        val replyAccess = RollManagement.getReplyAccess()
        FirebaseConfiguration
            .setOrganization(LocalSession.getOrganization())
            .setUser(LocalSession.getChatUser())
            .addOrganizationIfNotExist()
            .addUserIfNotExist()
            .createRoomForOrganizationIfNotExist(replyAccess)

        // Staff use the primary group room, everyone else the secondary one
        if (getLoginType() != 2) {
            FirebaseConfiguration
                .createRoomForSecondaryGroupIfNotExist(
                    replyAccess, RollManagement.getRoomAccessSecondaryGroup()
                )
                .deletePrimaryGroupIfExist()
        } else {
            FirebaseConfiguration
                .createRoomForPrimaryGroupIfNotExist(
                    replyAccess, RollManagement.getRoomAccessPrimaryGroup()
                )
                .deleteSecondaryGroupIfExist()
        }

        // Set last, only after all room calls have been made.
        LocalSession.setMigratedToNewChatModule(true)
    }

    /**
     * The value is owned by BiometricHandler and read fresh on each call, so it is expected to
     * stay the same between sending the request and handling the reply.
     */
    private fun getLoginType(): Int {
        return BiometricHandler.loginType
    }

    /**
     * The password text is never put in the request directly; only the SHA1.encrypt result is sent
     * and later saved.
     */
    private fun getPassword(): String {
        return SHA1.encrypt(requireView().findViewById<TextInputEditText>(R.id.etPassword).text.toString())
    }
}
