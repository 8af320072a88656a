/*
 * Collects an account or mobile number, checks its length and requests an OTP for it through
 * NetworkOperationService. Sending disables the Continue button and the input until
 * onTaskCompleted handles the reply, which re-enables them whether the request succeeded or not. A
 * successful reply passes the OTP, its message, the token and the entered number to
 * OtpVerificationFragment, which replaces this screen and is added to the back stack. Any other
 * reply shows an alert. The screen title comes from the argument that newInstance stores.
 */
package khee.app.vidya.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import khee.app.vidya.R
import khee.app.vidya.BaseFragment
import khee.app.vidya.login.api.AccountVerification
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.session.LocalSession

class AccountVerificationFragment : BaseFragment(), View.OnClickListener, TaskCompleteListener {

    companion object {
        private const val ARG_VERIFICATION_TYPE = "VerificationType"

        /**
         * Stores the verification type as a Serializable argument, and onViewCreated reads it back
         * with getString to show it as the title.
         */
        @JvmStatic
        fun newInstance(verificationType: String) =
            AccountVerificationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_VERIFICATION_TYPE, verificationType)
                }
            }
    }

    private var mActivity: AppCompatActivity? = null
    private var mContext: Context? = null
    private var mLoginType: Int = 0

    /**
     * Holds the number from the last valid Continue click, so onTaskCompleted can forward it as
     * ACCOUNT_NO.
     */
    private var mAccount: String = ""

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnContinue -> {
                mAccount = requireView().findViewById<EditText>(R.id.etAccountNo).text.toString()

                // Only 10 or 12 characters pass. For example, 9876543210 sends an OTP, while 12345
                // shows the alert and returns without a request.
                if (mAccount.isEmpty() || (mAccount.length != 10 && mAccount.length != 12)) {
                    requireView().findViewById<TextView>(R.id.tvAlert).text =
                        "Invalid Account/Mobile Number"
                    return
                } else {
                    sendOTP(mAccount)
                    requireView().findViewById<TextView>(R.id.tvAlert).text = "Verifying account.."
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes this fragment as the TaskCompleteListener before the Continue button is wired, so
        // this happens before any request can be sent.
        setTaskCompleteListener(this)

        val verificationType = arguments
        verificationType?.let {
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                it.getString(ARG_VERIFICATION_TYPE)
        }
        requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener(this)
        // mContext and mActivity are only set here, so sendOTP and onTaskCompleted depend on the
        // view having been created first.
        mContext = activity
        mActivity = activity as AppCompatActivity
        mLoginType = LocalSession.getLoginType()
        // Enter or D-pad centre on key-down runs the same path as tapping Continue. Other keys and
        // key-up return false, so the field still handles them normally.
        requireView().findViewById<EditText>(R.id.etAccountNo).setOnKeyListener { v, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN)) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        onClick(requireView().findViewById<Button>(R.id.btnContinue))
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
            return@setOnKeyListener false
        }
    }

    /**
     * @method onTaskCompleted
     *
     * Callback method for network
     */
    override fun onTaskCompleted(data: Intent, url: String?, apiType: Int, response: String?) {
        val otpConfigResponse = NetworkDataParser.parseJson(response, AccountVerification::class.java)
        // Only apiType 3 together with response 1 counts as success. Any other combination falls
        // through to the failure alert.
        if (apiType == 3 && otpConfigResponse.response == 1) {
            val fragment: Fragment = OtpVerificationFragment()
            val bundle = Bundle()
            bundle.putString("OTP", otpConfigResponse.OTP)
            bundle.putString("OTP_MESSAGE", otpConfigResponse.message)
            bundle.putString("OTP_TOKEN", otpConfigResponse.otpToken)
            bundle.putString("ACCOUNT_NO", mAccount)
            fragment.arguments = bundle
            mActivity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.flContainer, fragment, "")
                ?.addToBackStack(null)
                ?.commit()
        } else
            requireView().findViewById<TextView>(R.id.tvAlert).text =
                "Verification failed, Please try again."
        // Runs after both branches, undoing the disabling done in sendOTP.
        requireView().findViewById<Button>(R.id.btnContinue).isEnabled = true
        requireView().findViewById<EditText>(R.id.etAccountNo).isEnabled = true
    }

    /**
     * @method sendOTP
     * Request an OTP for the given account or mobile number
     */
    private fun sendOTP(accountNo: String) {
        // While the request is pending, Continue cannot be tapped and the number cannot be edited.
        requireView().findViewById<Button>(R.id.btnContinue).isEnabled = false
        requireView().findViewById<EditText>(R.id.etAccountNo).isEnabled = false

        val requestPayload = AccountVerification.Request()
        requestPayload.accountNo = accountNo
        requestPayload.deviceId = LocalSession.getDeviceId() as Int
        requestPayload.loginType = LocalSession.getLoginType()

        NetworkOperationService.makeConfigCall(
            mContext!!,
            NetworkConfig.CONFIG_SEND_OTP,
            requestPayload
        )
    }
}
