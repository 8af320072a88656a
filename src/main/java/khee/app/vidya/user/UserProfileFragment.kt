/*
 * Shows a user's account details as a non-scrolling list of title/value rows. It also shows an
 * edit link for parent logins outside the student dashboard, which opens UserProfileEditActivity
 * with the account passed as a Serializable extra. setUserAccount swaps in a new adapter built
 * from account.getAccountArray(). onViewCreated calls it with the stored account, so the list is
 * bound even if no account has been set yet. Tapping a name, surname, address or phone row opens
 * an input dialog; other rows ignore taps.
 */
package khee.app.vidya.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorsavan.view.NonScrollListView
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog

import java.io.Serializable

import khee.app.vidya.BaseFragment
import khee.app.vidya.R
import khee.app.vidya.api.UserAccount
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.Utils

class UserProfileFragment : BaseFragment() {
    private var mContext: Context? = null
    var account = UserAccount()
    private var rvParentsList: NonScrollListView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity as Context?
    }

    fun setUserAccount(userAccount: UserAccount) {
        account = userAccount
        // rvParentsList is null before onViewCreated, so an early call only stores the account and
        // onViewCreated binds it later; every call builds a fresh adapter.
        rvParentsList?.adapter = UserDetailsAdapter(mContext, account.getAccountArray())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_details, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        rvParentsList = rootView.findViewById(R.id.rvParentsList)
        // The edit link is visible only when the login type is USER_PARENT and the dashboard value
        // is not "Student_Dashboard"; every other case hides it.
        if(LocalSession.getLoginType()==LocalSession.USER_PARENT) {
            if(LocalSession.getStudentDashBoad()=="Student_Dashboard"){
                requireView().findViewById<TextView>(R.id.editParents).visibility = View.GONE
            }else {
                requireView().findViewById<TextView>(R.id.editParents).visibility = View.VISIBLE
            }
        }else{
            requireView().findViewById<TextView>(R.id.editParents).visibility = View.GONE
        }
        // account is read inside the lambda, so the extra carries whatever account is stored at
        // tap time, not at view creation.
        requireView().findViewById<TextView>(R.id.editParents)?.setOnClickListener {
            mContext?.startActivity(
                Intent(mContext, UserProfileEditActivity::class.java).putExtra(
                    "USER_ACCOUNT", account as Serializable
                )
            )
        }

        // Binds the currently stored account (empty by default), so the list has an adapter and
        // rows even before real data arrives.
        setUserAccount(account)
    }

    /**
     * Adapter over (title, value) pairs from the account, producing one row per pair in list
     * order.
     */
    inner class UserDetailsAdapter(
        context: Context?,
        var accountList: ArrayList<Pair<String, String>>
    ) : BaseAdapter() {
        var mLayoutInflater: LayoutInflater? = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val pairAccount = accountList[position]
            var view = convertView
            val holder: MyViewHolder

            // The first bind of a row inflates it and caches its views in a holder on the tag;
            // later binds of a recycled row reuse that holder.
            if (view == null) {
                view = mLayoutInflater!!.inflate(R.layout.view_class_item, parent, false)
                holder = MyViewHolder(view)
                view.tag = holder
            } else {
                holder = view.tag as MyViewHolder
            }

            val key = pairAccount.first
            var value = pairAccount.second

            // Only the DOB value is reformatted, through Utils.convertDateWithoutDay; a DOB of
            // exactly "--" is shown unchanged.
            if (key == "DOB" && value != "--") {
                value = Utils.convertDateWithoutDay(pairAccount.second)
            }

            holder.tvTitle.text = key
            holder.tvSubtitle.text = value

            // The listener is set again on each bind, so a recycled row reacts to its current key
            // rather than the key it was first inflated for.
            view!!.setOnClickListener {
                // Text keys open a text dialog allowing 2 lines, and Phone opens a numeric one;
                // any other key returns from the lambda without showing a dialog.
                when (key) {
                    "LastName", "Surname", "Permanent Address", "Present Address", "FirstName" -> showInputDialog(
                        key,
                        InputType.TYPE_CLASS_TEXT,
                        2
                    )
                    "Phone" -> showInputDialog(
                        key,
                        InputType.TYPE_CLASS_NUMBER,
                        100
                    )
                    else -> return@setOnClickListener
                }
            }

            return view
        }

        override fun getItem(i: Int): Any {
            return accountList[i]
        }

        override fun getItemId(i: Int): Long {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0
        }

        override fun getCount(): Int {
            return accountList.size
        }

        inner class MyViewHolder(v: View) {
            var tvTitle: TextView = v.findViewById(R.id.tvTitle)
            var tvSubtitle: TextView = v.findViewById(R.id.tvSubtitle)
            var imgStatus: ImageView = v.findViewById(R.id.imgStatus)
            var llHeaderLayout: LinearLayout = v.findViewById(R.id.llHeaderLayout)
            var rlCourseLayout: RelativeLayout = v.findViewById(R.id.rlCourseLayout)

            /**
             * The item layout holds both a header and a course section; this list shows only the
             * course section.
             */
            init {
                llHeaderLayout.visibility = View.GONE
                rlCourseLayout.visibility = View.VISIBLE
            }
        }

    }

    private fun showInputDialog(
        header: String,
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        maxLines: Int = 1
    ) {
        // An inputType of 0 shows no dialog at all; the adapter always passes a nonzero type.
        if (inputType != 0) {
            // The view is inflated without a parent because the dialog builder attaches it as its
            // custom view.
            val view = layoutInflater.inflate(R.layout.view_input_dialog, null)
            val etInputField = view.findViewById<EditText>(R.id.etInputField)
            etInputField.inputType = inputType
            etInputField.maxLines = maxLines

            MaterialStyledDialog.Builder(mContext)
                .setTitle(header)
                .setPositiveText("Done")
                .onPositive { _, _ ->
                    etInputField.text.toString()
                }.withDialogAnimation(true)
                .setHeaderColor(R.color.colorPrimary)
                .setIcon(R.drawable.ic_logout)
                .setCustomView(view)
                .show()
        }
    }
}
