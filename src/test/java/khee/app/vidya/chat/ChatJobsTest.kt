/*
 * Robolectric tests that drive the chat features end to end and then check both the screens and
 * the Firestore documents under the institute_1 document of the khee.app.vidya collection. Each
 * test instance starts its own school server and a PushServer whose base URL goes into the
 * vidya.fcmUrl system property, so the pushes sent to a user key can be read back with sentTo.
 * Logins go through AppTest, and screens are then polled with ChatTest.waitFor, which idles the
 * main looper in 60 ms steps so delayed posts run. Message writes are preceded by
 * ChatTest.nextSecond so that each lands in its own second.
 */
package khee.app.vidya.chat

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.evnono.firebase.User
import com.evnono.firebase.chat.ChatRoomActivity
import com.evnono.firebase.chat.CreateChatRoomActivity
import com.evnono.firebase.chat.InboxActivity
import com.evnono.firebase.chat.RoomDetailsActivity
import com.evnono.firebase.chat.UserProfileActivity
import com.evnono.firebase.chat.model.ChatMessage
import com.evnono.firebase.chat.model.ChatRoom
import com.evnono.firebase.notification.MyFirebaseMessagingService
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import com.lorsavan.utlis.md5
import com.lorsavan.view.InboxListItem
import khee.app.vidya.AppTest
import khee.app.vidya.R
import khee.app.vidya.firebase.FCMService
import khee.app.vidya.notification.NotificationsActivity
import khee.app.vidya.session.LocalSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import school.push.PushServer

