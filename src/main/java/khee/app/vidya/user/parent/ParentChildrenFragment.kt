/*
 * Lists a parent's children from the parent details passed as a JSON string under "PARENTDETAILS",
 * and opens the student dashboard for a tapped child. setArguments parses that string into
 * mKidsList, which the inner KidsListAdapter reads directly instead of keeping its own copy.
 * Tapping a row writes the child's name, ids, semester section, profile picture and institute into
 * LocalSession, then starts StudentDashboardActivity, so the session is filled before the
 * dashboard opens.
 */
package khee.app.vidya.user.parent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.capitalizeFirstLetter
import com.lorsavan.view.InboxListItem

import khee.app.vidya.BaseFragment
import khee.app.vidya.R
import khee.app.vidya.login.api.UserLogin
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.session.LocalSession
import khee.app.vidya.user.student.StudentDashboardActivity
import khee.app.vidya.utils.DividerItemDecoration
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class ParentChildrenFragment : BaseFragment() {

    /**
     * Set in onAttach and used for the layout manager, the divider and starting the dashboard.
     */
    private var mContext: Context? = null
    private var mKidsListAdapter: KidsListAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    private val mKidsList: ArrayList<UserLogin.Kids> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Clearing first makes each call replace the list. A null bundle leaves it empty, and
        // details with no kids list throw on the !! below.
        mKidsList.clear()
        if (args != null) {
            var parentDetails = args.getString("PARENTDETAILS")
            val mParentDetails = NetworkDataParser.parseJson(parentDetails, UserLogin::class.java)
            mKidsList.addAll(mParentDetails.kids!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_parent_kids_card, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        mRecyclerView = rootView.findViewById(apps.khee.vidya.R.id.rvCardList)
        mRecyclerView?.layoutManager = LinearLayoutManagerWithSmoothScroller(mContext, RecyclerView.VERTICAL, false)
        mRecyclerView?.addItemDecoration(DividerItemDecoration(mContext!!, null))
        // The adapter reads mKidsList, so arguments set before this point show in the first
        // layout. Later changes need refreshList.
        mKidsListAdapter = KidsListAdapter(mContext)
        mRecyclerView?.adapter = mKidsListAdapter
    }

    inner class KidsListAdapter(context: Context?) : RecyclerView.Adapter<KidsListAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(InboxListItem(parent.context))
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val cardItem = mKidsList[position]
            holder.item.setTitle(cardItem.studentName?.capitalizeFirstLetter())
            holder.item.setSubtitle(cardItem.kidInstitue?.fullName?.capitalizeFirstLetter())
            holder.item.loadImageUrl(cardItem.profilePic)
            holder.item.setOnClickListener {

                // The child's studentId is saved as both the user id and the student id. A null
                // studentName throws on !! before anything is stored.
                LocalSession.saveUserName(cardItem.studentName!!).saveUserId(cardItem.studentId).saveStudentId(cardItem.studentId)
                        .setStudentSemSecId(cardItem.studentSemSecId).setStudentSemSecName(cardItem.studentSemSecName).
                        saveUserProfilePic(cardItem.studentId, 1, cardItem.profilePic).saveStudentInstituteId(cardItem.kidInstitue?.instituteId).
                        saveKidInstitute(cardItem.kidInstitue)

                val callIntent =  Intent(mContext, StudentDashboardActivity::class.java)
                mContext?.startActivity(callIntent)

            }
        }

        override fun getItemCount(): Int {
            return mKidsList.size
        }

        inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            /**
             * onCreateViewHolder always builds an InboxListItem, so this cast holds.
             */
            val item = v as InboxListItem
        }

        /**
         * Redraws every row after mKidsList changes, since the adapter has no list of its own to
         * update.
         */
        fun refreshList() {
            notifyDataSetChanged()
        }
    }
}
