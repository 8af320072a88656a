/*
 * Decides where the app starts. With a network connection, it optionally gates on a biometric
 * unlock, then fetches the app configuration, stores the device id, server token and features, and
 * routes to a dashboard or to the user-type picker. Without a connection, it shows an alert and
 * sends a logged-in user to offline classes. If the configuration request has no messaging key
 * yet, the call waits for a local broadcast announcing the key. The receiver for that broadcast is
 * removed in onDestroy.
 */
package khee.app.vidya.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.an.biometric.BiometricCallback
import com.an.biometric.BiometricManager
import com.lorsavan.utlis.isNetworkAvailable

import khee.app.biometric.BiometricHandler
import khee.app.vidya.BaseFragment
import khee.app.vidya.R
import khee.app.vidya.login.api.GetAppConfiguration
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.parent.ParentDashboardActivity
import khee.app.vidya.user.staff.StaffDashboardActivity
import khee.app.vidya.user.student.StudentDashboardActivity
import khee.app.vidya.videoclasses.OfflineClassesActivity

class SplashScreenFragment : BaseFragment(), TaskCompleteListener, BiometricCallback {

    /**
     * Stays null unless generateFcmKey ran, which is what onDestroy checks before unregistering.
     */
    private var broadCastReceiver: BroadcastReceiver? = null
    private val TAG: String = "SplashScreenFragment"

    /**
     * Set in onAttach, so it is available before onViewCreated reads it; reading it earlier
     * throws.
     */
    private lateinit var mContext: Context
    private var mActivity: AppCompatActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_splash_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as AppCompatActivity

