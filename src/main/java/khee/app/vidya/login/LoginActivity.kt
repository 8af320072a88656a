package khee.app.vidya.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import khee.app.vidya.BaseActivity
import khee.app.vidya.R

class LoginActivity : BaseActivity() {

    private val TAG = "LoginActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        onChangeFragment()
    }

    /**
     * @method onChangeFragment
     * Show the splash screen fragment
     */
    private fun onChangeFragment() {
        val fragment: Fragment = SplashScreenFragment()
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment, "")
            .addToBackStack(null).commit()
    }

    override fun onBackPressed() {
        Log.i(TAG, "onBackPressed() : " + supportFragmentManager.backStackEntryCount)

        if (supportFragmentManager.backStackEntryCount > 5) {

            // Create the object of
            // AlertDialog Builder class
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)

            // Set the title and message of the Alert
            builder.setTitle("Exit")
            builder.setMessage("You will exit from create new password process")
            // Set Ok Button to restart the login flow
            builder.setPositiveButton("Ok") { dialogInterface, which ->
                finishAffinity()
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
            // Set Cancel Button on Dialog Box
            builder.setNegativeButton("Cancel") { dialogInterface, which ->

            }

            // Create the Alert dialog
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        } else if (supportFragmentManager.backStackEntryCount > 2)
            supportFragmentManager.popBackStack()
        else
            finishAffinity()
    }
}
