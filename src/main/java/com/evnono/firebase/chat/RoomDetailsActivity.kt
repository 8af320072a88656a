package com.evnono.firebase.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.utlis.loadImage
import com.lorsavan.view.CircleImageView
import com.lorsavan.view.InboxListItem
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.R
import com.evnono.firebase.User
import com.evnono.firebase.chat.model.ChatRoom
import java.io.Serializable

class RoomDetailsActivity : AppCompatActivity() {
    var room:ChatRoom? = null
    var roomName = ""
    private var usersRegistration: ListenerRegistration? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_details)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        room = intent.getSerializableExtra(CHAT_ROOM) as ChatRoom?
        getUsers(room)
    }

    override fun onDestroy() {
        usersRegistration?.remove()
        usersRegistration = null
        super.onDestroy()
    }

    private fun getUsers(room: ChatRoom?) {
        room?.let { room ->
            roomName = room.name
            findViewById<TextInputEditText>(R.id.etRoomName)?.setText(room.name)
            findViewById<CircleImageView>(R.id.ivRoomImage)?.loadImage(room.image)
            val query = if (room.roomAccess.isEmpty()) null else FirebaseProvider.userCR
                    ?.whereIn("id", room.roomAccess)
            usersRegistration?.remove()
            usersRegistration = query?.addSnapshotListener { querySnapshot:QuerySnapshot?, _ ->
                if (querySnapshot!=null && querySnapshot.documents.isNotEmpty()) {
                    val list = querySnapshot.map {
                        it.toObject(User::class.java)
                    }

                    findViewById<RecyclerView>(R.id.rvMemberList)?.adapter = UserAdapter(list, room)
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        ChatRoomActivity.openRoom(this, room)
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (R.id.action_save == item.itemId) {
            if (findViewById<TextInputEditText>(R.id.etRoomName).text?.isEmpty() == false && roomName != findViewById<TextInputEditText>(R.id.etRoomName).text.toString()) {
                room?.name = findViewById<TextInputEditText>(R.id.etRoomName).text
                        .toString()
                room
                        ?.updateRoomName()
                        ?.addOnSuccessListener {
                            onBackPressed()
                        }
            }else{
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    class UserAdapter(val userList: List<User>, val room:ChatRoom) : RecyclerView.Adapter<UserAdapter.MyViewHolder>() {
        private val currentUserId = FirebaseConfiguration.user?.id

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(InboxListItem(parent.context))
        }

        override fun onBindViewHolder(h: MyViewHolder, position: Int) {
            val user = userList[position]

            h.item.setTitle(user.firstName+if(user.id==currentUserId){" - You"}else{""})
            h.item.loadImageUrl(user.image)
            h.item.setSubtitle("${user.primaryGroup} - ${user.secondaryGroupName}")
            h.item.setRightText(if (user.id==room.createdById){"Admin"} else {""})

            h.item.setOnClickListener {
                UserProfileActivity.openRoomDetails(h.item.context, user)
            }
        }

        override fun getItemCount(): Int {
            return userList.size
        }

        class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val item = v as InboxListItem

            init {
                item.setActionType("text")
                item.setCount(0)
            }
        }
    }

    companion object {
        const val CHAT_ROOM = "RoomOpen"
        fun openRoomDetails(context: Context, room:ChatRoom?) {
            context.startActivity(
                    Intent(context, RoomDetailsActivity::class.java)
                            .putExtra(CHAT_ROOM, room as Serializable?)
            )
        }
    }
}
