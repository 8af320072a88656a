/*
 * Runs the student dashboard, a drawer-based home screen whose tiles, drawer items and toolbar
 * actions mostly open other screens. onCreate sets up the toolbar, the drawer toggle and the
 * parents card fragment, then requests student details to fill that card and prepares chat through
 * FirebaseConfiguration. Each onResume refreshes the unread notification badge, today's event page
 * banner and the profile views. Network replies arrive through NewTaskCompleteListener callbacks,
 * which dismiss the shared ProgressDialog before they update the badge or the card. Logout, from a
 * tile or from the drawer, first asks for confirmation, then clears LocalSession and returns to
 * the login screen.
 */
package khee.app.vidya.user.student

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorsavan.utlis.loadImage
import com.lorsavan.utlis.openBrowser
import com.lorsavan.utlis.showToast
import com.lorsavan.view.CircleImageView
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.google.android.material.navigation.NavigationView
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.chat.ChatRoomHelper
import com.evnono.firebase.chat.InboxActivity
import com.evnono.firebase.eventpage.EventPageHandler

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.api.UserAccount
import khee.app.vidya.circular.CircularListActivity
import khee.app.vidya.classnotes.view.ClassNotesActivity
import khee.app.vidya.diary.UserDiaryActivity
import khee.app.vidya.events.EventsActivity
import khee.app.vidya.exams.StudentExamViewPagerActivity
import khee.app.vidya.firebase.FCMService
import khee.app.vidya.homework.HomeWorkParentStudentActivity
import khee.app.vidya.leave.LeavePagerActivity
import khee.app.vidya.library.staff.BookListActivity
import khee.app.vidya.library.staff.BooksIssuedActivity
import khee.app.vidya.login.LoginActivity
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.notification.GetNotificationsUnReadCount
import khee.app.vidya.notification.NotificationsActivity
import khee.app.vidya.publicmodule.NewsViewPagerActivity
import khee.app.vidya.publicmodule.RecommendedViewPagerActivity
import khee.app.vidya.publicmodule.VideosViewPagerActivity
import khee.app.vidya.session.LocalSession
import khee.app.vidya.session.RollManagement
import khee.app.vidya.settings.ReportProblemActivity
import khee.app.vidya.settings.SettingsActivity
import khee.app.vidya.timetable.TimetableActivity
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.user.HorizontalUserListFragment
import khee.app.vidya.user.UserProfileActivity
import khee.app.vidya.user.student.api.GetStudentDetails
import khee.app.vidya.utils.Utils
import khee.app.vidya.videoclasses.OfflineClassesActivity
import khee.app.vidya.videoclasses.VideoClassesPagerActivity
import khee.app.vidya.views.CountDrawable
import khee.app.vidya.views.ProgressDialog

import kotlinx.android.synthetic.main.activity_student_dashboard.*

class StudentDashboardActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    private val TAG: String = "StaffDashboardActivity"
    // Set in onCreate from the fragment hosted in the layout, and filled later by the
    // getParentDetails callback.
    private var mParentsCard: HorizontalUserListFragment? = null
    // Holds the last positive unread count as text, after the fraction has been dropped.
    private var unreadCount: String? = null
    // Assigned in onCreate before anything reads it.
    lateinit var mToggle: ActionBarDrawerToggle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_dashboard)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        mToolbar.setTitle(LocalSession.getUserName())
        mToggle = ActionBarDrawerToggle(
                this,
                drawer_layout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        )
        drawer_layout.addDrawerListener(mToggle)
        nav_view.setNavigationItemSelectedListener(this)
        // syncState runs after the toggle is attached so the toolbar icon matches the drawer's
        // current open or closed state.
        mToggle.syncState()
        val bundle = Bundle()
        bundle.putInt("orientation", LinearLayoutManager.HORIZONTAL)
        val supportFragmentManager = supportFragmentManager
        val fragment =
                supportFragmentManager.findFragmentById(R.id.parentsCard)
        // The layout must host a HorizontalUserListFragment with the id parentsCard; otherwise
        // this unchecked cast throws and onCreate fails.
        mParentsCard = fragment as HorizontalUserListFragment
        // A parent viewing a student gets a toolbar icon that closes this screen, replacing the
        // toggle's drawer-opening click.
        if (LocalSession.isParentLogin())
            toolbar.setNavigationOnClickListener {
                finish()
            }
        trCorona.setOnClickListener {
            openBrowser("https://www.mygov.in/covid-19/")
        }
        // The details request starts before the chat setup, and enableChatModule may still end the
        // task by logging out.
        getParentDetails()
        enableChatModule()
    }

    // Runs on every resume, so the profile picture and names follow any changes made in
    // LocalSession while another screen was open. The try block means a failed view lookup or
    // image load is only logged.
    private fun updateUI() {
        try {
            val profilePc: String = LocalSession.getStudentProfilePic()
            ImageLoader.loadAccountImage(profilePc,imgProfileImage)
            println("profilePc = $profilePc")
            imgProfileImage.setOnClickListener {
                // The dashboard picture opens the student's account with type 1 and the student
                // id. The drawer header below uses the login type and the user id, so for a parent
                // login the two open different accounts.
                val userAccount = UserAccount()
                userAccount.userAccountType = 1
                userAccount.id = LocalSession.getStudentId()
                userAccount.profilePic = profilePc
                userAccount.firstName = LocalSession.getUserName()
                // The "Student_Dashboard" marker is written to LocalSession before the profile
                // screen starts.
                LocalSession.isStudentDashBoad("Student_Dashboard")
                startActivity(
                        Intent(this@StudentDashboardActivity, UserProfileActivity::class.java)
                                .putExtra("USER_ACCOUNT", userAccount)
                )
            }
            val headerView = nav_view.getHeaderView(0)
            headerView.findViewById<TextView>(R.id.tvUserName).text = LocalSession.getUserName()
            headerView.findViewById<TextView>(R.id.tvAccountNo).text = LocalSession.getAccountNo()
            headerView.findViewById<CircleImageView>(R.id.imgNavUserImage).setOnClickListener {
                val userAccount = UserAccount()
                userAccount.userAccountType = LocalSession.getLoginType()
                userAccount.id = LocalSession.getUserId()
                userAccount.profilePic = profilePc
                userAccount.firstName = LocalSession.getUserName()
                LocalSession.isStudentDashBoad("Student_Dashboard")
                startActivity(
                        Intent(this@StudentDashboardActivity, UserProfileActivity::class.java)
                                .putExtra("USER_ACCOUNT", userAccount)
                )
            }
            ImageLoader.loadAccountImage(profilePc,headerView.findViewById<CircleImageView>(R.id.imgNavUserImage))
            // For a parent login the drawer is locked closed, so it cannot be swiped open, and the
            // toolbar keeps showing its up icon.
            if (LocalSession.getLoginType() == LocalSession.USER_PARENT) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // An open drawer is closed first. Otherwise a parent login closes only this screen and
        // returns to whatever launched it, while a student closes every activity in the task.
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) drawer_layout.closeDrawer(GravityCompat.START) else if (LocalSession.isParentLogin())
            finish()
        else finishAffinity()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        val menuItem = menu.findItem(R.id.action_notifications)
        // The notifications item is forced visible so setCount has a menu item whose icon can
        // carry the badge.
        menuItem.isVisible = true
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Toolbar up navigation follows the same rules as the back button.
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.action_notifications -> {
                startActivity(Intent(this, NotificationsActivity::class.java))
                true
            }
            android.R.id.home -> {
                // The home button opens the drawer, unless the parent-login listener from onCreate
                // has already taken over the toolbar click.
                drawer_layout.openDrawer(GravityCompat.START)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    // Draws the unread count on the notifications icon. If the ic_group_count layer already holds
    // a CountDrawable it is reused; otherwise a new one is created. If the menu has not been
    // inflated yet, the item and icon are null and the badge is never attached, so that count is
    // lost until the next call. For example, setCount("3") updates the existing badge in place.
    fun setCount(count: String?) {
        val menuItem: MenuItem? = toolbar.getMenu().findItem(R.id.action_notifications)
        val icon =
                menuItem?.icon as LayerDrawable?
        var badge: CountDrawable? = null

        // Reuse drawable if possible
        val reuse =
                icon?.findDrawableByLayerId(R.id.ic_group_count)
        if (reuse != null && reuse is CountDrawable) {
            badge = reuse as CountDrawable?
        } else {
            badge = CountDrawable(this)
        }

        badge!!.setCount(count)
        if (icon != null) {
            // mutate lets this icon's layers change without affecting other uses of the same
            // drawable resource.
            icon.mutate()
        }
        if (icon != null) {
            icon.setDrawableByLayerId(R.id.ic_group_count, badge)
        }
    }

    // Handles a dashboard tile click by its view id. Branches that act on their own, and ids that
    // are not listed, yield null, so no extra activity is started.
    fun onMenuClick(v: View) {

        val intent: Intent?
        intent = when (v.id) {
            R.id.imgMessage -> {
                // Clearing the unread flag before opening the inbox hides the unread dot through
                // the observer in enableChatModule.
                FirebaseConfiguration.isUnreadMessagesAvailable.postValue(false)
                InboxActivity.openInbox(this)
                null
            }
            R.id.tvLeaveManagement -> Intent(this, LeavePagerActivity::class.java)
            R.id.tvEvents -> Intent(this, EventsActivity::class.java)
            R.id.clvCircular -> Intent(this, CircularListActivity::class.java)
            R.id.tvTimetable -> Intent(this, TimetableActivity::class.java)
            R.id.tvAttendance -> Intent(this, StudentCalendarActivity::class.java)
                    .putExtra("ViewType", "Attendance")
            R.id.tvFees -> Intent(this, StudentFeesDetailsActivity::class.java)

            R.id.tvStudentExams -> Intent(this, StudentExamViewPagerActivity::class.java)
            R.id.tvClassNotes -> Intent(this, ClassNotesActivity::class.java)
            R.id.clvLibraryBook -> Intent(this, BookListActivity::class.java)
            R.id.tvLibrary -> Intent(this, BooksIssuedActivity::class.java)
            R.id.tvDiary -> Intent(this, UserDiaryActivity::class.java)
            R.id.clvHomeWork -> {
                Intent(this, HomeWorkParentStudentActivity::class.java)
            }
            R.id.imgLogout -> {
                showLogoutMessage()
                null
            }
            else -> null
        }
        if (intent != null)
            startActivity(intent)
    }

    // Every item, including ids with no branch, closes the drawer and returns true, which marks
    // the item as selected in the navigation view.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {

            R.id.nav_video_classes -> {
                val intent = Intent(this, VideoClassesPagerActivity::class.java)
                startActivity(intent)
            }

            R.id.nav_videos -> startActivity(Intent(this, VideosViewPagerActivity::class.java))
            R.id.nav_recommended -> startActivity(Intent(this, RecommendedViewPagerActivity::class.java))
            R.id.nav_news -> startActivity(Intent(this, NewsViewPagerActivity::class.java))
            R.id.nav_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.nav_share -> Utils.appShareIntent(this)
            R.id.nav_send -> Utils.emailIntent(this)
            R.id.nav_report -> startActivity(Intent(this, ReportProblemActivity::class.java))
            R.id.nav_logout -> {
                showLogoutMessage()
            }

            // The downloads action is handled here as well, so it also works when it is placed in
            // the drawer menu.
            R.id.action_downloads -> startActivity(Intent(this, OfflineClassesActivity::class.java))
        }

        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun showLogoutMessage() {
        // On confirmation the session is cleared, all activities in the task are finished, and the
        // login screen is started. FCM unsubscribe runs last; it can still use this context
        // because finishing does not tear the activity down at once.
        MaterialStyledDialog.Builder(this)
                .setTitle("Logout ?")
                .setDescription("Your Offline Classes also will be cleared!")
                .setPositiveText("Logout")
                .onPositive { dialog, which ->
                    LocalSession.logout()
                    finishAffinity()
                    startActivity(Intent(this, LoginActivity::class.java))
                    FCMService.unsubscribeFCM(this)
                }
                .withDialogAnimation(true)
                .setHeaderColor(R.color.colorPrimary)
                .setIcon(R.drawable.ic_logout)
                .show()
    }

    // Asks the server for the unread notification count. A resultCode of 1 is treated as success;
    // any other code shows "0".
    private fun getNotificationsUnreadCount() {

        val request: GetNotificationsUnReadCount.Request = GetNotificationsUnReadCount.Request()

        val serviceHandler = NetworkOperationService.getNetworkHandler(
                this, "/api/eventsAndNotificationsAPI",
                NetworkConfig.GET_NOTIFICATIONS_UNREAD_COUNT, request
        )

        serviceHandler!!.execute(object : NewTaskCompleteListener {
            override fun onTaskCompleted(
                    mIntent: Intent,
                    apiUrl: String?,
                    requestMethod: Int,
                    result: String?,
                    resultCode: Int
            ) {
                // The shared progress dialog is dismissed whatever the outcome, before the result
                // is read.
                ProgressDialog.dismissDialog()
                if (resultCode == 1) {
                    val notificationsCount: GetNotificationsUnReadCount = NetworkDataParser.parseJson(
                            result,
                            GetNotificationsUnReadCount::class.java
                    )

                    if (notificationsCount.unreadNotificationsCount.toDouble().toInt() > 0) {
                        unreadCount = notificationsCount.unreadNotificationsCount.toDouble().toInt().toString()

                        setCount(unreadCount)
                    } else {
                        setCount("0")
                    }

                } else {
                    setCount("0")
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // The badge, the event banner and the profile views are reloaded on every return to this
        // screen.
        getNotificationsUnreadCount()
        val handler = EventPageHandler(this)
        val todayEventPages = handler.show().getTodayEventPages()
        // A null list leaves the banner as it is. An empty list hides it. A non-empty list shows
        // it, loads the first page's himage (when present) with the gradient overlay, and the
        // click opens the event pages.
        if(todayEventPages!=null) {
            imgEventPage.visibility = if(!todayEventPages.isEmpty()) View.VISIBLE else View.GONE
            imgEventPage.setOnClickListener { handler.openEventPages() }
            if(!todayEventPages.isEmpty()) {
                val eventPage = todayEventPages[0]
                eventPage?.let {
                    val himage = it.himage
                    if(himage!=null) {
                        eventImage.loadImage(himage)
                        gradientView.visibility = View.VISIBLE
                    }
                }
            }
        }
        updateUI()
    }


    // Requests the current student's details. On success with a non-empty parentList, the
    // response's userAccountList is given to the parents card under the "Parents" heading.
    private fun getParentDetails() {
        val requst = GetStudentDetails().Request()
        requst.studentId = LocalSession.getStudentId()

        val serviceHandler = NetworkOperationService.getNetworkHandler(
                this, "/api/studentAPI",
                NetworkConfig.STUDENT_GET_DETAILS, requst
        )

        serviceHandler!!.execute(object : NewTaskCompleteListener {
            override fun onTaskCompleted(
                    mIntent: Intent,
                    apiUrl: String?,
                    requestMethod: Int,
                    result: String?,
                    resultCode: Int
            ) {
                // As with the unread count request, the dialog is dismissed before the result code
                // is checked.
                ProgressDialog.dismissDialog()
                if (resultCode == 1) {
                    val details: GetStudentDetails = NetworkDataParser.parseJson(
                            result, GetStudentDetails::class.java
                    )
                    if (!details.parentList.isEmpty()) {

                        details.userAccountList
                        // The card is checked for null again because this callback runs after
                        // onCreate, on a field that can be null.
                        if (mParentsCard != null)
                            mParentsCard!!.setUserAccountList("Parents", details.userAccountList)
                    }
                }
            }
        })
    }

    // If the session has not been moved to the new chat module, the user is logged out and the
    // task is closed, and nothing else in this method runs.
    private fun enableChatModule() {
        if (LocalSession.isMigratedToNewChatModule() == false) {
            LocalSession.logout()
            showToast(this, "Please login again..!")
            finishAffinity()
            return
        }

        // The unread dot appears only when the message icon is visible and the unread flag is
        // true.
        FirebaseConfiguration.isUnreadMessagesAvailable.observe(this) {
            unreadIcon.visibility = if (imgMessage.isVisible && it) View.VISIBLE else View.GONE
        }

        // The organization and the user are set before the existence checks and room calls that
        // follow in the same chain.
        FirebaseConfiguration.setOrganization(LocalSession.getOrganization())
            .setUser(LocalSession.getChatUser())
            .addUserIfNotExist()
            .addOrganizationIfNotExist()
            .createRoomForSecondaryGroupIfNotExist(RollManagement.getReplyAccess(), RollManagement.getRoomAccessSecondaryGroup())
            .deletePrimaryGroupIfExist()

        travelSessionCard.setUser(LocalSession.getChatUser())

        // Chat is enabled only when both the institute flag and firebasePref's enableChatModule
        // are true; a null firebasePref counts as false. The unread dot is worked out again here
        // because the other observer fires only when the unread flag changes.
        FirebaseConfiguration.instituteChatModuleEnables.observe(this) {
            val enableChatModule = it && (firebasePref?.enableChatModule ?: false)
            imgLogout.isVisible = enableChatModule
            imgMessage.isVisible = enableChatModule
            unreadIcon.visibility = if (enableChatModule && FirebaseConfiguration.isUnreadMessagesAvailable.value == true) View.VISIBLE else View.GONE
        }

        // Room subscription happens last, once the user and the organization have been set up.
        ChatRoomHelper.subscribeToAllRooms()

    }
}
