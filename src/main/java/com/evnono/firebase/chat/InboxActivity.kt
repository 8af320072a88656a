package com.evnono.firebase.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.utlis.loadImage
import com.lorsavan.utlis.toLocalAgo
import com.lorsavan.view.CircleImageView
import com.lorsavan.view.InboxListItem
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.R
import com.evnono.firebase.User
import com.evnono.firebase.chat.model.ChatRoom
import java.io.Serializable

class InboxActivity : AppCompatActivity(), ChatRoomHelper.OnUnreadMessageCountListener, ChatRoomHelper.OnRoomUpdateListener {
    val user = FirebaseConfiguration.user
    private var mUnreadCountMap: HashMap<String, Int>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        ChatRoomHelper.getUserChatRooms(this)
        user?.let {user->
            findViewById<TextView>(R.id.tvSubtitle)?.setText(user.firstName)
            findViewById<CircleImageView>(R.id.imgUser)?.loadImage(user.image)
            findViewById<FloatingActionButton>(R.id.fab)
                    .setOnClickListener {
                        startActivity(Intent(this,CreateChatRoomActivity::class.java))
                    }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onPause() {
        super.onPause()
        mUnreadCountMap = null
        findViewById<RecyclerView>(R.id.rvRoomList)
                ?.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        findViewById<RecyclerView>(R.id.rvRoomList)
                ?.adapter?.notifyDataSetChanged()
    }

    override fun onUnreadCountChanged(unreadCountMap: HashMap<String, Int>, total: Int) {
        runOnUiThread {
            mUnreadCountMap = unreadCountMap
            findViewById<RecyclerView>(R.id.rvRoomList)
                    ?.adapter?.notifyDataSetChanged()
        }
    }

    inner class RoomAdapter(private val roomList: List<ChatRoom>) : RecyclerView.Adapter<RoomAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(InboxListItem(parent.context))
        }

        override fun onBindViewHolder(h: MyViewHolder, position: Int) {
            val room: ChatRoom? = roomList[position]
            val names = if (user?.id == room?.recentMsgSenderId) "You:" else room?.recentMsgSenderName + ":"

            h.item.setTitle(ChatRoomHelper.getDisplayName(room))
            h.item.loadImageUrl(ChatRoomHelper.getDisplayImage(room))
            h.item.setSubtitle("$names ${room?.recentMsg}")
            h.item.setRightText(room?.updatedAt?.toLocalAgo())
            h.item.setOnClickListener {
                ChatRoomActivity.openRoom(h.item.context, room)
                room?.let { chatRoom ->
                    mUnreadCountMap?.remove(chatRoom.id)
                }
                notifyDataSetChanged()
            }
            h.item.setStatusIcon(if (room?.type == "broadcast") R.drawable.ic_broadcast else -1)
            h.item.setCount(mUnreadCountMap?.get(room?.id) ?: 0)
        }

        override fun getItemCount(): Int {
            return roomList.size
        }

        inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val item = v as InboxListItem

            init {
                item.setActionType("text")
                item.setCount(0)
            }
        }

    }

    override fun onRoomUpdated(roomList: List<ChatRoom>) {
        findViewById<RecyclerView>(R.id.rvRoomList).apply {
            this.adapter = RoomAdapter(roomList)
        }
    }

    companion object {
        const val USER = "User"
        fun openInbox(context: Context, user: User? = FirebaseConfiguration.user) {
            context.startActivity(
                    Intent(context, InboxActivity::class.java)
                            .putExtra(USER, user as Serializable?)
            )
        }
    }
}
