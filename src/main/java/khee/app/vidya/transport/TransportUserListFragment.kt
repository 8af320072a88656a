/*
 * Shows a list backed by Trasnport_UserListAdapter and a sort label that opens a time-sort popup
 * menu. Picking a menu item copies its title into the label and shows a toast naming it.
 */
package khee.app.vidya.transport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.BaseFragment
import khee.app.vidya.R
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class TransportUserListFragment : BaseFragment(), View.OnClickListener {
    var mContext: Context? = null
    var adapter : Trasnport_UserListAdapter?= null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContext = activity
        return inflater.inflate(R.layout.fragment_transport_user_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvStopsList).layoutManager = LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)
        // The adapter gets only the context here; what it shows comes from inside the adapter.
        adapter = Trasnport_UserListAdapter(mContext)
        requireView().findViewById<RecyclerView>(R.id.rvStopsList).adapter = adapter
        requireView().findViewById<TextView>(R.id.sortStops).setOnClickListener{
            // A new popup is built on each tap and anchored to the sort label, so it opens next to
            // the label.
            val popupMenu = PopupMenu(mContext, requireView().findViewById<TextView>(R.id.sortStops))
            popupMenu.menuInflater.inflate(R.menu.menu_time_sort,popupMenu.menu)
            popupMenu.setOnMenuItemClickListener {
                requireView().findViewById<TextView>(R.id.sortStops).text = it.title
                Toast.makeText(mContext , "You Clicked : " + it.title , Toast.LENGTH_SHORT).show()
                // Returning true marks the menu click as handled.
                true
            }
            popupMenu.show()
        }
    }

    override fun onClick(view: View) {}
}
