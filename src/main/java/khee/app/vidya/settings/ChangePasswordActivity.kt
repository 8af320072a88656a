/*
 * Screen that lets a logged-in user change their password. Tapping submit runs changePassword,
 * which checks the three fields locally, shows a progress dialog and sends the hashed old and new
 * passwords to the configuration API. The activity itself is the listener, so onTaskCompleted
 * receives the result, closes the dialog and, on success, logs the user out.
 */
package khee.app.vidya.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.lorsavan.crypto.SHA1
import com.google.android.material.textfield.TextInputEditText
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.firebase.FCMService
import khee.app.vidya.login.LoginActivity
import khee.app.vidya.login.api.ChangePassword
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.views.ProgressDialog

/**
 * Receives its own network results through NewTaskCompleteListener.
 */
class ChangePasswordActivity : BaseActivity(), View.OnClickListener,
    NewTaskCompleteListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        val tvSubmit: TextView = findViewById(R.id.tvSubmit)
        tvSubmit.setOnClickListener {
            changePassword()
        }
    }

    override fun onClick(v: View?) {
        TODO("not implemented");
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Any outcome closes the progress dialog first. Success needs status 1, the change-password
     * key and a non-null response; the response body is not read.
     */
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        ProgressDialog.dismissDialog();
        if (status == 1 && apiKey == NetworkConfig.CONFIG_CHANGE_PASSWORD && response != null) {
            Toast.makeText(
                this@ChangePasswordActivity,
                "Password changed successfully !",
                Toast.LENGTH_SHORT
            )
                .show();
            logoutApp();
        } else {
            Toast.makeText(
                this@ChangePasswordActivity,
                "Failed to create new password, Please try again !",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one field shows an error at a
     * time.
     */
    fun changePassword() {
        val currentPwd = findViewById<TextInputEditText>(R.id.currentPwd)
        val newPwd = findViewById<TextInputEditText>(R.id.newPwd)
        val confirmPwd = findViewById<TextInputEditText>(R.id.confirmPwd)

        if (currentPwd.text.isNullOrEmpty()) {
            currentPwd.setError("Please enter current Password")
            return
        }

        if (newPwd.text.isNullOrEmpty()) {
            newPwd.setError("Please enter new Password")
            return
        }

        if (confirmPwd.text.isNullOrEmpty()) {
            confirmPwd.setError("Please enter confirm Password")
            return
        }

        // The length check uses the trimmed text, so "abc1234 " has only 7 characters and is
        // rejected.
        if (newPwd.text.toString().trim().length < 8) {
            newPwd.setError("Password should be minimum 8 characters")
            return
        }
        // The two passwords are compared untrimmed, while the values that are sent are trimmed
        // before hashing.
        if (newPwd.text.toString() != confirmPwd.text.toString()) {
            confirmPwd.setError("New Password and Confirm Password does not match")
            return
        }
        val activity: Context = this@ChangePasswordActivity;
        ProgressDialog.show(activity, false);
        val request = ChangePassword.Request()

        // Passwords go through SHA1.encrypt before they are put in the request.
        val oldPassword: String = SHA1.encrypt(currentPwd.text.toString().trim())
        request.oldPassword = oldPassword

        val newPassword = SHA1.encrypt(newPwd.text.toString().trim())
        request.newPassword = newPassword

        NetworkOperationService.getNetworkHandler(
            activity, "/api/configurationAPI", NetworkConfig.CONFIG_CHANGE_PASSWORD,
            request
        ).execute(this);
    }

    /**
     * The session is cleared, every activity in this task is finished and the login screen is
     * opened. The FCM unsubscribe runs last.
     */
    private fun logoutApp() {
        LocalSession.logout()
        finishAffinity()
        startActivity(Intent(this@ChangePasswordActivity, LoginActivity::class.java))
        FCMService.unsubscribeFCM(this@ChangePasswordActivity)
    }

}
