package khee.app.vidya.listeners

import android.os.Bundle

/**
 * @interface FragmentChangeListener
 * Callback to change the fragment screen
 */
interface FragmentChangeListener {
    /**
     * @param bundle - Provide <String, Object> data to pass it to the next screen
     */
    fun onChangeFragment(bundle: Bundle)
}