/** The Firebase chat: bootstrap at login, inbox, new chats, messages, room details, pushes. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own server here and must
     * stop it in stop().
     */
    private val server = AppTest.startServer()
    /**
     * The property is set as the push server starts, before any login, so anything that reads
     * vidya.fcmUrl during the test sees this server's URL.
     */
    private val push = PushServer().start().also { System.setProperty("vidya.fcmUrl", it.baseUrl) }
    /**
     * Every document the tests check lives under this institute document: the User, ChatRoom and
     * ChatMessage collections are looked up inside it.
     */
    private val institute = FirebaseFirestore.getInstance().collection("khee.app.vidya").document("institute_1")

    /**
     * Writes the default remote configuration, with chat enabled, before each test body runs; a
     * test that needs chat off overwrites it itself.
     */
    init {
        ChatTest.remoteConfig()
    }

    /**
     * Both servers are stopped after every test, including failed ones, so none outlives its test.
     */
    @After
    fun stop() {
        server.stop()
        push.stop()
    }

    @Test
    fun loginSetsUpTheInstituteTheUserAndTheirRoomsAndTheInboxListsThem() {
        // The login itself does not wait for the chat setup; the wait on the message icon below is
        // what makes sure that setup has run before the Firestore checks.
        val dashboard = AppTest.login(R.id.btnStudent, "1000000001", "student101")
        ChatTest.waitFor("the message icon") { dashboard.findViewById<View>(R.id.imgMessage).isShown }

        assertTrue(institute.get().result.exists())
        // The user document's key is the md5 of the role-prefixed user key, student_101, the same
        // key that appears in room access lists and push targets.
        val user = institute.collection("User").document(md5("student_101")).get().result.toObject(User::class.java)!!
        // Checks the role group, the class group (semsec 11) and the organization, all prefixed
        // with institute_1.
        assertEquals(listOf("institute_1_student", "institute_1_semsec_11", "institute_1"), listOf(user.primaryGroup, user.secondaryGroup, user.organizationId))
        val inbox = openInbox(dashboard)
        // Exactly two rooms are expected: the institute room and the class room.
        ChatTest.waitFor("the institute and class rooms") { titles(inbox).size == 2 }
        assertTrue("Green Valley Public School" in titles(inbox))
        // The class room's document id is the md5 of the class group id.
        assertTrue(room(md5("institute_1_semsec_11")).get().result.exists())
    }

    @Test
    fun theStaffDashboardSubscribesTheDeviceToTheStaffMembersTopic() {
        AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        // Robolectric records every started service in order; the loop pops them until it reaches
        // the one for FCMService, so that service must have been started by the staff login.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedService
        while (intent.component?.className != FCMService::class.java.name) intent = app.nextStartedService
        // create() runs only the service's onCreate with that intent, so the topic subscription is
        // expected from creation alone; the log line names the staff login as the topic.
        Robolectric.buildService(FCMService::class.java, intent).create()
        assertTrue(ShadowLog.getLogsForTag("FCMService").any { it.msg == "subscribeToTopic : staff202" })
    }

    @Test
    fun theMessageIconStaysHiddenWhenTheAppConfigOrTheInstituteDisablesChat() {
        // First case: the app-wide enableChatModule flag is off.
        ChatTest.remoteConfig(enableChat = false)
        val dashboard = AppTest.login(R.id.btnStudent, "1000000001", "student101")
        // Waiting for the institute document makes sure the chat bootstrap has run, so the hidden
        // icon reflects the flag and not a screen that has not loaded yet.
        ChatTest.waitFor("the institute") { institute.get().result.exists() }
        assertFalse(dashboard.findViewById<View>(R.id.imgMessage).isShown)

        LocalSession.logout()
        // Second case: the app configuration enables chat again, but the institute document's own
        // enableChat field is set to false.
        ChatTest.remoteConfig()
        institute.update("enableChat", false)
        // A different student logs in, so a new user document is written and its existence below
        // marks the bootstrap as done.
        val again = AppTest.login(R.id.btnStudent, "1000000002", "student102")
        ChatTest.waitFor("the user") { institute.collection("User").document(md5("student_102")).get().result.exists() }
        assertFalse(again.findViewById<View>(R.id.imgMessage).isShown)
    }

    @Test
    fun staffStartsAChatWithAStudentThatShowsInBothInboxes() {
        // The student logs in first so that the student's Firestore user exists before the staff
        // member searches the new-chat list.
        AppTest.login(R.id.btnStudent, "1000000001", "student101")
        LocalSession.logout()
        val dashboard = AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")
        val chat = startChat(openInbox(dashboard), "Asha")

        // A one-to-one room id is the md5 of the two user keys joined staff first, here staff_202
        // followed by student_101.
        val id = md5("staff_202student_101")
        val stored = room(id).get().result.toObject(ChatRoom::class.java)!!
        // The type and the room access list are compared together; the access list keeps the staff
        // key first.
        assertEquals(listOf(ChatRoom.TYPE_ONE2ONE, listOf("staff_202", "student_101")), listOf(stored.type, stored.roomAccess))
        assertEquals("Asha Rao", chat.findViewById<TextView>(R.id.tvTitle).text.toString())
        // One Members document is expected for each of the two users.
        assertEquals(2, room(id).collection("Members").get().result.documents.size)

        chat.finish()
        LocalSession.logout()
        val student = AppTest.login(R.id.btnStudent, "1000000001", "student101")
        val inbox = openInbox(student)
        // In each inbox, a one-to-one room is titled with the other party's name, so the student
        // sees the staff member's name.
        ChatTest.waitFor("the new chat") { "Lakshmi Iyer" in titles(inbox) }
    }

    @Test
    fun messagesSentWithinFiveSecondsMergeArePushedAndReadByTheOtherUser() {
        AppTest.login(R.id.btnStudent, "1000000001", "student101")
        LocalSession.logout()
        val chat = startChat(openInbox(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")), "Asha")
        // Each send waits for the next second, so the two texts are written in consecutive
        // seconds, well inside the five-second merge window named by the test.
        send(chat, "Hello Asha")
        send(chat, "The test is on Monday")
        // The two sends show as a single bubble whose text is both lines joined by a newline.
        ChatTest.waitFor("the merged message") { shownMessages(chat) == listOf("Hello Asha\nThe test is on Monday") }

        val roomId = md5("staff_202student_101")
        // Three pushes: one per send plus the one already sent before any message, as in the
        // single-send test below, where two are expected.
        ChatTest.waitFor("the pushes") { push.sentTo("student_101").size == 3 }
        // The last push carries the merged text, not the second line alone.
        val pushed = push.sentTo("student_101").last().getAsJsonObject("data")
        assertEquals(listOf("CHAT_MESSAGE", "Lakshmi Iyer", "Hello Asha\nThe test is on Monday", roomId),
            listOf("fcmType", "title", "message", "roomId").map { pushed.get(it).asString })

        chat.finish()
        LocalSession.logout()
        val inbox = openInbox(AppTest.login(R.id.btnStudent, "1000000001", "student101"))
        // The unread count is 1, not 2, because the two sends were merged into one message.
        ChatTest.waitFor("the unread count") { counts(inbox)["Lakshmi Iyer"] == "1" }
        rows(inbox).first { it.title() == "Lakshmi Iyer" }.performClick()
        val room = AppTest.follow()
        ChatTest.waitFor("the message") { shownMessages(room) == listOf("Hello Asha\nThe test is on Monday") }

        // a message the teacher sends while the room is open shows at once
        ChatTest.nextSecond()
        // Written straight to Firestore with the student listed as unread, standing in for the
        // other device, while the student's room is open.
        ChatMessage().apply { this.roomId = roomId; senderId = "staff_202"; senderName = "Lakshmi Iyer"; text = "Bring the atlas"; unreadUsersList = arrayListOf("student_101") }.update()
        // The new message shows first, without reopening the room.
        ChatTest.waitFor("the new message") { shownMessages(room).first() == "Bring the atlas" }
        room.finish()
        // An empty string means the badge is hidden, so leaving the room cleared the unread count.
        ChatTest.waitFor("the cleared count") { counts(inbox)["Lakshmi Iyer"] == "" }
        // Opening the room added the student to the merged message's read list.
        assertTrue(message("Hello Asha\nThe test is on Monday").readList!!.contains("student_101"))
    }

    @Test
    fun onlyGroupsWithReplyAccessCanWriteInABroadcastRoom() {
        // The student has no reply access in the institute room.
        val inbox = openInbox(AppTest.login(R.id.btnStudent, "1000000001", "student101"))
        ChatTest.waitFor("the rooms") { "Green Valley Public School" in titles(inbox) }
        rows(inbox).first { it.title() == "Green Valley Public School" }.performClick()
        val room = AppTest.follow()
        // A non-empty title means the room data has loaded, so the input's state checked below is
        // final.
        ChatTest.waitFor("the room") { room.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }

        // Both the disabled input and its hint show that writing is refused.
        assertFalse(room.findViewById<EditText>(R.id.etMessage).isEnabled)
        assertEquals("No Reply access.", room.findViewById<EditText>(R.id.etMessage).hint.toString())
    }

    @Test
    fun roomDetailsListTheMembersRenameTheRoomAndOpenAMembersProfile() {
        AppTest.login(R.id.btnStudent, "1000000001", "student101")
        LocalSession.logout()
        val chat = startChat(openInbox(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")), "Asha")

        // Tapping the room title opens the room details.
        chat.findViewById<View>(R.id.tvTitle).performClick()
        val details = AppTest.follow()
        assertTrue(details is RoomDetailsActivity)
        val members = details.findViewById<RecyclerView>(R.id.rvMemberList)
        // Both members of the one-to-one room are listed.
        ChatTest.waitFor("the members") { members.childCount == 2 }
        // The current user's own row carries the suffix " - You".
        assertEquals(setOf("Lakshmi Iyer - You", "Asha Rao"), (0 until 2).map { (members.getChildAt(it) as InboxListItem).title() }.toSet())

        (0 until 2).map { members.getChildAt(it) as InboxListItem }.first { it.title() == "Asha Rao" }.performClick()
        val profile = AppTest.follow()
        assertTrue(profile is UserProfileActivity)
        assertEquals("Asha Rao", profile.findViewById<EditText>(R.id.etName).text.toString())
        // Another member's profile opens read-only.
        assertFalse(profile.findViewById<EditText>(R.id.etName).isEnabled)

        // Renaming writes a status message, so it starts in a fresh second like the other message
        // writes here.
        ChatTest.nextSecond()
        AppTest.type(details, R.id.etRoomName to "Maths help")
        // Saving leaves the details and opens the chat room again.
        shadowOf(details).clickMenuItem(R.id.action_save)
        val reopened = AppTest.follow()
        assertTrue(reopened is ChatRoomActivity)
        val id = md5("staff_202student_101")
        assertEquals("Maths help", room(id).get().result.toObject(ChatRoom::class.java)!!.name)
        // The status message quotes the new name after a newline.
        ChatTest.waitFor("the status message") { shownMessages(reopened).first() == "Lakshmi Iyer updated group name as \n'Maths help'" }
    }

    @Test
    fun anIncomingChatPushShowsANotificationThatOpensTheRoom() {
        AppTest.login(R.id.btnStudent, "1000000001", "student101")
        LocalSession.logout()
        val chat = startChat(openInbox(AppTest.loginToDashboard(R.id.btnStaff, "2000000002", "staff202")), "Asha")
        send(chat, "Hello Asha")
        // Two pushes for the student after one send: the earlier push plus the message.
        ChatTest.waitFor("the push") { push.sentTo("student_101").size == 2 }
        // the teacher leaves the room (the student's phone has no room open)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat)
        chat.finish()
        LocalSession.logout()
        AppTest.login(R.id.btnStudent, "1000000001", "student101")

        // the push service hands the message to the student's device
        val data = push.sentTo("student_101").last().getAsJsonObject("data")
        // The data object of the last push becomes the string map that a RemoteMessage bundle
        // carries.
        deliver(data.entrySet().associate { it.key to it.value.asString })
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(notifications()).allNotifications.single()
        assertEquals("Lakshmi Iyer", shadowOf(notification).contentTitle)
        assertEquals("Hello Asha", shadowOf(notification).contentText)
        val intent = shadowOf(notification.contentIntent).savedIntent
        // The notification's pending intent is replayed into a real ChatRoomActivity, proving that
        // it targets the room with the message.
        val room = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        ChatTest.waitFor("the room") { shownMessages(room) == listOf("Hello Asha") }
        // a message of another room gets its own notification, which opens that room
        deliver(data.entrySet().associate { it.key to it.value.asString } + mapOf("roomId" to "room-2", "message" to "Hi again"))
        // A second notification appears beside the first, not in its place, and its intent carries
        // room-2 in the CHAT_ROOM extra.
        val second = shadowOf(notifications()).allNotifications.single { shadowOf(it).contentText == "Hi again" }
        assertEquals("room-2", shadowOf(second.contentIntent).savedIntent.getStringExtra(ChatRoomActivity.CHAT_ROOM))

        // the sender's own device shows nothing
        LocalSession.logout()
        // All notifications are cleared, so the last check sees only what the sender's device
        // posts.
        notifications().cancelAll()
        AppTest.login(R.id.btnStaff, "2000000002", "staff202")
        // The staff user is the message's sender, so delivering the same data to them must post
        // nothing.
        deliver(data.entrySet().associate { it.key to it.value.asString })
        assertTrue(shadowOf(notifications()).allNotifications.isEmpty())
    }

    @Test
    fun anIncomingNotificationsPushOpensTheNotificationsList() {
        AppTest.login(R.id.btnStudent, "1000000001", "student101")
        // A NOTIFICATIONS push with an id, a title, a message and a sender name.
        deliver(mapOf("fcmType" to "NOTIFICATIONS", "notificationId" to "n-7", "title" to "Fees due", "message" to "Term 2 fees are due", "senderName" to "Office"))

        val notification = shadowOf(notifications()).allNotifications.single()
        assertEquals("Fees due", shadowOf(notification).contentTitle)
        val intent = shadowOf(notification.contentIntent).savedIntent
        val app = RuntimeEnvironment.getApplication()
        // resolveActivity reports which activity the intent reaches, whether the intent is
        // explicit or resolved by its action.
        assertEquals(NotificationsActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
    }

    @Test
    fun aNotificationsPushWithoutAnIdStillShowsItsNotification() {
        AppTest.login(R.id.btnStudent, "1000000001", "student101")
        // The same push as above with notificationId left out.
        deliver(mapOf("fcmType" to "NOTIFICATIONS", "title" to "Fees due", "message" to "Term 2 fees are due", "senderName" to "Office"))

        assertEquals("Fees due", shadowOf(shadowOf(notifications()).allNotifications.single()).contentTitle)
    }

    @Test
    fun twoMessagesMadeInTheSameSecondAreBothKept() {
        AppTest.login(R.id.btnStudent, "1000000001", "student101")
        // Both messages are written in the same second, right after a second boundary, where ids
        // made from the time could collide.
        ChatTest.nextSecond()
        ChatMessage().apply { roomId = "room-1"; text = "Bring the atlas" }.update()
        ChatMessage().apply { roomId = "room-1"; text = "And a ruler" }.update()

        // Both texts must be found for room-1, so neither write replaced the other.
        assertEquals(setOf("Bring the atlas", "And a ruler"),
            institute.collection("ChatMessage").whereEqualTo("roomId", "room-1").get().result.map { it.toObject(ChatMessage::class.java).text }.toSet())
    }

    private fun deliver(data: Map<String, String>) {
        // RemoteMessage reads its data from the bundle's string extras, so every value is put as a
        // string.
        val bundle = Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
        // A fresh messaging service is created for each delivery and handed the message directly.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        // The condition is always true, so this only idles the main looper at least one 60 ms
        // step, letting posted notification work run.
        ChatTest.waitFor("the notification code") { true }
    }

    private fun notifications() = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Opens the inbox from the dashboard's message icon once chat shows as enabled. */
    private fun openInbox(dashboard: Activity): Activity {
        // The icon shows only once chat is enabled for both the app and the institute, so a
        // missing icon fails here with the wait's message.
        ChatTest.waitFor("the message icon") { dashboard.findViewById<View>(R.id.imgMessage).isShown }
        dashboard.findViewById<View>(R.id.imgMessage).performClick()
        return AppTest.follow().also { assertTrue(it is InboxActivity) }
    }

    /** From the inbox: new chat, tick the user in the first group's list, save; returns the opened room. */
    private fun startChat(inbox: Activity, name: String): Activity {
        // The floating button opens the new-chat screen.
        inbox.findViewById<View>(R.id.fab).performClick()
        val create = AppTest.follow()
        assertTrue(create is CreateChatRoomActivity)
        // A lambda rather than a value, because the first fragment's view and list may not exist
        // yet while the users load; each call looks them up again.
        val list = { (create as CreateChatRoomActivity).supportFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.rvList) }
        // Rows show full names, so the given first name is matched as a prefix.
        ChatTest.waitFor("the users") { rows(list()).any { it.title().startsWith(name) } }
        rows(list()).first { it.title().startsWith(name) }.findViewById<CheckBox>(R.id.checkbox).performClick()
        // Ticking the user's box and then saving creates the room and opens it.
        shadowOf(create).clickMenuItem(R.id.action_save)
        return AppTest.follow().also { assertTrue(it is ChatRoomActivity) }
    }

    private fun send(room: Activity, text: String) {
        // Each send starts in a new second, so two sends are always in different seconds.
        ChatTest.nextSecond()
        AppTest.type(room, R.id.etMessage to text)
        room.findViewById<View>(R.id.imgSend).performClick()
        // An emptied input means the screen took the text and sent it.
        ChatTest.waitFor("the sent text") { room.findViewById<EditText>(R.id.etMessage).text.isEmpty() }
    }

    private fun room(id: String): DocumentReference = institute.collection("ChatRoom").document(id)

    /**
     * single() fails if no message or several messages have the text, so the text must be unique
     * within the institute.
     */
    private fun message(text: String): ChatMessage =
        institute.collection("ChatMessage").get().result.map { it.toObject(ChatMessage::class.java) }.single { it.text == text }

    /** The message texts the room shows, newest first. */
    private fun shownMessages(room: Activity): List<String> {
        val list = room.findViewById<RecyclerView>(R.id.rvChatList)
        // Children are sorted by adapter position, because a RecyclerView's child order need not
        // follow its adapter.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
            .map { it.findViewById<TextView>(R.id.tvMessageText).text.toString() }.filter { !it.endsWith("created chat room.") }
    }

    /**
     * Assumes every child of the list is an InboxListItem.
     */
    private fun rows(list: RecyclerView): List<InboxListItem> = (0 until list.childCount).map { list.getChildAt(it) as InboxListItem }

    private fun rows(inbox: Activity): List<InboxListItem> = rows(inbox.findViewById<RecyclerView>(R.id.rvRoomList))

    private fun titles(inbox: Activity): List<String> = rows(inbox).map { it.title() }

    private fun counts(inbox: Activity): Map<String, String> =
        rows(inbox).associate { row -> row.title() to row.findViewById<TextView>(R.id.tvCount).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" } }

    /**
     * The row's title, which is the room name or the other user's name.
     */
    private fun InboxListItem.title() = findViewById<TextView>(R.id.tvTitle).text.toString()
}
