package com.evnono.firebase.chat

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evnono.firebase.C
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.FirebaseProvider
import com.evnono.firebase.R
import com.evnono.firebase.chat.model.ChatRoom
import layout.UserPagerAdapter

/**
 * Starts a chat: the user picks members from one list per user group they can reach (their
 * userAccess groups), then saves. Two members (the user and one other) make a one-to-one room,
 * more make a named group. Every member's primary group gets reply access.
 */
class CreateChatRoomActivity : AppCompatActivity() {
    private val currentUser = FirebaseConfiguration.user
    private val selectedUserAdapter = SelectedUserAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_chat_room)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<RecyclerView>(R.id.rvSelectedUsers).adapter = selectedUserAdapter
        selectedUserAdapter.setGroupNameView(findViewById<EditText>(R.id.etGroupName), findViewById<TextView>(R.id.tvSelectMembers))
        // The creator is always a member; the adapter gives the own row no remove button.
        currentUser?.let { selectedUserAdapter.addSelectedUser(it) }

        val groups: List<String> = currentUser?.userAccess ?: emptyList()
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = UserPagerAdapter(this, groups, selectedUserAdapter, supportFragmentManager)
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            createRoom()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun createRoom() {
        val user = currentUser ?: return
        // A copy, because getChatRoom sorts a two-member list in place.
        val members = ArrayList(selectedUserAdapter.getSelectedUserList())
        if (members.size < 2) {
            Toast.makeText(this, "Please select at least one member.", Toast.LENGTH_SHORT).show()
            return
        }
        val etGroupName = findViewById<EditText>(R.id.etGroupName)
        val groupName = etGroupName.text.toString().trim()
        if (members.size > 2 && groupName.isEmpty()) {
            etGroupName.error = "Please enter group name"
            return
        }
        val replyAccess = ArrayList(members.map { it.primaryGroup }.filter { it.isNotEmpty() }.distinct())
        val room = ChatRoom().getChatRoom(members, replyAccess, groupName)
        room.createdById = user.id
        room.createdByName = user.firstName

        // A one-to-one room has a fixed id per pair, so an existing one is opened instead.
        FirebaseProvider.getRoomCR()?.document(room.id)?.get()
            ?.addOnSuccessListener { snapshot ->
                val existing = if (snapshot.exists()) snapshot.toObject(ChatRoom::class.java) else null
                if (existing != null) {
                    ChatRoomActivity.openRoom(this, existing)
                    finish()
                    return@addOnSuccessListener
                }
                room.create()
                    ?.addOnSuccessListener {
                        room.addRoomMembers(members)
                        FirebaseConfiguration.createStatusMessage(room, user.firstName, user.id)
                        ChatRoomActivity.openRoom(this, room)
                        finish()
                    }
                    ?.addOnFailureListener { e ->
                        C.printError(e)
                        Toast.makeText(this, "Failed to create chat.", Toast.LENGTH_SHORT).show()
                    }
            }
    }
}
