/*
 * Hosts the tab strip and pager for one missed call. It reads the MissedCall from its arguments
 * when its view is inflated. Then in onViewCreated it builds a CallDetailsAdapter on its child
 * fragment manager and links the TabLayout to that pager, so the tab titles come from the adapter.
 */
package khee.app.vidya.marketing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import khee.app.vidya.R
import khee.app.vidya.marketing.api.MissedCall

class CallDetailsFragment : Fragment() {
    private var mContext: Context? = null;
    private var mMissedCallItem: MissedCall? = null


    companion object {

        /**
         * Sets no arguments, so the caller must add a bundle with MissedCallItem, as
         * CallDetailsActivity does, or onCreateView throws.
         */
        fun newInstance(): CallDetailsFragment {
            return CallDetailsFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mMissedCallItem = arguments?.getSerializable("MissedCallItem") as MissedCall
        val view: View = inflater.inflate(R.layout.fragment_call_details, container, false)
        return view


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = requireView().findViewById<ViewPager>(R.id.viewpager)
        // The child fragment manager keeps the pages owned by this fragment, and the !! depends on
        // onCreateView having set the item.
        pager.adapter = CallDetailsAdapter(
            childFragmentManager, mMissedCallItem!!
        )
        val tabs = requireView().findViewById<TabLayout>(R.id.tabs)
        tabs.setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewpager))
    }
}
