/*
 * As soon as its view is requested, casts the hosting activity to FragmentChangeListener, asks it
 * to change fragment with an empty Bundle, and returns the base class view.
 */
package khee.app.vidya

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import khee.app.vidya.listeners.FragmentChangeListener

class TestFragment : Fragment() {

    internal var changeListener: FragmentChangeListener? = null

    internal var mContext: Context? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContext = this.activity
        // The host activity must implement FragmentChangeListener; the cast throws otherwise.
        changeListener = mContext as FragmentChangeListener
        changeListener?.onChangeFragment(Bundle())
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
