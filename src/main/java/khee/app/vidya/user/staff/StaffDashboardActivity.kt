/*
 * Staff home screen that sets up the drawer and toolbar, shows or hides dashboard cards by the
 * signed-in role, prepares the chat module and offers to turn on a fingerprint app lock. onCreate
 * runs the one-time setup in this order: drawer and listeners, push subscription, role-based
 * cards, chat setup (which can log the user out and close the task), then the biometric prompt.
 * onResume runs on every return and refreshes the profile header, today's event banner and the
 * feature-gated QR scanner card. Dashboard cards are routed through onMenuClick and drawer items
 * through onNavigationItemSelected. The biometric callbacks store their outcome in
 * BiometricHandler flags, which enableBiometricLogin reads to decide whether to prompt again.
 */
package khee.app.vidya.user.staff

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import com.an.biometric.BiometricCallback
import com.an.biometric.BiometricManager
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
import khee.app.openKheeDialer
import khee.app.biometric.BiometricHandler
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.circular.CircularListActivity
import khee.app.vidya.classnotes.view.ClassNotesActivity
import khee.app.vidya.diary.UserDiaryActivity
import khee.app.vidya.events.EventsActivity
import khee.app.vidya.exams.ExamViewPagerActivity
import khee.app.vidya.firebase.FCMService
import khee.app.vidya.homework.StaffHomeWorkActivity
import khee.app.vidya.leave.LeavePagerActivity
import khee.app.vidya.library.staff.AssignBookActivity
import khee.app.vidya.library.staff.BookListActivity
import khee.app.vidya.library.staff.BooksIssuedActivity
import khee.app.vidya.library.staff.ReturnBookActivity
import khee.app.vidya.library.staff.StaffSemSectionActivity
import khee.app.vidya.login.FeatureConfig
import khee.app.vidya.login.LoginActivity
import khee.app.vidya.marketing.MarketingManagementActivity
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
import khee.app.vidya.user.ScanAttendanceActivity
import khee.app.vidya.user.UserProfileActivity
import khee.app.vidya.utils.Utils
import khee.app.vidya.videoclasses.OfflineClassesActivity
import khee.app.vidya.videoclasses.StaffMyUploadsActivity
import kotlinx.android.synthetic.main.activity_staff_dashboard.*

class StaffDashboardActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, BiometricCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_dashboard)
        setSupportActionBar(findViewById(R.id.toolbar))
        // The toggle links the drawer to the toolbar's navigation icon, and syncState after adding
        // the listener makes the icon match the drawer's current open or closed state.
        var toggle = ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()
        nav_view.setNavigationItemSelectedListener(this)
        // Subscription happens on every creation of this screen; the logout dialog is the path
        // here that unsubscribes.
        FCMService.subscribeFCM(this)
        trCorona.setOnClickListener {
            openBrowser("https://www.mygov.in/covid-19/")
        }

        trQRScanner.setOnClickListener {
            startActivity(Intent(this, ScanAttendanceActivity::class.java))
        }

        // The user is read once, and the marketing click listener below captures it, so the dialer
        // gets the session user as it was at onCreate.
        val user = LocalSession.getChatUser()
        lottieBirthday.visibility = if (user.isBirthdayToday()) VISIBLE else GONE
        // The wishes text is always hidden here, even when the birthday animation is shown.
        tvBdWishes.visibility = GONE
        trMarketing.setOnClickListener {
            openKheeDialer(user)
        }

        // If there is no institute record, roleId is null. Null matches no branch of the first
        // when and falls to the else of the second, so the library book, assign and return items
        // are hidden.
        val accessProfile = LocalSession.getInstituteDetails(LocalSession.getPositionId())
        enableCardsForRole(accessProfile?.roleId)
        enableChatModule()
        enableBiometricLogin()
    }

    private fun openProfileActivity() {
        startActivity(Intent(this, UserProfileActivity::class.java).putExtra("USER_ACCOUNT", LocalSession.getStaffUserAccount()))
    }

    // The two when blocks are independent, so a role can match both. A teacher sees student
    // management from the first block, while the second still hides the library book, assign and
    // return items.
    private fun enableCardsForRole(roleId: Int?) {
       // Example: a driver hides timetable and exams here, and the second when's else then also
       // hides the three library items.
       when(roleId) {
           RollManagement.ROLL_DRIVER, RollManagement.ROLL_TRANSPORT_MANAGER-> {
               tvTimetable.visibility = GONE
               tvExams.visibility = GONE
           }
           RollManagement.ROLL_HOD, RollManagement.ROLL_TEACHER, RollManagement.ROLL_PRINCIPAL, RollManagement.ROLL_HM, RollManagement.ROLL_LECTURER->{
               cvStudentManagement.visibility = VISIBLE
           }
       }

        when(roleId){
            // Principal and HM match both blocks. Admin and librarian get student management only
            // from this branch.
            RollManagement.ROLL_PRINCIPAL, RollManagement.ROLL_HM, RollManagement.ROLL_ADMIN, RollManagement.ROLL_LIBRARIAN -> {
                cvLibraryManagement.visibility = VISIBLE
                cvStudentManagement.visibility = VISIBLE
            }
            else -> {
                // The issued-books item is not touched here, so it keeps its layout visibility for
                // every role.
                clvLibraryBook.visibility = GONE
                clvAssignBook.visibility = GONE
                clvReturnBook.visibility = GONE
            }

        }
    }

    // The system back action and onSupportNavigateUp both end up here. With the drawer closed,
    // finishAffinity closes this screen and the activities below it in the task instead of going
    // back to an earlier screen.
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START) } else
            finishAffinity()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // This forces the notifications action visible whatever visibility the menu resource gives
        // it.
        menu.findItem(R.id.action_notifications).isVisible = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_notifications -> {
                startActivity(Intent(this, NotificationsActivity::class.java))
                true
            }
            android.R.id.home -> {
                Toast.makeText(application,"MENU",Toast.LENGTH_LONG).show()
                drawer_layout.openDrawer(GravityCompat.START)
                true
            }else -> super.onOptionsItemSelected(item)
        }
    }
    // Running on each resume lets name, picture, event banner and QR card pick up session changes
    // made on other screens.
    override fun onResume() {
        super.onResume()
        updateUi()
        // A new handler is made on each resume, and the banner click listener keeps that instance.
        val instance = EventPageHandler(this)
        val eventList = instance.show().getTodayEventPages()
        // A null list leaves the banner views as they were. An empty list hides the banner. A
        // non-empty list shows it and, if the first entry has an image, loads it and shows the
        // gradient. The gradient is never hidden here, so once shown it stays visible.
        if(eventList!=null) {
            imgEventPage.visibility = if(eventList.isEmpty()) GONE else VISIBLE
            imgEventPage.setOnClickListener { instance.openEventPages() }
            if (eventList.isNotEmpty()) {
                eventList[0]?.himage?.let { himage ->
                    eventImage.loadImage(himage)
                    gradientView.visibility = VISIBLE
                }
            }
        }
        checkFeatures()
    }

    private fun checkFeatures() {
        // The QR card needs both the SCAN_ATTENDANCE feature and role access to the scanner.
        val qrVisible = FeatureConfig.isFeatureEnabled("SCAN_ATTENDANCE") && RollManagement.hasAccessQRScanner()
        qrScannerCard.visibility = if(qrVisible) VISIBLE else GONE
        // While the attendance screen is locked, the scanner is reopened on every resume, so
        // coming back to the dashboard sends the user straight back to scanning.
        if(LocalSession.isAttendanceScreenLocked() && qrVisible)
            startActivity(Intent(this, ScanAttendanceActivity::class.java))
    }

    private fun showLogoutMessage() {
        // On confirm, the session is cleared first, then the task is finished, the login screen is
        // started and the push subscription is dropped.
        MaterialStyledDialog.Builder(this)
                .setTitle("Logout ?")
                .setDescription("Your Offline Classes also will be cleared!")
                .setPositiveText("Logout")
                .onPositive { dialog, which ->
                    LocalSession.logout()
                    finishAffinity()
                    startActivity(Intent(this@StaffDashboardActivity, LoginActivity::class.java))
                    FCMService.unsubscribeFCM(this@StaffDashboardActivity)
                }.withDialogAnimation(true)
                .setHeaderColor(R.color.colorPrimary)
                .setIcon(R.drawable.ic_logout)
                .show()
    }

    // Picks a destination by the clicked view's id. Ids not listed here do nothing.
    fun onMenuClick(v: View) {
        when(v.id){
            R.id.clvAssignBook -> startActivity(Intent(this, AssignBookActivity::class.java))
            R.id.clvCircular -> startActivity(Intent(this, CircularListActivity::class.java))
            R.id.clvHomeWork -> startActivity(Intent(this, StaffHomeWorkActivity::class.java))
            R.id.clvIssuedBook -> startActivity(Intent(this, BooksIssuedActivity::class.java))
            R.id.clvLibraryBook -> startActivity(Intent(this, BookListActivity::class.java))
            R.id.clvReturnBook -> startActivity(Intent(this, ReturnBookActivity::class.java))
            R.id.clvTakeAttendance -> {
                var intent = Intent(this, StaffCalendarActivity::class.java)
                // Both attendance modes open the same calendar screen. The two session flags are
                // set as opposites before launch; My Attendance clears the take-attendance one.
                LocalSession.saveViewAttendance(false)
                LocalSession.saveTakeAttendance(true)
                intent.putExtra("ViewType","Take Attendance")
                startActivity(intent)
            }
            R.id.clvTelecom -> startActivity(Intent(this, MarketingManagementActivity::class.java))
            // Photo upload reuses the section picker screen, with the isUploadPhoto extra set to
            // true.
            R.id.clvUploadPhoto -> startActivity(Intent(this, StaffSemSectionActivity::class.java).putExtra("isUploadPhoto", true))
            R.id.clvViewAttendance -> {
                var intent = Intent(this, StaffCalendarActivity::class.java)
                LocalSession.saveViewAttendance(true)
                LocalSession.saveTakeAttendance(false)
                intent.putExtra("ViewType","View Attendance")
                startActivity(intent)
            }

            R.id.imgLogout ->{
                showLogoutMessage()
            }
            R.id.imgMessage -> {
                InboxActivity.openInbox(this)
                // The unread flag is cleared through postValue, so the observers in
                // enableChatModule hide the unread dot on a later main-thread pass rather than at
                // once.
                FirebaseConfiguration.isUnreadMessagesAvailable.postValue(false)
            }
            R.id.tvAttendance -> {
                var intent = Intent(this, StaffCalendarActivity::class.java)
                // Only the take flag is cleared here; the view flag keeps whatever value the last
                // attendance launch left.
                LocalSession.saveTakeAttendance(false)
                intent.putExtra("ViewType","My Attendance")
                startActivity(intent)
            }
            R.id.tvClassNotes -> startActivity(Intent(this, ClassNotesActivity::class.java))
            R.id.tvDiary -> {
                var intent = Intent(this, UserDiaryActivity::class.java)
                intent.putExtra("ViewType","My Diary")
                startActivity(intent)
            }
            R.id.tvEvents -> startActivity(Intent(this, EventsActivity::class.java))
            R.id.tvExams -> startActivity(Intent(this, ExamViewPagerActivity::class.java))
            R.id.tvLeaveManagement -> startActivity(Intent(this, LeavePagerActivity::class.java))
            R.id.tvTimetable -> startActivity(Intent(this, TimetableActivity::class.java))
        }
    }


    // Unknown ids still close the drawer and report the item as handled. The downloads action id
    // is also routed here.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_recommended ->  startActivity(Intent(this, RecommendedViewPagerActivity::class.java))
            R.id.nav_logout -> showLogoutMessage()
            R.id.nav_news -> startActivity(Intent(this, NewsViewPagerActivity::class.java))
            R.id.nav_report -> startActivity(Intent(this, ReportProblemActivity::class.java))
            R.id.nav_send -> Utils.emailIntent(this)
            R.id.nav_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.nav_share -> Utils.appShareIntent(this)
            R.id.nav_videos -> startActivity(Intent(this, VideosViewPagerActivity::class.java))
            R.id.action_downloads -> startActivity(Intent(this, OfflineClassesActivity::class.java))
            R.id.nav_video_classes -> startActivity(Intent(this, StaffMyUploadsActivity::class.java))
        }
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun enableChatModule() {
        // Only an unmigrated session takes this path. It clears the session, shows a toast and
        // finishes the task without opening the login screen, and the return skips all chat setup
        // below.
        if (LocalSession.isMigratedToNewChatModule() == false) {
            LocalSession.logout()
            showToast(this, "Please login again..!")
            finishAffinity()
            return
        }
        val access = RollManagement.getReplyAccess()
        // The calls run in the order written: organization and user are set, then each is added if
        // absent, then the organization room is created using the role's reply access.
        FirebaseConfiguration.setOrganization(LocalSession.getOrganization())
            .setUser(LocalSession.getChatUser())
            .addOrganizationIfNotExist().addUserIfNotExist().createRoomForOrganizationIfNotExist(access)

        // The travel session card is given the same chat user that is passed to the chat setup
        // above.
        travelSessionCard.setUser(LocalSession.getChatUser())

        FirebaseConfiguration.instituteChatModuleEnables.observe(this,  {
            // The elvis binds tighter than &&, so this reads as it && (pref flag or false). A
            // missing preference counts as disabled, and the logout icon is tied to the same
            // condition as the chat icon.
            val isEnabled = it && firebasePref?.enableChatModule ?: false
            imgLogout.visibility = if (isEnabled) View.VISIBLE else View.GONE
            imgMessage.visibility = if (isEnabled) View.VISIBLE else View.GONE
            unreadIcon.visibility = if (isEnabled && FirebaseConfiguration.isUnreadMessagesAvailable.value == true) View.VISIBLE else View.GONE
        })
        ChatRoomHelper.subscribeToAllRooms()
        FirebaseConfiguration.isUnreadMessagesAvailable.observe(this, {
            // This depends on the first observer's visibility for imgMessage. Example: with chat
            // disabled, imgMessage is GONE, so an unread value of true still leaves the dot
            // hidden.
            unreadIcon.visibility = if(imgMessage.visibility == VISIBLE && it) VISIBLE else GONE
        })
    }

    private fun updateUi() {
        // One try covers every step, so an exception, such as a missing header view, skips the
        // remaining lines, including the profile click listeners, and is only printed.
        try {
            mToolbar?.title = LocalSession.getUserName()
            val profilePic = LocalSession.getProfilePic()
            ImageLoader.loadAccountImage(profilePic, imgProfileImage)
            tvStaffDetails?.text = LocalSession.getRole()
            // Index 0 is the first header attached to the drawer's navigation view.
            val header = nav_view.getHeaderView(0)
            header.findViewById<TextView>(R.id.tvUserName).text = LocalSession.getUserName()
            header.findViewById<TextView>(R.id.tvAccountNo).text = LocalSession.getAccountNo()
            ImageLoader.loadAccountImage(profilePic, header.findViewById<ImageView>(R.id.imgNavUserImage))

            header.findViewById<CircleImageView>(R.id.imgNavUserImage).setOnClickListener { openProfileActivity() }
            imgProfileImage.setOnClickListener { openProfileActivity() }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    // Along with the next two callbacks, this sets supported and enabled to false and canceled to
    // true. Canceled makes enableBiometricLogin return early, so a device that cannot use
    // biometrics is not prompted again.
    override fun onSdkVersionNotSupported() {
        BiometricHandler.setSupported(false)
        BiometricHandler.setEnabled(false)
        BiometricHandler.setCanceled(true)
    }

    override fun onBiometricAuthenticationNotSupported() {
        BiometricHandler.setSupported(false)
        BiometricHandler.setCanceled(true)
        BiometricHandler.setEnabled(false)
    }

    override fun onBiometricAuthenticationNotAvailable() {
        BiometricHandler.setSupported(false)
        BiometricHandler.setCanceled(true)
        BiometricHandler.setEnabled(false)
    }

    override fun onBiometricAuthenticationPermissionNotGranted() {
        // Error and help callbacks only show a message and leave the flags unchanged, so the
        // prompt can appear again on the next onCreate.
        showErrorMessage("Biometric authentication permission not granted.")
    }

    override fun onBiometricAuthenticationInternalError(error: String?) {
        showErrorMessage(error.toString())
    }

    override fun onAuthenticationFailed() {
        showErrorMessage("Authentication Failed")
    }

    override fun onAuthenticationCancelled() {
        // Cancelling records only the canceled flag, and enabled keeps its previous value.
        BiometricHandler.setCanceled(true)
    }

    override fun onAuthenticationSuccessful() {
        // Success turns the lock on and clears canceled, so later creations skip the prompt
        // because enabled is now true.
        BiometricHandler.setEnabled(true)
        BiometricHandler.setCanceled(false)
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
        showErrorMessage(helpString.toString())
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        showErrorMessage(errString.toString())
    }



    private fun enableBiometricLogin() {
        // Example: a fresh install has both flags false and gets the prompt. After a cancel,
        // canceled is true, and after a success, enabled is true; either way the prompt is not
        // shown again.
        if(BiometricHandler.isEnabled() || BiometricHandler.isCanceled())
            return

        // The builder's empty description and Cancel button make up the prompt, and
        // authenticate(this) sends every outcome to this activity's callbacks above.
        BiometricManager.BiometricBuilder(this)
            .setTitle("Enable App Lock")
            .setSubtitle("Place your finger at sensor to enable unlock App with fingerprint.")
            .setDescription("")
            .setNegativeButtonText("Cancel")
            .build()
            .authenticate(this)
    }
}
