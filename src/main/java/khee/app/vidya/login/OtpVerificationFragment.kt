/*
 * Checks a one-time code the user types, then opens NewPasswordFragment. onViewCreated reads OTP,
 * OTP_TOKEN and OTP_MESSAGE from the arguments and starts a 60-second countdown. When the
 * countdown ends, a click on tvResend calls sendOTP. The reply to that call, in onTaskCompleted,
 * replaces the expected OTP; on response 1 it also replaces the token and restarts the countdown.
 * onClick compares SHA1.encrypt of the input with OTP, and on a match it stops the timer and
 * passes ACCOUNT_NO and the current otpToken on. mCountDownTimer is shared by startTimer, onClick
 * and onDestroyView, so startTimer has to run before either of the others cancels it.
 */
package khee.app.vidya.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import apps.khee.vidya.R

import com.lorsavan.crypto.SHA1

import khee.app.vidya.BaseFragment
import khee.app.vidya.login.api.AccountVerification
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.views.FontIconView

class OtpVerificationFragment : BaseFragment(), View.OnClickListener, TaskCompleteListener {

    /**
     * Overwritten from the arguments in onViewCreated and from each reply in onTaskCompleted.
     */
    private var OTP: String? = "OTP"
    /**
     * Forwarded to NewPasswordFragment as OTP_TOKEN; changed outside onViewCreated only by a
     * CONFIG_SEND_OTP reply with response 1.
     */
    private var otpToken: String? = ""
    internal var mContext: Context? = null
    private var mActivity: AppCompatActivity? = null
    lateinit var mCountDownTimer: CountDownTimer
    /**
     * Holds the latest parsed reply, or null when parseJson yields null.
     */
    var mAccountVerification: AccountVerification? = null

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnVerify -> {
                // The expected OTP is held as a SHA-1 hash
                val inputOTP = SHA1.encrypt(requireView().findViewById<EditText>(R.id.etOTP).text.toString())
                // Both sides are nullable Strings, so a null OTP compares unequal to any non-null
                // input instead of throwing.
                if (OTP.equals(inputOTP)) {
                    mCountDownTimer.cancel()
                    openNewPasswordFragment()
                } else {
                    // A wrong code clears the field and marks it with an error, leaving the
                    // countdown running.
                    requireView().findViewById<EditText>(R.id.etOTP).setText("")
                    requireView().findViewById<EditText>(R.id.etOTP).error = "Invalid OTP!"
                }
            }
        }
    }

    private fun openNewPasswordFragment() {
        val bundle: Bundle = Bundle()
        bundle.putString("ACCOUNT_NO", arguments?.getString("ACCOUNT_NO"))
        bundle.putString("OTP_TOKEN", otpToken)

        val fragment: Fragment = NewPasswordFragment()
        fragment.arguments = bundle

        // Added to the back stack so Back returns here; NewPasswordFragment later pops entries
        // until two remain.
        mActivity?.supportFragmentManager?.beginTransaction()?.replace(R.id.flContainer, fragment, "")?.addToBackStack(null)?.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both references are taken in onCreate, so they exist before any view callback; the cast
        // throws if the host is not an AppCompatActivity.
        mContext = activity
        mActivity = getActivity() as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_otp_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setTaskCompleteListener(this)
        requireView().findViewById<Button>(R.id.btnVerify).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvTitle).text = "Verification"
        // These run on every view creation, including a return from NewPasswordFragment, so the
        // values come back from the arguments and a resent code is replaced by the original.
        OTP = arguments?.getString("OTP")
        otpToken = arguments?.getString("OTP_TOKEN")
        requireView().findViewById<TextView>(R.id.tvAlert).text = arguments?.getString("OTP_MESSAGE")
        startTimer()
        // Enter or D-pad centre in the code field acts as a tap on btnVerify; returning true
        // consumes the key.
        requireView().findViewById<EditText>(R.id.etOTP).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if ((event.action == KeyEvent.ACTION_DOWN) && ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER))) {
                    onClick(requireView().findViewById<Button>(R.id.btnVerify))
                    return true
                }
                return false
            }
        })
    }

    override fun onDestroyView() {
        // the countdown writes into this view: it stops with it (popping back past this screen)
        mCountDownTimer.cancel()
        super.onDestroyView()
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
        // The OTP and message are applied before apiKey is checked, so even an unsuccessful resend
        // replaces the expected code.
        mAccountVerification = NetworkDataParser.parseJson(response, AccountVerification::class.java) as AccountVerification?
        OTP = mAccountVerification?.OTP
        requireView().findViewById<TextView>(R.id.tvAlert).text = mAccountVerification?.message
        when (apiKey) {
            NetworkConfig.CONFIG_SEND_OTP -> {
                // Only response 1 refreshes the token, re-enables btnVerify and restarts the
                // countdown; other values leave tvResend enabled for another try.
                if (mAccountVerification?.response == 1) {
                    otpToken = mAccountVerification?.otpToken
                    requireView().findViewById<Button>(R.id.btnVerify).isEnabled = true
                    startTimer()
                }
            }

        }
    }

    /**
     * Builds the resend request from the account argument and LocalSession; the !! calls throw if
     * the device id is null or the fragment is detached.
     */
    fun sendOTP() {
        val requestObject = AccountVerification.Request()
        requestObject.accountNo = arguments?.getString("ACCOUNT_NO")
        requestObject.deviceId = LocalSession.getDeviceId()!!
        requestObject.loginType = LocalSession.getLoginType()
        NetworkOperationService.makeConfigCall(activity!!, NetworkConfig.CONFIG_SEND_OTP, requestObject)
    }

    /**
     * Disables resend and shows the progress bar and countdown, then counts down 60 s in 1 s
     * ticks; each tick sets progress to whole seconds left and copies it into tvCountDown, so
     * 42,300 ms left shows 42.
     */
    fun startTimer() {
        requireView().findViewById<FontIconView>(R.id.tvResend).isEnabled = false
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvCountDown)?.visibility = View.VISIBLE
        mCountDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.setProgress((millisUntilFinished / 1000).toInt())
                requireView().findViewById<TextView>(R.id.tvCountDown)?.setText("" + requireView().findViewById<ProgressBar>(R.id.progressBar).progress)
            }

            override fun onFinish() {
                requireView().findViewById<FontIconView>(R.id.tvResend)?.isEnabled = true
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvCountDown)?.visibility = View.GONE
                // The resend listener is attached only when a countdown finishes, and it is set
                // again on each finish.
                requireView().findViewById<FontIconView>(R.id.tvResend)?.setOnClickListener(View.OnClickListener {
                    sendOTP()
                })
            }

        }
        mCountDownTimer.start()
    }
}
