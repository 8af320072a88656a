/*
 * Lets the user set a new password once a code check has passed. onClick checks the two password
 * fields, and when they match and hold at least six characters it sends a UserLogin.Request built
 * from the ACCOUNT_NO and OTP_TOKEN arguments and the SHA1.encrypt value of the new password. It
 * then locks the inputs. The reply comes to onTaskCompleted: on response 1 it shows a success
 * message and pops the back stack, and otherwise it writes a message to tvAlert and unlocks the
 * inputs through enableUI.
 */
package khee.app.vidya.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import apps.khee.vidya.R

import com.lorsavan.crypto.SHA1
import com.google.android.material.textfield.TextInputEditText

import khee.app.vidya.BaseFragment
import khee.app.vidya.login.api.UserLogin
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener

class NewPasswordFragment : BaseFragment(), View.OnClickListener, TaskCompleteListener {

    /**
     * Set in onViewCreated from the hosting activity; onTaskCompleted uses its
     * supportFragmentManager to pop entries after a success.
     */
    private var mActivity: AppCompatActivity? = null
    /**
     * Captured in onAttach and used for the network call and the success message; reading it
     * before attach throws because it is lateinit.
     */
    private lateinit var mContext: Context

    private val TAG = "NewPasswordFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnChangePassword -> {
                // Accepts input that is non-empty, longer than five characters (so six or more)
                // and equal as text to the confirmation; for example 'abc123' in both fields
                // passes, while 'abc12' does not.
                if (!requireView().findViewById<TextInputEditText>(R.id.etNewPassword).text.isNullOrEmpty()
                    && requireView().findViewById<TextInputEditText>(R.id.etNewPassword).text!!.length > 5
                    && requireView().findViewById<TextInputEditText>(R.id.etNewPassword).text.toString() == requireView().findViewById<TextInputEditText>(R.id.etConfirmPassword).text.toString()) {
                    requireView().findViewById<TextView>(R.id.tvAlert).text = "Creating new password.."

                    // The password is sent as the output of SHA1.encrypt, not as typed; a missing
                    // argument makes the account number or token null.
                    val requestObject = UserLogin.Request(
                        arguments?.getString("ACCOUNT_NO"),
                        SHA1.encrypt(requireView().findViewById<TextInputEditText>(R.id.etNewPassword).text.toString()),
                        arguments?.getString("OTP_TOKEN")
                    )
                    NetworkOperationService.makeConfigCall(
                        mContext,
                        NetworkConfig.CONFIG_NEW_PASSWORD,
                        requestObject
                    )

                    // The inputs are locked only after the request is handed off; onTaskCompleted
                    // unlocks them on every reply except a success.
                    enableUI(false)

                } else if (!requireView().findViewById<TextInputEditText>(R.id.etNewPassword).text.isNullOrEmpty()
                    && requireView().findViewById<TextInputEditText>(R.id.etNewPassword).text!!.length < 6) {
                    // Reached for a non-empty password of one to five characters; an empty
                    // password matches no branch, so the click does nothing.
                    requireView().findViewById<TextInputEditText>(R.id.etNewPassword).error = "Minimum password length is 6"
                } else if (!requireView().findViewById<TextInputEditText>(R.id.etNewPassword).text.isNullOrEmpty()
                    && requireView().findViewById<TextInputEditText>(R.id.etNewPassword).text!!.length > 5
                    && requireView().findViewById<TextInputEditText>(R.id.etNewPassword).text.toString() != requireView().findViewById<TextInputEditText>(R.id.etConfirmPassword).text.toString()) {
                    // Only a password of valid length that differs from the confirmation gets
                    // here, so the error goes on the confirmation field.
                    requireView().findViewById<TextInputEditText>(R.id.etConfirmPassword).error = "Password mismatch"
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setTaskCompleteListener(this)
        requireView().findViewById<Button>(R.id.btnChangePassword).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvTitle).text = "New Password"
        // The cast throws if the host is not an AppCompatActivity.
        mActivity = activity as AppCompatActivity

        // Enter or D-pad centre in the confirmation field runs the same path as tapping the
        // button; returning true consumes the key.
        requireView().findViewById<TextInputEditText>(R.id.etConfirmPassword).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if ((event.action == KeyEvent.ACTION_DOWN) && ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER))) {
                    onClick(requireView().findViewById<Button>(R.id.btnChangePassword))
                    return true
                }
                return false
            }
        })
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
        Log.e(TAG, "Response : ${intent.getStringExtra("API_VALUE")}")
        // Every reply is parsed as UserLogin whatever the apiKey is, and the non-null cast throws
        // if parseJson gives null.
        var obj = NetworkDataParser.parseJson(response, UserLogin::class.java) as UserLogin
        when (apiKey) {
            NetworkConfig.CONFIG_NEW_PASSWORD -> {
                    // Response 1 counts as success only for CONFIG_NEW_PASSWORD; any other key or
                    // value falls through to the shared handling below.
                    if (obj.response != null && obj.response == 1) {
                        showSuccessMessage(mContext, obj.message)
                        // Pop the back stack until only two entries remain
                        while (mActivity?.supportFragmentManager?.backStackEntryCount != 2) {
                            mActivity?.supportFragmentManager?.popBackStackImmediate()
                        }
                        // this fragment's view is gone with the popped entries: nothing to enable
                        return
                    }
            }
        }

        // Code 2 carries a server message that is shown as is; any other value, including null,
        // gets the fixed retry text.
        if (obj.response != null && obj.response == 2) {
            requireView().findViewById<TextView>(R.id.tvAlert).text = obj.message
        } else {
            requireView().findViewById<TextView>(R.id.tvAlert).text = "Failed, Please try again."
        }
        enableUI(true)
    }

    /**
     * Toggles both fields and the button together: false when the request goes out, true when a
     * reply other than success arrives.
     */
    private fun enableUI(enable: Boolean) {
        requireView().findViewById<TextInputEditText>(R.id.etConfirmPassword)?.isEnabled = enable
        requireView().findViewById<TextInputEditText>(R.id.etNewPassword)?.isEnabled = enable
        requireView().findViewById<Button>(R.id.btnChangePassword)?.isEnabled = enable
    }
}
