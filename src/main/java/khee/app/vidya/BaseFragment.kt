/*
 * Base fragment that keeps the context from onAttach and lets subclasses receive
 * network-operation-complete local broadcasts, plus an optional FCM notification action, through a
 * TaskCompleteListener. setTaskCompleteListener builds and registers the receiver using that
 * context, and onDestroyView unregisters it when both the context and the receiver are set. It
 * also offers toast helpers that take the context to use.
 */
package khee.app.vidya

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import khee.app.vidya.network.TaskCompleteListener
import khee.app.vidya.views.CustomToast

open class BaseFragment : Fragment() {
    private var mContext: Context? = null
    private lateinit var mListener: TaskCompleteListener
    private var mReceiver: BroadcastReceiver? = null
    private val TAG: String = "BaseFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Method to show success message in toast
     *
     * @param msg - custom success message
     */
    fun showSuccessMessage(context: Context?, msg: String) {
        val toast = CustomToast(context, msg, 1)
        toast.show()
    }

    /**
     * Method to show error message in toast
     *
     * @param msg - custom error message
     */
    fun showErrorMessage(context: Context, msg: String) {
        val toast = CustomToast(context, msg, 3)
        toast.show()
    }

    protected fun setTaskCompleteListener(context: TaskCompleteListener) {
       // Same as the two-argument form, with the FCM notification action left out of the filter.
       setTaskCompleteListener(context,false)
    }
    //After this Interface will be completed
    protected fun setTaskCompleteListener(context: TaskCompleteListener, isFCMNotificationEnable : Boolean) {
        try {
            mListener = context
            mReceiver = object : BroadcastReceiver() {
                // Each call builds a new receiver. API_KEY defaults to 0 when missing, and the
                // string extras may be null.
                override fun onReceive(context: Context, intent: Intent) {
                    Log.d(TAG, "onReceive ")
                    val apiUrl = intent.getStringExtra("API_URL")
                    val apiKey = intent.getIntExtra("API_KEY", 0)
                    val apiValue = intent.getStringExtra("API_VALUE")
                    mListener.onTaskCompleted(intent, apiUrl, apiKey, apiValue)
                }
            }

            val intentFilter = IntentFilter()
            intentFilter.addAction("app.vidya.network.ACTION_NETWORK_OPERATION_COMPLETE")
            if (isFCMNotificationEnable) {
                intentFilter.addAction("app.vidya.network.fcm.Notification")
            }
            // Requires onAttach to have run: if mContext is null, the !! throws, the generic catch
            // only logs it, and no receiver is registered.
            val lbm = LocalBroadcastManager.getInstance(mContext!!)
            lbm.registerReceiver(mReceiver!!, intentFilter)

        } catch (e: ClassCastException) {
            Log.i(TAG, "Fragment should extend with TaskCompleteListener " + e.message)
        } catch (e: Exception) {
            Log.i(TAG, "ACME Exception : " + e.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both checks cover a view destroyed before onAttach set the context or before any
        // listener was registered.
        if (mContext != null && mReceiver != null) {
            LocalBroadcastManager.getInstance(mContext!!).unregisterReceiver(mReceiver!!)
        }
    }

    companion object {
        const val REQUEST_CODE = 1000//Any request code less than 65536 (highest 16-bit value).
    }
}
