/*
 * Holds the users picked for a new chat and shows each as an avatar with a close mark; tapping an
 * avatar whose close mark is showing drops that user. Adding, removing and tapping all end in
 * updateGroupName, which keeps the placeholder view, the enabled state of the group name field and
 * its text in step with the list. The adapter implements Parcelable so it can go into fragment
 * arguments, but writeToParcel stores nothing.
 */
package com.evnono.firebase.chat

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.utlis.loadImage
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.R
import com.evnono.firebase.User

class SelectedUserAdapter() : RecyclerView.Adapter<SelectedUserAdapter.MyViewHolder>(), Parcelable {

    /**
     * Order matters: the first two entries give the two-person name, and addSelectedUser keeps ids
     * unique.
     */
    private val selectedUserList = ArrayList<User>()
    /**
     * Read once at construction; the user with this id gets no close mark, so a tap cannot remove
     * them.
     */
    private val currentUserId = FirebaseConfiguration.user?.id
    var userSelectedListener: OnUserSelectedListener? = null
    private var groupNameView: EditText? = null
    private var placeholder: View? = null

    fun getSelectedUserList(): ArrayList<User> = selectedUserList

    // Nothing is read back from the parcel; a fresh, empty adapter is created.
    constructor(parcel: Parcel) : this() {

    }

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val imgUser : ImageView = v.findViewById(R.id.img_user)
        val imgClose : ImageView = v.findViewById(R.id.img_close)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_selected_user, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(h: MyViewHolder, position: Int) {
        val user = selectedUserList[position]
        h.imgUser.loadImage(user.image)
        h.imgClose.visibility = if (currentUserId != user.id) View.VISIBLE else View.GONE
        // The close mark's visibility stands in for "removable", so the signed-in user's avatar
        // ignores taps; the listener is told false so the list of candidates can redraw.
        h.imgUser.setOnClickListener {
            if (h.imgClose.visibility == View.VISIBLE) {
                selectedUserList.removeAt(position)
                userSelectedListener?.onUserSelected(false, user)
                updateGroupName()
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = selectedUserList.size


    // A user already selected (the creator's own checked row in a list) is not added twice
    fun addSelectedUser(user: User) { if (isSelectedUser(user.id)) return; selectedUserList.add(user); notifyDataSetChanged(); updateGroupName() }
    fun removeUser(user: User) { selectedUserList.remove(user); notifyDataSetChanged(); updateGroupName() }
    /**
     * Compares by id only, so a null userId matches any entry whose id is null.
     */
    fun isSelectedUser(userId: String?) : Boolean = selectedUserList.isNotEmpty() && selectedUserList.any { it.id == userId }

    fun setOnUserSelectedListener(listener: OnUserSelectedListener) { userSelectedListener = listener }

    /**
     * The optional placeholder view is shown only while nothing is selected.
     */
    fun setGroupNameView(etGroupName: EditText, v: View? = null) { groupNameView = etGroupName; placeholder = v }
    private fun updateGroupName() {
        placeholder?.visibility = if (selectedUserList.isEmpty()) View.VISIBLE else View.GONE
        // Naming is editable only past two members. With one or two it is generated: ["Ann ",
        // "Bob"] gives "Ann and Bob"; for three or more it is the first names joined by spaces, so
        // Ann, Bob and Cy give "Ann Bob Cy".
        groupNameView?.isEnabled = selectedUserList.size > 2
        val name = if (selectedUserList.size == 2) "${selectedUserList[0].firstName?.trim()} and ${selectedUserList[1].firstName?.trim()}" else { var n = ""; for (u in selectedUserList) { n += u.firstName + " " }; n }
        groupNameView?.setText(name.trim())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedUserAdapter> {
        override fun createFromParcel(parcel: Parcel): SelectedUserAdapter {
            return SelectedUserAdapter(parcel)
        }

        override fun newArray(size: Int): Array<SelectedUserAdapter?> {
            return arrayOfNulls(size)
        }
    }
}