        if (mContext.isNetworkAvailable()) {
            checkFingerprint()
        } else {
            view.findViewById<TextView>(R.id.tvAlert)?.text = "No internet connection !"
            view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            // Offline, only a logged-in user moves on; everyone else stays on the alert with the
            // spinner hidden.
            if (LocalSession.isLoggedIn()) {
                startActivity(Intent(mActivity, OfflineClassesActivity::class.java))
                mActivity?.finish()
            }
        }
    }

    private fun checkSessionAndLaunch() {
        // Reached either directly from checkFingerprint or after a successful biometric unlock, so
        // the fingerprint prompt is hidden and the spinner shown again.
        requireView().findViewById<LinearLayout>(R.id.fingerprintLayout).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        val request = GetAppConfiguration.Request()
        // With a key present, the request is sent now. Otherwise it is deferred until the key
        // broadcast. Either way, the reply comes back to onTaskCompleted through this fragment as
        // the listener.
        if (request.fcmKey == null) {
            generateFcmKey(this)
        } else {
            NetworkOperationService.getNetworkHandler(mContext, "/api/configurationAPI", NetworkConfig.CONFIG_APP_CONFIG, request).execute(this)
        }
    }

    private fun generateFcmKey(listener: TaskCompleteListener) {
        broadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(contxt: Context, intent: Intent?) {
                when (intent?.action) {
                    "app.vidya.network.ACTION_FCM_KEY_GENERATED" -> {
                        val request = GetAppConfiguration.Request()
                        // A fresh Request is built when the broadcast arrives rather than reusing
                        // the earlier one.
                        NetworkOperationService.getNetworkHandler(context!!, "/api/configurationAPI", NetworkConfig.CONFIG_APP_CONFIG, request).execute(listener)
                    }
                }
            }
        }
        val intentFilter = IntentFilter("app.vidya.network.ACTION_FCM_KEY_GENERATED")
        // Registered with LocalBroadcastManager, so only broadcasts sent through that manager
        // inside this app reach it.
        LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(broadCastReceiver!!, intentFilter)
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?) {
        Log.i(TAG, "onTaskCompleted(), apiUrl : $apiUrl, response: $response")
        // If the response cannot be parsed, json is null and the generic error branch below runs.
        val json = NetworkDataParser.parseJson(response, GetAppConfiguration::class.java)
        when {
            apiUrl == "/api/configurationAPI" && json != null -> {
                when {
                    // Success needs response code 1 and the matching API key. The device id,
                    // server token and features are saved before any navigation.
                    json.response == 1 && apiKey == NetworkConfig.CONFIG_APP_CONFIG -> {
                        LocalSession.saveDevice(json.deviceId)
                        LocalSession.saveServerToken(json.serverToken)
                        FeatureConfig.saveConfigs(json.features)
                        if (LocalSession.isLoggedIn()) {
                            // Login type 1 opens the student dashboard, 2 the staff dashboard and
                            // 3 the parent dashboard. Any other value starts a bare Intent.
                            val panel: Intent = when (BiometricHandler.loginType) {
                                1 -> Intent(mContext, StudentDashboardActivity::class.java)
                                2 -> Intent(mContext, StaffDashboardActivity::class.java)
                                3 -> Intent(mContext, ParentDashboardActivity::class.java)
                                else -> Intent()
                            }
                            mContext.startActivity(panel)
                            mActivity?.finish()
                        } else {
                            openPreLoginFragment()
                        }
                    }

                    (json.response == 2 || json.response == 5) -> {
                        // Codes 2 and 5 show the server's message and stop the spinner. Any other
                        // code with a parsed body leaves the screen unchanged.
                        requireView().findViewById<TextView>(R.id.tvAlert)?.text = json.message
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    }
                }
            }

            else -> {
                // Runs for any other URL or an unparseable response.
                requireView().findViewById<TextView>(R.id.tvAlert)?.text = "Something went wrong !"
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (broadCastReceiver != null) {
            val lbm = LocalBroadcastManager.getInstance(mContext)
            lbm.unregisterReceiver(broadCastReceiver!!)
        }
    }

    private fun openPreLoginFragment() {
        val fragment = PreLoginFragment()
        val bundle = Bundle()
        fragment.arguments = bundle
        // commitAllowingStateLoss does not throw when the network reply lands after the activity
        // saved its state. The transaction may then be lost if the activity is restored.
        mActivity?.supportFragmentManager?.beginTransaction()?.replace(R.id.flContainer, fragment, "")?.addToBackStack(null)?.commitAllowingStateLoss()
    }

    /** Biometric functions ***/

    private fun checkFingerprint() {
        // The prompt appears only when biometrics are enabled and were not canceled earlier;
        // otherwise the flow goes straight to the configuration request.
        if (BiometricHandler.isEnabled() && !BiometricHandler.isCanceled()) {
            loginWithBiometric()
        } else {
            checkSessionAndLaunch()
        }
    }

    override fun onSdkVersionNotSupported() {
        // Marking biometrics canceled makes later checkFingerprint calls skip the prompt, and the
        // same applies to the next two callbacks.
        BiometricHandler.setCanceled(true)
    }

    override fun onBiometricAuthenticationNotSupported() {
        BiometricHandler.setCanceled(true)
    }

    override fun onBiometricAuthenticationNotAvailable() {
        BiometricHandler.setCanceled(true)
    }

    override fun onBiometricAuthenticationPermissionNotGranted() {

    }

    override fun onBiometricAuthenticationInternalError(error: String?) {

    }

    override fun onAuthenticationFailed() {

    }

    override fun onAuthenticationCancelled() {
        // Cancelling, which includes the "Logout" negative button, clears the session. It then
        // finishes every activity in the task and opens LoginActivity fresh.
        BiometricHandler.setCanceled(true)
        LocalSession.logout()
        activity?.let {
            it.finishAffinity()
            startActivity(Intent(it, LoginActivity::class.java))
        }
    }

    override fun onAuthenticationSuccessful() {
        // A successful unlock continues into the configuration request.
        checkSessionAndLaunch()
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {

    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {

    }

    private fun loginWithBiometric() {
        // The prompt is shown only when biometrics are supported. Clicking the fingerprint layout
        // launches it again so the user can retry.
        if (BiometricHandler.isSupported()) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.fingerprintLayout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.fingerprintLayout).setOnClickListener {
                loginWithBiometric()
            }
            // authenticate(this) reports each outcome back through the BiometricCallback methods
            // of this fragment.
            BiometricManager.BiometricBuilder(mContext)
                    .setTitle("Locked")
                    .setSubtitle("Place your finger at sensor to unlock the App.")
                    .setDescription("")
                    .setNegativeButtonText("Logout")
                    .build()
                    .authenticate(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Skips the default state saving.
    }
}
