/*
 * Lists the users of one primary group, fetched from Firestore, each with a checkbox that adds to
 * or removes from a shared SelectedUserAdapter. newInstance packs the group and that adapter into
 * the arguments, and onViewCreated queries userCR for documents whose primaryGroup equals the
 * group. On a non-empty result it installs a UserAdapter on rvList. That adapter also registers
 * itself as the selection listener, so a removal made from the avatar strip redraws the
 * checkboxes.
 */
package com.evnono.firebase.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.view.InboxListItem
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.R
import com.evnono.firebase.User

class UserListFragment : Fragment() {

    internal var mContext: Context? = null

    companion object {
        const val ARG_USER_GROUP = "USER_GROUP"
        const val ARG_LISTENER = "USER_LISTENER"

        /**
         * The selection adapter travels as a Parcelable under ARG_LISTENER, so the fragment gets
         * back whatever Bundle hands it.
         */
        fun newInstance(userGroup: String, selectedUserAdapter: SelectedUserAdapter?) : UserListFragment {
            val fragment = UserListFragment()
            val bundle = Bundle()
            bundle.putString(ARG_USER_GROUP, userGroup)
            bundle.putParcelable(ARG_LISTENER, selectedUserAdapter)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_userlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userGroup = arguments?.getString(ARG_USER_GROUP)
        val selectedUserAdapter = arguments?.getParcelable<SelectedUserAdapter>(ARG_LISTENER)
        // With no group argument no query runs and the list stays blank.
        userGroup?.let { group ->
            FirebaseProvider.userCR?.whereEqualTo("primaryGroup", group)
                ?.get()
                ?.addOnSuccessListener { documents ->

                    if (!documents.isEmpty) {
                        // Each document is mapped to a User with Firestore's toObject.
                        val userList = documents.map { document ->
                            document.toObject(User::class.java)
                        }
                        // An empty result leaves no adapter set. If the view is gone by the time
                        // the result arrives, the safe call skips the assignment.
                        this@UserListFragment.view?.findViewById<RecyclerView>(R.id.rvList)?.adapter = UserAdapter(userList, selectedUserAdapter)
                    }
                }
                ?.addOnFailureListener { exception ->
                   exception.printStackTrace()
                }
        }


    }

    class UserAdapter(val userList: List<User>, val listener: SelectedUserAdapter?) : RecyclerView.Adapter<UserAdapter.MyViewHolder>() {

        /**
         * Captured when the adapter is built; rows for this id stay checked and disabled.
         */
        private val currentUserId = FirebaseConfiguration.user?.id

        class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val item = v as InboxListItem
            init {
                // Every row is built with a checkbox as its action, once per holder rather than on
                // each bind.
                item.setActionType("checkbox")
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(InboxListItem(parent.context))
        }


        override fun onBindViewHolder(h: MyViewHolder, position: Int) {
            val user = userList[position]
            h.item.setTitle(user.firstName)
            h.item.loadImageUrl(user.image)
            h.item.setSubtitle(user.secondaryGroup)
            // Checked if the shared selection holds the id or the row is the signed-in user, who
            // is never shown unchecked.
            h.item.setChecked(listener?.isSelectedUser(user.id) == true || user.id == currentUserId)
            // A toggle updates the shared selection, which renames the group, then redraws every
            // row so checked states match it.
            h.item.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listener?.addSelectedUser(user)
                } else {
                    listener?.removeUser(user)
                }
                notifyDataSetChanged()
            }

            // The selection adapter keeps a single listener, so each bind replaces it with an
            // equivalent one that redraws this list.
            listener?.setOnUserSelectedListener(object : OnUserSelectedListener{
                override fun onUserSelected(isSelected: Boolean, user: User) {
                    notifyDataSetChanged()
                }
            })

            // The current user is always part of the selection and cannot be toggled
            h.item.setEnable(user.id != currentUserId)
        }

        override fun getItemCount(): Int {
            return userList.size
        }


    }
}
