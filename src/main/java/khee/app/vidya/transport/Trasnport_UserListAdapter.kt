/*
 * Binds route users into view_transport_user_item rows, with the profile picture loaded through
 * ImageLoader. The call button is hidden when there is no number, and otherwise opens the dialer
 * with that number.
 */
package khee.app.vidya.transport

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.view.CircleImageView

import khee.app.vidya.R
import khee.app.vidya.transport.api.UserItem
import khee.app.vidya.uiutils.ImageLoader

/**
 * The students and staff using a route: photo, name and phone, with a button that dials the phone.
 */
class Trasnport_UserListAdapter(private val mContext: Context?) : RecyclerView.Adapter<Trasnport_UserListAdapter.MyViewHolder>() {

    /**
     * Holds a copy of the caller's list that updateList replaces as a whole. Rows bind from this
     * copy only.
     */
    private val mUserList = ArrayList<UserItem>()

    fun updateList(userList: ArrayList<UserItem>) {
        mUserList.clear()
        mUserList.addAll(userList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(mContext ?: parent.context).inflate(R.layout.view_transport_user_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val user = mUserList[position]
        holder.tvName.text = user.UserName
        holder.tvPhone.text = user.UserPhone
        // A missing picture is passed as an empty string, so ImageLoader always gets a non-null
        // value.
        ImageLoader.loadAccountImage(user.UserProfilePic ?: "", holder.imgUser)
        // Without a phone number there is nothing to dial.
        holder.btnCall.visibility = if (user.UserPhone.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The listener is reset on every bind and captures this row's user, so a recycled row
        // dials the right number.
        holder.btnCall.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call.
            it.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${user.UserPhone}")))
        }
    }

    override fun getItemCount(): Int = mUserList.size

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val imgUser: CircleImageView = v.findViewById(R.id.img_user)
        val tvName: TextView = v.findViewById(R.id.tvRecommendedTitle)
        val tvPhone: TextView = v.findViewById(R.id.tvSubjectName)
        val btnCall: ImageView = v.findViewById(R.id.switchBtn)
    }
}
