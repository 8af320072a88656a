/*
 * Shows an authentication error screen whose only action logs the user out. The button closes
 * every activity in the task, clears the local session and opens the login screen. Back also
 * closes the whole task rather than returning to the screen below.
 */
package khee.app.vidya.error

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.events.EventListAdapter
import khee.app.vidya.login.LoginActivity
import khee.app.vidya.session.LocalSession

class AuthenticationErrorActivity : BaseActivity() {


    companion object {
        const val ERROR_MESSAGE = "ErrorMessage"
    }

    var adapter: EventListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication_error)

        findViewById<Button>(R.id.btnLogout).setOnClickListener {
            finishAffinity()
            LocalSession.logout()
            startActivity(Intent(this,LoginActivity::class.java))
        }
    }

    override fun onBackPressed() {
        finishAffinity()
    }
}
