/*
 * Shows a titled list of user accounts in a RecyclerView that is laid out horizontally once the
 * view exists. onViewCreated stores an orientation bundle through the overridden setArguments,
 * which builds a ParentListAdapter and a scrolling layout manager for that orientation and
 * attaches both to rvParentsList. Callers then feed the list through setUserAccountList and
 * setMode, which both forward to the adapter, so they must run after onViewCreated. Tapping an
 * item opens a quick profile dialog or the full profile screen, and items are not tappable when
 * the logged-in user is a parent.
 */
package khee.app.vidya.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.capitalizeFirstLetter

import khee.app.vidya.BaseFragment
import khee.app.vidya.R
import khee.app.vidya.api.UserAccount
import khee.app.vidya.session.LocalSession
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.utils.Utils
import khee.app.vidya.views.QuickProfileDialog

class HorizontalUserListFragment : BaseFragment() {
    /**
     * Read in setArguments only inside view?. assignments, whose right-hand side runs only when a
     * view exists, by which point onAttach has set it.
     */
    private lateinit var mContext: Context
    /**
     * Null until setArguments runs; setMode force-unwraps it, so setMode throws if called before
     * that.
     */
    private var mParentListAdapter: ParentListAdapter? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    // Rebuilds the adapter and layout manager for the orientation passed in the arguments
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Vertical is the default for a null bundle. When there is no view yet, the view?. chains
        // skip attaching, so only the adapter field is replaced.
        mParentListAdapter = ParentListAdapter(LinearLayoutManager.VERTICAL)
        view?.findViewById<RecyclerView>(R.id.rvParentsList)?.layoutManager = LinearLayoutManagerWithSmoothScroller(mContext, LinearLayoutManager.VERTICAL, false)
        // getInt returns 0 for a missing key, which equals the horizontal constant, so a bundle
        // without "orientation" still gives a horizontal list.
        args?.also { mArgs ->
            val orientation = mArgs.getInt("orientation")
            mParentListAdapter = ParentListAdapter(orientation)
            view?.findViewById<RecyclerView>(R.id.rvParentsList)?.layoutManager = LinearLayoutManagerWithSmoothScroller(mContext, orientation, false)
        }
        // A fresh, empty adapter is attached here, so any account list given to an earlier adapter
        // is no longer shown.
        view?.findViewById<RecyclerView>(R.id.rvParentsList)?.adapter = mParentListAdapter
    }

    fun setMode(isQuickViewMode: Boolean?) {
        mParentListAdapter!!.setMode(isQuickViewMode)
    }

    fun setUserAccountList(label: String, accountList: java.util.ArrayList<UserAccount>) {
        // requireView throws if the fragment has no view, so this must run between onCreateView
        // and view destruction.
        requireView().findViewById<TextView>(R.id.labelParents)?.text = label
        requireView().findViewById<RecyclerView>(R.id.rvParentsList)?.adapter = mParentListAdapter
        // The adapter keeps the passed list itself, not a copy.
        mParentListAdapter?.setAccountList(accountList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_parents, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        val bundle = Bundle()
        bundle.putInt("orientation", LinearLayout.HORIZONTAL)
        // This must run after the view exists, because the setArguments override needs
        // the view to attach the layout manager and adapter.
        arguments = bundle
    }

    /**
     * Adapters
     */
    inner class ParentListAdapter(private var mOrientation: Int) : RecyclerView.Adapter<ParentListAdapter.MyViewHolder>() {
        /**
         * Starts empty, so getItemCount is 0 until setAccountList is called.
         */
        private var mUserAccountList: java.util.ArrayList<UserAccount> = ArrayList()
        private var mIsQuickViewMode = false

        inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var llParentItem: LinearLayout = v.findViewById(R.id.llParentItem)
            var tvTitle: TextView = v.findViewById(R.id.tvTitle)
            var tvSubTitle: TextView = v.findViewById(R.id.tvSubTitle)
            var imgParent: ImageView = v.findViewById(R.id.img_user)

            init {
                if (mOrientation == LinearLayout.HORIZONTAL) {
                    // Fixes each horizontal item to the screen width divided by 3.2, so 1080 px
                    // gives 337 px after truncation and about three items fit across.
                    llParentItem.layoutParams = LinearLayout.LayoutParams((Utils.getScreenWidth() / 3.2).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // Inflates the vertical item layout first and swaps in the horizontal one when needed;
            // the item width is set later in MyViewHolder's init.
            var view = LayoutInflater.from(parent.context).inflate(R.layout.view_parent_item, parent, false)
            if (mOrientation == LinearLayout.HORIZONTAL) {
                view = LayoutInflater.from(parent.context).inflate(R.layout.view_parent_item_horizontal, parent, false)
            }

            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val account = mUserAccountList[position]
            // Uses lineOne when it has non-blank text, otherwise the first and last name, each
            // passed through capitalizeFirstLetter and joined by a space.
            holder.tvTitle.text = if (account.lineOne.trim().isNotEmpty()) account.lineOne.capitalizeFirstLetter() else account.firstName.capitalizeFirstLetter() + " " + account.lastName.capitalizeFirstLetter()
            holder.tvSubTitle.text = account.lineTwo.capitalizeFirstLetter()

            ImageLoader.loadAccountImage(account.profilePic, holder.imgParent)
            // Items get a click listener only when the login type is not the parent type.
            if (LocalSession.getLoginType() != LocalSession.USER_PARENT) {
                holder.llParentItem.setOnClickListener {
                    if (mIsQuickViewMode) {
                        QuickProfileDialog(mContext).setUserAccount(account).showDialog()
                    } else {
                        // Changes the type on the list item itself before it goes into the intent,
                        // so the adapter's list keeps the new value.
                        account.userAccountType = 3
                        LocalSession.isStudentDashBoad("")
                        mContext.startActivity(Intent(mContext, UserProfileActivity::class.java).putExtra("USER_ACCOUNT", account).putExtra("IS_QUICK_VIEW_MODE", true))
                    }

                }
            }
        }

        override fun getItemCount(): Int {
            return mUserAccountList.size
        }

        fun setMode(isQuickViewMode: Boolean?) {
            // Throws on null. The flag is read inside the click listener at tap time, so it
            // applies to every item already bound.
            mIsQuickViewMode = isQuickViewMode!!
            notifyDataSetChanged()
        }

        fun setAccountList(accountList: java.util.ArrayList<UserAccount>) {
            // Stores the caller's list reference; later changes to that list show up only after
            // another notify.
            mUserAccountList = accountList
            notifyDataSetChanged()
        }


    }
}
