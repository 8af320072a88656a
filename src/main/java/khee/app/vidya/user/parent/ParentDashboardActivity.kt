/*
 * Runs the parent's home screen: a collapsing toolbar titled with the parent name, a navigation
 * drawer, and a children card fragment that receives the parent details from LocalSession. Each
 * onResume does two things. It asks the events API for the unread notification count and draws it
 * as a badge on the notifications icon through setCount. It also reloads the profile images and
 * drawer header from the session, or logs out if the session is not migrated to the new chat
 * module. Drawer items open settings, reporting, email, sharing or a logout confirmation that
 * clears the session and returns to login.
 */
package khee.app.vidya.user.parent

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.lorsavan.utlis.showToast
import com.lorsavan.view.CircleImageView
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.api.UserAccount
import khee.app.vidya.firebase.FCMService
import khee.app.vidya.login.LoginActivity
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.notification.GetNotificationsUnReadCount
import khee.app.vidya.notification.NotificationsActivity
import khee.app.vidya.session.LocalSession
import khee.app.vidya.settings.ReportProblemActivity
import khee.app.vidya.settings.SettingsActivity
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.user.UserProfileActivity
import khee.app.vidya.utils.Utils
import khee.app.vidya.views.CountDrawable
import khee.app.vidya.views.ProgressDialog

/**
 * Reads its view state from LocalSession on every resume instead of keeping it in fields, so
 * changes made on other screens show up when the user returns.
 */
class ParentDashboardActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created in onCreate and shared by the drawer listener, so it must exist before any drawer
     * event arrives.
     */
    lateinit var mToggle: ActionBarDrawerToggle
    val TAG = "ParentDashboardActivity"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_parent_dashboard)
        setSupportActionBar(findViewById(R.id.toolbar))

        findViewById<CollapsingToolbarLayout>(R.id.mToolbar).title = LocalSession.getParentName()
        // The toggle ties the hamburger icon on the toolbar to the drawer, and syncState below
        // sets the icon to match the drawer's current open or closed state.
        mToggle = ActionBarDrawerToggle(this, findViewById(R.id.drawer_layout),
                findViewById(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(mToggle)
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)
        mToggle.syncState()

        val bundle = Bundle()
        bundle.putString("PARENTDETAILS",LocalSession.getParentDetails())
        // The fragment is declared in the layout, so its arguments are attached here after
        // setContentView; if no fragment has that id, the safe call skips this step.
        supportFragmentManager.findFragmentById(R.id.ParentChildrenCard)?.arguments = bundle
    }

    private fun updateUI() {
        // Only an explicit false forces a fresh login; the whole task is finished so that no
        // screen in it keeps running on the old session.
        if (LocalSession.isMigratedToNewChatModule() == false){
            LocalSession.logout()
            showToast(this,"Please login again..!")
            finishAffinity()
            return
        }
        try {
            val parentProfilePic=LocalSession.getParentProfilePic()
            ImageLoader.loadAccountImage(parentProfilePic,findViewById<CircleImageView>(R.id.imgProfileImage))
            findViewById<CircleImageView>(R.id.imgProfileImage).setOnClickListener {
                val useraccount = UserAccount()
                // This toolbar image always sends account type 3, while the drawer header below
                // sends the session's login type.
                useraccount.userAccountType=3
                useraccount.id= LocalSession.getParentId()
                useraccount.profilePic= parentProfilePic
                useraccount.firstName=LocalSession.getParentName()
                LocalSession.isStudentDashBoad("")
                startActivity(Intent(this, UserProfileActivity::class.java).putExtra("USER_ACCOUNT",useraccount))
            }

            // Header index 0 is the single header inflated by the NavigationView from its layout.
            val headerView: View = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            headerView.findViewById<TextView>(R.id.tvUserName).text = LocalSession.getParentName()
            headerView.findViewById<TextView>(R.id.tvAccountNo).text = LocalSession.getAccountNo()

            ImageLoader.loadAccountImage(parentProfilePic,headerView.findViewById(R.id.imgNavUserImage))
            headerView.findViewById<CircleImageView>(R.id.imgNavUserImage).setOnClickListener {
                val useraccount = UserAccount()
                useraccount.userAccountType=LocalSession.getLoginType()
                useraccount.id= LocalSession.getParentId()
                useraccount.profilePic= parentProfilePic
                useraccount.firstName=LocalSession.getParentName()
                LocalSession.isStudentDashBoad("")
                startActivity(Intent(this, UserProfileActivity::class.java).putExtra("USER_ACCOUNT",useraccount))

            }
        }catch (e:Exception){
            // Any failure while filling the images or header is only logged, so the dashboard
            // stays open with whatever was already set.
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            // Closes every activity in the task rather than going back to an earlier screen such
            // as login.
            finishAffinity()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // The notifications item is forced visible here because setCount looks it up in the
        // toolbar menu.
        menu.findItem(R.id.action_notifications).isVisible=true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.itemId) {
            android.R.id.home -> {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
                return true
            }
            R.id.action_notifications -> {
                startActivity(Intent(this, NotificationsActivity::class.java))
                return true
            }
        else -> return super.onOptionsItemSelected(item)
        }

    }

    private fun getNotificationsUnreadCount() {
        val request = GetNotificationsUnReadCount.Request()
        // The request runs asynchronously; the listener runs when the server replies or the
        // request fails.
        NetworkOperationService.getNetworkHandler(this,"/api/eventsAndNotificationsAPI",NetworkConfig.GET_NOTIFICATIONS_UNREAD_COUNT,request).execute(object : NewTaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, myurl: String?, requestId: Int, serverResponse: String?, status: Int) {
                ProgressDialog.dismissDialog()
                // Status 1 is read as success. Any other status, and any non-positive count,
                // resets the badge to "0".
                if (status == 1) {
                    val response = NetworkDataParser.parseJson(serverResponse, GetNotificationsUnReadCount::class.java)
                    if (response.unreadNotificationsCount.toDouble().toInt() > 0) {
                        setCount(response.unreadNotificationsCount.toDouble().toInt().toString())
                    } else {
                        setCount("0")
                    }
                } else {
                    setCount("0")
                }
            }
        })
    }
    /**
     * Runs on first start and after every return from notifications, profile or settings, so both
     * the badge and the profile data are refreshed.
     */
    override fun onResume() {
        super.onResume()
        getNotificationsUnreadCount()
        updateUI()
    }


    fun setCount(count: String?) {
        // The count can arrive before the options menu exists; there is no badge to set then.
        val item = findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_notifications) ?: return
        var icon: LayerDrawable? = null
        icon = item.icon as LayerDrawable

        val reuse: Drawable = icon.findDrawableByLayerId(R.id.ic_group_count)

        // The CountDrawable already in the layer is reused, so repeated calls update one badge
        // instead of stacking new ones.
        val badge: CountDrawable = if (reuse is CountDrawable) {
            reuse
        } else CountDrawable(this)

        badge.setCount(count)
        // The icon is mutated before its layer is swapped, so the change stays on this menu item
        // instead of on the drawable state shared with other users of the same resource.
        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_group_count, badge)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
            R.id.nav_send -> {
                Utils.emailIntent(this)
            }
            R.id.nav_share -> {
                Utils.appShareIntent(this)
            }
            R.id.nav_report -> {
                startActivity(Intent(this, ReportProblemActivity::class.java))
            }
            R.id.nav_logout -> {
                showLogoutMessage()
            }

        }
        // The drawer is closed for every item, including those that only start another activity or
        // show the logout dialog.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }


    private fun showLogoutMessage() {
        val activity:Activity=this
        MaterialStyledDialog.Builder(this).setTitle("Logout ?")
                .setDescription("Your Offline Classes also will be cleared !")
                .setPositiveText("Logout").onPositive { _: MaterialDialog, _: DialogAction ->
                    LocalSession.logout()
                    // When the user confirms, the order is: clear the session, close the whole
                    // task, open login as a fresh screen, and stop push topics for this device.
                    activity.finishAffinity()
                    activity.startActivity(Intent(activity,LoginActivity::class.java))
                    FCMService.unsubscribeFCM(activity)
                }
                .withDialogAnimation(true).setHeaderColor(R.color.colorPrimary).setIcon(R.drawable.ic_logout).show()
    }
}
