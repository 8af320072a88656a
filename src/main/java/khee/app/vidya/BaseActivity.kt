/*
 * Shared activity base that locks the screen to portrait, creates Firebase preferences and an
 * update check, and forwards local broadcasts to subclasses. A receiver built in onCreate turns
 * network-operation-complete broadcasts into TaskCompleteListener.onTaskCompleted calls once a
 * subclass calls setTaskCompleteListener; a separate listener receives authentication-error
 * broadcasts. Both are unregistered in onStop and registered again in onRestart, so they listen
 * only between start and stop. Each resume also runs a root and proxy check, and the remaining
 * helpers request location and storage permissions and show toasts.
 */
package khee.app.vidya

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorsavan.crypto.AppSecurity
import com.evnono.firebase.FirebasePreferences
import com.evnono.firebase.update.AppUpdateConfig
import khee.app.vidya.error.SecurityErrorActivity
import khee.app.vidya.listeners.AuthenticationErrorListener
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.views.CustomToast

open class BaseActivity : AppCompatActivity() {
    /**
     * Created in onCreate, so it stays null until then.
     */
    var firebasePref: FirebasePreferences? = null
    private lateinit var mContext: Context
    private lateinit var  mReceiver: BroadcastReceiver
    private lateinit var mListener: TaskCompleteListener
    private val TAG: String = "BaseActivity"
    private var mAuthenticationErrorReceiver: AuthenticationErrorListener =
        AuthenticationErrorListener()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebasePref = FirebasePreferences(this)
        requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        mContext = this
        // Reads API_URL and API_VALUE as strings, which may be null, and API_KEY as an int that
        // defaults to 0 when absent, then passes them with the intent to mListener. It is
        // registered only by setTaskCompleteListener after mListener is assigned, so the lateinit
        // is set whenever it fires.
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.d(TAG, "onReceive")
                val apiUrl = intent.getStringExtra("API_URL")
                val apiKey = intent.getIntExtra("API_KEY", 0)
                val apiValue = intent.getStringExtra("API_VALUE")
                mListener.onTaskCompleted(intent, apiUrl, apiKey, apiValue)
            }
        }
        val authenticationIntentFilter = IntentFilter()
        authenticationIntentFilter.addAction("app.vidya.network.ACTION_AUTHENTICATION_ERROR")
        // Registered in onCreate and unregistered in onStop; onRestart registers it again.
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(mAuthenticationErrorReceiver,authenticationIntentFilter)
        AppUpdateConfig(this, "apps.khee.vidya", "2.0.30", 30).configure()
    }

    private fun verifySecurity() {
        // Runs from every onResume, so on a rooted or proxied device the error screen is started
        // again each time this activity returns to the foreground.
        if (AppSecurity.isRootedDevice() || AppSecurity.isProxyEnabled()) {
            startActivity(Intent(this,SecurityErrorActivity::class.java))
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onStop unregistered both receivers, so the authentication receiver is always added back
        // here, while the network receiver is re-registered only if a listener was set earlier.
        val authenticationIntentFilter = IntentFilter()
        authenticationIntentFilter.addAction("app.vidya.network.ACTION_AUTHENTICATION_ERROR")
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(mAuthenticationErrorReceiver, authenticationIntentFilter)
        if (::mListener.isInitialized) setTaskCompleteListener(mListener)
    }

    override fun onResume() {
        super.onResume()
        verifySecurity()
    }

    //Gets Called after the User Gave permission to app
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {

            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                // The results array can be empty when the request is interrupted, so the first
                // entry is read only when present.
                if (grantResults.size != 0) {
                    val locationPermission = grantResults[0]
                }
            }
        }
    }

    companion object {
        //Get the Location Permission
        fun getLocationPermission(context: Context) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {

                // The context must be an Activity or the cast throws ClassCastException. The grant
                // result comes back to that activity's onRequestPermissionsResult under the code
                // below, and nothing is requested when the permission is already granted.
                ActivityCompat.requestPermissions(
                    (context as Activity),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
                )

            }
        }

        //Check the Location Permission
        fun isLocationPermissionGranted(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        }

        /**
         * Both the request in getLocationPermission and the when branch in
         * onRequestPermissionsResult read this value, so the two always match.
         */
        var PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 12 //Location Permission Request Code

    }


    //After this Interface will be completed
    protected fun setTaskCompleteListener(context: TaskCompleteListener) {
        // Needs onCreate to have run, because it uses mContext and mReceiver, which are created
        // there.
        try {
            mListener = context
            val intentFilter = IntentFilter()
            intentFilter.addAction("app.vidya.network.ACTION_NETWORK_OPERATION_COMPLETE")
            val lbm = LocalBroadcastManager.getInstance(mContext)
            lbm.registerReceiver(mReceiver,intentFilter)
        } catch (e: ClassCastException) {
            Log.i(TAG, "Fragment should extend with TaskCompleteListener " + e.message)
        } catch (e: Exception) {
            Log.i(TAG, "Exception : " + e.message)
        }
    }

    /**
     * Method to show success message in toast
     *
     * @param msg - custom success message
     */
    fun showSuccessMessage(msg: String) {
        val toast = CustomToast(this, msg, 1)
        toast.show()
    }

    /**
     * Method to show error message in toast
     *
     * @param msg - custom error message
     */
    fun showErrorMessage(msg: String) {
        val toast = CustomToast(this, msg, 3)
        toast.show()
    }


    override fun onStop() {
        super.onStop()
        Log.i(TAG,"onStop()")
        val lbm = LocalBroadcastManager.getInstance(mContext)
        lbm.unregisterReceiver(mReceiver)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mAuthenticationErrorReceiver)
        Log.d(TAG, "Unregistered receiver for : app.vidya.network.ACTION_NETWORK_OPERATION_COMPLETE")
    }

    val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
    /**
     * Returns true only when both write and read storage permissions are already granted.
     * Otherwise it requests just the missing ones under REQUEST_ID_MULTIPLE_PERMISSIONS and
     * returns false, so the caller must wait for onRequestPermissionsResult. For example, with
     * write granted and read denied, only READ_EXTERNAL_STORAGE is requested.
     */
    fun checkAndRequestPermissions(): Boolean {
        val storagePermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val storagePermission2 = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val listPermissionsNeeded: MutableList<String> = ArrayList()

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (storagePermission2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

}
